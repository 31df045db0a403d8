/*
 * A header row whose item is the unseen-comment count. A positive count, e.g. 3, fills the
 * fmt_new_comments format with 3, while zero or a negative count shows the plain new_comments
 * text.
 */
package se.cyroza.android.ui.comments.new_comments;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import io.techery.celladapter.Cell;
import io.techery.celladapter.Layout;

import se.cyroza.android.R;
import se.cyroza.android.ui.util.adapter.cell.BaseCell;

@Layout(R.layout.item_header)
public class NewCommentHeaderCell extends BaseCell<Integer, Cell.Listener<Integer>> {

    @BindView(R.id.header) TextView header;

    public NewCommentHeaderCell(View view) {
        super(view);
    }

    @Override protected void syncUiWithItem() {
        // The Integer item is unboxed here, so a null item throws.
        final int item = getItem();
        if (item > 0) {
            header.setText(itemView.getContext().getString(R.string.fmt_new_comments, item));
        } else {
            header.setText(itemView.getContext().getString(R.string.new_comments));
        }
    }
}
