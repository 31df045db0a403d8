/*
 * Drives the Gallery tab of the main screen against the server that all tests of the class share,
 * checking what the screen shows and what the store holds for blog "101". Tests that use
 * openGallery must call it first, because it fills the main, gallery and grid fields that
 * clickTile, photos and the assertions read. Each test reads its counts from the store when it
 * starts, since other tests in the class add and delete images there. Every read of the store's
 * image list is made inside a block synchronized on the store.
 */
package se.cyroza.android.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import se.cyroza.android.R;
import se.cyroza.android.ServerTest;
import se.cyroza.android.data.model.Image;
import se.cyroza.android.ui.MainActivity;
import se.cyroza.android.ui.gallery.crop.CropActivity;
import se.cyroza.android.ui.new_post.image.ImageActivity;
import se.cyroza.server.Store;

/** The Gallery tab of the main screen: paging, upload through the crop step, delete. */
public class GalleryTest extends ServerTest {

	/**
	 * Set by openGallery and null until it has run.
	 */
	private MainActivity main;
	private GalleryFragment gallery;
	private RecyclerView grid;

	/** Signs in, goes through the splash to the main screen and opens the Gallery tab. */
	private void openGallery() {
		main = launchSignedIn();
		main.findViewById(R.id.action_gallery).performClick();
		// The tab's fragment arrives in the container after the click, so the test waits for a
		// GalleryFragment there before casting it.
		waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof GalleryFragment);
		gallery = (GalleryFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
		// Waiting for the first items and then idling once more lets the grid lay out its rows, so
		// clickTile finds view holders.
		waitFor(() -> gallery.adapter.getItemCount() > 0);
		idle();
		grid = gallery.getView().findViewById(R.id.fg_recycler_view);
	}

	private void clickTile(int position) {
		// Only laid-out rows have a view holder, so a position off the screen gives null here.
		grid.findViewHolderForAdapterPosition(position).itemView.performClick();
		idle();
	}

	private String photos() {
		// The title reads "My photos (n)", where n is the total on the server, not the number of
		// loaded tiles.
		return ((TextView) gallery.getView().findViewById(R.id.txt_name)).getText().toString();
	}

	/** The server is shared by the tests of this class: they count from what it holds. */
	private static List<Store.Image> serverImages() {
		return server.store().blog("101").images;
	}

	private static int serverCount() {
		// Counts while holding the store's lock, as every store read in these tests does.
		synchronized (server.store()) {
			return serverImages().size();
		}
	}

	private static boolean clickText(View view, String text) {
		// Searches the view tree depth-first and clicks the first TextView whose text equals the
		// string. If that click reports false, the search goes on among the remaining siblings. A
		// result of false means no click was reported as handled.
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.performClick();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
		return false;
	}

	private static void drag(View view, float fromX, float toX, float y) {
		// Sends one gesture of three events on the same y: down at fromX, a move to toX 50 ms
		// later, and up at toX after 100 ms.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
	}

	@Test
	public void scrollingLoadsTheNextPage() {
		openGallery();
		int total = serverCount();
		// The first page holds 32 images, while the title already shows the server's total.
		assertEquals(32, gallery.adapter.getItemCount());
		assertEquals("My photos (" + total + ")", photos());
		// Scrolling far past the end makes the grid ask for more pages, and the wait ends only
		// when every image on the server is loaded.
		grid.scrollBy(0, 5000);
		waitFor(() -> gallery.adapter.getItemCount() == total);
	}

	@Test
	public void pickedPictureIsCroppedUploadedAndShownFirst() throws Exception {
		openGallery();
		int before = serverCount();
		File picture = new File(main.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			// Writes a blank 300 x 200 PNG to the cache directory; it is later returned as the
			// picker's result.
			Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		gallery.getView().findViewById(R.id.btn_add).performClick();
		idle();
		DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("actionSheet");
		// The action sheet is a DialogFragment, so its rows are searched by text inside its
		// dialog's window.
		assertTrue(clickText(sheet.getDialog().getWindow().getDecorView(), "Camera roll"));
		idle();
		Intent picker = nextStarted();
		// The started intent is a chooser that carries the ACTION_OPEN_DOCUMENT intent in its
		// EXTRA_INTENT.
		assertEquals(Intent.ACTION_OPEN_DOCUMENT, ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

		Intent cropIntent = nextStarted();
		CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
		idle();
		// The right edge of the crop frame is dragged to the middle of the picture.
		View cropView = crop.findViewById(R.id.image_crop);
		// Holds the picture coordinates of the right edge's middle (300, 100) and of the centre
		// (150, 100). mapPoints turns both into view coordinates through the image matrix.
		float[] edge = {300, 100, 150, 100};
		((android.widget.ImageView) cropView).getImageMatrix().mapPoints(edge);
		// The drag starts one pixel inside the edge so it grabs the edge, and ends one pixel left
		// of the centre. This leaves a frame of 150 x 200 picture pixels, which the upload's size
		// below confirms.
		drag(cropView, edge[0] - 1, edge[2] - 1, edge[1]);
		crop.findViewById(R.id.done).performClick();
		waitFor(crop::isFinishing);
		// Hands the crop screen's result back to the main screen as a returning activity would.
		shadowOf(main).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

		// One page of 32 plus the upload, so the new image shows without another page being
		// loaded.
		waitFor(() -> gallery.adapter.getItemCount() == 32 + 1);
		idle();
		Store.Image uploaded;
		synchronized (server.store()) {
			assertEquals(before + 1, serverImages().size());
			// The newest image is first in the store's list, so index 0 is the upload.
			uploaded = serverImages().get(0);
		}
		assertEquals(150, uploaded.width);
		assertEquals(200, uploaded.height);
		// The copy progress dialog must be gone once the upload is shown.
		assertNull(main.getSupportFragmentManager().findFragmentByTag("CopyImageProgressDialog"));
		assertEquals("My photos (" + (before + 1) + ")", photos());
		clickTile(0);
		// Tapping the first tile selects the uploaded image.
		assertEquals(uploaded.id, gallery.presenter.getSelectedImages().get(0).id);
	}

	@Test
	public void photoTakenAcrossARecreationGoesToCrop() {
		signIn();
		// Grants the storage permission and registers an activity that answers
		// ACTION_IMAGE_CAPTURE in the default category, so the capture intent resolves to an
		// activity.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		ComponentName camera = new ComponentName("example.camera", "example.camera.Take");
		IntentFilter takes = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
		takes.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, takes);
		ActivityController<ImageActivity> screen = Robolectric.buildActivity(ImageActivity.class, ImageActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
		idle();
		View add = screen.get().findViewById(R.id.fg_add_photo);
		add.performClick();
		idle();
		View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// A first choice is made from the menu and its intent drained, so the check after
		// recreation can show that this earlier choice is not replayed.
		menu.findViewById(R.id.pl_item_two).performClick();
		nextStarted();
		add.performClick();
		idle();
		menu.findViewById(R.id.pl_item_one).performClick();
		Intent capture = nextStarted();
		// the screen is recreated (turned) while the camera app is open: the camera roll does not
		// open again, and the photo goes to the crop screen
		shadowOf(screen.recreate().get()).receiveResult(capture, Activity.RESULT_OK, null);
		// The result data is null, so the photo is known only through the URI that the capture
		// intent named in EXTRA_OUTPUT; the crop screen must be given that same URI.
		assertEquals(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT), nextStarted().getParcelableExtra(CropActivity.EXTRA_CROP_IMAGE_ID));
		// Nothing else was started after the crop screen.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
	}

	@Test
	public void selectedImagesAreDeletedOnTheServerAndLeaveTheGrid() {
		openGallery();
		int before = serverCount();
		clickTile(0);
		clickTile(1);
		assertEquals("2 of 2", ((TextView) gallery.getView().findViewById(R.id.fg_text_preview_count)).getText().toString());
		// Read before removal, so the ids can be looked up on the server afterwards.
		List<Image> selected = gallery.presenter.getSelectedImages();
		gallery.getView().findViewById(R.id.btn_remove).performClick();
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// 32 loaded tiles minus the two removed.
		waitFor(() -> gallery.adapter.getItemCount() == 30);
		synchronized (server.store()) {
			assertEquals(before - 2, serverImages().size());
			for (Image image : selected) assertNull(server.store().blog("101").image(image.id));
		}
		assertEquals("My photos (" + (before - 2) + ")", photos());
		// With the selection gone, the remove button is disabled.
		assertFalse(gallery.getView().findViewById(R.id.btn_remove).isEnabled());
	}
}
