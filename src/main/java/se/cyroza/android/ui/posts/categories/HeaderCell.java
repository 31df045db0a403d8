/*
 * Renders the list's header row from an Integer count, formatting it into the my_categories
 * string, and forwards taps on the add control to its Listener's onAdd.
 */
package se.cyroza.android.ui.posts.categories;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.techery.celladapter.Cell;
import io.techery.celladapter.Layout;

import se.cyroza.android.R;
import se.cyroza.android.ui.util.adapter.cell.BaseCell;

@Layout(R.layout.item_category_header)
public class HeaderCell extends BaseCell<Integer, HeaderCell.Listener> {

    @BindView(R.id.title)
    TextView title;

    public HeaderCell(View view) {
        super(view);
    }

    @OnClick(R.id.add)
    void onAdd() {
        getListener().onAdd();
    }

    @Override
    protected void syncUiWithItem() {
        Integer count = getItem();
        // getString formats count into the my_categories text, so a header built from 5 shows that
        // text with 5 filled in.
        title.setText(itemView.getContext().getString(R.string.my_categories, count));
    }

    public interface Listener extends Cell.Listener<Integer> {
        void onAdd();
    }
}
