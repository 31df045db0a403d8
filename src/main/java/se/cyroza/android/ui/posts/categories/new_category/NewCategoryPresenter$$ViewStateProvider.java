/*
 * Gives the MVP library a new NewCategoryPresenter$View$$State each time it asks for this
 * presenter's view state.
 */
package se.cyroza.android.ui.posts.categories.new_category;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class NewCategoryPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NewCategoryPresenter$View$$State();
    }
}
