/*
 * Dagger module that hands the graph the application Context plus a Gson, an
 * UnauthorizedEventTracker and a ConnectorManager, each made with a plain constructor and marked
 * @Singleton so the component can reuse one of each.
 */
package se.cyroza.android.di.module;

import android.content.Context;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import se.cyroza.android.service.connector.ConnectorManager;
import se.cyroza.android.ui.error.unauthorized.UnauthorizedEventTracker;

/**
 * Application-wide objects. The Context is the one App passes in.
 */
@Module
public class AppModule {

	private final Context context;

	public AppModule(Context context) {
		this.context = context;
	}

	@Provides
	@Singleton
	Context provideApplicationContext() {
		// Returned as is; App passes the Application itself, so this Context lives as long as the
		// process.
		return context;
	}

	@Provides
	@Singleton
	Gson provideGson() {
		return new Gson();
	}

	@Provides
	@Singleton
	UnauthorizedEventTracker provideLogoutEventTracker() {
		return new UnauthorizedEventTracker();
	}

	@Provides
	@Singleton
	ConnectorManager provideConnectorManager() {
		return new ConnectorManager();
	}
}
