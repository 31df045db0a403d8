/*
 * Drives the account settings screen: it loads the shared Account into the view, validates and
 * submits name, email and password changes, and uploads a new profile picture. UI updates go
 * through getViewState(), so they are queued for a detached view. Single-field edits change the
 * Account taken from cyrozaDataInteractor and save it through settingsRepository. A full save runs
 * validation, an optional password request and then the account request, with a progress dialog
 * shown meanwhile. loadAccount must run before the single-field updates, which do nothing while
 * account is null.
 */
package se.cyroza.android.ui.settings.account;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Patterns;

import com.arellomobile.mvp.InjectViewState;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.annotation.Nullable;
import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import se.cyroza.android.App;
import se.cyroza.android.R;
import se.cyroza.android.data.SettingsRepository;
import se.cyroza.android.data.api.ApiEngine;
import se.cyroza.android.data.model.Account;
import se.cyroza.android.service.AuthInteractor;
import se.cyroza.android.service.CyrozaDataInteractor;
import se.cyroza.android.ui.NetworkAccessView;
import se.cyroza.android.ui.RxMvpPresenter;
import se.cyroza.android.ui.error.ErrorView;
import se.cyroza.android.ui.error.action.UIErrorStrategyAction;
import se.cyroza.android.ui.util.BitmapHelper;

import timber.log.Timber;

@InjectViewState
public class SettingsAccountPresenter extends RxMvpPresenter<SettingsAccountPresenter.View> {

    @Inject SettingsRepository settingsRepository;
    @Inject CyrozaDataInteractor cyrozaDataInteractor;
    @Inject AuthInteractor authInteractor;
    @Inject ApiEngine apiEngine;

    /**
     * Null until loadAccount runs, then the same object as cyrozaDataInteractor.account; while
     * null, the single-field update methods do nothing.
     */
    private Account account;

    SettingsAccountPresenter() {
        App.getAppComponent()
                .plus()
                .inject(this);


    }

    /**
     * Adds the screen's own calls to the network and error views; each method here has a matching
     * command in SettingsAccountPresenter$View$$State.
     */
    interface View extends NetworkAccessView, ErrorView {

        void setFirstName(String firstName);

        void setLastName(String lastName);

        void toggleProgressDialog(boolean shouldShow);

        void presentMessage(int title, int body);

        void presentMessage(int title, String message);

        void updateProfilePic(String url);

        void setSaveEnabled(boolean enabled);

        void setAvatarUri(Uri rawAvatarUri);

        void setEmail(String email);
    }

    /**
     * Ignored until loadAccount has set account; otherwise the change goes into the shared Account
     * and is saved at once.
     */
    public void updateFirstName(String firstname) {
        if(account != null) {
            account.firstname = firstname;
            updateAccount();
        }
    }

    public void updateLastName(String lastname) {
        if(account != null) {
            account.lastname = lastname;
            updateAccount();
        }
    }

    public void updateEmail(String email) {
        if(account != null) {
            account.email = email;
            updateAccount();
        }
    }

    /**
     * Saves the whole current account; success does nothing and errors go to
     * UIErrorStrategyAction, which is given the view state.
     */
    private void updateAccount() {
        settingsRepository.update(account)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy())
                .subscribe(() -> {}, new UIErrorStrategyAction(getViewState()));
    }

    /**
     * Shares the same Account instance held by cyrozaDataInteractor, so edits made here change that
     * object too.
     */
    public void loadAccount() {
        this.account = cyrozaDataInteractor.account;
        // When no account is loaded the view fields are left as they are.
        if(account == null) return;

        getViewState().setFirstName(account.firstname);
        getViewState().setLastName(account.lastname);
        getViewState().setEmail(account.email);

        // The avatar is pushed only when the account has one; the stored string is parsed into a
        // Uri for the view.
        if(account != null && account.avatar != null) {
            getViewState().setAvatarUri(Uri.parse(account.avatar));
        }
    }

    /**
     * Sends the request with the current access token and passes the outcome to passwordUpdater on
     * the main thread; the two-argument subscribe gives a response with a null Throwable on
     * success, or a null response and the error on failure.
     */
    public void updatePassword(String current, String newPass, PasswordUpdater passwordUpdater) {
        apiEngine.updatePassword(current, newPass, authInteractor.accessToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(passwordUpdater::onPasswordUpdated);
    }

    /**
     * Same as the full overload, with no avatar Uri.
     */
    public void updateAccount(String firstname, String lastname, String email, String currentPass, String newPass, String repeatPass) {
        updateAccount(firstname, lastname, email, currentPass, newPass, repeatPass, null);
    }

    /**
     * Ends a successful account save: hides the progress dialog and shows the saved message.
     */
    private void finishUpdate() {
        getViewState().toggleProgressDialog(false);
        getViewState().presentMessage(R.string.settings_saved, R.string.settings_account_update);
    }

    /**
     * A null uri is ignored. Otherwise BitmapHelper loads the picture with the value 300, it is
     * written as a JPEG at quality 90 to a temporary file in the cache directory, and then
     * uploaded as the multipart field "avatar".
     */
    public void updateProfilePicture(Uri uri) {
        if (uri != null) {
            getViewState().toggleProgressDialog(true);
            try {
                final File avatarFile = File.createTempFile("profile", "jpg", App.context.getCacheDir());
                final FileOutputStream fos = new FileOutputStream(avatarFile.getPath());
                final Bitmap bitmap = BitmapHelper.getBitmap(App.context, uri, 300);
                // A failed compress becomes an IOException, so the catch below hides the dialog
                // and reports it.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) throw new IOException("JPEG not written");
                fos.close();
                // The request body reads from the file, so the file must exist until the request
                // ends; doFinally deletes it after success or failure.
                final RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/*"), avatarFile);
                // The bitmap is no longer needed once its bytes are in the file.
                bitmap.recycle();
                final MultipartBody.Part fileRequestPart = MultipartBody.Part.createFormData("avatar", "mobiluppladdning.jpg", fileRequestBody);
                apiEngine.updateProfilePicture(fileRequestPart, authInteractor.accessToken)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(avatarFile::delete)
                        .subscribe(resp -> {
                            getViewState().toggleProgressDialog(false);
                            // The upload counts as successful only when the response's success
                            // field is true; the new URL then comes from account.avatar_large.
                            if(resp != null && resp.get("success").getAsBoolean()) {
                                String uploadedPictureUrl = resp.get("account").getAsJsonObject().get("avatar_large").getAsString();
                                // Writes to the presenter's account, which loadAccount made the
                                // same object as the interactor's, so the shared Account gets the
                                // new URL.
                                account.avatar = uploadedPictureUrl;
                                getViewState().updateProfilePic(uploadedPictureUrl);
                                getViewState().presentMessage(R.string.settings_saved, R.string.settings_saved_profile_pic);
                            } else {
                                Timber.d("!?!?!?");
                            }
                        }, throwable -> {
                            // Any request error is reported as the network being unreachable.
                            getViewState().toggleProgressDialog(false);
                            getViewState().onNetworkUnreachable();
                        });
            } catch (IOException e) {
                // On a file error the dialog is hidden and the error shown.
                getViewState().toggleProgressDialog(false);
                getViewState().presentMessage(R.string.error, e.getLocalizedMessage());
            }
        }
    }

    /**
     * Sends name and email. On success the server's values are copied into
     * cyrozaDataInteractor.account and finishUpdate runs; on error the dialog is hidden and the
     * network error shown; on an unsuccessful response only the dialog is hidden.
     */
    public void doUpdateAccount(String firstname, String lastname, String email) {
        apiEngine.updateAccount(firstname, lastname, email, authInteractor.accessToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((resp, throwable) -> {
                    if(throwable != null) {
                        getViewState().toggleProgressDialog(false);
                        getViewState().onNetworkUnreachable();
                    } else if(resp != null && resp.get("success").getAsBoolean()) {
                        JsonObject accountAsJson = resp.get("account").getAsJsonObject();
                        JsonObject nameObjAsJson = accountAsJson.get("name").getAsJsonObject();
                        // Uses the interactor's Account directly, which after loadAccount is the
                        // same object as this presenter's account field.
                        Account account = cyrozaDataInteractor.account;

                        account.firstname = nameObjAsJson.get("first").getAsString();
                        account.lastname = nameObjAsJson.get("last").getAsString();
                        account.email = accountAsJson.get("email").getAsString();

                        finishUpdate();

                    } else {
                        getViewState().toggleProgressDialog(false);
                    }
                });
    }

    /**
     * Checks run in order, and each error shows a message and stops before any request. Both
     * password fields empty means the password is left unchanged. Otherwise the current field must
     * be set, the new password must equal its repeat, and the length must be at least 6. For
     * example, "abc12" twice is rejected as too short.
     */
    public void updateAccount(String firstname, String lastname, String email, String currentPass, String newPass, String repeatPass, @Nullable Uri avatar) {
        boolean updatePassword;
        // Only the current and new fields decide this case, so a filled repeat field with both of
        // them empty still skips the password change.
        if (currentPass.equals("") && newPass.equals("")) {
            updatePassword = false;
            Timber.d("Don't update password");
        } else if (currentPass.equals("")) {
            getViewState().presentMessage(R.string.error, R.string.password_current_missing);
            return;
        } else if (!newPass.equals(repeatPass)) {
            getViewState().presentMessage(R.string.error, R.string.password_mismatch);
            return;
        } else if(newPass.length() < 6) {
            getViewState().presentMessage(R.string.error, R.string.password_too_short);
            return;
        } else {
            updatePassword = true;
        }
        // The email is checked after the password rules and must match Patterns.EMAIL_ADDRESS; the
        // dialog appears only once every check has passed.
        if(!email.equals("") && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            getViewState().toggleProgressDialog(true);
            // When the password changes, the account request is sent only after the password
            // request reports success, so a failed password change leaves name and email unsent.
            if(updatePassword) {
                updatePassword(currentPass, newPass, (resp, failed) -> {
                    Timber.d("uppdate pass: " + resp);
                    if(failed != null) {
                        getViewState().toggleProgressDialog(false);
                        getViewState().onNetworkUnreachable();
                    } else if(resp != null && resp.get("success").getAsBoolean()) {
                        doUpdateAccount(firstname, lastname, email);
                    } else {
                        getViewState().toggleProgressDialog(false);
                    }
                });
            } else {
                doUpdateAccount(firstname, lastname, email);
            }

        } else {
            // The rejected email is formatted into the email_invalid string.
            getViewState().presentMessage(R.string.error, App.context.getString(R.string.email_invalid, email));
        }
    }

    /**
     * Callback for updatePassword: receives the response on success or the Throwable on failure.
     */
    interface PasswordUpdater {
        void onPasswordUpdated(JsonObject resp, Throwable t);
    }
}
