// Stand-in for the io.techery CellAdapter library: a RecyclerView adapter with one view type per
// registered item class. A row's cell is inflated from the cell class's @Layout, built through its
// (View) constructor, given the listener registered for the item class, and bound to the item.
package io.techery.celladapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * View types are indices into the registration lists in registration order, and getItemViewType
 * matches the item's exact runtime class, so in this stub an item whose own class was never
 * registered throws IllegalStateException even when one of its superclasses was.
 */
public class CellAdapter<ITEM> extends RecyclerView.Adapter<Cell> {

	private final Context context;
	private final List<Class<?>> itemClasses = new ArrayList<>();
	private final List<Class<? extends Cell>> cellClasses = new ArrayList<>();
	private final List<Cell.Listener<?>> listeners = new ArrayList<>();
	protected List<ITEM> items = new ArrayList<>();

	public CellAdapter(Context context) {
		this.context = context;
	}

	public void registerCell(Class<?> itemClass, Class<? extends Cell> cellClass) {
		registerCell(itemClass, cellClass, null);
	}

	public void registerCell(Class<?> itemClass, Class<? extends Cell> cellClass, Cell.Listener<?> listener) {
		int type = itemClasses.indexOf(itemClass);
		if (type < 0) {
			itemClasses.add(itemClass);
			cellClasses.add(cellClass);
			listeners.add(listener);
		} else {
			cellClasses.set(type, cellClass);
			listeners.set(type, listener);
		}
	}

	public List<ITEM> getItems() {
		return items;
	}

	public void setItems(List<ITEM> items) {
		this.items = items;
	}

	public ITEM getItem(int position) {
		return items.get(position);
	}

	public void clear() {
		items.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		Class<?> itemClass = items.get(position).getClass();
		int type = itemClasses.indexOf(itemClass);
		if (type < 0) throw new IllegalStateException("No cell registered for " + itemClass);
		return type;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Cell onCreateViewHolder(ViewGroup parent, int viewType) {
		Class<? extends Cell> cellClass = cellClasses.get(viewType);
		Layout layout = cellClass.getAnnotation(Layout.class);
		if (layout == null) throw new IllegalStateException(cellClass + " has no @Layout");
		View view = LayoutInflater.from(context).inflate(layout.value(), parent, false);
		Cell cell;
		try {
			cell = cellClass.getConstructor(View.class).newInstance(view);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create " + cellClass, e);
		}
		cell.setListener(listeners.get(viewType));
		return cell;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onBindViewHolder(Cell cell, int position) {
		cell.bind(items.get(position));
	}
}
