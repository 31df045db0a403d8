/*
 * Lets the user paste an embed code or a media link and returns it to the caller as the activity
 * result. newIntent puts the code and an optional id into the extras, and onCreate reads them back
 * into the edit field and embedId. The send menu item runs onSend, which rejects empty input and
 * turns http(s) links into provider embed markup through EmbedUtil. finishWithCode then sets
 * RESULT_OK with the code, and with the id when one was passed in. Three buttons hand a provider's
 * site address to IntentUtil.openUrl.
 */
package se.cyroza.android.ui.new_post.embed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.regex.Pattern;

import se.cyroza.android.R;
import se.cyroza.android.ui.LangMvpAppCompatActivity;
import se.cyroza.android.ui.util.EmbedUtil;
import se.cyroza.android.ui.util.IntentUtil;

public class PostEmbedActivity extends LangMvpAppCompatActivity {
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_ID = "id";

    private final Pattern urlPattern = Pattern.compile("(http|https):\\/\\/.*", Pattern.CASE_INSENSITIVE);

    public static Intent newIntent(Context context, String embedCode, String embedId) {
        return new Intent(context, PostEmbedActivity.class).putExtra(EXTRA_CODE, embedCode).putExtra(EXTRA_ID, embedId);
    }

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.label) TextView label;
    @BindView(R.id.codeEdit) TextView codeEdit;

    /**
     * Stays null when the activity was started without an id, and then the result carries no
     * EXTRA_ID.
     */
    private String embedId;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_embed);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        label.setText(R.string.add_media_link);
        // Bundle.getString returns the default when the key is missing or holds null, so a null
        // code from newIntent leaves the field empty.
        codeEdit.setText(getIntent().getExtras().getString(EXTRA_CODE, ""));
        embedId = getIntent().getExtras().getString(EXTRA_ID, null);
    }

    /**
     * Cancelling goes through onBackPressed without calling setResult, so the caller gets the
     * activity's default RESULT_CANCELED.
     */
    @OnClick(android.R.id.home) void onCancel() {
        onBackPressed();
    }

    @OnClick(R.id.youtube) void onYoutube() {
        IntentUtil.openUrl(this, "https://www.youtube.com");
    }

    @OnClick(R.id.spotify) void onSpotify() {
        IntentUtil.openUrl(this, "https://www.spotify.com");
    }

    @OnClick(R.id.vimeo) void onVimeo() {
        IntentUtil.openUrl(this, "https://vimeo.com");
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_send, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_send:
                onSend();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Has three outcomes: empty input keeps the activity open with an error, a link is converted
     * or confirmed first, and any other text is returned unchanged.
     */
    private void onSend() {
        String embedCode = codeEdit.getText().toString().trim();
        // Trimming makes whitespace-only input such as "   " count as empty.
        if (embedCode.isEmpty()) {
            codeEdit.setError(getString(R.string.required));
            codeEdit.requestFocus();
        } else if (urlPattern.matcher(embedCode).matches()) {

            final String url = embedCode;
            int embedType = EmbedUtil.getTypeFromUrl(embedCode);
            // -1 means the URL belongs to no known embed provider
            if (embedType == -1) {
                new AlertDialog.Builder(this).setTitle(R.string.unkown_embed_title)
                        .setMessage(R.string.unkown_embed_body)
                        .setPositiveButton(R.string.ok,
                                (dialog, which) -> finishWithCode("<a href=\"" + url + "\">" + url + "</a>"))
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                // Returning here keeps the activity open until the user picks a dialog button.
                return;
            }

            // The known provider type picks the markup that replaces the plain link.
            embedCode = EmbedUtil.embedCodeForType(embedCode, embedType);
            finishWithCode(embedCode);
        } else {
            finishWithCode(embedCode);
        }
    }

    /**
     * The id is sent back unchanged so the caller can match the result to the embed it asked to
     * edit.
     */
    private void finishWithCode(String embedCode) {
        if (embedId != null) {
            setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_ID, embedId).putExtra(EXTRA_CODE, embedCode));
        } else {
            setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_CODE, embedCode));
        }
        finish();
    }
}
