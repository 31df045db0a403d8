package se.cyroza.android.run;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import se.cyroza.android.R;
import se.cyroza.android.ServerTest;
import se.cyroza.server.StubServer;

/**
 * The start: launches the manifest's launcher activity under Robolectric against the replacement
 * server and goes through the app as a user would (onboarding, start screen, log in, the main
 * screen and each of its tabs), saving a PNG of each screen under target/screens/. Its name keeps
 * it out of a plain {@code mvn test}; run it with {@code -Dtest=RunApp}. When
 * {@code -Dcyroza.api.url} (and the plugins and stats URLs) are given, that server is used instead
 * of one started here.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp extends ServerTest {

	private static final File SCREENS = new File("target/screens");

	private ActivityController<? extends Activity> current;
	private int count;

	/** Hides ServerTest's: the server given by -D is kept, otherwise one is started here. */
	@BeforeClass
	public static void startServer() throws Exception {
		if (System.getProperty("cyroza.api.url") == null) {
			ServerTest.startServer();
		}
		System.out.println("api " + System.getProperty("cyroza.api.url") + " plugins "
				+ System.getProperty("cyroza.plugins.url") + " stats " + System.getProperty("cyroza.stats.url"));
	}

	@AfterClass
	public static void stopServer() {
		if (server != null) ServerTest.stopServer();
	}

	@Test
	public void run() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		open(launch, "splash");

		open(nextStarted(), "onboarding-1");
		ViewPager pager = activity().findViewById(R.id.viewPager);
		for (int page = 1; page < 4; page++) {
			pager.setCurrentItem(page);
			save("onboarding-" + (page + 1));
		}
		click(R.id.done);

		open(nextStarted(), "start");
		click(R.id.submit);

		open(nextStarted(), "login");
		((EditText) activity().findViewById(R.id.username)).setText("blogger");
		((EditText) activity().findViewById(R.id.password)).setText("secret123");
		save("login-filled");
		click(R.id.submit);

		open(nextStarted(), "splash-signed-in");
		open(nextStarted(), "main-activity");
		for (String tab : new String[] {"posts", "comments", "gallery", "activity"}) {
			click(activity().getResources().getIdentifier("action_" + tab, "id", activity().getPackageName()));
			save("main-" + tab);
		}
		System.out.println("screens: " + SCREENS.getAbsolutePath());
	}

	private Activity activity() {
		return current.get();
	}

	/** Starts the activity the intent names, as the system would, and leaves the one before it. */
	@SuppressWarnings("unchecked")
	private void open(Intent intent, String name) throws Exception {
		if (current != null) {
			current.pause().stop();
			if (current.get().isFinishing()) current.destroy();
		}
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		current = Robolectric.buildActivity(type, intent).setup();
		save(name);
	}

	/** Clicks the shown view with that id. */
	private void click(int id) {
		View view = shown(activity().getWindow().getDecorView(), id);
		if (view == null) throw new AssertionError("no view " + activity().getResources().getResourceName(id));
		view.performClick();
	}

	private static View shown(View view, int id) {
		if (view.getId() == id && view.isShown()) return view;
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = shown(group.getChildAt(i), id);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Lets the screen load, then draws its window into a PNG. */
	private void save(String name) throws Exception {
		idle();
		View decor = activity().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		SCREENS.mkdirs();
		File file = new File(SCREENS, String.format("%02d-%s.png", ++count, name));
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen " + file.getName() + ": " + activity().getClass().getSimpleName());
	}
}
