package se.cyroza.android.ui;

import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * MainPresenter.View declares no commands, so there is nothing to record or replay.
 */
public class MainPresenter$View$$State extends MvpViewState<MainPresenter.View> implements MainPresenter.View {
}
