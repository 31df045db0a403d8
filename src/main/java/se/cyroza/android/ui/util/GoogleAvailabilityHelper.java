/*
 * Walks the user through making Google Play services usable from a host Activity. onError takes a
 * failed ConnectionResult and does one of three things: it starts the library's resolution flow,
 * it shows the library's error dialog, or, when an update is required but the services package is
 * disabled, it shows a dialog that opens that package's settings screen. Each flow reports back
 * through onActivityResult, which the activity must forward, and which runs the supplied success
 * or failure runnable. The resolvingError flag survives recreation through onSaveInstanceState and
 * the constructor's bundle, and it blocks a second resolution while one is pending.
 */
package se.cyroza.android.ui.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import se.cyroza.android.R;

import timber.log.Timber;

public class GoogleAvailabilityHelper {

    /**
     * Bundle key under which resolvingError is kept across activity recreation.
     */
    private static final String STATE_RESOLVING_ERROR = "resolving_error";
    /**
     * onActivityResult claims only these two request codes, so the host activity must not use them
     * for its own requests.
     */
    private static final int REQUEST_RESOLVE_ERROR = 10000;
    private static final int REQUEST_PACKAGE_SETTINGS = 10001;

    private final Activity context;
    private final GoogleApiAvailability googleApiAvailability;
    /**
     * True while a resolution activity or error dialog is pending. It is set before one starts and
     * cleared when REQUEST_RESOLVE_ERROR returns or when starting it throws.
     */
    private boolean resolvingError;

    public GoogleAvailabilityHelper(Activity context, @Nullable Bundle savedInstanceState) {
        this.context = context;

        googleApiAvailability = GoogleApiAvailability.getInstance();
        // A fresh start (null bundle) or a bundle without the key gives false.
        resolvingError = savedInstanceState != null &&
                savedInstanceState.getBoolean(STATE_RESOLVING_ERROR, false);
    }

    public void check() {
        googleApiAvailability.makeGooglePlayServicesAvailable(context);
    }

    /**
     * Must be called from the activity's onSaveInstanceState so the constructor can restore the
     * pending flag.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(STATE_RESOLVING_ERROR, resolvingError);
    }

    /**
     * @return true if requestCode was for GoogleAvailabilityHelper
     */
    public boolean onActivityResult(int requestCode, int resultCode, @NonNull Runnable onSuccess,
                                    @Nullable Runnable onFailure) {
        // Returning false for foreign codes lets the caller go on to its own result handling.
        switch (requestCode) {
            case REQUEST_RESOLVE_ERROR:
                // Any result, OK or cancelled, ends the pending resolution so a later onError can
                // try again.
                resolvingError = false;
                if (resultCode == Activity.RESULT_OK) {
                    onSuccess.run();
                } else if (onFailure != null) {
                    onFailure.run();
                }
                return true;
            case REQUEST_PACKAGE_SETTINGS:
                // Coming back from the app settings screen: if the package is still disabled, this
                // fails. Otherwise availability is checked again, because a non-success code after
                // enabling goes back through resolveErrorCode.
                if (!isGooglePlayServicesEnabled()) {
                    if (onFailure != null) {
                        onFailure.run();
                    }
                } else {
                    int code = googleApiAvailability.isGooglePlayServicesAvailable(context);
                    if (code == ConnectionResult.SUCCESS) {
                        onSuccess.run();
                    } else {
                        resolveErrorCode(code);
                    }
                }
                return true;
            default:
                return false;
        }
    }

    public void onError(ConnectionResult connectionResult, Runnable onFailure) {
        if (resolvingError) {
            // Already attempting to resolve an error.
            return;
        }
        // The resolution activity's result arrives as REQUEST_RESOLVE_ERROR.
        if (connectionResult.hasResolution()) {
            try {
                resolvingError = true;
                connectionResult.startResolutionForResult(context, REQUEST_RESOLVE_ERROR);
            } catch (IntentSender.SendIntentException e) {
                // There was an error with the resolution intent, so none is pending.
                resolvingError = false;
                onFailure.run();
            }
        } else {
            // With no resolution intent, the raw error code decides which dialog to show.
            resolveErrorCode(connectionResult.getErrorCode());
        }
    }

    private void resolveErrorCode(int code) {

        // Only an update-required error on a disabled package gets the custom dialog. Its Settings
        // button opens the app details screen, and that result returns as
        // REQUEST_PACKAGE_SETTINGS.
        if (code == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED && !isGooglePlayServicesEnabled()) {
            new AlertDialog.Builder(context)
                    .setMessage(R.string.enable_google_play_services_before_continue)
                    .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:com.google.android.gms"));
                            context.startActivityForResult(intent, REQUEST_PACKAGE_SETTINGS);
                        }
                    })
                    .show();
        } else {
            // The library dialog's outcome returns as REQUEST_RESOLVE_ERROR, which clears the
            // flag.
            googleApiAvailability.showErrorDialogFragment(context, code, REQUEST_RESOLVE_ERROR);
            resolvingError = true;
        }
    }

    private boolean isGooglePlayServicesEnabled() {
        try {
            PackageManager packageManager = context.getPackageManager();
            @SuppressWarnings("deprecation")
            int enabled = packageManager.getApplicationEnabledSetting("com.google.android.gms");
            // Both an explicit enable and the default state count as enabled. Every other state
            // gives false.
            return enabled == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    || enabled == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
        } catch (IllegalArgumentException e) {
            // getApplicationEnabledSetting throws this when the package is not installed, which is
            // logged and treated as not enabled.
            Timber.e(e);
            return false;
        }
    }
}
