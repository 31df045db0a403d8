/*
 * Supplies the MVP library with a new NewPostPresenter$View$$State, the proxy through which the
 * presenter reaches its views.
 */
package se.cyroza.android.ui.new_post;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class NewPostPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NewPostPresenter$View$$State();
    }
}
