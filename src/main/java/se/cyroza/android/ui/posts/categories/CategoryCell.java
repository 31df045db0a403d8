/*
 * Binds one Category to an expandable list row. syncUiWithItem writes the name and a
 * default-category label, and setExpanded shows or hides the edit and remove controls along with a
 * tinted background. Clicks on those controls go to the Listener supplied when the cell type was
 * registered, together with the row's adapter position.
 */
package se.cyroza.android.ui.posts.categories;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.techery.celladapter.Cell;
import io.techery.celladapter.Layout;

import se.cyroza.android.R;
import se.cyroza.android.data.model.Category;
import se.cyroza.android.ui.util.adapter.cell.ToggleCell;

@Layout(R.layout.item_category)
public class CategoryCell extends ToggleCell<Category, CategoryCell.Listener> {

    @BindView(R.id.divider)
    View divider;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.count)
    TextView count;

    @BindView(R.id.action_edit)
    View actionEdit;

    @BindView(R.id.action_remove)
    View actionRemove;

    private final int colorExpanded;
    private final String defaultLabel;

    public CategoryCell(View view) {
        super(view);
        colorExpanded = ContextCompat.getColor(view.getContext(), R.color.grey_fa);
        // The label is built once per cell; for example, a resource text "main" is shown as
        // "(MAIN)".
        defaultLabel = "(" + view.getContext().getString(R.string.category_default).toUpperCase() + ")";
    }

    @OnClick(R.id.action_edit)
    void onEdit() {
      getListener().onEdit(getAdapterPosition(), getItem());
    }

    @OnClick(R.id.action_remove)
    void onRemove() {
        // NO_POSITION (-1) means the row is no longer tied to an adapter slot, for example while
        // it is being removed, so the click is dropped.
        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
            getListener().onRemove(getAdapterPosition(), getItem().getId());
        }
    }

    @Override
    public void setExpanded(boolean expanded) {
        // A collapsed row is fully transparent, so it shows whatever lies behind it.
        itemView.setBackgroundColor(expanded ? colorExpanded : Color.TRANSPARENT);
        // GONE rather than INVISIBLE lets a collapsed row shrink to just the title and count.
        int visibility = expanded ? View.VISIBLE : View.GONE;
        divider.setVisibility(visibility);
        actionEdit.setVisibility(visibility);
        actionRemove.setVisibility(visibility);
    }

    @Override
    protected void syncUiWithItem() {
        Category category = getItem();

        title.setText(category.name);

        if (category.isDefault) {
           count.setText(defaultLabel);
        } else {
            // The text must be cleared because cells are reused; otherwise a row that showed the
            // default label would keep it.
            count.setText("");
        }
    }

    public interface Listener extends Cell.Listener<Category> {
        void onEdit(int position, Category category);
        void onRemove(int position, String categoryId);
    }
}
