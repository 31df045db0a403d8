package se.cyroza.android.ui;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpView;

import javax.inject.Inject;

import se.cyroza.android.App;
import se.cyroza.android.data.storage.UserInternalStorage;
import se.cyroza.android.service.CyrozaDataInteractor;

/**
 * Presenter of the main screen. It ends the session when the server no longer accepts the token.
 */
@InjectViewState
public class MainPresenter extends RxMvpPresenter<MainPresenter.View> {

	@Inject
	UserInternalStorage userInternalStorage;
	@Inject
	CyrozaDataInteractor cyrozaDataInteractor;

	MainPresenter() {
		App.getAppComponent().plus().inject(this);
	}

	/**
	 * Forgets the stored token, the token in memory and the loaded account, so the next launch
	 * starts signed out.
	 */
	void signOut() {
		userInternalStorage.clearSession();
		cyrozaDataInteractor.authInteractor.accessToken = null;
		cyrozaDataInteractor.clear();
	}

	interface View extends MvpView {
	}
}
