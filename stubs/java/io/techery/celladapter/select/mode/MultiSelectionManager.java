// Stand-in for the io.techery CellAdapter library: any number of rows may be selected. Positions
// are kept in ascending order and may be set before an adapter is attached.
package io.techery.celladapter.select.mode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

public class MultiSelectionManager extends SelectionManager {

	private final TreeSet<Integer> selected = new TreeSet<>();

	public MultiSelectionManager() {
	}

	public void setSelectedPositions(List<Integer> positions) {
		selected.clear();
		selected.addAll(positions);
	}

	@Override
	public Collection<Integer> getSelectedPositions() {
		return new ArrayList<>(selected);
	}

	@Override
	public boolean isSelected(int position) {
		return selected.contains(position);
	}

	@Override
	public void setSelection(int position, boolean select) {
		if (select ? selected.add(position) : selected.remove(position))
			notifyChanged(position);
	}
}
