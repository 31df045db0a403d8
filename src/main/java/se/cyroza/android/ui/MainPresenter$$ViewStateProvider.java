/*
 * Gives Moxy a view state for MainPresenter; MoxyReflector finds this class by appending
 * $$ViewStateProvider to the presenter's name.
 */
package se.cyroza.android.ui;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MainPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call builds a new state, so no two presenters share one.
        return new MainPresenter$View$$State();
    }
}
