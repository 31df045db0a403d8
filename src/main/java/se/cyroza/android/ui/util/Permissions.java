/*
 * Checks and requests three runtime permissions: fine location, account access (GET_ACCOUNTS,
 * under the contacts name) and external storage write. Each request goes through one of two
 * private helpers, one for an Activity and one for a Fragment. When the system says a rationale
 * should be shown, the helpers first show an indefinite Snackbar with the rationale text and
 * request the permission only after the user taps OK. Otherwise they request it at once. The grant
 * result then arrives in the caller's onRequestPermissionsResult under the matching request code
 * constant.
 */
package se.cyroza.android.ui.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.View;

import se.cyroza.android.R;

public class Permissions {

    /**
     * Request codes the caller matches in onRequestPermissionsResult. Each permission has its own
     * code, so results can be told apart.
     */
    public static final int REQUEST_LOCATION = 1000;
    /**
     * Contacts here means the GET_ACCOUNTS permission, not reading contacts.
     */
    public static final int REQUEST_CONTACTS = 2000;
    public static final int REQUEST_STORAGE = 3000;

    public static void requestLocationPermission(final Activity activity, View rootView) {
        requestPermission(activity, rootView, Manifest.permission.ACCESS_FINE_LOCATION,
                R.string.permission_location_rationale,
                REQUEST_LOCATION);
    }

    public static void requestLocationPermission(final Fragment fragment, View rootView) {
        requestPermission(fragment, rootView, Manifest.permission.ACCESS_FINE_LOCATION,
                R.string.permission_location_rationale,
                REQUEST_LOCATION);
    }

    /**
     * True only when fine location is currently granted. The check shows no UI.
     */
    public static boolean isLocationPermissionGranted(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestContactsPermission(final Activity activity, View rootView) {
        requestPermission(activity, rootView, Manifest.permission.GET_ACCOUNTS,
                R.string.permission_contacts_rationale,
                REQUEST_CONTACTS);
    }

    public static void requestContactsPermission(final Fragment fragment, View rootView) {
        requestPermission(fragment, rootView, Manifest.permission.GET_ACCOUNTS,
                R.string.permission_contacts_rationale,
                REQUEST_CONTACTS);
    }

    public static boolean isStoragePermissionGranted(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Storage can only be requested from a Fragment.
     */
    public static void requestStoragePermission(final Fragment fragment, View rootView) {
        requestPermission(fragment, rootView, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                R.string.permission_storage_rationale,
                REQUEST_STORAGE);
    }


    /**
     * Checks GET_ACCOUNTS, the same permission the contacts requests ask for.
     */
    public static boolean isContactsPermissionGranted(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.GET_ACCOUNTS)
                == PackageManager.PERMISSION_GRANTED;
    }

    private static void requestPermission(final Activity activity, View rootView, final String permission,
                                          @StringRes int rationaleId, final int requestCode) {
        // The system returns true here after an earlier denial without "don't ask again", so the
        // rationale is shown first.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            // LENGTH_INDEFINITE keeps the rationale on screen until the user acts or it is
            // dismissed. Dismissing it without tapping OK means no request is made.
            Snackbar.make(rootView, rationaleId, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
                        }
                    })
                    .show();
        } else {
            // A first request, or one after "don't ask again", goes straight to the system dialog.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    /**
     * The Fragment variant requests through the fragment, so the result goes to the fragment's
     * onRequestPermissionsResult instead of the activity's.
     */
    private static void requestPermission(final Fragment fragment, View rootView, final String permission,
                                          @StringRes int rationaleId, final int requestCode) {
        if (fragment.shouldShowRequestPermissionRationale(permission)) {
            Snackbar.make(rootView, rationaleId, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fragment.requestPermissions(new String[]{permission}, requestCode);
                        }
                    })
                .show();
        } else {
            fragment.requestPermissions(new String[]{permission}, requestCode);
        }
    }

}
