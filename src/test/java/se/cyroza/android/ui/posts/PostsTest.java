/*
 * Exercises the Drafts, Published and Categories tabs under Posts on the main screen. Each tab is
 * a RecyclerView over a CellAdapter whose items mix Post or Category rows with header values. open
 * signs in, selects a tab and fills the main field that posts, shown and saveCategory read. act
 * expands a row and taps one of its buttons, and confirm accepts the dialog that follows. Tests
 * that set server.refusing do so around a try block and clear it in finally.
 */
package se.cyroza.android.ui.posts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.techery.celladapter.Cell;
import io.techery.celladapter.CellAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import se.cyroza.android.R;
import se.cyroza.android.ServerTest;
import se.cyroza.android.data.model.Category;
import se.cyroza.android.data.model.Post;
import se.cyroza.android.service.CyrozaDataInteractor;
import se.cyroza.android.ui.MainActivity;
import se.cyroza.android.ui.posts.categories.new_category.NewCategoryActivity;

/** The Drafts, Published and Categories tabs under Posts on the main screen. */
public class PostsTest extends ServerTest {

	private MainActivity main;

	/** Signs in, opens Posts on the main screen and selects a tab (0 drafts, 1 published, 2 categories); returns its list. */
	private RecyclerView open(int tab) {
		main = launchSignedIn();
		main.findViewById(R.id.action_posts).performClick();
		// Waits until the Posts fragment is in the container and its shown child fragment is
		// resumed before selecting a tab.
		waitFor(() -> posts() != null && shown() != null && shown().isResumed());
		posts().tabLayout.getTabAt(tab).select();
		idle();
		// The Categories tab has its own list view, different from the one the two post tabs use.
		return (RecyclerView) shown().getView().findViewById(tab == 2 ? R.id.categoriesView : R.id.recyclerView);
	}

	private PostsFragment posts() {
		Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.container);
		// Returns null until the container holds the Posts fragment; the wait in open relies on
		// this.
		return f instanceof PostsFragment ? (PostsFragment) f : null;
	}

	private Fragment shown() {
		return posts().getChildFragmentManager().findFragmentById(R.id.childFragmentContainer);
	}

	@SuppressWarnings("unchecked")
	private static List<Object> items(RecyclerView list) {
		// Copies the items, so later adapter changes do not alter a list already read.
		return new ArrayList<>(((CellAdapter<Object>) list.getAdapter()).getItems());
	}

	/** Taps a row to expand it, then one of its actions. */
	private static void act(RecyclerView list, int pos, int action) {
		// Scrolling first gives the row a view holder. The first click expands the row, and the
		// action is then looked up inside that same row.
		list.scrollToPosition(pos);
		idle();
		list.findViewHolderForAdapterPosition(pos).itemView.performClick();
		idle();
		list.findViewHolderForAdapterPosition(pos).itemView.findViewById(action).performClick();
		idle();
	}

	private static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	private static String state(String id) {
		synchronized (server.store()) {
			// Returns null when the post no longer exists on the server; the removal checks rely
			// on this.
			return server.store().blog("101").post(id) == null ? null : server.store().blog("101").post(id).state(System.currentTimeMillis());
		}
	}

	/** Types a name in NewCategoryActivity, saves, and hands its result back to the Categories tab. */
	private void saveCategory(Intent started, NewCategoryActivity screen, String name) {
		((TextView) screen.findViewById(R.id.text)).setText(name);
		shadowOf(screen).clickMenuItem(R.id.action_save);
		idle();
		assertTrue(screen.isFinishing());
		// The result goes to the main activity, which hosts the Categories tab.
		shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
		idle();
	}

	@Test
	public void draftsLoadTheSecondPageOnScrollUnderTheirHeaders() {
		RecyclerView list = open(0);
		assertEquals(12, items(list).size()); // 2 scheduled and the first 10 of 12 drafts
		// The second page adds the last two drafts, so 12 items become 14.
		list.scrollBy(0, 100000);
		waitFor(() -> items(list).size() == 14);
		assertEquals("Scheduled (2)", ((Post) items(list).get(0)).headerText);
		// Headers sit on the first post of each group: "Scheduled (2)" at index 0 and "My drafts
		// (12)" at index 2.
		assertEquals("My drafts (12)", ((Post) items(list).get(2)).headerText);
		assertEquals("Lemon drizzle", ((Post) items(list).get(13)).title);
		// The badge shows the draft total, not the number loaded.
		assertEquals("12", posts().badgeView.getText().toString());
	}

	@Test
	public void publishAndRemoveDrafts() {
		RecyclerView list = open(0);
		// Index 2 is the first draft, after the two scheduled posts, and next is the draft below
		// it.
		Post draft = (Post) items(list).get(2), next = (Post) items(list).get(3);
		act(list, 2, R.id.action_publish);
		waitFor(() -> !items(list).contains(draft));
		assertEquals("published", state(draft.id));

		// With the published draft gone, next has moved up to index 2.
		act(list, 2, R.id.action_remove);
		confirm();
		waitFor(() -> !items(list).contains(next));
		assertNull(state(next.id));
		// 12 drafts minus the one published and the one removed leaves 10.
		assertEquals("My drafts (10)", ((Post) items(list).get(2)).headerText);
		assertEquals("10", posts().badgeView.getText().toString());
	}

	@Test
	@Config(qualifiers = "h2000dp") // tall enough to lay out several rows
	public void removePublishedPost() {
		RecyclerView list = open(1);
		// Item 0 of the Published list is the post count, an Integer: 14 before the removal and 13
		// after.
		assertEquals(14, items(list).get(0));
		Post post = (Post) items(list).get(1);
		act(list, 1, R.id.action_remove);
		confirm();
		waitFor(() -> !items(list).contains(post));
		assertNull(state(post.id));
		assertEquals(13, items(list).get(0));
		// each row shows its own post, and one tap opens the one that moved up
		idle();
		// Each laid-out row from 1 on must show the title of the item at its position, so no row
		// keeps the removed post's title.
		for (int row = 1; row < list.getChildCount(); row++) {
			assertEquals(((Post) items(list).get(row)).getTitle(), ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.title)).getText().toString());
		}
		list.findViewHolderForAdapterPosition(1).itemView.performClick();
		idle();
		// One tap on the row that moved up shows its actions.
		assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.actions).getVisibility());
	}

	@Test
	public void addAndRenameCategory() {
		RecyclerView list = open(2);
		// Row 0 is the header with the add button and, in the items, the count; row 1 is the
		// default category before anything is added.
		assertTrue(((Category) items(list).get(1)).isDefault);
		list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add).performClick();
		idle();
		Intent add = nextStarted();
		saveCategory(add, Robolectric.buildActivity(NewCategoryActivity.class, add).setup().get(), "Soups");
		// Three categories plus Soups; the new one comes first, ahead of the default.
		assertEquals(4, items(list).get(0));
		assertEquals("Soups", ((Category) items(list).get(1)).name);

		act(list, 1, R.id.action_edit);
		Intent edit = nextStarted();
		// the screen is recreated (say, turned) before the new name is saved
		saveCategory(edit, Robolectric.buildActivity(NewCategoryActivity.class, edit).setup().recreate().get(), "Stews");
		assertEquals("Stews", ((Category) items(list).get(1)).name);
		synchronized (server.store()) {
			// Soups was renamed to Stews, and the store's list is in alphabetical order.
			assertEquals(Arrays.asList("Baking", "Dinner", "Fika", "Stews"), server.store().blog("101").categories);
		}
	}

	@Test
	public void scheduledPageAfterTheFirstKeepsTheHeldOnes() {
		signIn();
		CyrozaDataInteractor data = dataInteractor();
		data.getBlogs(null);
		// Pages 0 and 1 are requested one after the other. After the second, the two scheduled
		// posts from the first are still held.
		data.loadDeferred(0, (ok, page) -> {});
		data.loadDeferred(1, (ok, page) -> {});
		assertEquals(2, data.account.currentBlog.deferred.size());
	}

	@Test
	public void removeADraftWhenTheScheduledPostsFailedToLoad() {
		// The scheduled-posts request is refused while the tab opens, and finally clears the flag
		// even when open fails.
		server.refusing = "deferred";
		RecyclerView list;
		try {
			list = open(0);
		} finally {
			server.refusing = null;
		}
		Post draft = (Post) items(list).get(0); // no scheduled posts above it
		act(list, 0, R.id.action_remove);
		confirm();
		waitFor(() -> !items(list).contains(draft));
		assertNull(state(draft.id));
	}

	@Test
	public void aRefusedRenameIsNotSentAgainWhenTheScreenTurns() {
		RecyclerView list = open(2);
		List<String> before;
		synchronized (server.store()) {
			before = new ArrayList<>(server.store().blog("101").categories);
		}
		act(list, 1, R.id.action_edit);
		ActivityController<NewCategoryActivity> screen = Robolectric.buildActivity(NewCategoryActivity.class, nextStarted()).setup();
		((TextView) screen.get().findViewById(R.id.text)).setText("Pies");
		// Only the save is refused, and the flag is cleared before the screen is recreated.
		server.refusing = "rename";
		try {
			shadowOf(screen.get()).clickMenuItem(R.id.action_save);
			idle();
		} finally {
			server.refusing = null;
		}
		assertFalse(screen.get().isFinishing());
		// turned after the refusal, the screen does not send the rename again
		assertFalse(screen.recreate().get().isFinishing());
		synchronized (server.store()) {
			assertEquals(before, server.store().blog("101").categories);
		}
	}

	@Test
	@Config(qualifiers = "h2000dp")
	public void aRecycledRowDropsThePictureItsLastPostWasLoading() {
		// Each tab gets its own query suffix, so the two calls load different URLs.
		recycle(open(0), "?drafts");
		posts().tabLayout.getTabAt(1).select();
		idle();
		recycle((RecyclerView) shown().getView().findViewById(R.id.recyclerView), "?published");
	}

	/** Row 1 starts loading a post's picture and is rebound to a post without one; row 2 takes the first post. */
	@SuppressWarnings("unchecked")
	private static void recycle(RecyclerView list, String query) {
		CellAdapter<Object> adapter = (CellAdapter<Object>) list.getAdapter();
		String url;
		synchronized (server.store()) {
			url = server.store().blog("101").images.get(0).url + query;
		}
		// pictured has a picture URL; the plain post bound after it has none.
		Post pictured = new Post("p1", "Pictured", "", new Date(), url, 0, 0, null, null);
		Cell row = (Cell) list.findViewHolderForAdapterPosition(1), next = (Cell) list.findViewHolderForAdapterPosition(2);
		ImageView image = row.itemView.findViewById(R.id.image), nextImage = next.itemView.findViewById(R.id.image);
		adapter.getItems().set(1, pictured);
		// Binding row 1 to pictured starts its picture load. Rebinding it to the plain post must
		// leave the image as the plain binding sets it.
		adapter.onBindViewHolder(row, 1);
		adapter.getItems().set(1, new Post("p2", "Plain", "", new Date(), null, 0, 0, null, null));
		adapter.onBindViewHolder(row, 1);
		// The drawable the plain binding leaves, compared by identity at the end.
		Drawable none = image.getDrawable();
		adapter.getItems().set(2, pictured);
		adapter.onBindViewHolder(next, 2);
		// Row 2 is bound to the same picture. Once its drawable changes, the load started for row
		// 1 has had time to land as well.
		Drawable loading = nextImage.getDrawable();
		// by the time row 2 shows the picture, a load still bound to row 1 has landed too
		waitFor(() -> nextImage.getDrawable() != loading);
		// Row 1 must still hold the very drawable from its plain binding.
		assertSame(none, image.getDrawable());
	}
}
