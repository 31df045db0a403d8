/*
 * Gives the MVP library a new SplashPresenter view state, through which the presenter's view calls
 * are recorded and replayed.
 */
package se.cyroza.android.ui.splash;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * This is generated code. Do not modify!
 */
public class SplashPresenter$$ViewStateProvider extends ViewStateProvider {
    public SplashPresenter$$ViewStateProvider() {
    }

    public MvpViewState<? extends MvpView> getViewState() {
        return new SplashPresenter$View$$State();
    }
}
