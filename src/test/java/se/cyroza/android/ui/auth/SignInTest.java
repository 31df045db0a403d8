/*
 * Signs in from the login screen against the stub server. submit fills in the fields and taps
 * submit, after which a right password leads through the splash screen to the main screen with a
 * token the server issued. A wrong password shows the server's message in a toast, and no activity
 * is started and no token is stored.
 */
package se.cyroza.android.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import se.cyroza.android.App;
import se.cyroza.android.R;
import se.cyroza.android.ServerTest;
import se.cyroza.android.ui.MainActivity;
import se.cyroza.android.ui.splash.SplashActivity;

/** Signing in from the login screen, its links, and a refused password. */
public class SignInTest extends ServerTest {

	private static LoginActivity submit(String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((TextView) login.findViewById(R.id.username)).setText("blogger");
		((TextView) login.findViewById(R.id.password)).setText(password);
		login.findViewById(R.id.submit).performClick();
		return login;
	}

	@Test
	public void rightPasswordLandsOnMainThroughSplash() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.forgot).performClick();
		// The link's activity start is looked up only after the pending tasks have run.
		idle();
		assertEquals(login.getString(R.string.url_password_recover), nextStarted().getDataString());
		login.findViewById(R.id.register).performClick();
		idle();
		assertEquals(login.getString(R.string.url_register), nextStarted().getDataString());

		login = submit("secret123");
		follow(SplashActivity.class);
		// The login screen finishes once the splash screen has taken over.
		assertTrue(login.isFinishing());
		follow(MainActivity.class);
		synchronized (server.store()) {
			// The stored token has to be one the server actually issued.
			assertTrue(server.store().tokens.contains(App.getAppComponent().userInternalStorage().token()));
		}
	}

	@Test
	public void wrongPasswordShowsServerMessageAndStays() {
		LoginActivity login = submit("wrong");
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Wrong username or password", ShadowToast.getTextOfLatestToast());
		idle();
		assertFalse(login.isFinishing());
		// No activity started and no stored token mean the refused sign-in left nothing behind.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertNull(App.getAppComponent().userInternalStorage().token());
	}
}
