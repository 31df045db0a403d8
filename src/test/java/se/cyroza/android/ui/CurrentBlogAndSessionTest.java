/*
 * Covers the current blog and the session across launches: switching blog from the main screen's
 * menu, a launch that carries a blog id in its extras, and a server that stops accepting the
 * session. launch drives the splash screen first and builds MainActivity from the intent the
 * splash started, the path a real launch takes. Server state is read under a lock on the store,
 * which the server's own thread also uses.
 */
package se.cyroza.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import se.cyroza.android.App;
import se.cyroza.android.R;
import se.cyroza.android.ServerTest;
import se.cyroza.android.ui.auth.LoginActivity;
import se.cyroza.android.ui.comments.CommentsFragment;
import se.cyroza.android.ui.settings.SettingsActivity;
import se.cyroza.android.ui.settings.blog.SettingsBlogActivity;
import se.cyroza.android.ui.splash.SplashActivity;

/** Switching blog, a launch from a comment notification, an expired session (401). */
public class CurrentBlogAndSessionTest extends ServerTest {

	/**
	 * The splash screen is set up only for the intent it starts, which nextStarted returns to
	 * build the main screen.
	 */
	private static ActivityController<MainActivity> launch(Intent intent) {
		Robolectric.buildActivity(SplashActivity.class, intent).setup();
		return Robolectric.buildActivity(MainActivity.class, nextStarted()).setup();
	}

	/**
	 * Depth-first search for any TextView under view whose text contains text; a ViewGroup is
	 * searched through all of its children.
	 */
	private static boolean shows(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
			}
		}
		return false;
	}

	@Test
	public void switchedBlogBecomesCurrentAndIsKeptOnNextLaunch() {
		signIn();
		ActivityController<MainActivity> main = launch(null);
		assertEquals("Astrid's Kitchen", main.get().getSupportActionBar().getTitle());
		shadowOf(main.get()).clickMenuItem(R.id.action_switch_blog);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Item 1 of the blog list is the second blog, which the later assertions expect to be
		// "Mountain Walks" with id 202.
		shadowOf(dialog).clickOnItem(1);
		Robolectric.buildActivity(SplashActivity.class, nextStarted()).setup();
		Intent back = nextStarted();
		assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
		// The intent the splash started is delivered to the main screen already open rather than
		// building a new one.
		main.newIntent(back);
		assertEquals("Mountain Walks", main.get().getSupportActionBar().getTitle());
		assertEquals("202", main.get().getSharedPreferences("blogPrefs", Context.MODE_PRIVATE).getString("default_blog", null));
		View root = main.get().findViewById(R.id.container);
		waitFor(() -> shows(root, "Kungsleden day one"));

		// Clearing this static flag makes the next splash load its data again, so the title below
		// comes from the saved default_blog preference.
		SplashActivity.hasLoadedSharedData = false;
		assertEquals("Mountain Walks", launch(null).get().getSupportActionBar().getTitle());
	}

	@Test
	public void pushLaunchOpensItsBlogOnComments() {
		signIn();
		// The extra holds JSON naming blog 202, which chooses both the blog and the Comments tab.
		MainActivity main = launch(new Intent().putExtra("extra", "{\"blog\":\"202\"}")).get();
		assertEquals("Mountain Walks", main.getSupportActionBar().getTitle());
		waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CommentsFragment);
		int unseen;
		synchronized (server.store()) {
			// Passing true counts only the blog's unseen comments, the number the header and the
			// badge must show.
			unseen = server.store().comments(server.store().blog("202"), true).size();
		}
		waitFor(() -> shows(main.findViewById(R.id.container), main.getString(R.string.fmt_new_comments, unseen)));
		assertEquals(String.valueOf(unseen), ((TextView) main.findViewById(R.id.badge)).getText().toString());
	}

	@Test
	public void expiredSessionSignsOutToLogin() {
		signIn();
		MainActivity main = launch(null).get();
		shadowOf(main).clickMenuItem(R.id.action_settings);
		Robolectric.buildActivity(SettingsActivity.class, nextStarted()).setup().get().findViewById(R.id.blogSettings).performClick();
		SettingsBlogActivity blog = follow(SettingsBlogActivity.class);
		// From here the server refuses the session, so the next request gets a 401.
		server.expireSessions();
		// a toggled switch is saved at once; its 401 goes through the error strategy
		blog.findViewById(R.id.emailNewComments).performClick();
		Intent login = nextStarted();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertTrue(main.isFinishing());
		assertNull(App.getAppComponent().userInternalStorage().token());
	}

	@Test
	public void noCurrentBlogWhenTheBlogsCannotBeLoaded() {
		signIn();
		server.expireSessions();
		// With the session refused, loading the blogs fails, and getCurrentBlog then returns null.
		assertNull(dataInteractor().getCurrentBlog(null));
	}
}
