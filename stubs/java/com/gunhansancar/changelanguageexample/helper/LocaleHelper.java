// Stand-in for the LocaleHelper of the gunhansancar "change language" sample: keeps the chosen
// language in SharedPreferences and applies it to a context's resources configuration.
package com.gunhansancar.changelanguageexample.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocaleHelper {

	private static final String PREFS = "locale_helper";
	private static final String KEY_LANGUAGE = "language";

	/**
	 * Returns a context that uses the stored language; meant for attachBaseContext.
	 */
	public static Context onAttach(Context context) {
		return apply(context, getLanguage(context));
	}

	/**
	 * The stored language code, or the device language when none was chosen yet.
	 */
	public static String getLanguage(Context context) {
		return prefs(context).getString(KEY_LANGUAGE, Locale.getDefault().getLanguage());
	}

	/**
	 * Stores the language and applies it to the context and to the application context. Screens
	 * already open keep their texts until they are recreated.
	 */
	public static Context setLocale(Context context, String language) {
		prefs(context).edit().putString(KEY_LANGUAGE, language).apply();
		Context appContext = context.getApplicationContext();
		if (appContext != null && appContext != context) apply(appContext, language);
		return apply(context, language);
	}

	private static Context apply(Context context, String language) {
		Locale locale = new Locale(language);
		Locale.setDefault(locale);
		Resources resources = context.getResources();
		Configuration config = new Configuration(resources.getConfiguration());
		config.setLocale(locale);
		resources.updateConfiguration(config, resources.getDisplayMetrics());
		return context.createConfigurationContext(config);
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
