package se.cyroza.android.ui.start;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import io.techery.celladapter.Cell;
import io.techery.celladapter.Layout;

import se.cyroza.android.R;
import se.cyroza.android.ui.util.GlideApp;
import se.cyroza.android.ui.util.adapter.cell.BaseCell;

/**
 * Grid cell that shows one drawable, given by its resource id.
 */
@Layout(R.layout.item_start)
public class StartPostCell extends BaseCell<Integer, StartPostCell.Listener> {
    @BindView(R.id.image)
    ImageView image;

    public StartPostCell(View view) {
        super(view);
    }

    @Override
    protected void syncUiWithItem() {
        Integer item = getItem();
        GlideApp.with(itemView.getContext()).load(Uri.parse("android.resource://se.cyroza.android/" + item)).into(image);
    }

    public interface Listener extends Cell.Listener<Integer> {}
}
