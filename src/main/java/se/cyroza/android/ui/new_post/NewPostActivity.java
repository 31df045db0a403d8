/*
 * Hosts a rich-text post editor: the title is a native text field, while the body is an HTML page
 * loaded from the editor.html asset into a WebView and driven through the zss_editor JavaScript
 * object. Toolbar taps, dialog results and image picks become evaluateJavascript calls, and the
 * page calls back through the methods exposed under the name Android to report formatting state,
 * open embed, link and image editors, and swap in the media mover bar. The shared Post carries
 * title and body, and on Next or Preview the body is fetched asynchronously from the page before
 * being passed on. The hasEdited flag, set by touches or title typing, decides whether leaving
 * asks for confirmation.
 */
package se.cyroza.android.ui.new_post;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

import se.cyroza.android.R;
import se.cyroza.android.data.model.Image;
import se.cyroza.android.data.model.Post;
import se.cyroza.android.ui.NetworkAccessActivity;
import se.cyroza.android.ui.new_post.embed.PostEmbedActivity;
import se.cyroza.android.ui.new_post.image.ImageActivity;
import se.cyroza.android.ui.new_post.image.preview.ImagesPreviewActivity;
import se.cyroza.android.ui.new_post.link.LinkDialogFragment;
import se.cyroza.android.ui.new_post.publish.PublishPostActivity;
import se.cyroza.android.ui.util.MenuHelper;
import se.cyroza.android.ui.widget.ObservableWebView;

import timber.log.Timber;

public class NewPostActivity extends NetworkAccessActivity implements NewPostPresenter.View, View.OnClickListener, LinkDialogFragment.LinkFormListener {

    /**
     * Alignment and list-style codes reuse the values 0 to 2 independently; currentAlign only
     * holds ALIGN_* values and currentListStyle only LIST_STYLE_* values.
     */
    private static final int LIST_STYLE_NONE = 0;
    private static final int ALIGN_LEFT = 0;
    private static final int ALIGN_CENTER = 1;
    private static final int ALIGN_RIGHT = 2;
    private static final int LIST_STYLE_UL = 1;
    private static final int LIST_STYLE_OL = 2;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult, where
     * REQUEST_IMAGE and REQUEST_IMAGE_EDIT take the same path.
     */
    private static final int REQUEST_CODE_EMBED = 1;
    private static final int REQUEST_IMAGE = 2;
    private static final int REQUEST_IMAGE_EDIT = 3;



    @BindView(R.id.appbar) AppBarLayout appbar;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.title) TextInputEditText title;
    @BindView(R.id.titleLabel) View titleLabel;

    @BindView(R.id.textLabel) View textLabel;
    @BindView(R.id.textViewsHolder) View textViewsHolder;
    @BindView(R.id.bottom_navigation) ViewGroup bottomNavigationView;
    @BindView(R.id.action_bold) View actionBold;
    @BindView(R.id.action_italic) View actionItalic;
    @BindView(R.id.action_underline) View actionUnderline;
    @BindView(R.id.action_image) View actionImage;
    @BindView(R.id.action_embed) View actionEmbed;
    @BindView(R.id.action_link) View actionLink;
    @BindView(R.id.action_left) ImageView actionLeft;
    @BindView(R.id.action_list) ImageView actionList;
    @BindView(R.id.webView) ObservableWebView webView;



    private MenuItem menuItemPreview;
    private MenuItem menuItemNext;

    /**
     * Mirror the formatting the page reports through setActiveButtons; onClick reads them to pick
     * the next alignment or list command.
     */
    private int currentAlign = ALIGN_LEFT;
    private int currentListStyle = LIST_STYLE_NONE;
    /**
     * Created during field initialisation on the main thread, so the delayed image insertions it
     * posts run on the UI thread.
     */
    private Handler imageInsertionHandler = new Handler();
    private ProgressDialog progressDialog;
    /**
     * Becomes true on any WebView touch or title change and is never reset in this class;
     * onBackPressed uses it to decide whether to confirm discarding.
     */
    private boolean hasEdited = false;

    @InjectPresenter NewPostPresenter presenter;

    /**
     * Non-null once onCreate has run: either the post from the post extra, for editing, or a fresh
     * Post.
     */
    private Post post;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_post);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        post = getIntent().getParcelableExtra("post");
        // An incoming post means editing, so the title is filled and its label shown; the body is
        // filled later, in onPageFinished, once the editor page exists.
        if (post != null) { // editing
            title.setText(post.title);
            titleLabel.setVisibility(View.VISIBLE);
        } else {
            post = new Post();
            title.requestFocus();
        }

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        WebView.setWebContentsDebuggingEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            // setHTML needs zss_editor to exist, so the stored body is pushed only after the page
            // has finished loading; an empty body is skipped.
            @Override public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (post != null && !post.body.equals("")) {
                    setHTML(post.body);
                }
            }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.startsWith("callback://")) {
                        Timber.d("callback: " + url);
                        return true;
                    }
                    return false;
                }

        });

        // Lines are concatenated without separators, so line breaks in the asset are dropped; if
        // reading fails, contentHTML stays empty and an empty page is loaded.
        String contentHTML = "";
        try {
            InputStream inputStream = getAssets().open("editor.html");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder builder = new StringBuilder();
            String line = bufferedReader.readLine();
            while (line != null) {
                builder.append(line);
                line = bufferedReader.readLine();
            }
            bufferedReader.close();
            contentHTML = builder.toString();
        } catch (IOException ex) {
            Timber.e("--> " + ex);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // The asset base URL lets relative references inside editor.html resolve to files in the
        // assets folder.
        webView.loadDataWithBaseURL("file:///android_asset/", contentHTML, "text/html", "UTF-8", null);
        // Exposes this activity's @JavascriptInterface methods to the page under the global name
        // Android.
        webView.addJavascriptInterface(this, "Android");

        webView.setOnScrollChangedCallback(new ObservableWebView.OnScrollChangedCallback() {
            @Override public void onScrollChanged(int l, int t) {
                Timber.d("---> l: " + l + " t:" + t);
                // The title views sit over the top of the WebView content and are moved up by the
                // scroll offset through a negative top margin, e.g. t = 120 gives a margin of
                // -120, so they scroll with the body.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) textViewsHolder.getLayoutParams();
                lp.setMargins(0, -t, 0, 0);
                runOnUiThread(() -> {
                    textViewsHolder.setLayoutParams(lp);
                    textViewsHolder.requestLayout();
                });
            }
        });


        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                hasEdited = true;
                // Returning false leaves the touch to the WebView so editing still works; the
                // listener only records that the user interacted.
                return false;
            }
        });


        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.performing_action));

        // Every bottom-bar child that has an id is routed to onClick; children without an id get
        // no listener.
        for (int i = 0; i < bottomNavigationView.getChildCount(); i++) {
            View view = bottomNavigationView.getChildAt(i);
            if (view.getId() != View.NO_ID) {
                view.setOnClickListener(this);
            }
        }

        title.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                hasEdited = true;
                checkMenuActionsEnabled();
            }
        });
        title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                // The floating label shows while focused or while text remains, and the hint
                // appears only when the field is unfocused.
                if (hasFocus) {
                    titleLabel.setVisibility(View.VISIBLE);
                    title.setHint(null);
                } else {
                    if (title.getText().length() == 0) {
                        titleLabel.setVisibility(View.INVISIBLE);
                    }
                    title.setHint(R.string.write_your_title_here);
                }
            }
        });


    }

    @Override protected void onPause() {
        super.onPause();
        if (webView != null) {
            // Asks the editor to back up its current selection range before the activity leaves
            // the foreground.
            webView.evaluateJavascript("zss_editor.backuprange();", null);
        }

    }

    private String sanitizeHTML(String html) {
        return html.replace("\\", "\\\\").replace("\"", "\\\"").replace("“", "&quot;").replace("”", "&quot;").replace("\r", "").replace("\n", "").replace("\\u003C", "<");
    }
    private String sanitizeSendHTML(String html) {
        return html.replace("“", "&quot;").replace("”", "&quot;").replace("\\\"", "\"").replace("\\\\", "\\").replace("\r", "").replace("\n", "").replace("\\u003C", "<");
    }

    private void setHTML(String html) {
        Timber.e("insert html: " + sanitizeHTML(html));
        // The sanitized body becomes the single string argument of zss_editor.setHTML.
        webView.evaluateJavascript("zss_editor.setHTML(\"" + sanitizeHTML(html) + "\")", null);
    }

    private void getHTML(ValueCallback<String> callback) {
        // The result arrives later as a JSON-encoded string, so callers must continue inside the
        // callback, not after this method returns.
        webView.evaluateJavascript("zss_editor.getHTML()", value -> {
            value = sanitizeSendHTML(value);
            // strip the surrounding quotes of the JSON string result
            if (value.length() >= 2) {
                // E.g. the raw value "<p>Hi</p>" yields <p>Hi</p>; a value shorter than two
                // characters is passed on unchanged.
                callback.onReceiveValue(value.substring(1, value.length() - 1));
            } else {
                callback.onReceiveValue(value);
            }
        });
    }

    /**
     * Next and Preview are enabled only when the title has non-blank text; this runs when the menu
     * is created and after every title change.
     */
    private void checkMenuActionsEnabled() {
        boolean enabled = title.getText().toString().trim().length() > 0;
        MenuHelper.setEnabled(menuItemNext, enabled);
        MenuHelper.setEnabled(menuItemPreview, enabled);
    }

    @Override public void showError(String message) {
        Snackbar.make(appbar, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Keeps the two menu items so checkMenuActionsEnabled can toggle them later, then applies the
     * current title state at once.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_new_post, menu);
        menuItemPreview = menu.findItem(R.id.action_preview);
        menuItemNext = menu.findItem(R.id.action_next);
        MenuHelper.initCustomMenuViews(menu, this);

        checkMenuActionsEnabled();
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_next:
                // The title is read at once, but the body comes back later from the page, so the
                // publish screen starts only inside the callback, with both fields set.
                post.title = title.getText().toString();
                getHTML(body -> {
                    post.body = body;
                    startActivity(PublishPostActivity.newIntent(NewPostActivity.this, post));
                });

                return true;
            case R.id.action_preview:
                post.title = title.getText().toString();
                getHTML(body -> {
                    Timber.log(Log.ERROR, body);
                    post.body = body;
                    // Preview hands the filled post to the presenter; the View callback
                    // previewURLGot opens an address when one is delivered.
                    presenter.getPreviewURL(post);
                });
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(android.R.id.home) void onCancel() {
        onBackPressed();
    }

    @Override public void onBackPressed() {
        // Unedited screens close at once; otherwise a dialog offers Discard or Cancel, and Cancel
        // only dismisses the dialog.
        if (hasEdited) {
            new AlertDialog.Builder(this)
                .setTitle(R.string.unsaved_title)
                .setMessage(R.string.unsaved_body)
                .setPositiveButton(R.string.unsaved_button_discard, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // Calls the superclass implementation directly, bypassing this override so
                        // the dialog is not shown again.
                        NewPostActivity.super.onBackPressed();
                    }
                })
                .setNegativeButton(R.string.cancel, null).show();
        } else {
            super.onBackPressed();
        }

    }

    @Override public void toggleProgressDialog(boolean visible) {
        if (visible) {
            progressDialog.show();
        } else {
            // hide keeps the single dialog built in onCreate for reuse by later show calls.
            progressDialog.hide();
        }
    }

    @Override public void previewURLGot(String url) {
        // A null url is ignored; otherwise the address is opened by whatever app handles
        // ACTION_VIEW.
        if (url != null) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(url));
            startActivity(browserIntent);
        }
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_bold:
                webView.evaluateJavascript("zss_editor.setBold();", null);
                break;
            case R.id.action_italic:
                webView.evaluateJavascript("zss_editor.setItalic();", null);
                break;
            case R.id.action_underline:
                webView.evaluateJavascript("zss_editor.setUnderline();", null);
                break;
            case R.id.action_embed:

                // An empty code and a null id open the embed screen for a new embed, which
                // onActivityResult then inserts with zss_editor.embed.
                startActivityForResult(PostEmbedActivity.newIntent(this, "", null), REQUEST_CODE_EMBED);
                break;
            case R.id.action_image:
                // The three steps are chained through callbacks so the editor has cleared its
                // editing image and backed up the selection before the image screen opens.
                webView.evaluateJavascript("zss_editor.currentEditingImage = null;", value -> webView.evaluateJavascript("zss_editor.backuprange();", value1 -> startActivityForResult(ImageActivity.newIntent(this), REQUEST_IMAGE)));
                break;
            case R.id.action_link:
                webView.evaluateJavascript("zss_editor.prepareInsert()", link -> {
                    // prepareInsert returns a JSON string: an empty one, "", gives the dialog no
                    // initial text, otherwise the outer quotes are stripped, e.g. "word" becomes
                    // word.
                    LinkDialogFragment.newInstance(link.equals("\"\"") ? null : link.substring(1, link.length() - 1), null, false)
                        .show(getSupportFragmentManager(), "link");
                });
                break;
            case R.id.action_left:

                // cycles left -> center -> right -> left
                switch (currentAlign) {
                    // The command sent is the next one in the cycle after currentAlign, e.g. while
                    // centered a tap sends setJustifyRight; currentAlign itself changes only when
                    // the page reports back through setActiveButtons.
                    case ALIGN_CENTER:
                        webView.evaluateJavascript("zss_editor.setJustifyRight();", null);
                        break;
                    case ALIGN_RIGHT:
                        webView.evaluateJavascript("zss_editor.setJustifyLeft();", null);
                        break;
                    case ALIGN_LEFT:
                        webView.evaluateJavascript("zss_editor.setJustifyCenter();", null);
                        break;
                }

                break;
            case R.id.action_list:
                // Any active list, unordered or ordered, sends setOrderedList, and no list sends
                // setUnorderedList; currentListStyle is updated only by setActiveButtons.
                switch (currentListStyle) {
                    case LIST_STYLE_UL:
                    case LIST_STYLE_OL:
                        webView.evaluateJavascript("zss_editor.setOrderedList();", null);
                        break;
                    case LIST_STYLE_NONE:
                        webView.evaluateJavascript("zss_editor.setUnorderedList();", null);
                        break;
                }

                break;
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_EMBED) {
            if (resultCode == RESULT_OK) {
                // The id is present only for an embed opened through editCode; then updateEmbed
                // replaces that embed, otherwise a new one is inserted. JSONObject.quote turns the
                // code into a quoted, escaped JavaScript string literal.
                String code = data.getExtras().getString("code");
                String id = data.getExtras().getString("id", null);
                if (id != null) {
                    webView.evaluateJavascript("zss_editor.updateEmbed('" + id + "'," + JSONObject.quote(code) + ")", null);
                } else {
                    webView.evaluateJavascript("zss_editor.embed(" + JSONObject.quote(code) + ")", null);
                }
            }
        } else if (requestCode == REQUEST_IMAGE || requestCode == REQUEST_IMAGE_EDIT) {
            // Runs for both image request codes whatever the result code, before any returned
            // images are inserted.
            presenter.cyrozaDataInteractor.cleanUploads();
            if (resultCode == RESULT_OK) {
                ArrayList<Image> images = data.getParcelableArrayListExtra("images");
                // The returned list is reversed in place, so the last image in it is inserted
                // first.
                Collections.reverse(images);
                insertImages(images);
            }
        }
    }

    private void doInsertImage(Image image) {
        String url = image.url;
        String id = image.id;
        // A zero customWidth gives no width style; e.g. 320 gives width: 320px;.
        String widthString = image.customWidth == 0 ? "" : String.format("width: %1$dpx;", image.customWidth);

        // The url fills both the first and third arguments; the caption is already a quoted
        // literal from JSONObject.quote so it is placed without extra quotes, while url, id and
        // the width style are wrapped in double quotes.
        webView.evaluateJavascript(String.format("zss_editor.insertImage(\"%1$s\",\"%2$s\",\"%1$s\",\"\",%3$s,\"%4$s\")", url, id, JSONObject.quote(image.caption != null ? image.caption : ""), widthString), null);
    }

    private void insertImages(ArrayList<Image> imagesToAdd) {
        for (int i = 0; i < imagesToAdd.size(); i++) {
            Image image = imagesToAdd.get(i);
            // stagger insertions so the editor handles them one at a time
            imageInsertionHandler.postDelayed(() -> {
                Timber.d("!!! -> " + image.url);
                doInsertImage(image);
            }, (i) * 300);
        }
    }

    @Override public void onLinkAdded(String text, String url, boolean edit) {
        // edit selects updateLink over insertLink; in both, url and text are passed as quoted
        // JavaScript string literals.
        if (edit) {
            webView.evaluateJavascript("zss_editor.updateLink(" + JSONObject.quote(url) + "," + JSONObject.quote(text) + ")", null);
        } else {
            webView.evaluateJavascript("zss_editor.insertLink(" + JSONObject.quote(url) + "," + JSONObject.quote(text) + ")", null);
        }
    }

    /**
     * Called by the page, on a WebView background thread rather than the UI thread, with a
     * comma-separated list of active states such as bold,justifyCenter. Alignment and list style
     * are reset to their defaults and then overwritten by matching tokens, so a later token wins,
     * and unknown tokens are ignored. View changes are posted to the UI thread.
     */
    @JavascriptInterface public void setActiveButtons(String buttonList) {
        String[] buttons = buttonList.split(",");
        boolean isBold = false, isItalic = false, isUnderlined = false;
        // The previous values let the code below redraw the alignment and list icons only when
        // those states actually changed.
        int prevAlign = currentAlign, prevListStyle = currentListStyle;
        currentAlign = ALIGN_LEFT;
        currentListStyle = LIST_STYLE_NONE;
        for (String button : buttons) {
            if (button.equals("justifyCenter")) {
                currentAlign = ALIGN_CENTER;
            } else if (button.equals("justifyRight")) {
                currentAlign = ALIGN_RIGHT;
            } else if (button.equals("unorderedList")) {
                currentListStyle = LIST_STYLE_UL;
            } else if (button.equals("orderedList")) {
                currentListStyle = LIST_STYLE_OL;
            } else if (button.equals("bold")) {
                isBold = true;
            } else if (button.equals("italic")) {
                isItalic = true;
            } else if (button.equals("underline")) {
                isUnderlined = true;
            }
        }
        // Copies that the anonymous Runnable can capture, since the originals are reassigned in
        // the loop.
        boolean finalIsBold = isBold, finalIsItalic = isItalic, finalIsUnderlined = isUnderlined;

        runOnUiThread(new Runnable() {
            @Override public void run() {
                if (prevAlign != currentAlign) {
                    switch (currentAlign) {
                        case ALIGN_LEFT:
                            actionLeft.setImageResource(R.drawable.ic_edit_left);
                            actionLeft.setActivated(false);
                            break;
                        case ALIGN_CENTER:
                            actionLeft.setActivated(true);
                            actionLeft.setImageResource(R.drawable.ic_edit_center);

                            break;
                        case ALIGN_RIGHT:
                            actionLeft.setActivated(true);
                            actionLeft.setImageResource(R.drawable.ic_edit_right);
                            break;
                    }
                }
                if (prevListStyle != currentListStyle) {
                    switch (currentListStyle) {
                        case LIST_STYLE_NONE:
                            actionList.setImageResource(R.drawable.ic_edit_bullets);
                            actionList.setActivated(false);
                            break;
                        case LIST_STYLE_UL:
                            actionList.setActivated(true);
                            actionList.setImageResource(R.drawable.ic_edit_bullets);

                            break;
                        case LIST_STYLE_OL:
                            actionList.setActivated(true);
                            actionList.setImageResource(R.drawable.ic_edit_numbers);
                            break;
                    }
                }

                // Bold, italic and underline buttons are refreshed on every call, unlike the
                // alignment and list icons.
                actionBold.setActivated(finalIsBold);
                actionItalic.setActivated(finalIsItalic);
                actionUnderline.setActivated(finalIsUnderlined);


            }
        });


    }

    /**
     * Called by the page for an existing embed: the URI-decoded code and its id prefill the embed
     * screen, and the returned id routes the result to updateEmbed.
     */
    @JavascriptInterface public void editCode(String id, String code) {
        startActivityForResult(PostEmbedActivity.newIntent(this, Uri.decode(code), id), REQUEST_CODE_EMBED);
    }

    /**
     * Opens the link dialog prefilled with the link's inner HTML and url, with the edit flag set
     * to true.
     */
    @JavascriptInterface public void editLink(String url, String innerHTML) {
        LinkDialogFragment.newInstance(innerHTML, url, true)
            .show(getSupportFragmentManager(), "link");
    }

    @JavascriptInterface public void dismissKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the title field's window token, which belongs to the same window as the WebView.
        imm.hideSoftInputFromWindow(title.getWindowToken(), 0);
        Timber.d("--> dismiss keyboard");
    }
    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInputFromInputMethod(title.getWindowToken(), 0);
        webView.evaluateJavascript("zss_editor.focusEditor()", null);


    }

    @BindView(R.id.media_mover) ViewGroup mediaMover;
    /**
     * Called by the page when a media item is selected or deselected. On the UI thread it hides
     * the keyboard when selecting, shows the media mover bar instead of the formatting bar while
     * an item is selected, and blurs the editor either way.
     */
    @JavascriptInterface public void setSelectedMediaItem(boolean hasItem) {

        runOnUiThread(() -> {
            if (hasItem) {
                dismissKeyboard();
            }
            mediaMover.setVisibility(hasItem ? View.VISIBLE : View.GONE);
            bottomNavigationView.setVisibility(!hasItem ? View.VISIBLE : View.GONE);
            webView.evaluateJavascript("zss_editor.blurEditor();", null);
        });

    }

    /**
     * Builds an Image from the page's values, URI-decoding the caption, and opens the preview
     * screen; its result comes back as REQUEST_IMAGE_EDIT and is inserted the same way as new
     * images.
     */
    @JavascriptInterface public void editImage(String sourceURL, String mediaItemId, String caption, String href) {
        Image image = new Image();
        image.url = sourceURL;
        image.caption = Uri.decode(caption);
        image.id = mediaItemId;

        Intent intent = new Intent(this, ImagesPreviewActivity.class);
        intent.putExtra("image", image);
        startActivityForResult(intent, REQUEST_IMAGE_EDIT);
    }

    /**
     * Ask the editor to move the selected media item up or down.
     */
    @OnClick(R.id.action_media_up) public void moveMediaUp() {
        webView.evaluateJavascript("zss_editor.mediaUp();", null);
    }
    @OnClick(R.id.action_media_down) public void moveMediaDown() {
        webView.evaluateJavascript("zss_editor.mediaDown();", null);
    }

}
