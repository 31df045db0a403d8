/*
 * The activity passes raw input to SettingsAccountPresenter and is driven back through the View
 * methods. The set methods fill the fields, setSaveEnabled gates the save button, the progress
 * dialog covers a save, and presentMessage and showError report outcomes. The account is loaded
 * only on first creation; after a rotation the presenter's view state refills the screen. A
 * profile picture goes from the system chooser to the presenter as a Uri, and updateProfilePic
 * shows the uploaded result.
 */
package se.cyroza.android.ui.settings.account;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;

import se.cyroza.android.R;
import se.cyroza.android.ui.NetworkAccessActivity;
import se.cyroza.android.ui.util.GlideApp;

/**
 * Account settings: names, e-mail, a password change and the profile picture. Returns RESULT_OK
 * once a new profile picture is uploaded, so Settings reloads its avatar.
 */
public class SettingsAccountActivity extends NetworkAccessActivity implements SettingsAccountPresenter.View {

	/**
	 * Only one request code is used, so onActivityResult needs no switch.
	 */
	private static final int REQUEST_PICK_IMAGE = 1;

	@InjectPresenter
	SettingsAccountPresenter presenter;

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.label)
	TextView label;
	@BindView(R.id.done)
	TextView saveButton;
	@BindView(R.id.avatar)
	ImageView avatar;
	@BindView(R.id.firstName)
	EditText firstName;
	@BindView(R.id.lastName)
	EditText lastName;
	@BindView(R.id.email)
	EditText email;
	@BindView(R.id.currentPassword)
	EditText currentPassword;
	@BindView(R.id.newPassword)
	EditText newPassword;
	@BindView(R.id.repeatPassword)
	EditText repeatPassword;

	/**
	 * Made once in onCreate and then shown or hidden by the presenter. It cannot be cancelled, so
	 * the user waits for a save to finish.
	 */
	private ProgressDialog progressDialog;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_account);
		ButterKnife.bind(this);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		label.setText(R.string.title_account);

		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		// Loading is skipped when state is restored, because the retained presenter already holds
		// the account.
		progressDialog.setMessage(getString(R.string.saving));

		// The presenter outlives a rotation and its view state refills the fields.
		if (savedInstanceState == null) {
			presenter.loadAccount();
		}
	}

	/**
	 * The view state fills the fields when the view attaches in onStart, so the watcher is added
	 * after that: only the user's edits enable save.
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
		// One watcher is shared by all six fields. Any change, a deletion included, turns save on,
		// and nothing here turns it off again.
		for (EditText field : new EditText[]{firstName, lastName, email, currentPassword, newPassword, repeatPassword}) {
			field.addTextChangedListener(watcher);
		}
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@OnClick(R.id.done)
	void onSave() {
		// The six strings are passed exactly as typed, including empty password fields; no check
		// is made before the presenter gets them.
		presenter.updateAccount(firstName.getText().toString(), lastName.getText().toString(),
				email.getText().toString(), currentPassword.getText().toString(),
				newPassword.getText().toString(), repeatPassword.getText().toString());
	}

	@OnClick(R.id.changeAvatar)
	void onChangeAvatar() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
		startActivityForResult(Intent.createChooser(intent, getString(R.string.change_profile_picture)), REQUEST_PICK_IMAGE);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick returns RESULT_CANCELED or no data, and either case leaves the avatar
		// as it is.
		if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
			presenter.updateProfilePicture(data.getData());
		}
	}

	@Override public void setFirstName(String firstName) {
		this.firstName.setText(firstName);
	}

	@Override public void setLastName(String lastName) {
		this.lastName.setText(lastName);
	}

	@Override public void setEmail(String email) {
		this.email.setText(email);
	}

	@Override public void toggleProgressDialog(boolean shouldShow) {
		if (shouldShow) {
			progressDialog.show();
		} else {
			progressDialog.hide();
		}
	}

	@Override public void presentMessage(int title, int body) {
		// Resolves the body resource into a string and reuses the string version, so both forms
		// show the same dialog.
		presentMessage(title, getString(body));
	}

	@Override public void presentMessage(int title, String message) {
		new AlertDialog.Builder(this)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(R.string.ok, null)
				.show();
	}

	/**
	 * Called after a successful upload: shows the new picture and tells Settings to reload its own.
	 */
	@Override public void updateProfilePic(String url) {
		GlideApp.with(this).load(url).placeholder(R.drawable.user_placeholder).into(avatar);
		// setResult only records the result; Settings receives it when this activity finishes.
		setResult(RESULT_OK);
	}

	@Override public void setSaveEnabled(boolean enabled) {
		saveButton.setEnabled(enabled);
		// A disabled save button is dimmed to 40% opacity, so its state can be seen as well as
		// felt.
		saveButton.setAlpha(enabled ? 1f : .4f);
	}

	@Override public void setAvatarUri(Uri rawAvatarUri) {
		GlideApp.with(this).load(rawAvatarUri).placeholder(R.drawable.user_placeholder).into(avatar);
	}

	@Override public void showError(String message) {
		Snackbar.make(toolbar, message, Snackbar.LENGTH_LONG).show();
	}
}
