// Stand-in for the io.techery CellAdapter library: keeps the selected adapter positions and
// asks the attached adapter to rebind a row whose selection changed.
package io.techery.celladapter.select.mode;

import android.support.v7.widget.RecyclerView;

import java.util.Collection;

public abstract class SelectionManager {

	private RecyclerView.Adapter<?> adapter;

	public void attach(RecyclerView.Adapter<?> adapter) {
		this.adapter = adapter;
	}

	public abstract boolean isSelected(int position);

	public abstract void setSelection(int position, boolean selected);

	public abstract Collection<Integer> getSelectedPositions();

	public void toggleSelection(int position) {
		setSelection(position, !isSelected(position));
	}

	protected void notifyChanged(int position) {
		// Positions set before the items arrive are only kept; the later full refresh shows them.
		if (adapter != null && position >= 0 && position < adapter.getItemCount())
			adapter.notifyItemChanged(position);
	}
}
