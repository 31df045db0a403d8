/*
 * Checks, without a server, that the login screen gets its presenter attached and its submit view
 * bound, and that submit is enabled only while both the username and the password fields hold
 * text.
 */
package se.cyroza.android.ui.auth;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.cyroza.android.R;

/** The login screen gets its presenter from Moxy and its views from ButterKnife. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Test
	public void submitIsEnabledOnlyWhileBothFieldsHoldText() {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertNotNull(activity.presenter);
		assertTrue(activity.presenter.getAttachedViews().contains(activity));
		// Same instance: the bound field is the view inflated with id submit.
		assertSame(activity.findViewById(R.id.submit), activity.submit);

		EditText username = activity.findViewById(R.id.username);
		EditText password = activity.findViewById(R.id.password);
		assertFalse(activity.submit.isEnabled());
		username.setText("blogger");
		assertFalse(activity.submit.isEnabled());
		password.setText("secret123");
		assertTrue(activity.submit.isEnabled());
		// Clearing one field after both were filled turns submit off again.
		username.setText("");
		assertFalse(activity.submit.isEnabled());
	}
}
