/*
 * Dagger factory over AppModule.provideGson; get() calls the module each time, so any single
 * shared Gson comes from the component's scope, not from here.
 */
package se.cyroza.android.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGsonFactory implements Factory<Gson> {
  private final AppModule module;

  public AppModule_ProvideGsonFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // A null Gson from the module fails here with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(AppModule module) {
    return new AppModule_ProvideGsonFactory(module);
  }

  /** Proxies {@link AppModule#provideGson()}. */
  public static Gson proxyProvideGson(AppModule instance) {
    return instance.provideGson();
  }
}
