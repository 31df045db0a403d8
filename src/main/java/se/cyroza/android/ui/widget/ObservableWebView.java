/*
 * Passes each scroll position change of the web view on to at most one registered callback, after
 * WebView's own handling has run.
 */
package se.cyroza.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports its scroll position to a callback.
 */
public class ObservableWebView extends WebView {

	private OnScrollChangedCallback onScrollChangedCallback;

	public ObservableWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// The callback is optional, and with none set scrolling works as usual; l and t are the
		// new horizontal and vertical offsets.
		if (onScrollChangedCallback != null)
			onScrollChangedCallback.onScrollChanged(l, t);
	}

	/**
	 * A new callback replaces the old one, and null removes it.
	 */
	public void setOnScrollChangedCallback(OnScrollChangedCallback onScrollChangedCallback) {
		this.onScrollChangedCallback = onScrollChangedCallback;
	}

	public interface OnScrollChangedCallback {
		void onScrollChanged(int l, int t);
	}
}
