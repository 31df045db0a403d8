// Stand-in for the io.techery CellAdapter library: a CellAdapter whose selection lives in a
// SelectionManager; the manager is given to every SelectableCell it creates and told to notify
// this adapter when a selection changes.
package io.techery.celladapter.select;

import android.content.Context;
import android.view.ViewGroup;

import io.techery.celladapter.Cell;
import io.techery.celladapter.CellAdapter;
import io.techery.celladapter.select.mode.SelectionManager;

import java.util.Collection;
import java.util.Set;

public class SelectableCellAdapter<ITEM> extends CellAdapter<ITEM> {

	private final SelectionManager selectionManager;

	public SelectableCellAdapter(Context context, SelectionManager selectionManager) {
		super(context);
		this.selectionManager = selectionManager;
		selectionManager.attach(this);
	}

	public SelectableCellAdapter(Context context, Set<Integer> preSelected, SelectionManager selectionManager) {
		this(context, selectionManager);
		if (preSelected != null) {
			for (Integer position : preSelected) selectionManager.setSelection(position, true);
		}
	}

	public void setSelection(int position, boolean selected) {
		selectionManager.setSelection(position, selected);
	}

	public Collection<Integer> getSelectedPositions() {
		return selectionManager.getSelectedPositions();
	}

	@Override
	public Cell onCreateViewHolder(ViewGroup parent, int viewType) {
		Cell cell = super.onCreateViewHolder(parent, viewType);
		if (cell instanceof SelectableCell) ((SelectableCell) cell).selectionManager = selectionManager;
		return cell;
	}
}
