/*
 * Takes picked images through the post's image steps: the gallery picker, the collage builder, and
 * the preview screen with its filter, caption and resize screens. gallery builds the picker and
 * taps the given ids. step taps a button, keeps the started intent in the started field and opens
 * that screen. back hands the finished screen's result to the preview, and insert ends the preview
 * and reads the images it returns. The screen field keeps the picker's controller so a test can
 * recreate it, and native graphics mode gives bitmaps real pixels for the getPixel checks.
 */
package se.cyroza.android.ui.new_post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static se.cyroza.android.ui.new_post.NewPostTest.back;
import static se.cyroza.android.ui.new_post.NewPostTest.open;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import se.cyroza.android.R;
import se.cyroza.android.ServerTest;
import se.cyroza.android.data.model.Image;
import se.cyroza.android.ui.new_post.image.ImageActivity;
import se.cyroza.android.ui.new_post.image.caption.CaptionActivity;
import se.cyroza.android.ui.new_post.image.filter.FilterActivity;
import se.cyroza.android.ui.new_post.image.preview.ImagesPreviewActivity;
import se.cyroza.android.ui.new_post.image.size.ResizeActivity;
import se.cyroza.server.Store;

/** Image steps: what the collage, filter, caption and resize screens hand back. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageStepsTest extends ServerTest {

	/**
	 * Holds the last intent started through step or read with nextStarted; back uses it to route
	 * the result.
	 */
	private Intent started;
	private ActivityController<ImageActivity> screen;

	/** The post's image picker on the blog's gallery (newest first), with the given images picked. */
	private ImageActivity gallery(String... ids) {
		signIn();
		screen = Robolectric.buildActivity(ImageActivity.class, ImageActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
		ImageActivity gallery = screen.get();
		idle();
		RecyclerView grid = gallery.findViewById(R.id.fg_recycler_view);
		// Waits for more than three rows to be laid out before tapping. Each id's position is then
		// taken from the store's list, which is in the grid's order. An id missing from the server
		// gives index -1, so there is no view holder and the test fails.
		waitFor(() -> grid.getChildCount() > 3);
		for (String id : ids) {
			synchronized (server.store()) {
				Store.Blog blog = server.store().blog("101");
				// The lookup and the tap are both made while the store's lock is held.
				grid.findViewHolderForAdapterPosition(blog.images.indexOf(blog.image(id))).itemView.performClick();
			}
			idle();
		}
		return gallery;
	}

	private <T extends Activity> T step(Activity from, int button, Class<T> type) {
		from.findViewById(button).performClick();
		// Kept in the field so the test can later pass it to back or read its extras.
		started = nextStarted();
		return open(type, started);
	}

	/** The preview of the gallery's first image (i1, 240 x 180), once shown. */
	private ImagesPreviewActivity preview() {
		ImagesPreviewActivity preview = step(gallery("i1"), R.id.fg_next, ImagesPreviewActivity.class);
		// Returns only after the preview's first image reports a width above zero.
		waitFor(() -> image(preview).getWidth() > 0);
		return preview;
	}

	private static Image image(ImagesPreviewActivity preview) {
		// The first image in the preview list's adapter, as the preview holds it at this moment.
		return ((ImagesPreviewActivity.ImagePreviewAdapter) ((ListView) preview.findViewById(R.id.previewListView)).getAdapter()).images.get(0);
	}

	/** Insert: uploads what is new and hands the images back. */
	private static Image insert(ImagesPreviewActivity preview) {
		preview.findViewById(R.id.done).performClick();
		waitFor(preview::isFinishing);
		idle();
		// The results travel in the "images" list extra; only the first is returned.
		ArrayList<Image> images = shadowOf(preview).getResultIntent().getParcelableArrayListExtra("images");
		return images.get(0);
	}

	@Test
	public void collageOfTwoIsOneJpegThatIsUploaded() {
		gallery("i1", "i2").findViewById(R.id.fg_collage).performClick();
		idle();
		// turned on the collage screen, it still shows one collage over the gallery
		ImageActivity gallery = screen.recreate().get();
		idle();
		assertEquals(1, gallery.getSupportFragmentManager().getBackStackEntryCount());
		gallery.findViewById(R.id.fc_two).performClick();
		idle();
		View frame = gallery.findViewById(R.id.fc_preview);
		// The frame's on-screen size is taken before done, to compare with the saved collage.
		int w = frame.getWidth(), h = frame.getHeight();
		gallery.findViewById(R.id.fc_done).performClick();
		idle();
		ImagesPreviewActivity preview = step(gallery, R.id.fg_next, ImagesPreviewActivity.class);
		// The two picks are replaced by one image whose file's pixel size equals the frame.
		ArrayList<Image> chosen = started.getParcelableArrayListExtra("images");
		assertEquals(1, chosen.size());
		Bitmap collage = BitmapFactory.decodeFile(chosen.get(0).uri.getPath());
		assertEquals(w + "x" + h, collage.getWidth() + "x" + collage.getHeight());
		// each half shows the middle of its picture
		byte[][] files = {server.store().files.get("i1.jpg"), server.store().files.get("i2.jpg")};
		for (int i = 0; i < 2; i++) {
			Bitmap picture = BitmapFactory.decodeByteArray(files[i], 0, files[i].length);
			// Samples the centre of each half at half height: for a frame 400 wide, x is 100 for i
			// = 0 and 300 for i = 1. Red and blue must match the source's centre pixel within 12.
			int expected = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2), got = collage.getPixel(w / 4 + i * w / 2, h / 2);
			assertEquals(Color.red(expected), Color.red(got), 12);
			assertEquals(Color.blue(expected), Color.blue(got), 12);
		}
		Image uploaded = insert(preview);
		synchronized (server.store()) {
			// The image that insert returns is the one now first on the server, uploaded at the
			// collage's width.
			assertEquals(server.store().blog("101").images.get(0).url, uploaded.url);
			assertEquals(w, server.store().blog("101").images.get(0).width);
		}
	}

	@Test
	public void filterHandsBackAGreyFileAndNoneHandsBackNone() {
		ImagesPreviewActivity preview = preview();
		preview.findViewById(R.id.filterButton).performClick();
		started = nextStarted();
		idle();
		// taps before the picture has loaded do nothing
		ActivityController<FilterActivity> loading = Robolectric.buildActivity(FilterActivity.class, started).create();
		FilterActivity filter = loading.get();
		((View) filter.findViewById(R.id.filter_label_2).getParent()).performClick();
		filter.findViewById(R.id.done).performClick();
		assertFalse(filter.isFinishing());
		// Runs the rest of the lifecycle on the same activity, which then loads its pictures.
		loading.start().postCreate(null).resume().visible();
		waitFor(() -> ((ImageView) filter.findViewById(R.id.filter_image_2)).getDrawable() != null);
		((View) filter.findViewById(R.id.filter_label_2).getParent()).performClick();
		filter.findViewById(R.id.done).performClick();
		// The second tile hands back filter 1, so the index counts from zero.
		assertEquals(1, shadowOf(filter).getResultIntent().getIntExtra("filter", -1));
		Uri file = shadowOf(filter).getResultIntent().getParcelableExtra("uri");
		Bitmap grey = BitmapFactory.decodeFile(file.getPath());
		int pixel = grey.getPixel(grey.getWidth() / 2, grey.getHeight() / 2);
		// In a grey picture red, green and blue are equal; at the centre pixel each pair may
		// differ by 2.
		assertEquals(Color.red(pixel), Color.green(pixel), 2);
		assertEquals(Color.green(pixel), Color.blue(pixel), 2);
		back(filter, started, preview);
		// The preview now shows the filtered file.
		assertEquals(file, image(preview).filterUri);

		// backing out keeps the filter; None takes it off
		step(preview, R.id.filterButton, FilterActivity.class).onBackPressed();
		assertEquals(file, image(preview).filterUri);
		FilterActivity none = step(preview, R.id.filterButton, FilterActivity.class);
		waitFor(() -> ((ImageView) none.findViewById(R.id.filter_image_1)).getDrawable() != null);
		((View) none.findViewById(R.id.filter_label_1).getParent()).performClick();
		none.findViewById(R.id.done).performClick();
		// The first tile returns no "uri" extra, and the preview then clears its filterUri.
		assertFalse(shadowOf(none).getResultIntent().hasExtra("uri"));
		back(none, started, preview);
		assertNull(image(preview).filterUri);
	}

	@Test
	public void captionHandsBackTheText() {
		ImagesPreviewActivity preview = preview();
		CaptionActivity caption = step(preview, R.id.captionButton, CaptionActivity.class);
		// The caption field starts with "Photo 1" for the first image.
		assertEquals("Photo 1", ((TextView) caption.findViewById(R.id.caption)).getText().toString());
		((TextView) caption.findViewById(R.id.caption)).setText("Golden waffles");
		caption.findViewById(R.id.done).performClick();
		assertEquals("Golden waffles", shadowOf(caption).getResultIntent().getStringExtra("caption"));
		back(caption, started, preview);
		// The edited caption is still on the image that insert returns.
		assertEquals("Golden waffles", insert(preview).caption);
	}

	@Test
	public void resizeHandsBackThePresetSize() {
		ImagesPreviewActivity preview = preview();
		ResizeActivity resize = step(preview, R.id.resizeButton, ResizeActivity.class);
		resize.findViewById(R.id.medium).performClick();
		idle();
		resize.findViewById(R.id.done).performClick();
		Intent size = shadowOf(resize).getResultIntent();
		// The medium preset gives 600 x 450; i1 is 240 x 180, and both are 4:3.
		assertEquals("600x450", size.getIntExtra("width", 0) + "x" + size.getIntExtra("height", 0));
		back(resize, started, preview);
		Image resized = insert(preview);
		// The preset size comes back in customWidth and customHeight.
		assertEquals("600x450", resized.customWidth + "x" + resized.customHeight);
	}
}
