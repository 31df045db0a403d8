/*
 * Drives the onboarding pager page by page and the start screen's image grid. swipeToDone checks
 * that only the current page's dot is fully opaque while the others sit at 0.4 alpha, can recreate
 * the activity as a rotation would, and then clicks the done button that is visible. Onboarding
 * opened without an initial extra leads on to the start screen, while initial false starts nothing
 * after done.
 */
package se.cyroza.android.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import se.cyroza.android.R;
import se.cyroza.android.ServerTest;
import se.cyroza.android.ui.auth.LoginActivity;

/** Onboarding and the start screen. */
public class OnBoardingAndStartTest extends ServerTest {

	/** Swipes to the last page, checking the dots on each page, maybe rotates there, and taps done. */
	private static OnBoardingActivity swipeToDone(Intent intent, boolean rotate) {
		ActivityController<OnBoardingActivity> controller = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup();
		OnBoardingActivity onboarding = controller.get();
		ViewPager pager = onboarding.findViewById(R.id.viewPager);
		int[] dots = {R.id.dotOne, R.id.dotTwo, R.id.dotThree, R.id.dotFour};
		// Starts at page 1 because page 0 is already shown after setup. On page 2, for example,
		// dotThree must be 1 and the other three 0.4.
		for (int page = 1; page < 4; page++) {
			pager.setCurrentItem(page);
			idle();
			for (int dot = 0; dot < 4; dot++)
				assertEquals(dot == page ? 1f : 0.4f, onboarding.findViewById(dots[dot]).getAlpha(), 0);
		}
		if (rotate) {
			// recreate gives a new activity instance, so the pager is looked up again from it.
			onboarding = controller.recreate().get();
			pager = onboarding.findViewById(R.id.viewPager);
			idle();
		}
		View done = null;
		// Several pages exist as children at once; the last visible done found is the one clicked.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View button = pager.getChildAt(i).findViewById(R.id.done);
			if (button.getVisibility() == View.VISIBLE) done = button;
		}
		done.performClick();
		assertTrue(onboarding.isFinishing());
		return onboarding;
	}

	@Test
	public void onboardingSwipesToDoneThenStartScreen() {
		swipeToDone(new Intent(), false);
		follow(StartActivity.class);
		swipeToDone(new Intent().putExtra("initial", false), true);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void startScreenShowsGridAndOpensLogin() {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		RecyclerView images = start.findViewById(R.id.images);
		// The grid's adapter must hold exactly twelve items.
		assertEquals(12, images.getAdapter().getItemCount());
		// Waits until the first cell has a drawable set before checking visibility.
		waitFor(() -> images.getChildCount() > 0 && ((ImageView) images.getChildAt(0)).getDrawable() != null);
		assertEquals(View.VISIBLE, images.getVisibility());
		start.findViewById(R.id.submit).performClick();
		follow(LoginActivity.class);
		assertTrue(start.isFinishing());
	}
}
