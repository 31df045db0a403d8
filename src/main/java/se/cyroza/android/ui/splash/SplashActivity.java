/*
 * Startup screen that records notification data and the Firebase token, then routes the user to
 * the main, start or onboarding screen. onCreate reads intent extras and stores the token;
 * onResume calls goNext, which posts delayed work on one Handler that onPause clears, so leaving
 * the screen cancels pending routing. For logged-in users it registers a changed token with the
 * backend, loads shared data once per process and then asks the presenter for blogs, whose
 * callbacks initialDataLoaded, blogLoadError and showLogin finish the activity. Logged-out users
 * go to the start screen, or to onboarding on the first run.
 */
package se.cyroza.android.ui.splash;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import se.cyroza.android.App;
import se.cyroza.android.R;
import se.cyroza.android.data.exception.NetworkException;
import se.cyroza.android.data.model.Account;
import se.cyroza.android.service.AuthInteractor;
import se.cyroza.android.service.CyrozaDataInteractor;
import se.cyroza.android.ui.MainActivity;
import se.cyroza.android.ui.start.OnBoardingActivity;
import se.cyroza.android.ui.start.StartActivity;

import timber.log.Timber;

public class SplashActivity extends MvpAppCompatActivity implements SplashPresenter.View {

    @BindView(R.id.splashProgress)
    ProgressBar progressBar;

    @Inject
    AuthInteractor authInteractor;

    @Inject
    CyrozaDataInteractor cyrozaDataInteractor;

    @InjectPresenter
    SplashPresenter presenter;

    /**
     * Single Handler for every delayed routing step; onPause removes all callbacks still pending
     * on it.
     */
    private final Handler handler = new Handler();
    /**
     * Set from the is_blog_switch extra; skips the login and shared-data checks and makes the main
     * screen reuse its existing instance.
     */
    private boolean isBlogSwitch = false;
    /**
     * Becomes true once the extra payload parses to a JSON object, so initialDataLoaded marks the
     * main screen with is_new_comment.
     */
    private boolean didOpenNotification = false;
    /**
     * Static, so it lasts across splash instances in the same process; once true, later launches
     * skip loadSharedData.
     */
    public static boolean hasLoadedSharedData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        isBlogSwitch = getIntent().hasExtra("is_blog_switch");

        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
                // Only the key named extra is parsed, as JSON text; a blog id found in it becomes
                // the default_blog preference before the main screen loads.
                if (key.equals("extra")) {
                    JsonObject response = new Gson().fromJson(value.toString(), JsonObject.class);
                    // A null parse result leaves didOpenNotification false, so the launch is
                    // treated as a normal one.
                    if (response != null) {
                        JsonElement blogElement = response.get("blog");
                        if (blogElement != null && !blogElement.isJsonNull()) {
                            Timber.d("Blog id: " + blogElement.getAsString());
                            SharedPreferences pref = getSharedPreferences("blogPrefs", MODE_PRIVATE);
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putString("default_blog", blogElement.getAsString());
                            // commit writes synchronously, so the value is on disk before later
                            // steps read it.
                            editor.commit();
                        }
                        didOpenNotification = true;
                    }
                }
                Timber.d("Key: " + key + " Value: " + value);
            }
        }

        // Store the current Firebase token
        String token = FirebaseInstanceId.getInstance().getToken();
        // If getToken returns null, putString with null removes the key, so goNext later reads the
        // default _ and skips registration.
        SharedPreferences pref = App.context.getSharedPreferences("firebase_prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("token", token);
        editor.commit();
    }

    @Override
    protected void onResume() {
        // Routing runs on every resume, so returning after a pause starts the sequence again from
        // the top.
        super.onResume();
        goNext();
    }

    @Override
    protected void onPause() {
        // Cancels delayed routing or blog loading that has not yet run, so nothing navigates while
        // the screen is paused.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    private void loadBlogsAndFinish() {
        Timber.d("LOAD BLOGS AND FINISH");
        final Context context = this;
        // Posting instead of calling directly runs loadBlogs on the main looper after current work
        // and lets onPause cancel it if it is still pending.
        handler.post(new Runnable() {
            @Override
            public void run() {
                presenter.loadBlogs(context);
            }
        });
    }

    private void goNext() {
        // Blog switches wait 250 ms and load blogs directly; other launches wait 100 ms and then
        // branch on login state.
        if (isBlogSwitch) {
            handler.postDelayed(this::loadBlogsAndFinish, 250);
        } else {
            handler.postDelayed(() -> {
                try {
                    if (presenter.isLoggedIn()) {
                        // Register the Firebase token with the backend if it changed
                        SharedPreferences pref = App.context.getSharedPreferences("firebase_prefs", MODE_PRIVATE);
                        String firebaseToken = pref.getString("token", "_");
                        String alreadyRegistered = pref.getString("registered_token", "");
                        Timber.d("FIREBASE TOKEN: " + firebaseToken + " REGISTERED TOKEN: " + alreadyRegistered);
                        // Registers only when a token exists and differs from the last accepted
                        // one; for example stored abc with registered xyz triggers registration,
                        // while equal values skip it.
                        if (!alreadyRegistered.equals(firebaseToken) && !firebaseToken.equals("_")) {
                            Timber.d("TOKENS DIFFER, REGISTER NEW ONE");
                            // An empty version string is sent when the package lookup fails.
                            String version = "";
                            try {
                                version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                            } catch (Exception e) {
                                Timber.e("couldn't get app version");
                            }
                            // The result is observed on the main thread, and registered_token is
                            // updated only when the response's success field is true, so a failed
                            // call is retried on the next launch.
                            presenter.cyrozaDataInteractor.apiEngine.registerGCM(
                                    firebaseToken,
                                    Build.VERSION.RELEASE,
                                    version,
                                    presenter.authInteractor.accessToken).observeOn(AndroidSchedulers.mainThread()).subscribe((response, throwable) -> {
                                if (response != null) {
                                    if (response.get("success").getAsBoolean()) {
                                        SharedPreferences pref1 = App.context.getSharedPreferences("firebase_prefs", MODE_PRIVATE);
                                        SharedPreferences.Editor editor = pref1.edit();
                                        editor.putString("registered_token", firebaseToken);
                                        editor.commit();
                                    }
                                }
                            });
                        }
                        // Already have data, go straight to next page
                        if (hasLoadedSharedData) {
                            loadBlogsAndFinish();
                        } else { // Must call shared_data before main activity!
                            // The callback marks shared data as loaded for the rest of the process
                            // before going on to blog loading.
                            presenter.loadSharedData(sharedData -> {
                                hasLoadedSharedData = true;
                                loadBlogsAndFinish();
                            });
                        }
                    } else {
                        if (hasLoadedSharedData) {
                            // Logged out with shared data already loaded: waits one more second,
                            // then opens the start screen without the onboarding check.
                            handler.postDelayed(() -> {
                                finish();
                                startActivity(new Intent(SplashActivity.this, StartActivity.class));
                            }, 1000);
                        } else {
                            presenter.loadSharedData(sharedData -> {
                                hasLoadedSharedData = true;
                                finish();
                                // Onboarding is shown only on the first logged-out launch; the
                                // flag is committed before starting it, so later launches go to
                                // the start screen.
                                SharedPreferences pref = getSharedPreferences("onboarding_shown", MODE_PRIVATE);
                                if (pref.getBoolean("has_shown_onboarding", false)) {
                                    startActivity(new Intent(SplashActivity.this, StartActivity.class));
                                } else {
                                    SharedPreferences.Editor editor = pref.edit();
                                    editor.putBoolean("has_shown_onboarding", true);
                                    editor.commit();
                                    startActivity(new Intent(SplashActivity.this, OnBoardingActivity.class));
                                }
                            });
                        }
                    }
                } catch (NetworkException networkException) {
                    // Shown when the posted block throws NetworkException; the dialog cannot be
                    // dismissed, and OK runs goNext, which posts the whole sequence again.
                    new AlertDialog.Builder(this).setTitle(getString(R.string.network_error_title))
                            .setMessage(getString(R.string.network_error_message))
                            .setCancelable(false)
                            .setPositiveButton(R.string.ok,
                                    (dialog, which) -> goNext()
                            )
                            .show();
                }

            }, 100);
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void initialDataLoaded(Account account) {
        // Passes the account to MainActivity; a notification launch adds is_new_comment and takes
        // precedence over a blog switch, which clears activities above an existing main screen and
        // reuses it.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("account", account);
        Timber.d("DID OPEN NOTIFICATION: " + didOpenNotification);
        if (didOpenNotification) {
            intent.putExtra("is_new_comment", true);
            startActivity(intent);
        } else if (isBlogSwitch) {
            startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("is_blog_switch", true));
        } else {
            startActivity(intent);
        }
        // Runs after every branch, so the splash never stays below the main screen.
        finish();
    }

    @Override
    public void blogLoadError(int errorTitle, int errorMessage) {
        // Cannot be dismissed; OK retries loadBlogsAndFinish through the handler.
        new AlertDialog.Builder(this).setTitle(errorTitle)
                .setMessage(errorMessage)
                .setCancelable(false)
                .setPositiveButton(R.string.ok,
                        (dialog, which) -> loadBlogsAndFinish()
                )
                .show();
    }

    @Override
    public void showLogin() {
        // Reached when the presenter gets no blog source; the splash finishes so Back does not
        // return to it.
        startActivity(new Intent(this, StartActivity.class));
        finish();
    }
}
