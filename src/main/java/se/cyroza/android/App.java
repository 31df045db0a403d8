package se.cyroza.android;

import android.app.Application;
import android.content.Context;

import com.gunhansancar.changelanguageexample.helper.LocaleHelper;

import se.cyroza.android.di.component.ApplicationComponent;
import se.cyroza.android.di.component.DaggerApplicationComponent;
import se.cyroza.android.di.module.AppModule;

/**
 * The application. Builds the object graph once in onCreate, before any presenter asks for it.
 */
public class App extends Application {

	public static Context context;

	private static ApplicationComponent appComponent;

	public static ApplicationComponent getAppComponent() {
		return appComponent;
	}

	@Override
	protected void attachBaseContext(Context base) {
		// Applies the language the user picked in settings.
		super.attachBaseContext(LocaleHelper.onAttach(base));
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		appComponent = DaggerApplicationComponent.builder()
				.appModule(new AppModule(this))
				.build();
	}
}
