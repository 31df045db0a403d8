/*
 * Gives the MVP library a new LoginPresenter$View$$State each time it asks for LoginPresenter's
 * view state.
 */
package se.cyroza.android.ui.auth;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * @see ViewStateProvider
 */
public class LoginPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LoginPresenter$View$$State();
    }
}
