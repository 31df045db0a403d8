/*
 * Supplies ApiEngine to Dagger by pulling a Retrofit from its provider and passing it to
 * ApiModule.provideApiEngine. A null result fails with a NullPointerException carrying the message
 * below.
 */
package se.cyroza.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import se.cyroza.android.data.api.ApiEngine;

public final class ApiModule_ProvideApiEngineFactory implements Factory<ApiEngine> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideApiEngineFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call asks the provider for a Retrofit and calls the module again; this class keeps no
   * instance.
   */
  @Override
  public ApiEngine get() {
    return Preconditions.checkNotNull(
        module.provideApiEngine(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiEngine> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideApiEngineFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#provideApiEngine(Retrofit)}. */
  public static ApiEngine proxyProvideApiEngine(ApiModule instance, Retrofit retrofit) {
    // Unlike get, this skips the null check on the result.
    return instance.provideApiEngine(retrofit);
  }
}
