package se.cyroza.android.ui;

import android.content.Context;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.gunhansancar.changelanguageexample.helper.LocaleHelper;

/**
 * Moxy activity shown in the language LocaleHelper keeps. The base context is wrapped before
 * anything is inflated, so recreate() after LocaleHelper.setLocale shows the new language.
 */
public class LangMvpAppCompatActivity extends MvpAppCompatActivity {

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(LocaleHelper.onAttach(base));
	}
}
