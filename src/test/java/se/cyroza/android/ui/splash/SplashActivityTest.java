/*
 * Launches SplashActivity under Robolectric and checks which screen it starts: onboarding on the
 * first launch, the start screen when signed out later, and the main screen when signed in. A
 * fresh SplashPresenter is used only to reach the data interactor, whose feed lists and access
 * token the test reads and sets directly. The retry test stops the server so that loading fails,
 * then starts a new one on the same port and taps OK.
 */
package se.cyroza.android.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import se.cyroza.android.App;
import se.cyroza.android.R;
import se.cyroza.android.ServerTest;
import se.cyroza.android.data.model.Account;
import se.cyroza.android.service.CyrozaDataInteractor;
import se.cyroza.android.ui.MainActivity;
import se.cyroza.android.ui.start.OnBoardingActivity;
import se.cyroza.android.ui.start.StartActivity;
import se.cyroza.server.StubServer;

/** Where a launch of the splash screen leads, and its retry dialog. */
public class SplashActivityTest extends ServerTest {

	private static String launch() {
		Robolectric.buildActivity(SplashActivity.class).setup();
		// Returns the class name of the activity the splash screen started.
		return nextStarted().getComponent().getClassName();
	}

	@Test
	public void routesByFirstLaunchAndSignIn() {
		CyrozaDataInteractor data = new SplashPresenter().cyrozaDataInteractor;
		assertEquals(OnBoardingActivity.class.getName(), launch());
		// The first launch must fill all three feed lists.
		assertFalse(data.topLikes.isEmpty() || data.topBlogs.isEmpty() || data.blogTips.isEmpty());

		// Later launches, signed out: the start screen; the feeds are not loaded again.
		data.topLikes = new ArrayList<>();
		assertEquals(StartActivity.class.getName(), launch());
		assertTrue(data.topLikes.isEmpty());

		// Signed in (as a log-in leaves it): registers this install's push token, opens the main screen.
		data.authInteractor.accessToken = server.issueToken();
		Robolectric.buildActivity(SplashActivity.class).setup();
		Intent main = nextStarted();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// The main screen gets the account as a parcelable extra with its current blog already
		// set.
		assertEquals("Astrid's Kitchen", ((Account) main.getParcelableExtra("account")).currentBlog.title);
		String token = FirebaseInstanceId.getInstance().getToken();
		// Waits until firebase_prefs records this install's token as registered, then checks that
		// the server also lists it among the account's devices.
		waitFor(() -> token.equals(App.context.getSharedPreferences("firebase_prefs", Context.MODE_PRIVATE).getString("registered_token", null)));
		synchronized (server.store()) {
			assertTrue(server.store().account.devices.contains(token));
		}
	}

	@Test
	public void failedLoadShowsRetryDialogAndOkRetries() throws Exception {
		signIn();
		// The port is kept so that the new server can start where the app already points.
		int port = server.port();
		server.stop(); // unreachable until it starts again on the same port
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(splash.getString(R.string.network_error_title), shadowOf(dialog).getTitle().toString());
		assertFalse(splash.isFinishing());

		server = StubServer.start(port);
		synchronized (server.store()) {
			// The new server's Store is given the app's stored token so that the retry is accepted
			// as signed in.
			server.store().tokens.add(App.getAppComponent().userInternalStorage().token());
		}
		// The positive button retries the load; on success the main screen starts and splash
		// finishes.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
