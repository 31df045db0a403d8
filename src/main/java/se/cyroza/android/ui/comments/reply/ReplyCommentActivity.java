/*
 * Screen for writing a reply to one comment, passed in as a Parcelable extra. onCreate shows the
 * comment and any earlier reply, then wires the Done key and the send menu item to onSend. onSend
 * passes non-blank text to the presenter. When the presenter reports onReplyAdded, a comment that
 * was unseen is moved from the blog's unseen list into its comments list, and both counters and
 * the interactor's skip offset are adjusted. The reply and the caller's list position are then
 * returned as the activity result.
 */
package se.cyroza.android.ui.comments.reply;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;

import se.cyroza.android.R;
import se.cyroza.android.data.model.Blog;
import se.cyroza.android.data.model.Comment;
import se.cyroza.android.data.model.Reply;
import se.cyroza.android.ui.NetworkAccessActivity;
import se.cyroza.android.ui.util.DateUtil;
import se.cyroza.android.ui.util.GlideApp;

import timber.log.Timber;

public class ReplyCommentActivity extends NetworkAccessActivity implements ReplyCommentPresenter.View {

    /**
     * Kept private: callers build the intent through newIntent, while the result keys below are
     * public for the caller to read.
     */
    private static final String EXTRA_COMMENT = "comment";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_REPLY = "reply";

    private Comment comment;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.label)
    TextView label;

    @BindView(R.id.reply)
    EditText replyEdit;

    @BindView(R.id.userpic)
    ImageView userpic;

    @BindView(R.id.user)
    TextView user;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.text)
    TextView text;

    @BindView(R.id.time)
    TextView time;

    private ProgressDialog progressDialog;

    @InjectPresenter
    ReplyCommentPresenter presenter;

    /**
     * The position is not used here. It is returned unchanged in the result so the caller knows
     * which row to update.
     */
    public static Intent newIntent(Context packageContext, Comment comment, int position) {
        return new Intent(packageContext, ReplyCommentActivity.class).putExtra(EXTRA_COMMENT, comment).putExtra(EXTRA_POSITION, position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reply_comment);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        label.setText(getTitle());

        // The comment extra must be present; if it is missing, comment is null and the next line
        // throws.
        comment = getIntent().getParcelableExtra(EXTRA_COMMENT);

        user.setText(comment.name);
        title.setText(comment.getPostTitle());
        text.setText(comment.body);
        time.setText(DateUtil.convertDateToTimeString(comment.getDate()));

        String url = comment.getUserpic();
        // With no userpic URL, the placeholder drawable is shown instead of loading an image.
        if(url != null)
            GlideApp.with(this).load(Uri.parse(url)).into(userpic);
        else
            userpic.setImageDrawable(getResources().getDrawable(R.drawable.comment_placeholder));

        // An existing reply is put in the field so it can be edited instead of typed again.
        if (comment.getReply() != null)
            replyEdit.setText(comment.getReply().getText());

        // The field wraps its lines, but the keyboard is told plain text so that it offers Done
        // rather than Enter.
        replyEdit.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        replyEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes Done. Other actions return false so the default handling
                // still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onSend();
                    return true;
                }
                return false;
            }
        });

        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the dialog stays until toggleProgressDialog(false) is called.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.performing_action));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_send, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_send:
                onSend();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(android.R.id.home)
    void onCancel() {
        onBackPressed();
    }

    private void onSend() {
        String text = replyEdit.getText().toString().trim();
        // Blank or whitespace-only text is ignored without any message to the user.
        if (!text.isEmpty()) {
            presenter.reply(comment, text);
        }
    }

    @Override
    public void showError(String errorMessage) {
        Snackbar.make(appbar, errorMessage, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onReplyAdded(Reply reply) {
        // Reads the blog through the presenter's interactor, so this depends on that field being
        // injected and visible from this package.
        Blog currentBlog = presenter.cyrozaDataInteractor.getCurrentBlog(this);
        // Only a comment that was unseen changes the blog's lists. For a seen comment, the caller
        // applies the reply through the result.
        if (!comment.seen) {
            Timber.d("COMMENT IS UNSEEN");
            comment.setReply(reply);
            comment.seen = true;
            Comment toRemove = null;
            // Matches by id rather than by object, and keeps the last match if the id appears more
            // than once.
            for (Comment c : currentBlog.unseenComments)
                if (c.id.equals(comment.id)) {
                    toRemove = c;
                }
            if (toRemove != null)
                currentBlog.unseenComments.remove(toRemove);
            ArrayList<Comment> comments = currentBlog.comments;
            comments.add(comment);
            currentBlog.setComments(comments);
            // The counters move together: with 3 unseen and 10 comments, they become 2 and 11.
            currentBlog.numberUnseenComments--;
            currentBlog.numberComments++;
            // As in approveComment: it now counts among the held comments.
            presenter.cyrozaDataInteractor.unseenCommentsSkip--;
        } else
            Timber.d("NORMAL COMMENT");

        // If the launching intent had no position, -1 is returned.
        Intent data = new Intent().putExtra(EXTRA_REPLY, reply).putExtra(EXTRA_POSITION, getIntent().getIntExtra(EXTRA_POSITION, -1));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void toggleProgressDialog(boolean show) {
        if (show)
            progressDialog.show();
        else
            progressDialog.dismiss();
    }
}
