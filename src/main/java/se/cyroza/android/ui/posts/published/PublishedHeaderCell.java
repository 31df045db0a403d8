/*
 * Renders the adapter's Integer header item as the "my posts" line, formatting the count into
 * fmt_my_posts each time the cell syncs with its item.
 */
package se.cyroza.android.ui.posts.published;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import io.techery.celladapter.Cell;
import io.techery.celladapter.Layout;

import se.cyroza.android.R;
import se.cyroza.android.ui.util.adapter.cell.BaseCell;

@Layout(R.layout.item_header)
public class PublishedHeaderCell extends BaseCell<Integer, Cell.Listener<Integer>> {

    @BindView(R.id.header)
    TextView header;

    public PublishedHeaderCell(View view) {
        super(view);
    }

    @Override
    protected void syncUiWithItem() {
        // Unboxes the item, so the header entry must hold a non-null number.
        int count = getItem();
        header.setText(itemView.getContext().getString(R.string.fmt_my_posts, count));

    }
}
