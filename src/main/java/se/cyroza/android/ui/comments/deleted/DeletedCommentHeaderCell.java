/*
 * Header row for the deleted-comments list: its item is the number of comments, which it turns
 * into the header text.
 */
package se.cyroza.android.ui.comments.deleted;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import io.techery.celladapter.Cell;
import io.techery.celladapter.Layout;

import se.cyroza.android.R;
import se.cyroza.android.ui.util.adapter.cell.BaseCell;

@Layout(R.layout.item_header)
public class DeletedCommentHeaderCell
        extends BaseCell<Integer, Cell.Listener<Integer>> {

    @BindView(R.id.header) TextView header;

    public DeletedCommentHeaderCell(View view) {
        super(view);
    }

    @Override
    protected void syncUiWithItem() {
        // The Integer item is unboxed here, so it must not be null.
        final int commentsQuantity = getItem();
        // For example, 3 fills fmt_deleted_comments with 3, while 0 or a negative count shows the
        // plain deleted_comments string with no number.
        if (commentsQuantity > 0) {
            header.setText(
                    itemView.getContext()
                            .getString(R.string.fmt_deleted_comments, commentsQuantity)
            );
        } else {
            header.setText(itemView.getContext()
                    .getString(R.string.deleted_comments));
        }
    }
}
