package se.cyroza.android.ui.util;

import android.content.res.Resources;

public class ImageUtil {

	/**
	 * Converts dp to pixels with the screen density, rounding to the nearest pixel.
	 */
	public static int dpToPx(int dp) {
		return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
	}
}
