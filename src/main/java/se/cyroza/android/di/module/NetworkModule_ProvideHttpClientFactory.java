/*
 * Supplies the OkHttpClient by taking the current interceptor set from its provider and passing it
 * to NetworkModule.provideHttpClient. A null client is rejected with a NullPointerException.
 */
package se.cyroza.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Set<TypedInterceptor>> interceptorsProvider;

  public NetworkModule_ProvideHttpClientFactory(NetworkModule module, Provider<Set<TypedInterceptor>> interceptorsProvider) {
    this.module = module;
    this.interceptorsProvider = interceptorsProvider;
  }

  /**
   * Each call builds a new client from scratch, so the set provider is queried again every time.
   */
  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideHttpClient(interceptorsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkModule module, Provider<Set<TypedInterceptor>> interceptorsProvider) {
    return new NetworkModule_ProvideHttpClientFactory(module, interceptorsProvider);
  }
}
