/*
 * Row cell for one deleted comment, tied to the item_deleted_comment layout; it adds nothing
 * beyond BaseCommentCell, and its listener type narrows Cell.Listener to Comment items.
 */
package se.cyroza.android.ui.comments.deleted;

import android.view.View;

import io.techery.celladapter.Cell;
import io.techery.celladapter.Layout;

import se.cyroza.android.R;
import se.cyroza.android.data.model.Comment;
import se.cyroza.android.ui.comments.BaseCommentCell;

@Layout(R.layout.item_deleted_comment)
public class DeletedCommentCell
        extends BaseCommentCell<DeletedCommentCell.Listener> {

    public DeletedCommentCell(View view) {
        super(view);
    }

    public interface Listener extends Cell.Listener<Comment> {
    }
}
