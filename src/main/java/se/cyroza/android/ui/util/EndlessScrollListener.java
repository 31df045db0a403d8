package se.cyroza.android.ui.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled to within VISIBLE_THRESHOLD rows of its end.
 * No new request is made until the adapter has grown, so the first call comes only after the
 * first page has been shown.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

	private static final int VISIBLE_THRESHOLD = 5;

	private final LinearLayoutManager layoutManager;

	private int currentPage = 0;
	private int previousTotalItemCount = 0;
	private boolean loading = true;

	public EndlessScrollListener(LinearLayoutManager layoutManager) {
		this.layoutManager = layoutManager;
	}

	@Override
	public void onScrolled(RecyclerView view, int dx, int dy) {
		int totalItemCount = layoutManager.getItemCount();
		int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

		// The list shrank or was replaced: start counting pages again.
		if (totalItemCount < previousTotalItemCount) {
			currentPage = 0;
			previousTotalItemCount = totalItemCount;
			loading = totalItemCount == 0;
		}
		if (loading && totalItemCount > previousTotalItemCount) {
			loading = false;
			previousTotalItemCount = totalItemCount;
		}
		if (!loading && lastVisibleItemPosition + VISIBLE_THRESHOLD > totalItemCount) {
			currentPage++;
			loading = true;
			onLoadMore(currentPage, totalItemCount, view);
		}
	}

	/**
	 * page counts from 1 for the first page after the one already shown.
	 */
	public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
