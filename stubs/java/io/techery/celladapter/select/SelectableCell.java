// Stand-in for the io.techery CellAdapter library: a cell that can read and change its row's
// selection through the SelectionManager that SelectableCellAdapter hands it.
package io.techery.celladapter.select;

import android.view.View;

import io.techery.celladapter.Cell;
import io.techery.celladapter.select.mode.SelectionManager;

public abstract class SelectableCell<ITEM, LISTENER extends Cell.Listener<ITEM>> extends Cell<ITEM, LISTENER> {

	protected SelectionManager selectionManager;

	public SelectableCell(View view) {
		super(view);
	}
}
