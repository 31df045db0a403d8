/*
 * Logs the user in, then registers the device for push notifications, then tells the view that
 * login succeeded. login subscribes to AuthInteractor.login and observes on the main thread. When
 * login completes, it reads the app version and the stored token, calls ApiEngine.registerGCM, and
 * on success saves the registered token before calling onLoginSuccess. Login errors go to
 * UIErrorStrategyAction. Both subscriptions are added to one CompositeDisposable, and onDestroy
 * disposes it so no callbacks run afterwards.
 */
package se.cyroza.android.ui.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;
import com.google.gson.JsonObject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import se.cyroza.android.App;
import se.cyroza.android.data.api.ApiEngine;
import se.cyroza.android.service.AuthInteractor;
import se.cyroza.android.service.CyrozaDataInteractor;
import se.cyroza.android.ui.error.ErrorView;
import se.cyroza.android.ui.error.action.UIErrorStrategyAction;

import timber.log.Timber;

@InjectViewState
public class LoginPresenter extends MvpPresenter<LoginPresenter.View> {
    @Inject AuthInteractor authInteractor;
    @Inject ApiEngine apiEngine;
    @Inject
    CyrozaDataInteractor cyrozaDataInteractor;

    private final CompositeDisposable compositeDisposable;
    LoginPresenter() {
        // Injection happens in the constructor because the MVP binder creates this presenter with
        // new, not through Dagger, so the app component must already exist when the presenter is
        // built.
        App.getAppComponent().plus().inject(this);
        compositeDisposable = new CompositeDisposable();
    }

    @Override public void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }


    public interface View extends MvpView, ErrorView {
        void onLoginSuccess();
    }

    private Single<JsonObject> registerForNotifications(Context context) {
        // Starts empty, so a failed version lookup still sends a registration, just with an empty
        // version.
        String version = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        }
        catch (Exception e) {
            Timber.e("couldn't get app version");
        }

        // Reads the token stored under token in firebase_prefs. If nothing is stored, an empty
        // string is sent.
        SharedPreferences prefs = App.context.getSharedPreferences("firebase_prefs", Context.MODE_PRIVATE);
        String token = prefs.getString("token", "");
        // Sends the Android release name, the app version and authInteractor.accessToken. This
        // method is called only after authInteractor.login has completed.
        return apiEngine.registerGCM(token, Build.VERSION.RELEASE, version, authInteractor.accessToken);
    }

    public void login(String username, String password, Context context) {
        // observeOn moves the completion callback to the main thread, so registerForNotifications
        // runs there.
        compositeDisposable.add(
                authInteractor.login(username, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() ->
                {
                    // The two-argument subscribe receives either a result or an error. A failed
                    // registration therefore arrives here with a null result instead of going to a
                    // separate error handler.
                    compositeDisposable.add(registerForNotifications(context).subscribe((result, error) -> {
                        if (result != null) {
                            if (result.get("success").getAsBoolean()) {
                                Timber.d("successfully registered with GCM! " + result.toString());
                                SharedPreferences prefs = App.context.getSharedPreferences("firebase_prefs", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = prefs.edit();
                                // Copies the current token into registered_token only when the
                                // server answers success true. commit writes to disk
                                // synchronously.
                                editor.putString("registered_token", prefs.getString("token", ""));
                                editor.commit();
                            } else {
                                Timber.e(result.toString());
                            }
                        } else {
                            Timber.e("gcm register failed");
                        }

                        // Runs after every branch above, so the view moves on whether registration
                        // succeeded, was rejected or failed.
                        getViewState().onLoginSuccess();
                    }));
                }, new UIErrorStrategyAction(getViewState())));
    }
}
