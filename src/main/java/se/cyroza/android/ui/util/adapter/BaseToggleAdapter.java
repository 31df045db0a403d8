package se.cyroza.android.ui.util.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import io.techery.celladapter.Cell;

import se.cyroza.android.ui.util.adapter.cell.ToggleCell;

public class BaseToggleAdapter<ITEM> extends BaseAdapter<ITEM> {

    protected int expandedPosition = RecyclerView.NO_POSITION;

    public BaseToggleAdapter(Context context) {
        super(context);
    }

    /**
     * Sets the selected index and removes the previously selected item.
     * If the current position is passed in then only the removal happens.
     *
     * @param position desired position
     * @return selected position
     */
    public int setExpandedPosition(int position) {
        // Toggle: a new position expands it and returns it. Passing the expanded position again
        // collapses it and returns NO_POSITION (-1).
        int prevPosition = expandedPosition;
        if (position != expandedPosition) {
            expandedPosition = position;
            // A full refresh lets the previously expanded row rebind as collapsed.
            notifyDataSetChanged();
            return position;
        } else if (prevPosition >= 0) {
            expandedPosition = RecyclerView.NO_POSITION;
            notifyDataSetChanged();
        }

        return RecyclerView.NO_POSITION;
    }

    /**
     * The rows after a removed one move up by one, so the expanded position no longer points at
     * the row that was open: the selection is reset.
     */
    @Override
    public void remove(int index) {
        super.remove(index);
        resetSelection();
    }

    public void resetSelection() {
        // No notification here, so visible rows keep their state until they are next bound.
        expandedPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void onBindViewHolder(Cell cell, int position) {
        super.onBindViewHolder(cell, position);
        // Only ToggleCell rows receive expanded state; other cells are bound normally.
        if (cell instanceof ToggleCell) {
            ((ToggleCell) cell).setExpanded(position == expandedPosition);
        }
    }
}
