/*
 * Renders one Comment into a list cell, filling in the author, post title, body, formatted time
 * and avatar, plus an optional reply block. The reply block is inflated from a ViewStub the first
 * time a comment with a reply is bound. Its views are then cached in fields, so later bindings of
 * the reused cell only refill them and toggle their visibility. setExpanded shows or hides the
 * optional actions view. Subclasses that override syncUiWithItem must call through so these views
 * stay filled.
 */
package se.cyroza.android.ui.comments;

import android.net.Uri;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import io.techery.celladapter.Cell;

import se.cyroza.android.R;
import se.cyroza.android.data.model.Comment;
import se.cyroza.android.data.model.Reply;
import se.cyroza.android.ui.util.DateUtil;
import se.cyroza.android.ui.util.GlideApp;
import se.cyroza.android.ui.util.adapter.cell.ToggleCell;

public abstract class BaseCommentCell<L extends Cell.Listener<Comment>> extends ToggleCell<Comment, L> {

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
    /**
     * Optional: in layouts without an actions view this stays null, and setExpanded then does
     * nothing.
     */
    @Nullable
    @BindView(R.id.actions)
    View actions;

    /**
     * Optional: in layouts without a stub no reply is ever shown. A ViewStub can only be inflated
     * once, which is why replyLayout, not this field, records whether inflation already happened.
     */
    @Nullable
    @BindView(R.id.replyStub)
    ViewStub replyStub;
    /**
     * Null until the first comment with a reply is bound, and it stays null if the layout has no
     * stub. The three fields below are assigned together with it, so a non-null replyLayout means
     * they are set too.
     */
    private View replyLayout;
    private ImageView replyAvatar;
    private TextView replyText;
    private TextView replyTime;

    public BaseCommentCell(View view) {
        super(view);
    }

    @Override
    public void setExpanded(boolean expanded) {
        if (actions != null) {
            actions.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
    }

    @CallSuper
    @Override
    protected void syncUiWithItem() {
        Comment comment = getItem();

        user.setText(comment.name);
        title.setText(comment.getPostTitle());
        text.setText(comment.body);
        time.setText(DateUtil.convertDateToTimeString(comment.getDate()));

        // The placeholder is set explicitly, and the previous load cancelled, because a reused cell
        // would otherwise keep the previous comment's avatar.
        if (comment.getUserpic() == null) {
            GlideApp.with(itemView.getContext()).clear(userpic);
            userpic.setImageDrawable(itemView.getContext().getResources()
                    .getDrawable(R.drawable.comment_placeholder));
        } else {
            GlideApp.with(itemView.getContext()).load(Uri.parse(comment.getUserpic())).into(userpic);
        }

        if (comment.getReply() != null) {
            // Setup the reply layout when it is needed
            Reply reply = comment.getReply();

            // The stub is inflated only on first use. Later reply-bearing items reuse the cached
            // layout and make it visible again, because an earlier item without a reply may have
            // hidden it.
            if (replyLayout == null) {
                if (replyStub != null) {
                    replyLayout = replyStub.inflate();
                    replyAvatar = replyLayout.findViewById(R.id.replyAvatar);
                    replyText = replyLayout.findViewById(R.id.replyText);
                    replyTime = replyLayout.findViewById(R.id.replyTime);
                }
            } else {
                replyLayout.setVisibility(View.VISIBLE);
            }

            // This guard is needed because without a stub replyLayout is still null here, and the
            // reply is then skipped rather than crashing on the null reply views.
            if (replyLayout != null) {
                replyText.setText(reply.body);
                replyTime.setText(DateUtil.convertDateToTimeString(reply.getDate()));
                if (reply.getUserpic() != null) {
                    GlideApp.with(itemView.getContext())
                            .load(Uri.parse(reply.getUserpic()))
                            .into(replyAvatar);
                } else {
                    // The placeholder is reset so a reused cell does not show the previous reply's
                    // avatar, and its pending load is cancelled.
                    GlideApp.with(itemView.getContext()).clear(replyAvatar);
                    replyAvatar.setImageResource(R.drawable.comment_placeholder);
                }
            }

        } else {
            // The layout is hidden rather than removed, so a reused cell keeps its inflated reply
            // views for the next comment that has a reply.
            if (replyLayout != null) {
                replyLayout.setVisibility(View.GONE);
            }
        }
    }
}
