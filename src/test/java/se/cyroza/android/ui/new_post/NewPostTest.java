/*
 * Runs post writing end to end: the editor with images, links, embeds and preview, then the
 * publish screen's categories, tags and time, then the post stored on the server and the main
 * screen's Posts lists. The editor's page runs no script here. answer therefore feeds each
 * evaluateJavascript callback the JSON the page would give, and returns the script so its text can
 * be asserted. back, open, json, text and next are static, and ImageStepsTest imports back and
 * open. A test that changes the default time zone relies on restoreZone to put it back.
 */
package se.cyroza.android.ui.new_post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import io.techery.celladapter.CellAdapter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import se.cyroza.android.R;
import se.cyroza.android.ServerTest;
import se.cyroza.android.data.model.Post;
import se.cyroza.android.service.CyrozaDataInteractor;
import se.cyroza.android.ui.MainActivity;
import se.cyroza.android.ui.new_post.categories.CategoriesActivity;
import se.cyroza.android.ui.new_post.embed.PostEmbedActivity;
import se.cyroza.android.ui.new_post.image.ImageActivity;
import se.cyroza.android.ui.new_post.image.preview.ImagesPreviewActivity;
import se.cyroza.android.ui.new_post.publish.PublishPostActivity;
import se.cyroza.android.ui.new_post.success.PostSuccessActivity;
import se.cyroza.android.ui.new_post.time.PostTimeActivity;
import se.cyroza.android.ui.posts.PostsFragment;
import se.cyroza.android.ui.posts.categories.new_category.NewCategoryActivity;
import se.cyroza.android.ui.splash.SplashActivity;
import se.cyroza.android.ui.widget.ObservableWebView;
import se.cyroza.server.Store;

/**
 * The editor, the publish options and the server. Robolectric's WebView runs no JavaScript,
 * so each evaluateJavascript of NewPostActivity is answered here as editor.html answers it.
 */
public class NewPostTest extends ServerTest {

	/**
	 * JUnit builds a new instance for each test, so this holds the default zone as it was before
	 * the test ran.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreZone() {
		// The default time zone is JVM-wide; without this, editPostAndScheduleIt's zone would
		// carry into later tests.
		TimeZone.setDefault(zone);
	}

	static String lastScript(Activity editor) {
		return shadowOf((ObservableWebView) editor.findViewById(R.id.webView)).getLastEvaluatedJavascript();
	}

	/** Answers the last script the editor ran with the page's JSON result; returns that script. */
	static String answer(Activity editor, String json) {
		// The script is read before the callback runs, because the editor may evaluate a further
		// script as soon as it gets the answer.
		String script = lastScript(editor);
		shadowOf((ObservableWebView) editor.findViewById(R.id.webView)).getLastEvaluatedJavascriptCallback().onReceiveValue(json);
		idle();
		return script;
	}

	/** A string as evaluateJavascript hands it back: JSON, with '<' escaped. */
	static String json(String s) {
		return "\"" + s.replace("\"", "\\\"").replace("<", "\\u003C") + "\"";
	}

	/** Hands a finished screen's result back to the screen that started it. */
	static void back(Activity from, Intent started, Activity to) {
		// A result is passed only from a screen that has finished.
		assertTrue(from.isFinishing());
		// receiveResult is given the very intent that started the screen, so the result reaches
		// the matching request.
		shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
		idle();
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup runs create, start, postCreate, resume and visible; the idle then lets posted work
		// run.
		T screen = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return screen;
	}

	static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	/** Goes from the editor's Next through the publish screen's button (publish or saveDraft). */
	static PublishPostActivity next(NewPostActivity editor, String body) {
		shadowOf(editor).clickMenuItem(R.id.action_next);
		// Next first asks the page for its HTML. Asserting the returned script proves getHTML was
		// the script answered with the body.
		assertEquals("zss_editor.getHTML()", answer(editor, json(body)));
		return follow(PublishPostActivity.class);
	}

	@Test
	public void publishNewPostWithImageTagAndCategory() {
		signIn();
		Robolectric.buildActivity(SplashActivity.class).setup();
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup();
		shadowOf(main.get()).clickMenuItem(R.id.action_new_post);
		NewPostActivity editor = follow(NewPostActivity.class);
		((TextView) editor.findViewById(R.id.title)).setText("Waffles & jam");

		editor.findViewById(R.id.action_image).performClick();
		// The image button runs two scripts in turn. The first is answered with null, then the
		// next one, backuprange, is answered the same way.
		answer(editor, "null");
		assertEquals("zss_editor.backuprange();", answer(editor, "null"));
		Intent pick = nextStarted();
		ImageActivity gallery = open(ImageActivity.class, pick);
		RecyclerView grid = gallery.findViewById(R.id.fg_recycler_view);
		waitFor(() -> grid.getChildCount() > 0);
		// "Add photo" opens its menu again after a choice from it
		View add = gallery.findViewById(R.id.fg_add_photo);
		add.performClick();
		idle();
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		menu.getContentView().findViewById(R.id.pl_item_two).performClick();
		// Drains the intent of that choice, so later nextStarted calls see only what follows.
		nextStarted();
		add.performClick();
		idle();
		// After a choice, one tap on "Add photo" shows the menu again.
		assertTrue(menu.isShowing());
		add.performClick();
		idle();
		// The first tile is the store's first image, whose URL and id i1 appear in the insertImage
		// script waited for below.
		grid.getChildAt(0).performClick();
		idle();
		gallery.findViewById(R.id.fg_next).performClick();
		Intent previewIntent = nextStarted();
		ImagesPreviewActivity preview = open(ImagesPreviewActivity.class, previewIntent);
		preview.findViewById(R.id.done).performClick();
		back(preview, previewIntent, gallery);
		back(gallery, pick, editor);
		String url = server.store().blog("101").images.get(0).url;
		// The insert script appears only after the preview's and the gallery's results have been
		// handed back in turn.
		waitFor(() -> lastScript(editor).startsWith("zss_editor.insertImage(\"" + url + "\",\"i1\""));

		String body = "<p>Crisp <b>waffles</b></p><figure class=\"media\"><img src=\"" + url + "\"></figure>";
		PublishPostActivity publish = next(editor, body);
		// The publish screen starts with the default category, Baking.
		assertEquals("Baking", text(publish, R.id.categories));
		publish.findViewById(R.id.btnCategories).performClick();
		Intent categoriesIntent = nextStarted();
		ActivityController<CategoriesActivity> turned = Robolectric.buildActivity(CategoriesActivity.class, categoriesIntent).setup();
		idle();
		RecyclerView rows = turned.get().findViewById(R.id.categoriesView);
		// Row 0 is the header with its add button, row 1 is Baking and row 2 is Dinner. Dinner is
		// checked, then Baking is unchecked.
		rows.getChildAt(2).performClick();
		// Baking, checked at first, stays unchecked when the screen is recreated (turned)
		rows.getChildAt(1).performClick();
		CategoriesActivity categories = turned.recreate().get();
		idle();
		rows = categories.findViewById(R.id.categoriesView);
		// a category added here is counted in the header
		rows.getChildAt(0).findViewById(R.id.add).performClick();
		Intent addCategory = nextStarted();
		NewCategoryActivity newCategory = open(NewCategoryActivity.class, addCategory);
		((TextView) newCategory.findViewById(R.id.text)).setText("Soups");
		shadowOf(newCategory).clickMenuItem(R.id.action_save);
		idle();
		back(newCategory, addCategory, categories);
		// The header counts the three existing categories plus Soups, which makes 4.
		assertEquals(categories.getString(R.string.my_categories, 4), ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
		categories.onBackPressed();
		back(categories, categoriesIntent, publish);
		// Pressing back keeps the choice: only Dinner is checked, not the new Soups.
		assertEquals("Dinner", text(publish, R.id.categories));
		((TextView) publish.findViewById(R.id.tags)).setText("breakfast");
		publish.findViewById(R.id.publish).performClick();

		PostSuccessActivity success = open(PostSuccessActivity.class, nextStarted());
		// Two intents come in order: the success screen, then the main screen.
		Intent toMain = nextStarted();
		synchronized (server.store()) {
			// The new post is the last one in the blog's list.
			Store.Post post = server.store().blog("101").posts.get(server.store().blog("101").posts.size() - 1);
			assertEquals("Waffles & jam", post.title);
			assertEquals(body, post.body);
			assertEquals("published", post.state(System.currentTimeMillis()));
			assertEquals("[breakfast]", post.tags.toString());
			assertEquals("[Dinner]", post.categories.toString());
		}
		success.findViewById(R.id.aps_text_close).performClick();
		assertTrue(success.isFinishing());
		// the main screen comes back on its Posts tab, the new post among the published
		main.newIntent(toMain);
		idle();
		PostsFragment posts = (PostsFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.container);
		RecyclerView list = posts.getChildFragmentManager().findFragmentById(R.id.childFragmentContainer).getView().findViewById(R.id.recyclerView);
		// Waits until a Post with the new title is among the Posts list's adapter items.
		waitFor(() -> ((CellAdapter<?>) list.getAdapter()).getItems().stream()
				.anyMatch(o -> o instanceof Post && "Waffles & jam".equals(((Post) o).title)));
	}

	@Test
	public void editPostAndScheduleIt() {
		// A fixed zone makes the local time picked in the dialogs agree with the Calendar that
		// reads it back; restoreZone resets it afterwards.
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Stockholm"));
		signIn();
		Robolectric.buildActivity(SplashActivity.class).setup();
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup();
		// A new presenter's interactor loads the first page of entries.
		CyrozaDataInteractor data = new NewPostPresenter().cyrozaDataInteractor;
		List<Post> loaded = new ArrayList<>();
		data.loadEntries(0, (ok, page) -> loaded.addAll(page));
		// loaded is read right after the call, so this relies on the callback having run before
		// loadEntries returns; get throws if e1 is absent.
		Post post = loaded.stream().filter(p -> p.id.equals("e1")).findFirst().get();
		ActivityController<NewPostActivity> screen = Robolectric.buildActivity(NewPostActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), NewPostActivity.class).putExtra("post", post)).setup();
		NewPostActivity editor = screen.get();
		idle();
		ObservableWebView web = editor.findViewById(R.id.webView);
		// onPageFinished is called by hand because the page never loads here. The editor then sets
		// the post's HTML, starting with its title.
		shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/");
		assertTrue(lastScript(editor).startsWith("zss_editor.setHTML(\"<p>" + post.title));
		// The settings must not let file URLs reach other origins.
		assertFalse(web.getSettings().getAllowUniversalAccessFromFileURLs());
		((TextView) editor.findViewById(R.id.title)).setText("Cardamom buns, again");
		editor.findViewById(R.id.action_link).performClick();
		// The link button first asks the page for the selected text, here "buns", and the dialog
		// shows it.
		assertEquals("zss_editor.prepareInsert()", answer(editor, json("buns")));
		AlertDialog link = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("buns", text(link, R.id.linkText));
		((TextView) link.findViewById(R.id.linkText)).setText("\"buns\"");
		((TextView) link.findViewById(R.id.linkUrl)).setText("https://example.com/buns");
		link.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// In the script, each "/" of the URL is written as "\/", and the quotes typed around the
		// text become "\"".
		assertEquals("zss_editor.insertLink(\"https:\\/\\/example.com\\/buns\",\"\\\"buns\\\"\")", lastScript(editor));
		// pasted embed code, quotes and line breaks kept as a JavaScript string
		editor.findViewById(R.id.action_embed).performClick();
		Intent embedIntent = nextStarted();
		PostEmbedActivity embed = open(PostEmbedActivity.class, embedIntent);
		((TextView) embed.findViewById(R.id.codeEdit)).setText("<iframe src='v'>\n</iframe>");
		shadowOf(embed).clickMenuItem(R.id.action_send);
		back(embed, embedIntent, editor);
		// The line break becomes \n and "</" becomes "<\/" inside the JavaScript string.
		assertEquals("zss_editor.embed(\"<iframe src='v'>\\n<\\/iframe>\")", lastScript(editor));
		shadowOf(editor).clickMenuItem(R.id.action_preview);
		answer(editor, json("<p>Less sugar.</p>"));
		// The n-th preview stored on the server is served at base/preview/n, and its first field
		// holds the typed title.
		String preview = nextStarted().getDataString();
		synchronized (server.store()) {
			assertEquals(server.store().base + "/preview/" + server.store().previews.size(), preview);
			assertEquals("Cardamom buns, again", server.store().previews.get(server.store().previews.size() - 1)[0]);
		}
		// turned, the editor keeps the title and does not open the preview again
		editor = screen.recreate().get();
		idle();
		// The recreation started no new screen.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

		PublishPostActivity publish = next(editor, "<p>Less sugar.</p>");
		// The publish screen keeps the post's first category.
		assertEquals(post.postCategories.get(0), text(publish, R.id.categories));
		publish.findViewById(R.id.ppa_layout_time).performClick();
		Intent timeIntent = nextStarted();
		PostTimeActivity time = open(PostTimeActivity.class, timeIntent);
		time.findViewById(R.id.anotherTime).performClick();
		DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The date dialog is set and confirmed, and the time dialog opens after it.
		day.updateDate(2031, Calendar.MARCH, 14);
		day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		TimePickerDialog hour = (TimePickerDialog) ShadowDialog.getLatestDialog();
		hour.updateTime(9, 30);
		hour.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		time.onBackPressed();
		back(time, timeIntent, publish);
		publish.findViewById(R.id.publish).performClick();
		// no "published" screen for a scheduled post: the main screen comes back alone
		Intent toMain = nextStarted();
		assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

		Calendar at = Calendar.getInstance();
		synchronized (server.store()) {
			Store.Post saved = server.store().blog("101").post(post.id);
			assertEquals("Cardamom buns, again", saved.title);
			assertEquals("<p>Less sugar.</p>", saved.body);
			assertEquals("deferred", saved.state(System.currentTimeMillis()));
			// date is in milliseconds, and Calendar.getInstance reads it in the default zone set
			// above.
			at.setTimeInMillis(saved.date);
		}
		// Formatted as ISO date and 24-hour time, it must match the day and time picked in the
		// dialogs.
		assertEquals("2031-03-14 09:30", String.format("%tF %<tR", at));
		// The scheduled post is no longer among the posts the interactor holds for the current
		// blog.
		assertFalse(data.getCurrentBlog(null).posts.stream().anyMatch(p -> p.id.equals(post.id)));
		// Drafts, opened for the first time, lists it with the scheduled posts loaded before
		main.newIntent(toMain);
		idle();
		PostsFragment posts = (PostsFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.container);
		RecyclerView list = posts.getChildFragmentManager().findFragmentById(R.id.childFragmentContainer).getView().findViewById(R.id.recyclerView);
		// Three scheduled posts: the two the server already held plus this one.
		waitFor(() -> ((CellAdapter<?>) list.getAdapter()).getItems().stream().filter(o -> o instanceof Post && ((Post) o).deferred).count() == 3);
		assertEquals("Scheduled (3)", ((Post) ((CellAdapter<?>) list.getAdapter()).getItems().get(0)).headerText);
	}
}
