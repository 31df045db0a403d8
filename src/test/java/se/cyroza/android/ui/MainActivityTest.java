/*
 * Checks that a signed-in launch reaches the main screen with the first blog's title and the
 * dashboard shown. It then taps each bottom item in turn and waits until the container holds a
 * resumed fragment of the matching class.
 */
package se.cyroza.android.ui;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;

import org.junit.Test;

import se.cyroza.android.R;
import se.cyroza.android.ServerTest;
import se.cyroza.android.ui.activity.ActivityFragment;
import se.cyroza.android.ui.comments.CommentsFragment;
import se.cyroza.android.ui.gallery.GalleryFragment;
import se.cyroza.android.ui.posts.PostsFragment;

/** A signed-in launch reaches the main screen and its tabs (the other routes: ui/splash/SplashActivityTest). */
public class MainActivityTest extends ServerTest {

	@Test
	public void signedInReachesDashboardAndEachTab() {
		MainActivity main = launchSignedIn();
		assertEquals("Astrid's Kitchen", main.getSupportActionBar().getTitle());
		waitFor(() -> shown(main) instanceof ActivityFragment);

		int[] items = {R.id.action_posts, R.id.action_comments, R.id.action_gallery, R.id.action_activity};
		Class<?>[] tabs = {PostsFragment.class, CommentsFragment.class, GalleryFragment.class, ActivityFragment.class};
		for (int i = 0; i < items.length; i++) {
			main.findViewById(items[i]).performClick();
			// The lambda needs an effectively final copy, as the loop index changes.
			Class<?> tab = tabs[i];
			waitFor(() -> tab.isInstance(shown(main)) && shown(main).isResumed());
		}
	}

	/**
	 * The fragment that MainActivity currently shows in its container.
	 */
	private static Fragment shown(MainActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.container);
	}
}
