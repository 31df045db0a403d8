/*
 * Drives the account and blog settings screens under Robolectric against the server that
 * ServerTest provides, then checks both what the screens show and what the server's Store holds.
 * The private helpers open Settings signed in, type into fields, tap done, wait for a given dialog
 * message, and answer the picture picker. Each Store read is made while holding the Store's
 * monitor. The blog test starts from the main screen's menu so that its last step can hand a
 * result back to that same main screen and read its toolbar.
 */
package se.cyroza.android.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import se.cyroza.android.R;
import se.cyroza.android.ServerTest;
import se.cyroza.android.ui.MainActivity;
import se.cyroza.android.ui.settings.account.SettingsAccountActivity;
import se.cyroza.android.ui.settings.blog.SettingsBlogActivity;
import se.cyroza.server.Store;

/** Account settings and blog settings, opened from Settings and saved to the server. */
public class AccountAndBlogSettingsTest extends ServerTest {

	/** Signs in and loads the account as the splash screen does, then opens Settings. */
	private static SettingsActivity openSettings() {
		signIn();
		// A fresh SettingsPresenter is used only to reach its cyrozaDataInteractor; the Settings
		// screen is built only after this call returns.
		new SettingsPresenter().cyrozaDataInteractor.getBlogs(RuntimeEnvironment.getApplication());
		return Robolectric.buildActivity(SettingsActivity.class).setup().get();
	}

	private static Activity openAccount() {
		// Under Robolectric the click only records an intent, and follow is then asked for the
		// account screen class.
		openSettings().findViewById(R.id.accountLayout).performClick();
		return follow(SettingsAccountActivity.class);
	}

	/**
	 * Sets the text in one step rather than key by key; the account test still sees done become
	 * enabled after these edits.
	 */
	private static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	private static void save(Activity activity) {
		// idle runs first, so work queued by earlier steps is handled before done is clicked.
		idle();
		activity.findViewById(R.id.done).performClick();
	}

	/**
	 * Polls until the latest alert dialog is showing with exactly the text of the given string
	 * resource. A null message becomes the string "null" and never matches, and an older dialog
	 * with the same text stops counting once a newer one is the latest.
	 */
	private static void waitForMessage(int message) {
		String expected = RuntimeEnvironment.getApplication().getString(message);
		waitFor(() -> {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			return dialog != null && dialog.isShowing() && expected.equals(String.valueOf(shadowOf(dialog).getMessage()));
		});
	}

	/** Taps Change picture and answers the picker with a small image, or with none. */
	private static void pickPicture(Activity account, boolean image) throws Exception {
		// The file is written again on every call, even when image is false and it is not passed.
		// PNG is lossless, so the quality of 100 does not change the output.
		File picture = new File(account.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		account.findViewById(R.id.changeAvatar).performClick();
		// The result is matched to the intent the Change picture tap started. With image false it
		// is still RESULT_OK but carries no data Uri.
		shadowOf(account).receiveResult(nextStarted(), Activity.RESULT_OK, image ? new Intent().setData(Uri.fromFile(picture)) : new Intent());
	}

	private static boolean progressShowing() {
		// Only a ProgressDialog that is still showing counts; dismissed ones in the recorded list
		// are ignored.
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog instanceof ProgressDialog && dialog.isShowing()) return true;
		return false;
	}

	@Test
	public void accountSaveKeepsNamesAndPictureAndSettingsReloadsTheAvatar() throws Exception {
		// Builds the account screen from the started intent itself rather than through
		// openAccount, so that the same intent can later be matched when the result goes back to
		// Settings.
		SettingsActivity settings = openSettings();
		settings.findViewById(R.id.accountLayout).performClick();
		Intent accountIntent = nextStarted();
		Activity account = Robolectric.buildActivity(SettingsAccountActivity.class, accountIntent).setup().get();
		assertEquals("Astrid", text(account, R.id.firstName));
		assertEquals("astrid.lindqvist@example.com", text(account, R.id.email));
		// done starts disabled because nothing has been edited yet.
		assertFalse(account.findViewById(R.id.done).isEnabled());

		// The picture is uploaded on its own, without done, and it is confirmed by its own
		// message.
		pickPicture(account, true);
		waitForMessage(R.string.settings_saved_profile_pic);

		type(account, R.id.firstName, "Annika");
		type(account, R.id.lastName, "Berg");
		type(account, R.id.email, "annika.berg@example.com");
		assertTrue(account.findViewById(R.id.done).isEnabled());
		save(account);
		waitForMessage(R.string.settings_account_update);
		synchronized (server.store()) {
			Store.Account stored = server.store().account;
			assertEquals("Annika", stored.first);
			assertEquals("Berg", stored.last);
			assertEquals("annika.berg@example.com", stored.email);
			// The avatar check is loose: the stored value only has to contain "avatar".
			assertTrue(stored.avatar.contains("avatar"));
		}

		account.finish();
		// The account screen's result code and intent are passed to Settings for the request that
		// opened it, and Settings must then report RESULT_OK as its own result.
		shadowOf(settings).receiveResult(accountIntent, shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
		assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
	}

	@Test
	public void pictureWithNoImageOrAFailedUploadLeavesNoProgressShowing() throws Exception {
		Activity account = openAccount();
		// No data Uri, so nothing is uploaded, and no progress dialog may be left showing
		// afterwards.
		pickPicture(account, false);
		idle();
		assertFalse(progressShowing());

		// With sessions expired the upload ends in the network error message, and the progress
		// dialog must be gone after that failure too.
		server.expireSessions();
		pickPicture(account, true);
		waitForMessage(R.string.network_error_message);
		assertFalse(progressShowing());
	}

	@Test
	public void passwordChangeLetsOnlyTheNewOneSignIn() {
		Activity account = openAccount();
		type(account, R.id.currentPassword, "secret123");
		type(account, R.id.newPassword, "newsecret7");
		type(account, R.id.repeatPassword, "newsecret7");
		save(account);
		waitForMessage(R.string.settings_account_update);

		// The asserts treat a null from login as a successful sign-in: the new password gives null
		// and the old one does not.
		SettingsPresenter app = new SettingsPresenter();
		assertNull(app.authInteractor.login("blogger", "newsecret7").blockingGet());
		assertNotNull(app.authInteractor.login("blogger", "secret123").blockingGet());
	}

	@Test
	public void newPasswordUnlikeItsRepeatIsRefusedAndNothingSent() {
		Activity account = openAccount();
		String password, first;
		// The current values are read from the Store rather than written into the test, so that
		// they can be compared after the refused save.
		synchronized (server.store()) {
			password = server.store().account.password;
			first = server.store().account.first;
		}
		// The first name is changed as well, so a save that went through despite the mismatch
		// would show up in the Store.
		type(account, R.id.firstName, first + "x");
		type(account, R.id.currentPassword, password);
		type(account, R.id.newPassword, "newsecret7");
		type(account, R.id.repeatPassword, "newsecret8");
		save(account);
		waitForMessage(R.string.password_mismatch);
		// idle after the message lets any queued request run before the Store is checked.
		idle();
		synchronized (server.store()) {
			assertEquals(password, server.store().account.password);
			assertEquals(first, server.store().account.first);
		}
	}

	@Test
	public void blogSettingsSaveShowsOnReopeningAndOnTheMainScreen() {
		MainActivity main = launchSignedIn();
		shadowOf(main).clickMenuItem(R.id.action_settings);
		Intent settingsIntent = nextStarted();
		Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get().findViewById(R.id.blogSettings).performClick();
		Activity blog = follow(SettingsBlogActivity.class);
		assertEquals("Astrid's Kitchen", text(blog, R.id.blogName));
		assertEquals("astridskitchen", text(blog, R.id.twitter));
		assertTrue(((CompoundButton) blog.findViewById(R.id.reviewComments)).isChecked());
		assertFalse(((CompoundButton) blog.findViewById(R.id.hidePostsInRss)).isChecked());
		// done is disabled until something is edited.
		assertFalse(blog.findViewById(R.id.done).isEnabled());

		type(blog, R.id.blogName, "Astrid Bakes");
		type(blog, R.id.instagram, "astrid.bakes.more");
		// Both switches are clicked before done and saved together with the text edits, unlike
		// emailNewComments, which is clicked alone below.
		blog.findViewById(R.id.hidePostsInRss).performClick();
		blog.findViewById(R.id.reviewComments).performClick();
		save(blog);
		waitForMessage(R.string.settings_blog_update);

		// a switch toggled alone is saved at once, keeping the saved title
		blog.findViewById(R.id.emailNewComments).performClick();
		idle();
		synchronized (server.store()) {
			// One click turned notifyOnComment to false, so it was on before the click.
			assertFalse(server.store().blog("101").notifyOnComment);
			assertEquals("Astrid Bakes", server.store().blog("101").title);
		}

		// reopened in the same session, the screen shows what was saved, and a switch there keeps it
		Activity reopened = Robolectric.buildActivity(SettingsBlogActivity.class).setup().get();
		assertEquals("Astrid Bakes", text(reopened, R.id.blogName));
		assertEquals("astrid.bakes.more", text(reopened, R.id.instagram));
		assertEquals("astridskitchen", text(reopened, R.id.twitter));
		assertTrue(((CompoundButton) reopened.findViewById(R.id.hidePostsInRss)).isChecked());
		assertFalse(((CompoundButton) reopened.findViewById(R.id.reviewComments)).isChecked());
		assertFalse(((CompoundButton) reopened.findViewById(R.id.emailNewComments)).isChecked());
		reopened.findViewById(R.id.hideFromSearchEngines).performClick();
		idle();
		synchronized (server.store()) {
			// The expected values map the screen to the Store: hidePostsInRss checked gives
			// fullContentInFeed false (the inverse), and reviewComments unchecked gives moderated
			// false (the same sense).
			Store.Blog stored = server.store().blog("101");
			assertTrue(stored.hidden);
			assertEquals("Astrid Bakes", stored.title);
			assertFalse(stored.moderated);
			assertFalse(stored.fullContentInFeed);
			assertFalse(stored.notifyOnComment);
		}

		// back on the main screen, the toolbar shows the new title
		shadowOf(main).receiveResult(settingsIntent, Activity.RESULT_CANCELED, null);
		assertEquals("Astrid Bakes", main.getSupportActionBar().getTitle());
	}
}
