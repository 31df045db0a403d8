package se.cyroza.android.ui.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats dates for display in the current default locale. A null date gives an empty string.
 */
public class DateUtil {

	/**
	 * The date of a post, e.g. "5 Mar 2019".
	 */
	public static String postDateToString(Date date) {
		return format("d MMM yyyy", date);
	}

	/**
	 * The date and time of a comment, e.g. "5 Mar 2019 14:30".
	 */
	public static String convertDateToTimeString(Date date) {
		return format("d MMM yyyy HH:mm", date);
	}

	/**
	 * The publish time picked for a post, e.g. "Tue 5 Mar 2019, 14:30".
	 */
	public static String dateToDatepickerString(Date date) {
		return format("EEE d MMM yyyy, HH:mm", date);
	}

	/**
	 * The date of a blog tip, e.g. "5 March 2019".
	 */
	public static String blogTipDateToString(Date date) {
		return format("d MMMM yyyy", date);
	}

	private static String format(String pattern, Date date) {
		return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
	}
}
