/*
 * Drives the Comments tab of the main screen, with its New and Approved tabs and the reply screen,
 * against the server's store for blog 101. The helpers find the RecyclerView of the resumed tab,
 * where adapter position 0 holds the header and comments start at position 1, and act taps a row
 * to open its actions before tapping one of them. Each action is checked both on screen and in the
 * store, whose reads are done under a lock shared with the server thread. Refusing or reshaping
 * server data is undone in finally blocks or is local to one blog.
 */
package se.cyroza.android.ui.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Parcel;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import se.cyroza.android.R;
import se.cyroza.android.ServerTest;
import se.cyroza.android.data.model.Comment;
import se.cyroza.android.service.CyrozaDataInteractor;
import se.cyroza.android.ui.MainActivity;
import se.cyroza.android.ui.activity.ActivityFragment;
import se.cyroza.android.ui.comments.reply.ReplyCommentActivity;
import se.cyroza.android.ui.util.adapter.BaseAdapter;
import se.cyroza.server.Store;

/** The New and Approved comment tabs and the reply screen, against the server. */
public class CommentsTest extends ServerTest {

	/** Launches the app signed in and opens the Comments tab (on New) once the dashboard has loaded. */
	private static MainActivity openComments() {
		// The Comments item is tapped only after the dashboard is in place; the tab opens on New.
		MainActivity main = launchSignedIn();
		waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ActivityFragment);
		idle();
		main.findViewById(R.id.action_comments).performClick();
		idle();
		return main;
	}

	private static RecyclerView list(MainActivity main) {
		// Each tab is a child fragment of CommentsFragment; the resumed one is the tab on screen.
		CommentsFragment comments = (CommentsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
		for (Fragment f : comments.getChildFragmentManager().getFragments())
			if (f.isResumed()) return f.getView().findViewById(R.id.recyclerView);
		throw new AssertionError("no tab shown");
	}

	@SuppressWarnings("unchecked")
	private static List<Object> items(MainActivity main) {
		return ((BaseAdapter<Object>) list(main).getAdapter()).getItems();
	}

	private static void tab(MainActivity main, int position) {
		((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(position).select();
		idle();
	}

	/** Taps the row to show its actions, then the action. */
	private static void act(MainActivity main, int position, int action) {
		// The holder is looked up again after idle because opening the actions rebinds the row.
		list(main).findViewHolderForAdapterPosition(position).itemView.performClick();
		idle();
		list(main).findViewHolderForAdapterPosition(position).itemView.findViewById(action).performClick();
		idle();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static Store.Comment stored(String id) {
		synchronized (server.store()) {
			return server.store().blog("101").comment(id);
		}
	}

	private static int unseen() {
		synchronized (server.store()) {
			return server.store().comments(server.store().blog("101"), true).size();
		}
	}

	private static boolean shows(MainActivity main, String id) {
		// Only Comment items count; the adapter also holds the header row.
		for (Object o : items(main)) if (o instanceof Comment && ((Comment) o).id.equals(id)) return true;
		return false;
	}

	@Test
	@Config(qualifiers = "h2000dp") // tall enough to lay out every row
	public void acceptMarksSeenAndMovesToApproved() {
		int unseen = unseen();
		MainActivity main = openComments();
		// The badge on the New tab shows the number of unseen comments.
		assertEquals(String.valueOf(unseen), text(main.findViewById(R.id.tabLayout), R.id.badge));
		assertEquals(main.getString(R.string.fmt_new_comments, unseen), text(list(main).getChildAt(0), R.id.header));
		String id = ((Comment) items(main).get(1)).id;

		act(main, 1, R.id.action_accept);
		assertTrue(stored(id).seen);
		assertFalse(shows(main, id));
		// each row shows its own comment, and one tap opens the one that moved up
		for (int row = 1; row < list(main).getChildCount(); row++) {
			assertEquals(((Comment) items(main).get(row)).body, text(list(main).findViewHolderForAdapterPosition(row).itemView, R.id.text));
		}
		// Removing the accepted row shifts the next comment into position 1, which must open on a
		// single tap.
		list(main).findViewHolderForAdapterPosition(1).itemView.performClick();
		idle();
		assertEquals(View.VISIBLE, list(main).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.actions).getVisibility());
		assertEquals(String.valueOf(unseen - 1), text(main.findViewById(R.id.tabLayout), R.id.badge));
		tab(main, 1);
		assertTrue(shows(main, id));
	}

	@Test
	public void deleteWithReportSpamDeletesOnServer() {
		MainActivity main = openComments();
		// Keeps the store's object, as after deletion stored(id) returns null.
		String id = ((Comment) items(main).get(1)).id;
		Store.Comment comment = stored(id);

		act(main, 1, R.id.action_remove);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Item 1 of the dialog asks for the comment to be reported as spam; the author must not be
		// banned.
		shadowOf(dialog).clickOnItem(1);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertNull(stored(id));
		assertTrue(comment.spam);
		synchronized (server.store()) {
			assertFalse(server.store().blog("101").banned.contains(comment.name));
		}
		assertFalse(shows(main, id));
	}

	@Test
	public void replyShowsPostTitleAndTheReplyUnderTheComment() {
		MainActivity main = openComments();
		String id = ((Comment) items(main).get(1)).id;
		String postTitle;
		synchronized (server.store()) {
			postTitle = server.store().blog("101").post(stored(id).entry).title;
		}

		act(main, 1, R.id.action_respond);
		Intent request = nextStarted();
		// As Android does between activities, the extras cross a Parcel.
		Parcel parcel = Parcel.obtain();
		request.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Intent parceled = Intent.CREATOR.createFromParcel(parcel);
		// The extras hold a Comment, whose class loader is needed to read it back from the parcel.
		parceled.setExtrasClassLoader(Comment.class.getClassLoader());
		ReplyCommentActivity reply = Robolectric.buildActivity(ReplyCommentActivity.class, parceled).setup().get();
		assertEquals(postTitle, text(reply.getWindow().getDecorView(), R.id.title));

		TextView field = reply.findViewById(R.id.reply);
		field.setText("Glad you liked it!");
		// the keyboard offers Done, which sends
		EditorInfo keyboard = new EditorInfo();
		field.onCreateInputConnection(keyboard);
		// The flag must be off or the keyboard would show no Done key for the field.
		assertEquals(0, keyboard.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION);
		// Masking keeps only the action part of imeOptions, so this sends the same action the
		// keyboard's Done would send.
		field.onEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
		idle();
		assertTrue(reply.isFinishing());
		assertEquals("Glad you liked it!", stored(id).answer);
		assertTrue(stored(id).seen);

		// Hands the reply screen's result to the main screen as if the reply activity had
		// returned.
		shadowOf(main).receiveResult(request, shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
		idle();
		assertFalse(shows(main, id));
		// one tap opens the comment that moved into the replied one's row
		list(main).findViewHolderForAdapterPosition(1).itemView.performClick();
		idle();
		assertEquals(View.VISIBLE, list(main).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.actions).getVisibility());
		tab(main, 1);
		int row = 1;
		while (!((Comment) items(main).get(row)).id.equals(id)) row++;
		// Scrolls the row into view so that its view holder exists.
		list(main).scrollToPosition(row);
		idle();
		View cell = list(main).findViewHolderForAdapterPosition(row).itemView;
		assertEquals("Glad you liked it!", text(cell, R.id.replyText));
		// A replied comment offers editing its reply in place of the usual action text.
		assertEquals(main.getString(R.string.respond_edit), text(cell, R.id.action_block));
	}

	@Test
	public void failedPageShowsNetworkErrorAndNoCrash() {
		MainActivity main = openComments();
		int rows = items(main).size();
		// The server now refuses comment requests, so scrolling to the last row makes the next
		// page's load fail.
		server.refusing = "comments";
		try {
			list(main).scrollToPosition(rows - 1);
			idle();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals(main.getString(R.string.network_error_title), shadowOf(dialog).getTitle().toString());
			// A failed page adds no rows and leaves those already loaded.
			assertEquals(rows, items(main).size());
			dialog.dismiss();
			tab(main, 1);
			// Switching to the Approved tab loads from the refused server and shows the error
			// again.
			assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		} finally {
			server.refusing = null;
		}
	}

	@Test
	public void approvedPagesOfABlogWithOnlyUnseenCommentsEnd() {
		synchronized (server.store()) {
			// Marking every comment of blog 202 unseen leaves its Approved list with nothing in
			// it.
			for (Store.Comment c : server.store().blog("202").comments) c.seen = false;
		}
		signIn();
		CyrozaDataInteractor data = dataInteractor();
		data.getBlogs(null);
		// Index 1 of the loaded blogs is made current before comments are loaded.
		data.account.setCurrentBlog(data.account.blogs.get(1));
		// A one-element array lets the lambda count calls.
		int[] calls = {0};
		data.loadComments(0, (ok, page) -> {
			calls[0]++;
			assertTrue(ok && page.isEmpty());
		});
		// The callback has to have run exactly once, with ok set and an empty page, by the time
		// loadComments returns.
		assertEquals(1, calls[0]);
	}

	@Test
	public void aTapOnARowBeingReboundIsIgnored() {
		MainActivity main = openComments();
		String id = ((Comment) items(main).get(1)).id;
		View row = list(main).findViewHolderForAdapterPosition(1).itemView;
		row.performClick();
		idle();
		// opening the next row rebinds the list, and the open row's remove is tapped in that moment
		list(main).findViewHolderForAdapterPosition(2).itemView.performClick();
		row.findViewById(R.id.action_remove).performClick();
		idle();
		// The remove tap on the view being rebound must leave the comment both in the list and in
		// the store.
		assertTrue(shows(main, id));
		assertNotNull(stored(id));
	}
}
