/*
 * Adds the same list edits as BaseAdapter to SelectableCellAdapter, whose selection rules come
 * from the SelectionManager given to the constructor, optionally together with a set of
 * pre-selected positions. Each edit changes the inherited items list first and then sends the
 * RecyclerView notification for exactly that change. Removing by item goes through indexOf and
 * then remove by index. findItemPosition matches by reference and gives -1 when nothing matches.
 */
package se.cyroza.android.ui.util.adapter;

import android.content.Context;

import io.techery.celladapter.select.SelectableCellAdapter;
import io.techery.celladapter.select.mode.SelectionManager;

import java.util.List;
import java.util.Set;

public class BaseSelectableAdapter<ITEM> extends SelectableCellAdapter<ITEM> {

    public BaseSelectableAdapter(Context context, SelectionManager selectionManager) {
        super(context, selectionManager);
    }

    public BaseSelectableAdapter(Context context, Set<Integer> preSelectedItems, SelectionManager selectionManager) {
        super(context, preSelectedItems, selectionManager);
    }

    public void addItem(ITEM item) {
        // Read before the add: with 5 items the new one is inserted and reported at 5.
        final int start = items.size();
        items.add(item);
        notifyItemInserted(start);
    }

    public void addItem(int index, ITEM item) {
        items.add(index, item);
        notifyItemInserted(index);
    }

    public void addItems(List<ITEM> list) {
        if (list == null) {
            return;
        }
        // Read before addAll, so the range reported starts at the first added item: 2 existing
        // items plus 3 new report (2, 3).
        final int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void addItems(int start, List<ITEM> list) {
        if (list == null) {
            return;
        }
        // Items at start and after move down by list.size(), and the range reported covers only
        // the new ones.
        items.addAll(start, list);
        notifyItemRangeInserted(start, list.size());
    }

    public void moveItem(int from, int to) {
        if (from == to) {
            return;
        }
        // With [A,B,C], moveItem(2, 0) removes C, then adds it at 0, giving [C,A,B], reported as a
        // move from 2 to 0.
        ITEM item = items.remove(from);
        items.add(to, item);
        notifyItemMoved(from, to);
    }

    public void replaceItem(int position, ITEM item) {
        // Reported as a change, not as a remove and insert, so the row keeps its position.
        items.set(position, item);
        notifyItemChanged(position);
    }

    public void remove(ITEM item) {
        if (item == null) {
            return;
        }
        int index = items.indexOf(item);
        // -1 means no equal item, and then nothing is notified.
        if (index != -1) {
            remove(index);
        }
    }

    public void remove(int index) {
        // An index at or past the size returns without a notification.
        if (items.size() <= index) {
            return;
        }
        items.remove(index);
        notifyItemRemoved(index);
    }

    public int findItemPosition(ITEM searchedItem) {
        if (this.items == null) return -1;

        int itemPosition;
        int size = this.items.size();

        for (itemPosition = 0; itemPosition < size; itemPosition++) {
            // Identity match: a copy that is equal to a listed item is not found.
            if (this.items.get(itemPosition) == searchedItem) {
                return itemPosition;
            }
        }

        return -1;
    }

    /**
     * Clears all items in adapter collection
     */
    @Override
    public void clear() {
        if (items != null) {
            // Sends a full data-set change, because the removed range is no longer known after the
            // clear.
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * @return the list size or 0 if list is null
     */
    @Override
    public int getItemCount() {
        return (items != null) ? super.getItemCount() : 0;
    }
}
