/*
 * Presenter that takes its services from the app component and gives SettingsActivity the avatar
 * URL and logout. Logout completes asynchronously: only when authInteractor's logout completes
 * does it clear cached data and send onLoggedOut through the view state.
 */
package se.cyroza.android.ui.settings;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpView;

import javax.inject.Inject;

import se.cyroza.android.App;
import se.cyroza.android.data.storage.UserInternalStorage;
import se.cyroza.android.service.AuthInteractor;
import se.cyroza.android.service.CyrozaDataInteractor;
import se.cyroza.android.ui.RxMvpPresenter;
import se.cyroza.android.ui.error.ErrorView;

@InjectViewState
public class SettingsPresenter extends RxMvpPresenter<SettingsPresenter.View> {

	@Inject
	UserInternalStorage userInternalStorage;
	@Inject
	AuthInteractor authInteractor;
	@Inject
	CyrozaDataInteractor cyrozaDataInteractor;

	SettingsPresenter() {
		App.getAppComponent().plus().inject(this);
	}

	void logout() {
		authInteractor.logout()
				.subscribe(() -> {
					cyrozaDataInteractor.clear();
					getViewState().onLoggedOut();
				});
	}

	public String loadUserAvatar() {
		// Returns null when no account is loaded; the activity passes the result straight to
		// Glide.
		if (cyrozaDataInteractor.account == null) return null;
		return cyrozaDataInteractor.account.avatar;
	}

	interface View extends MvpView, ErrorView {

		void onLoggedOut();
	}
}
