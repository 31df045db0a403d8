/*
 * Gives the Moxy library a new CategoriesPresenter$View$$State each time it asks for the
 * presenter's view state.
 */
package se.cyroza.android.ui.posts.categories;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CategoriesPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new CategoriesPresenter$View$$State();
  }
}
