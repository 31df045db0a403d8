package se.cyroza.android.ui.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtil {

	/**
	 * Opens the url in any app that handles ACTION_VIEW, usually the browser.
	 */
	public static void openUrl(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
