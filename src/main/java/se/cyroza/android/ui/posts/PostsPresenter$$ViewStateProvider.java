/*
 * Gives the MVP library the view-state object for PostsPresenter; each call returns a new
 * PostsPresenter$View$$State.
 */
package se.cyroza.android.ui.posts;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PostsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PostsPresenter$View$$State();
    }
}
