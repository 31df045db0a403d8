/*
 * Supplies the view state for SettingsAccountPresenter by returning a new
 * SettingsAccountPresenter$View$$State, which records and replays view calls.
 */
package se.cyroza.android.ui.settings.account;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SettingsAccountPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SettingsAccountPresenter$View$$State();
    }
}
