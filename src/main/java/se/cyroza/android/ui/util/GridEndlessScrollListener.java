package se.cyroza.android.ui.util;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks the DataLoader for more items when the grid is scrolled to within two rows of its end. No
 * new request is made until the adapter has grown after the last one.
 */
public class GridEndlessScrollListener extends RecyclerView.OnScrollListener {

	private final GridLayoutManager layoutManager;
	private final DataLoader dataLoader;

	private int previousTotalItemCount = 0;
	private boolean loading = true;

	public GridEndlessScrollListener(GridLayoutManager layoutManager, DataLoader dataLoader) {
		this.layoutManager = layoutManager;
		this.dataLoader = dataLoader;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		int totalItemCount = layoutManager.getItemCount();
		int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

		// The grid shrank or was replaced: wait for it to fill again.
		if (totalItemCount < previousTotalItemCount) {
			previousTotalItemCount = totalItemCount;
			loading = totalItemCount == 0;
		}
		if (loading && totalItemCount > previousTotalItemCount) {
			loading = false;
			previousTotalItemCount = totalItemCount;
		}
		if (!loading && lastVisibleItemPosition + 2 * layoutManager.getSpanCount() > totalItemCount) {
			loading = dataLoader.onLoadMore();
		}
	}

	public interface DataLoader {
		/**
		 * Returns true when a load was started; false lets the next scroll ask again.
		 */
		boolean onLoadMore();
	}
}
