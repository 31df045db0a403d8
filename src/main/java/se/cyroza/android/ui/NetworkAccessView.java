package se.cyroza.android.ui;

import com.arellomobile.mvp.MvpView;

/**
 * A view its presenter can tell that the server could not be reached.
 */
public interface NetworkAccessView extends MvpView {
	void onNetworkUnreachable();
}
