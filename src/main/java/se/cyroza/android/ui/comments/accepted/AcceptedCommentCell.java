/*
 * Binds one accepted comment row on top of the base comment cell and passes its two buttons to the
 * listener that the fragment registers. The action button's label depends on whether the comment
 * already has a reply. The remove action reports the row's adapter position together with the
 * comment id.
 */
package se.cyroza.android.ui.comments.accepted;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.techery.celladapter.Cell;
import io.techery.celladapter.Layout;

import se.cyroza.android.R;
import se.cyroza.android.data.model.Comment;
import se.cyroza.android.ui.comments.BaseCommentCell;

@Layout(R.layout.item_accepted_comment)
public class AcceptedCommentCell extends BaseCommentCell<AcceptedCommentCell.Listener> {

    public interface Listener extends Cell.Listener<Comment> {
        void onRemove(int position, String commentId);
        void onReply(Comment comment, int position);
    }

    @BindView(R.id.action_block) TextView replyButton;

    public AcceptedCommentCell(View view) {
        super(view);
    }

    @Override
    protected void syncUiWithItem() {
        super.syncUiWithItem();
        // This runs on every bind, because a recycled row may have shown a comment with a
        // different reply state.
        replyButton.setText(
                getItem().getReply() != null
                ? R.string.respond_edit
                : R.string.respond
        );
    }

    @OnClick(R.id.action_remove)
    void onRemove() {
        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
            getListener().onRemove(getAdapterPosition(), getItem().getId());
        }
    }

    @OnClick(R.id.action_block)
    void onReply() {
        getListener().onReply(getItem(), getAdapterPosition());
    }

}
