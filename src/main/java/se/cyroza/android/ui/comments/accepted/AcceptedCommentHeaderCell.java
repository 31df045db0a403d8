/*
 * Renders the list header row from an Integer count. A positive count fills the formatted
 * approved-comments string, while zero or a negative value shows the plain title.
 */
package se.cyroza.android.ui.comments.accepted;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import io.techery.celladapter.Cell;
import io.techery.celladapter.Layout;

import se.cyroza.android.R;
import se.cyroza.android.ui.util.adapter.cell.BaseCell;

@Layout(R.layout.item_header)
public class AcceptedCommentHeaderCell extends BaseCell<Integer, Cell.Listener<Integer>> {

    @BindView(R.id.header) TextView header;

    public AcceptedCommentHeaderCell(View view) {
        super(view);
    }

    @Override
    protected void syncUiWithItem() {
        // Auto-unboxing throws if the item is null, so the adapter must hold a number in this
        // slot.
        int numberOfItems = getItem();

        header.setText(
                numberOfItems > 0
                        ? itemView.getContext().getString(R.string.fmt_approved_comments, numberOfItems)
                        : itemView.getContext().getString(R.string.approved_comments)
        );
    }

}
