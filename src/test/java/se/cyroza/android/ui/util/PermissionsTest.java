/*
 * Checks that when the system asks for a rationale for GET_ACCOUNTS,
 * Permissions.requestContactsPermission shows a snackbar with the contacts rationale text under
 * the given root view. It uses the plain RobolectricTestRunner and a bare AppCompatActivity,
 * without ServerTest's setup.
 */
package se.cyroza.android.ui.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.cyroza.android.R;

@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {

	@Test
	public void contactsAskedAgainExplainsContacts() {
		AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
		// Makes shouldShowRequestPermissionRationale return true for GET_ACCOUNTS, the case where
		// a rationale is due.
		shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.GET_ACCOUNTS, true);
		View root = activity.findViewById(android.R.id.content);
		Permissions.requestContactsPermission(activity, root);
		// The snackbar text is read only after the main looper has run its queued work.
		shadowOf(Looper.getMainLooper()).idle();
		TextView text = root.findViewById(android.support.design.R.id.snackbar_text);
		assertEquals(activity.getString(R.string.permission_contacts_rationale), text.getText().toString());
	}
}
