/*
 * Gives the MVP library a new StartPresenter$View$$State object each time it asks for
 * StartPresenter's view state.
 */
package se.cyroza.android.ui.start;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class StartPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new se.cyroza.android.ui.start.StartPresenter$View$$State();
    }
}
