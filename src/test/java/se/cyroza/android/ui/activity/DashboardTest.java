/*
 * Checks the dashboard, the main screen's first tab, against the replacement server. open signs
 * in, waits for the dashboard fragment and lets pending work run. The tests then compare what it
 * shows with figures read from the server's store under its lock. Two tests break the stats
 * service, one by pointing its URL at a closed port and one by serving HTML in place of JSON, and
 * each puts the setting back in a finally block so later tests see a working service.
 */
package se.cyroza.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.ServerSocket;
import java.util.List;

import se.cyroza.android.R;
import se.cyroza.android.ServerTest;
import se.cyroza.android.ui.MainActivity;
import se.cyroza.server.Store;

/** The dashboard, the first tab of the main screen, against the replacement server. */
public class DashboardTest extends ServerTest {

	/** Signs in and goes from the splash to the main screen, whose first tab is the dashboard. */
	private static ActivityFragment open() {
		MainActivity main = launchSignedIn();
		// The fragment in the container is only replaced once the splash and the main screen have
		// finished their start-up, hence the wait before the cast.
		waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ActivityFragment);
		Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
		idle();
		return (ActivityFragment) shown;
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/**
	 * A bar's number label is the sibling tagged "num" in the bar's parent.
	 */
	private static TextView barLabel(ActivityFragment dash, int bar) {
		return ((ViewGroup) dash.bars.get(bar).getParent()).findViewWithTag("num");
	}

	@Test
	public void weekShowsTheServersLastSevenDaysAsBars() {
		ActivityFragment dash = open();
		// Selection 1 picks the week period; statMode becomes 1 once its stats have arrived.
		dash.period.setSelection(1);
		waitFor(() -> dash.statMode == 1);
		int views = 0, visitors = 0, desktop = 0, likes = 0;
		int[] dayVisitors = new int[7];
		synchronized (server.store()) {
			Store.Blog blog = server.store().blog("101");
			// Reads entries 23 to 29 of each daily array as the week's seven days.
			for (int i = 0; i < 7; i++) {
				views += blog.daily[0][23 + i];
				visitors += dayVisitors[i] = blog.daily[1][23 + i];
				desktop += blog.daily[2][23 + i];
				likes += blog.dailyLikes[i];
			}
		}
		assertEquals(String.valueOf(views), text(dash.pageViews));
		assertEquals(String.valueOf(visitors), text(dash.sessions));
		assertEquals(String.valueOf(likes), text(dash.likesTotal));
		// Integer division truncates, and mobile is worked out as 100 minus desktop so the two add
		// up to 100: desktop 1 of 3 views gives "33%" and "67%".
		assertEquals(100 * desktop / views + "%", text(dash.desktopSessions));
		assertEquals(100 - 100 * desktop / views + "%", text(dash.mobileSessions));
		assertEquals(View.VISIBLE, dash.barsView.getVisibility());

		dash.optionLevels.performClick();
		idle();
		assertEquals(1, dash.statsSwitcher.getDisplayedChild());
		dash.visitorsStatsButton.performClick();
		idle();
		((View) dash.bars.get(2).getParent()).performClick();
		assertEquals(String.valueOf(dayVisitors[2]), text(barLabel(dash, 2)));
		assertEquals(View.VISIBLE, barLabel(dash, 2).getVisibility());
		assertEquals(View.GONE, barLabel(dash, 3).getVisibility());
	}

	@Test
	public void removingTheLatestPostDeletesItOnTheServerAndShowsTheNext() {
		ActivityFragment dash = open();
		List<Store.Post> published;
		synchronized (server.store()) {
			// The current time is passed to the query; its first post should be the one at the top
			// of My posts and its second the one that takes its place.
			published = server.store().posts(server.store().blog("101"), "published", System.currentTimeMillis());
		}
		assertEquals(published.get(0).title, text(dash.myPosts.findViewById(R.id.title)));
		assertEquals(View.GONE, dash.myPostsProgress.getVisibility());

		dash.myPosts.findViewById(R.id.myPostHolder).performClick();
		dash.myPosts.findViewById(R.id.action_remove).performClick();
		// Removal happens only after the confirmation dialog's positive button.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> text(dash.myPosts.findViewById(R.id.title)).equals(published.get(1).title));
		synchronized (server.store()) {
			assertNull(server.store().blog("101").post(published.get(0).id));
		}
	}

	@Test
	@Config(qualifiers = "sv")
	public void tipsShowTheirDateInSwedish() {
		ActivityFragment dash = open();
		waitFor(() -> dash.handPicked.getChildCount() > 0);
		// Under the sv qualifier the tip's date has to format to something non-empty.
		assertNotEquals("", text(dash.handPicked.getChildAt(0).findViewById(R.id.time)));
	}

	@Test
	public void statsServerDownShowsTheNetworkError() throws Exception {
		int closed;
		// Binding port 0 yields a free port, and closing the socket leaves nothing listening on
		// it.
		try (ServerSocket socket = new ServerSocket(0)) {
			closed = socket.getLocalPort();
		}
		// Only the first ":digits/" in the stats URL is replaced, which swaps in the closed port.
		System.setProperty("cyroza.stats.url", server.statsUrl().replaceFirst(":\\d+/", ":" + closed + "/"));
		try {
			openAndWaitForTheNetworkError();
		} finally {
			System.setProperty("cyroza.stats.url", server.statsUrl());
		}
	}

	@Test
	public void statsErrorPageInPlaceOfJsonShowsTheNetworkError() {
		server.statsPage = "<p>Service unavailable</p>";
		try {
			openAndWaitForTheNetworkError();
		} finally {
			server.statsPage = null;
		}
	}

	private static void openAndWaitForTheNetworkError() {
		ActivityFragment dash = open();
		String message = RuntimeEnvironment.getApplication().getString(R.string.network_error_message);
		waitFor(() -> {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			return dialog != null && dialog.isShowing() && message.equals(String.valueOf(shadowOf(dialog).getMessage()));
		});
		// On failure the page views stay at "0".
		assertEquals("0", text(dash.pageViews));
	}
}
