/*
 * One checkable list row for a Category. The checkbox shows the name and whether this row's
 * adapter position is selected, and a side label marks the default category. Tapping the checkbox
 * writes its new checked state straight into the selection manager.
 */
package se.cyroza.android.ui.new_post.categories;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.techery.celladapter.Cell;
import io.techery.celladapter.Layout;
import io.techery.celladapter.select.SelectableCell;

import se.cyroza.android.R;
import se.cyroza.android.data.model.Category;

@Layout(R.layout.item_category_checkable)
public class CategoryCell extends SelectableCell<Category, CategoryCell.Listener> implements View.OnClickListener {

	@BindView(R.id.title) AppCompatCheckBox title;
	@BindView(R.id.count) TextView count;

	String defaultLabel;

	public CategoryCell(View view) {
		super(view);
		ButterKnife.bind(this, view);
		title.setOnClickListener(this);
		// Built once per cell from the string resource, uppercased and wrapped in parentheses.
		defaultLabel = "("+view.getContext().getString(R.string.category_default).toUpperCase()+")";
	}

	@Override
	protected void syncUiWithItem() {
		Category item = getItem();
		title.setText(item.name);
		title.setChecked(selectionManager.isSelected(getAdapterPosition()));
		title.setText(item.name);
		if (item.isDefault)
			count.setText(defaultLabel);
		else
			count.setText("");
	}

	@Override
	public void onClick(View view) {
		selectionManager.setSelection(getAdapterPosition(), ((CompoundButton) view).isChecked());
	}

	public interface Listener extends Cell.Listener<Category> {
	}
}
