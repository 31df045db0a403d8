/*
 * Gives Moxy a new DraftPresenter$View$$State on each call; this is the object that
 * DraftPresenter's getViewState() calls pass through.
 */
package se.cyroza.android.ui.posts.draft;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Generated class from Moxy library
 */
public class DraftPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new DraftPresenter$View$$State();
  }
}
