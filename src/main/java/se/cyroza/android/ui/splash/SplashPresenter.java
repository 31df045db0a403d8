/*
 * Gives SplashActivity login state, shared-data loading and blog loading, and reports outcomes
 * only through the view state. loadBlogs reports showLogin when getBlogs returns null,
 * initialDataLoaded for each account emitted, or blogLoadError with a title and message chosen by
 * exception type.
 */
package se.cyroza.android.ui.splash;

import android.content.Context;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;

import javax.inject.Inject;

import se.cyroza.android.App;
import se.cyroza.android.R;
import se.cyroza.android.data.model.Account;
import se.cyroza.android.service.AuthInteractor;
import se.cyroza.android.service.CyrozaDataInteractor;
import se.cyroza.android.ui.error.ErrorView;

@InjectViewState
public class SplashPresenter extends MvpPresenter<SplashPresenter.View> {
    @Inject
    AuthInteractor authInteractor;

    @Inject
    CyrozaDataInteractor cyrozaDataInteractor;

    public boolean isLoggedIn() {
        return authInteractor.isLoggedIn();
    }

    /**
     * Fields are injected in the constructor through the app component's plus subcomponent, so
     * they are set before any method runs.
     */
    SplashPresenter() {
        App.getAppComponent().plus().inject(this);
    }

    public void loadSharedData(CyrozaDataInteractor.SharedData sharedData) {
        cyrozaDataInteractor.loadSharedData(sharedData);
    }

    public void loadBlogs(Context context) {
        try {
            // Eager check for issues with network
            if (cyrozaDataInteractor.getBlogs(context) == null) {
                authInteractor.isLoggedIn();
                getViewState().showLogin();
            } else {
                cyrozaDataInteractor.getBlogs(context).subscribe(account -> {
                    getViewState().initialDataLoaded(account);
                });
            }
        } catch (Exception e) {
            // Only an exact IndexOutOfBoundsException, not a subclass, maps to the no-blog
            // message; any other exception thrown synchronously maps to the network error.
            if (e.getClass().equals(IndexOutOfBoundsException.class)) {
                getViewState().blogLoadError(R.string.no_blog_error_title, R.string.no_blog_error_message);
            } else {
                getViewState().blogLoadError(R.string.network_error_title, R.string.network_error_message);
            }
        }
    }

    /**
     * The view also gets showError through ErrorView.
     */
    public interface View extends MvpView, ErrorView {
        void initialDataLoaded(Account account);

        void blogLoadError(int errorTitle, int errorMessage);

        void showLogin();
    }
}
