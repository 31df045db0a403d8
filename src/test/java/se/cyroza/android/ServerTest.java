package se.cyroza.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import se.cyroza.android.di.component.ApplicationComponent;
import se.cyroza.android.service.AuthInteractor_Factory;
import se.cyroza.android.service.CyrozaDataInteractor;
import se.cyroza.android.service.CyrozaDataInteractor_Factory;
import se.cyroza.android.ui.MainActivity;
import se.cyroza.android.ui.splash.SplashActivity;
import se.cyroza.server.StubServer;

/**
 * Base of the job tests: one replacement server per test class, whose URLs are set as the app's
 * three settings in @BeforeClass, which Robolectric runs before it creates the Application (and
 * with it the Retrofit instances that read them).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

	/** How long waitFor lets background work (Rx, AsyncTask, the server) take. */
	private static final long TIMEOUT_MS = 15000;

	protected static StubServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = StubServer.start(0);
		System.setProperty("cyroza.api.url", server.apiUrl());
		System.setProperty("cyroza.plugins.url", server.pluginsUrl());
		System.setProperty("cyroza.stats.url", server.statsUrl());
	}

	/** The settings go with the server, so a later class (or RunApp) does not find stale ones. */
	@AfterClass
	public static void stopServer() {
		server.stop();
		server = null;
		System.clearProperty("cyroza.api.url");
		System.clearProperty("cyroza.plugins.url");
		System.clearProperty("cyroza.stats.url");
	}

	/** Each test is a fresh process: the splash's once-per-process flag starts unset. */
	@Before
	public void freshProcess() {
		SplashActivity.hasLoadedSharedData = false;
	}

	/** Signs in as the seeded user by storing a valid token, as a log-in does. Call before launching. */
	protected static void signIn() {
		App.getAppComponent().userInternalStorage().token(server.issueToken());
	}

	/** Signs in and goes through the splash to the main screen, as a signed-in user's launch does. */
	protected static MainActivity launchSignedIn() {
		signIn();
		Robolectric.buildActivity(SplashActivity.class).setup();
		return follow(MainActivity.class);
	}

	/** A data service built as the app's is, for cases no screen reaches; it holds no account yet. */
	protected static CyrozaDataInteractor dataInteractor() {
		ApplicationComponent c = App.getAppComponent();
		return CyrozaDataInteractor_Factory.create(c::apiEngine, c::cyrozaPlugins,
				AuthInteractor_Factory.create(c::userInternalStorage, c::apiEngine)).get();
	}

	/**
	 * Runs the main looper, letting its clock and real time pass, until the condition holds.
	 * Fails after a timeout.
	 */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + TIMEOUT_MS;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
			step();
		}
	}

	/**
	 * Runs the main looper until, for a while, it has had nothing to run and no API request has
	 * been under way (background replies arrive on the main looper).
	 */
	protected static void idle() {
		OkHttpClient http = (OkHttpClient) App.getAppComponent().retrofit().callFactory();
		long end = System.currentTimeMillis() + TIMEOUT_MS;
		for (int quiet = 0; quiet < 8 && System.currentTimeMillis() < end; ) {
			boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || http.dispatcher().runningCallsCount() > 0;
			quiet = busy ? 0 : quiet + 1;
			step();
		}
	}

	private static void step() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		try {
			Thread.sleep(25);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** Waits until the app starts another activity and returns (and consumes) that intent. */
	protected static Intent nextStarted() {
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Waits for the next started activity, checks it is a {@code type} and launches it from that intent. */
	protected static <T extends Activity> T follow(Class<T> type) {
		Intent intent = nextStarted();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
