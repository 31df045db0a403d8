/*
 * Settings screen that wires the toolbar, language toggle, avatar and navigation rows to
 * SettingsPresenter. Logout goes through the presenter, which calls back onLoggedOut to restart at
 * LoginActivity. When account settings returns RESULT_OK, the avatar is reloaded and RESULT_OK is
 * passed up to this screen's caller.
 */
package se.cyroza.android.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bumptech.glide.signature.ObjectKey;
import com.gunhansancar.changelanguageexample.helper.LocaleHelper;

import java.util.Date;
import java.util.Locale;

import se.cyroza.android.R;
import se.cyroza.android.ui.LangMvpAppCompatActivity;
import se.cyroza.android.ui.auth.LoginActivity;
import se.cyroza.android.ui.settings.account.SettingsAccountActivity;
import se.cyroza.android.ui.settings.blog.SettingsBlogActivity;
import se.cyroza.android.ui.start.OnBoardingActivity;
import se.cyroza.android.ui.util.GlideApp;

public class SettingsActivity extends LangMvpAppCompatActivity implements SettingsPresenter.View {

	/**
	 * This request code ties the account screen's result back to onActivityResult.
	 */
	private static final int REQUEST_PROFILE_IMAGE_CHANGE = 1;

	@InjectPresenter
	SettingsPresenter presenter;

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.label)
	TextView label;
	@BindView(R.id.toggleLang)
	TextView toggleLang;
	@BindView(R.id.avatar)
	ImageView avatar;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		ButterKnife.bind(this);
		setSupportActionBar(toolbar);
		// getSupportActionBar is non-null here only because setSupportActionBar ran on the
		// previous line.
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		label.setText(R.string.settings);
		String lang = LocaleHelper.getLanguage(this);
		// The button offers the other language: if English is current it shows the
		// switch-to-Swedish text, and any other stored language shows the switch-to-English text.
		toggleLang.setText(Locale.ENGLISH.getLanguage().equalsIgnoreCase(lang)
				? R.string.set_language_to_swedish
				: R.string.set_language_to_english);
		// The signature is built from the current time, so every load gets a fresh cache key and a
		// changed avatar behind the same URL is fetched again instead of being served from cache.
		GlideApp.with(this)
				.load(presenter.loadUserAvatar())
				.placeholder(R.drawable.user_placeholder)
				.signature(new ObjectKey(new Date().getTime()))
				.into(avatar);
	}

	@Override public void showError(String message) {
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_PROFILE_IMAGE_CHANGE && resultCode == RESULT_OK) {
			GlideApp.with(this)
					.load(presenter.loadUserAvatar())
					.signature(new ObjectKey(new Date().getTime()))
					.into(avatar);
			// Passes RESULT_OK on to the activity that opened this one.
			setResult(RESULT_OK);
		}
	}

	@Override public void onLoggedOut() {
		finish();
		// finish runs first, and NEW_TASK with CLEAR_TASK drops every remaining activity in the
		// task, so Back from the login screen cannot return to signed-in screens.
		startActivity(new Intent(this, LoginActivity.class)
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
	}

	@OnClick(R.id.startWithApp)
	void onStartWithApp() {
		Intent intent = new Intent(this, OnBoardingActivity.class);
		intent.putExtra("initial", false);
		startActivity(intent);
	}

	@OnClick(R.id.toggleLang)
	void onToggleLang() {
		String lang = LocaleHelper.getLanguage(this);
		// Flips between "sv" and English; recreate then rebuilds this activity so the layout and
		// the toggle label load in the new locale.
		LocaleHelper.setLocale(this, Locale.ENGLISH.getLanguage().equalsIgnoreCase(lang) ? "sv" :
				Locale.ENGLISH.getLanguage());
		recreate();
	}

	@OnClick(R.id.accountLayout)
	void onAccount() {
		startActivityForResult(new Intent(this, SettingsAccountActivity.class), REQUEST_PROFILE_IMAGE_CHANGE);
	}

	@OnClick(R.id.logout)
	void onLogout() {
		presenter.logout();
	}

	@OnClick(R.id.blogSettings)
	void onBlogSettings() {
		startActivity(new Intent(this, SettingsBlogActivity.class));
	}
}
