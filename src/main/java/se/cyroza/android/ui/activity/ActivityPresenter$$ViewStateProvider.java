/*
 * Supplies ActivityPresenter with its command-recording view state, building a fresh
 * ActivityPresenter$View$$State on each getViewState call.
 */
package se.cyroza.android.ui.activity;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ActivityPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ActivityPresenter$View$$State();
    }
}
