/*
 * Opens Settings the way the app does, through splash, then the main screen, then its menu item,
 * and checks the avatar, the language toggle, reopening onboarding and logging out. openSettings
 * keeps both ActivityControllers in fields so that a test can carry the stopped main screen
 * through its lifecycle after Settings closes. The language test changes process-wide state (the
 * default Locale, Robolectric qualifiers, SplashActivity.hasLoadedSharedData) to imitate a new
 * launch. The failed-logout test stops the shared server and starts it again in finally.
 */
package se.cyroza.android.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

import se.cyroza.android.App;
import se.cyroza.android.R;
import se.cyroza.android.ServerTest;
import se.cyroza.android.ui.MainActivity;
import se.cyroza.android.ui.auth.LoginActivity;
import se.cyroza.android.ui.splash.SplashActivity;
import se.cyroza.android.ui.start.OnBoardingActivity;
import se.cyroza.android.ui.start.StartActivity;

/** Settings, opened from the main screen's menu: avatar, language, onboarding again, log out. */
public class SettingsTest extends ServerTest {

	/**
	 * Kept so that tests can restart and resume the main screen after Settings, as a return from
	 * Settings would.
	 */
	private ActivityController<MainActivity> main;
	private ActivityController<SettingsActivity> settings;

	/** Launches the app signed in and opens Settings from the main screen's menu. */
	private SettingsActivity openSettings() {
		signIn();
		Robolectric.buildActivity(SplashActivity.class).setup();
		// MainActivity is built from the intent the splash screen started, not from a blank one.
		main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup();
		shadowOf(main.get()).clickMenuItem(R.id.action_settings);
		// Pausing and stopping main imitates it sitting in the background behind Settings, so a
		// later restart().resume() runs the path for coming back.
		main.pause().stop();
		settings = Robolectric.buildActivity(SettingsActivity.class, nextStarted()).setup();
		return settings.get();
	}

	/**
	 * Returns the title of the bottom navigation's comments tab, a label that follows the app
	 * language.
	 */
	private static String commentsTab(MainActivity activity) {
		BottomNavigationView tabs = activity.findViewById(R.id.bottomNavigation);
		return tabs.getMenu().findItem(R.id.action_comments).getTitle().toString();
	}

	@Test
	public void avatarShownAndLanguageSwitchRecreatesScreensAndIsKept() {
		ImageView avatar = openSettings().findViewById(R.id.avatar);
		// the seeded avatar is red, the placeholder grey-blue
		waitFor(() -> {
			// Reads the top-left pixel, and the wait ends once the drawable is a bitmap whose red
			// channel exceeds its blue one.
			int pixel = ((BitmapDrawable) avatar.getDrawable()).getBitmap().getPixel(0, 0);
			return Color.red(pixel) > Color.blue(pixel);
		});
		assertEquals("Settings", text(settings.get(), R.id.label));
		assertEquals("Switch to Swedish", text(settings.get(), R.id.toggleLang));

		settings.get().findViewById(R.id.toggleLang).performClick();
		idle();
		// Read from the same controller after idle; the toggle has changed the visible text to
		// Swedish.
		assertEquals("Inställningar", text(settings.get(), R.id.label));
		assertEquals("Byt till engelska", text(settings.get(), R.id.toggleLang));
		settings.pause().stop().destroy();
		// main was stopped while Settings was open, and on coming back it must show the new
		// language as well.
		main.restart().resume();
		idle();
		assertEquals("Kommentarer", commentsTab(main.get()));

		// a new process starts in the device language and applies the kept one
		Locale.setDefault(Locale.ENGLISH);
		RuntimeEnvironment.setQualifiers("en");
		assertEquals("Settings", RuntimeEnvironment.getApplication().getString(R.string.settings));
		// The static flag lasts across launches within this test process, so it is reset by hand
		// to make the splash screen load shared data again.
		SplashActivity.hasLoadedSharedData = false;
		Robolectric.buildActivity(SplashActivity.class).setup();
		// The tab shows Kommentarer even though the process default is English, so the kept
		// language was applied.
		assertEquals("Kommentarer", commentsTab(Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get()));
	}

	@Test
	public void startWithAppShowsOnboardingWhoseDoneOnlyCloses() {
		openSettings().findViewById(R.id.startWithApp).performClick();
		Intent intent = nextStarted();
		// The default of true passed to getBooleanExtra means the assert also fails if the extra
		// is missing.
		assertFalse(intent.getBooleanExtra("initial", true));
		OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
		ViewPager pager = onboarding.findViewById(R.id.viewPager);
		// Index 3 is the fourth and last page, the one with a visible done button.
		pager.setCurrentItem(3);
		idle();
		// The pager holds several page views at once, so every child is searched and only a
		// visible done is clicked.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View done = pager.getChildAt(i).findViewById(R.id.done);
			if (done.getVisibility() == View.VISIBLE) done.performClick();
		}
		assertTrue(onboarding.isFinishing());
		idle();
		// Closing onboarding opened from Settings starts no other screen.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void logoutRevokesTokenAndOpensLogin() {
		SettingsActivity activity = openSettings();
		// Read before logout so the test can check afterwards that the server dropped exactly this
		// token.
		String token = App.getAppComponent().userInternalStorage().token();
		activity.findViewById(R.id.logout).performClick();
		Intent login = nextStarted();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertTrue(activity.isFinishing());
		synchronized (server.store()) {
			assertFalse(server.store().tokens.contains(token));
		}
		// the next launch (in this process) starts signed out, at the start screen
		assertNull(App.getAppComponent().userInternalStorage().token());
		Robolectric.buildActivity(SplashActivity.class).setup();
		assertEquals(StartActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void failedLogoutRequestStillSignsOutLocally() throws Exception {
		SettingsActivity activity = openSettings();
		// With the server stopped, the logout request cannot reach it, yet the local sign-out must
		// still happen.
		server.stop();
		try {
			activity.findViewById(R.id.logout).performClick();
			assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
			assertNull(App.getAppComponent().userInternalStorage().token());
		} finally {
			// the other tests of this class get a running server
			startServer();
		}
	}
}
