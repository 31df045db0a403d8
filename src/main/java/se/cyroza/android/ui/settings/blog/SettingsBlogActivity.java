/*
 * Edits the current blog's settings through SettingsBlogPresenter. onCreate sets up the toolbar
 * and a saving dialog, and asks for the settings only on a first start; the presenter then fills
 * the fields through the View setters. onPostCreate attaches listeners afterwards, so any later
 * edit or toggle enables the save button. A click on a switch also sends that one setting straight
 * to the presenter, while the done button sends every field through updateSettings. Results come
 * back as the progress dialog, an alert or a snackbar.
 */
package se.cyroza.android.ui.settings.blog;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;

import se.cyroza.android.R;
import se.cyroza.android.ui.NetworkAccessActivity;

/**
 * Blog settings: title, description, the five switches and the social links of the current blog.
 */
public class SettingsBlogActivity extends NetworkAccessActivity implements SettingsBlogPresenter.View {

	/**
	 * Assigned by SettingsBlogActivity$$PresentersBinder.bind with the presenter its
	 * providePresenter built; this class never sets it.
	 */
	@InjectPresenter
	SettingsBlogPresenter presenter;

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.label)
	TextView label;
	@BindView(R.id.done)
	TextView saveButton;
	@BindView(R.id.blogName)
	EditText blogName;
	@BindView(R.id.blogDesc)
	EditText blogDesc;
	@BindView(R.id.passwordProtect)
	Switch passwordProtect;
	@BindView(R.id.usernameRow)
	View usernameRow;
	@BindView(R.id.blogUsername)
	TextView blogUsername;
	@BindView(R.id.hideFromSearchEngines)
	Switch hideFromSearchEngines;
	@BindView(R.id.emailNewComments)
	Switch emailNewComments;
	@BindView(R.id.reviewComments)
	Switch reviewComments;
	@BindView(R.id.hidePostsInRss)
	Switch hidePostsInRss;
	@BindView(R.id.facebook)
	EditText facebook;
	@BindView(R.id.twitter)
	EditText twitter;
	@BindView(R.id.instagram)
	EditText instagram;

	/**
	 * One instance built in onCreate and reused for every save: toggleProgressDialog shows and
	 * hides this same dialog.
	 */
	private ProgressDialog progressDialog;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_blog);
		// Must follow setContentView, because the binding looks up every @BindView id in the
		// inflated layout and throws if one is missing.
		ButterKnife.bind(this);
		// The toolbar must already be bound, and getSupportActionBar only returns it after this
		// call, so the next two lines depend on this order.
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The title goes in the custom label view because the toolbar's own title is turned off
		// above.
		label.setText(R.string.title_blog_settings);

		progressDialog = new ProgressDialog(this);
		// Not cancelable, so back cannot dismiss it while a save runs; only
		// toggleProgressDialog(false) hides it.
		progressDialog.setCancelable(false);
		progressDialog.setMessage(getString(R.string.saving));

		// The presenter outlives a rotation and its view state refills the fields.
		if (savedInstanceState == null) {
			presenter.loadSettings();
		}
	}

	/**
	 * The view state fills the fields when the view attaches in onStart, so the listeners are
	 * added after that: only the user's edits enable save.
	 */
	@Override protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		TextWatcher watcher = new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override public void afterTextChanged(Editable s) {
				setSaveEnabled(true);
			}
		};
		// One shared watcher serves all five text fields; afterTextChanged fires on any change,
		// including clearing a field.
		for (EditText field : new EditText[]{blogName, blogDesc, facebook, twitter, instagram}) {
			field.addTextChangedListener(watcher);
		}
		for (Switch toggle : new Switch[]{passwordProtect, hideFromSearchEngines, emailNewComments, reviewComments, hidePostsInRss}) {
			// Unlike the click listeners below, this also fires on setChecked, so a checked state
			// that is set after this point enables save too.
			toggle.setOnCheckedChangeListener((button, checked) -> setSaveEnabled(true));
		}
		// a click is the user's alone (the view state's setChecked fires none): the switch is saved at once
		passwordProtect.setOnClickListener(v -> presenter.passwordProtectMyBlog(passwordProtect.isChecked()));
		hideFromSearchEngines.setOnClickListener(v -> presenter.hideMyBlogFromSearchEngines(hideFromSearchEngines.isChecked()));
		emailNewComments.setOnClickListener(v -> presenter.sendEmailForNewComments(emailNewComments.isChecked()));
		reviewComments.setOnClickListener(v -> presenter.reviewComments(reviewComments.isChecked()));
		hidePostsInRss.setOnClickListener(v -> presenter.hidePostsInRssFeed(hidePostsInRss.isChecked()));
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow enabled in onCreate acts exactly like back.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The feed keeps full posts unless they are hidden. The screen has no profile name or
	 * description: null leaves them out of the request, so the server keeps its own.
	 */
	@OnClick(R.id.done)
	void onSave() {
		// The arguments are positional: title, description, review, the inverted RSS switch
		// (switched on, it passes false), email, search engines, password, two nulls, then the
		// three social names. Most are booleans, so a reordering would still compile and save the
		// wrong settings.
		presenter.updateSettings(blogName.getText().toString(), blogDesc.getText().toString(),
				reviewComments.isChecked(), !hidePostsInRss.isChecked(), emailNewComments.isChecked(),
				hideFromSearchEngines.isChecked(), passwordProtect.isChecked(), null, null,
				facebook.getText().toString(), twitter.getText().toString(), instagram.getText().toString());
	}

	@Override public void setBlogName(String name) {
		// Once onPostCreate has attached the watcher, this setText fires afterTextChanged and
		// enables save.
		blogName.setText(name);
	}

	@Override public void setBlogDesc(String desc) {
		blogDesc.setText(desc);
	}

	@Override public void setPasswordProtectMyBlog(boolean enabled) {
		// After onPostCreate, a change made here fires the checked listener and enables save, but
		// not the click listener, so nothing is sent.
		passwordProtect.setChecked(enabled);
	}

	@Override public void setHideMyBlogFromSearchEngines(boolean enabled) {
		hideFromSearchEngines.setChecked(enabled);
	}

	@Override public void setSendEmailForNewComments(boolean enabled) {
		emailNewComments.setChecked(enabled);
	}

	@Override public void setReviewComments(boolean enabled) {
		reviewComments.setChecked(enabled);
	}

	@Override public void setHidePostsInRssFeed(boolean enabled) {
		hidePostsInRss.setChecked(enabled);
	}

	/**
	 * The user name readers sign in with on a protected blog; the row is hidden when there is none.
	 */
	@Override public void setUsernameForBlog(String username) {
		blogUsername.setText(username);
		// An empty name hides the row. A null name would throw at isEmpty, so callers must pass an
		// empty string for none.
		usernameRow.setVisibility(username.isEmpty() ? View.GONE : View.VISIBLE);
	}

	@Override public void toggleProgressDialog(boolean active) {
		if (active) {
			progressDialog.show();
		} else {
			// hide keeps the dialog instance for the next show instead of dismissing it.
			progressDialog.hide();
		}
	}

	@Override public void presentMessage(int title, int message) {
		// The OK button has no listener, so tapping it only closes the dialog; title and message
		// are string resource ids.
		new AlertDialog.Builder(this)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(R.string.ok, null)
				.show();
	}

	@Override public void setSaveEnabled(boolean enabled) {
		saveButton.setEnabled(enabled);
		// A disabled button is drawn at 40% opacity, an enabled one fully opaque.
		saveButton.setAlpha(enabled ? 1f : .4f);
	}

	@Override public void setFacebook(String username) {
		facebook.setText(username);
	}

	@Override public void setTwitter(String username) {
		twitter.setText(username);
	}

	@Override public void setInstagram(String username) {
		instagram.setText(username);
	}

	@Override public void showError(String message) {
		// Snackbar starts from the toolbar and looks up its parents for a suitable view to show
		// in.
		Snackbar.make(toolbar, message, Snackbar.LENGTH_LONG).show();
	}
}
