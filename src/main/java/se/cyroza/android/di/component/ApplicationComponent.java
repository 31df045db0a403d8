/*
 * Defines the application's root dependency graph from five modules, with singleton-scoped
 * bindings created once per component instance. Its accessor methods expose shared objects to code
 * outside injection, plus() creates activity-level subcomponents that share these bindings, and
 * HttpErrorStrategy receives its fields through inject.
 */
package se.cyroza.android.di.component;

import com.google.gson.Gson;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

import se.cyroza.android.data.api.ApiEngine;
import se.cyroza.android.data.api.CyrozaPlugins;
import se.cyroza.android.data.storage.UserInternalStorage;
import se.cyroza.android.di.module.ApiModule;
import se.cyroza.android.di.module.AppModule;
import se.cyroza.android.di.module.CyrozaModule;
import se.cyroza.android.di.module.RepositoryModule;
import se.cyroza.android.di.module.StorageModule;
import se.cyroza.android.ui.error.common.HttpErrorStrategy;

@Singleton
@Component(modules = {AppModule.class, ApiModule.class, CyrozaModule.class, StorageModule.class, RepositoryModule.class})
public interface ApplicationComponent {

    Gson gson();

    CyrozaPlugins cyrozaPlugins();

    Retrofit retrofit();

    ApiEngine apiEngine();

    UserInternalStorage userInternalStorage();

    // Each call returns a new ActivityComponent, but all of them share this component's singleton
    // instances.
    ActivityComponent plus();

    void inject(HttpErrorStrategy httpErrorStrategy);

}
