package se.cyroza.android.ui;

import android.app.AlertDialog;

import com.arellomobile.mvp.MvpAppCompatFragment;

import se.cyroza.android.R;

/**
 * Shows the network error dialog when the presenter reports that the server cannot be reached.
 */
public class NetworkAccessFragment extends MvpAppCompatFragment implements NetworkAccessView {

	private AlertDialog networkErrorDialog;

	/**
	 * The view state keeps every call and replays them on re-attach, so a dialog that is already
	 * showing is not shown again on top of itself.
	 */
	@Override
	public void onNetworkUnreachable() {
		if (networkErrorDialog != null && networkErrorDialog.isShowing())
			return;
		networkErrorDialog = new AlertDialog.Builder(getActivity())
				.setTitle(R.string.network_error_title)
				.setMessage(R.string.network_error_message)
				.setPositiveButton(R.string.ok, null /* onClickListener */)
				.show();
	}
}
