// Stand-in for the io.techery CellAdapter library: a ViewHolder that holds its item and listener,
// fills its views in syncUiWithItem and reports a click on its row as onCellClicked(item).
package io.techery.celladapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class Cell<ITEM, LISTENER extends Cell.Listener<ITEM>> extends RecyclerView.ViewHolder {

	private ITEM item;
	private LISTENER listener;

	public Cell(View view) {
		super(view);
		view.setOnClickListener(v -> {
			if (listener != null) listener.onCellClicked(item);
		});
	}

	void bind(ITEM item) {
		this.item = item;
		syncUiWithItem();
	}

	void setListener(LISTENER listener) {
		this.listener = listener;
	}

	protected ITEM getItem() {
		return item;
	}

	protected LISTENER getListener() {
		return listener;
	}

	protected abstract void syncUiWithItem();

	public interface Listener<ITEM> {
		void onCellClicked(ITEM item);
	}
}
