/*
 * Shows the login form and drives the login flow. onCreate binds the views and then adds
 * listeners. The clear button shows only while the username field has focus and text, and submit
 * is enabled only when both fields are non-empty. onSubmit checks the input again and passes the
 * trimmed username and the raw password to LoginPresenter. The presenter answers through showError
 * or onLoginSuccess, and onLoginSuccess opens SplashActivity and closes this screen. The forgot
 * and register links open URLs taken from string resources.
 */
package se.cyroza.android.ui.auth;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;

import se.cyroza.android.R;
import se.cyroza.android.data.exception.NetworkException;
import se.cyroza.android.ui.LangMvpAppCompatActivity;
import se.cyroza.android.ui.splash.SplashActivity;

public class LoginActivity extends LangMvpAppCompatActivity implements LoginPresenter.View {
    /**
     * Filled in by the MVP library through LoginActivity$$PresentersBinder, which writes the field
     * directly, so it cannot be private.
     */
    @InjectPresenter LoginPresenter presenter;

    @BindView(R.id.username) EditText usernameEdit;
    @BindView(R.id.password) EditText passwordEdit;
    @BindView(R.id.forgot) TextView forgot;
    @BindView(R.id.clear) View clear;
    @BindView(R.id.submit) Button submit;
    @BindView(R.id.register) TextView register;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        // Must run after setContentView so the views can be found. Every @BindView field stays
        // null until it runs.
        ButterKnife.bind(this);

        // Adds the underline flag to the existing paint flags instead of replacing them.
        forgot.setPaintFlags(forgot.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        usernameEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                // Both states are rechecked after every edit. Emptying the field, including
                // through the clear button, therefore hides the button and disables submit.
                checkClearButtonState();
                checkSubmitButtonState();
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        usernameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus always hides the clear button, even when the field has text.
                // Regaining focus shows it again only if the field has text.
                if (!hasFocus)
                    clear.setVisibility(View.GONE);
                else
                    checkClearButtonState();
            }
        });

        passwordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action on the password keyboard submits. Returning false for any
                // other action lets the system handle it.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onSubmit();
                    return true;
                }
                return false;
            }
        });
        passwordEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                checkSubmitButtonState();
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        // The font is loaded from assets on every onCreate and applied to the username field only.
        Typeface rubikFont = Typeface.createFromAsset(getAssets(), "fonts/rubik_light.ttf");
        usernameEdit.setTypeface(rubikFont);
    }

    private void checkClearButtonState() {
        clear.setVisibility(usernameEdit.length() > 0 ? View.VISIBLE : View.GONE);
    }
    private void checkSubmitButtonState() {
        // length counts untrimmed characters, so a username of three spaces enables submit.
        // onSubmit then trims it to empty and shows invalid_username.
        submit.setEnabled(usernameEdit.length() > 0 && passwordEdit.length() > 0);
    }

    @OnClick(R.id.submit) void onSubmit() {
        // Errors from an earlier attempt are cleared first, so only the problems with the current
        // input are shown.
        usernameEdit.setError(null);
        passwordEdit.setError(null);

        String username = usernameEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();

        View focusView = null;

        if (TextUtils.isEmpty(password)) {
            passwordEdit.setError(getString(R.string.invalid_password));
            focusView = passwordEdit;
        }
        // The username check runs second. When both fields are empty, both get error text but
        // focus ends up on the username field.
        if (TextUtils.isEmpty(username)) {
            usernameEdit.setError(getString(R.string.invalid_username));
            focusView = usernameEdit;
        }

        if (focusView != null)
            focusView.requestFocus();
        else {
            try {
                // The activity is passed as the Context the presenter uses to read the app
                // version. The outcome arrives later through onLoginSuccess or showError.
                presenter.login(username, password, this);
            } catch (NetworkException e) {
                // Only a NetworkException thrown while login is being started reaches this dialog.
                // Errors reported by the login stream go to UIErrorStrategyAction instead.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.network_error_title)
                        .setMessage(R.string.network_error_message)
                        .setPositiveButton(R.string.ok, null /* onClickListener */)
                        .show();
            }
        }
    }

    @OnClick(R.id.clear) void onClear() {
        // Setting empty text fires the username TextWatcher, which hides this button and disables
        // submit.
        usernameEdit.setText("");
    }

    @OnClick(R.id.forgot) void onForgot() {
        // ACTION_VIEW with a URL hands the page to whichever installed app handles such links,
        // such as a browser.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getString(R.string.url_password_recover)));
        startActivity(intent);
    }
    @OnClick(R.id.register) void onRegister() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getString(R.string.url_register)));
        startActivity(intent);
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLoginSuccess() {
        // finish removes the login screen from the back stack, so pressing Back on the splash
        // screen does not return here.
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        finish();
    }
}
