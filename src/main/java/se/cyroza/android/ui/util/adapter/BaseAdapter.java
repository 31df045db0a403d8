/*
 * Wraps CellAdapter's items list with edit methods that first change the list and then send the
 * matching RecyclerView notification, so the shown rows follow the data. Inserts report the index
 * where the new items land. Removing by item finds it with equals and then calls remove by index,
 * while findItemPosition compares by identity. clear and getItemCount also cope with a null list.
 */
package se.cyroza.android.ui.util.adapter;

import android.content.Context;

import io.techery.celladapter.CellAdapter;

import java.util.List;

public class BaseAdapter<ITEM> extends CellAdapter<ITEM> {

    public BaseAdapter(Context context) {
        super(context);
    }

    public void addItem(ITEM item) {
        // Read before the add, so it is the index the item lands at: with 3 items it is 3.
        final int start = items.size();
        items.add(item);
        notifyItemInserted(start);
    }

    public void addItem(int index, ITEM item) {
        items.add(index, item);
        notifyItemInserted(index);
    }

    public void addItems(List<ITEM> list) {
        // A null list changes nothing and sends no notification; an empty list still sends a range
        // insert with count 0.
        if (list == null) {
            return;
        }
        final int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void addItems(int start, List<ITEM> list) {
        if (list == null) {
            return;
        }
        items.addAll(start, list);
        notifyItemRangeInserted(start, list.size());
    }

    public void moveItem(int from, int to) {
        if (from == to) {
            return;
        }
        // Removing first shifts later rows up, so adding at to leaves the item at index to: with
        // [A,B,C,D], moveItem(0, 2) gives [B,C,A,D].
        ITEM item = items.remove(from);
        items.add(to, item);
        notifyItemMoved(from, to);
    }

    public void replaceItem(int position, ITEM item) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    public void remove(ITEM item) {
        if (item == null) {
            return;
        }
        // indexOf uses equals, so the first equal item is removed, which need not be the same
        // instance.
        int index = items.indexOf(item);
        if (index != -1) {
            remove(index);
        }
    }

    public void remove(int index) {
        // An index at or past the end is ignored instead of failing on the list.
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
            // Uses == rather than equals, so an equal but different object gives -1.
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
