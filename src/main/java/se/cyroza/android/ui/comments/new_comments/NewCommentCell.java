/*
 * A comment row that turns clicks on its accept, remove and respond buttons into calls on its
 * Listener, passing the row's current adapter position. Accept and remove pass only the comment
 * id, while respond passes the whole comment.
 */
package se.cyroza.android.ui.comments.new_comments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import io.techery.celladapter.Cell;
import io.techery.celladapter.Layout;

import se.cyroza.android.R;
import se.cyroza.android.data.model.Comment;
import se.cyroza.android.ui.comments.BaseCommentCell;

@Layout(R.layout.item_new_comment)
public class NewCommentCell extends BaseCommentCell<NewCommentCell.Listener> {

    public NewCommentCell(View view) {
        super(view);
    }

    @OnClick(R.id.action_accept)
    void onAccept() {
        // getAdapterPosition returns NO_POSITION when the row is not bound to a current item, for
        // example while its removal is pending, so such a click is dropped.
        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
            getListener().onAccept(getAdapterPosition(), getItem().getId());
        }
    }

    @OnClick(R.id.action_remove)
    void onRemove() {
        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
            getListener().onRemove(getAdapterPosition(), getItem().getId());
        }
    }

    @OnClick(R.id.action_respond)
    void onRespond() {
        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
            getListener().onRespond(getAdapterPosition(), getItem());
        }
    }

    public interface Listener extends Cell.Listener<Comment> {
        void onRemove(int position, String id);

        void onAccept(int position, String id);

        void onRespond(int position, Comment item);
    }
}
