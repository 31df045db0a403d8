/*
 * Supplies Moxy with a new SettingsBlogPresenter$View$$State, the object that records and replays
 * calls to SettingsBlogPresenter.View.
 */
package se.cyroza.android.ui.settings.blog;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SettingsBlogPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SettingsBlogPresenter$View$$State();
    }
}
