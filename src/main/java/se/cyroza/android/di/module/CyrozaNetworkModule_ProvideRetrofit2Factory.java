/*
 * Dagger factory for the Retrofit made by CyrozaNetworkModule.provideRetrofit2. It holds the
 * module and providers for the OkHttpClient and the Gson; get() pulls one of each, passes them to
 * the module in that order and rejects a null result.
 */
package se.cyroza.android.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class CyrozaNetworkModule_ProvideRetrofit2Factory implements Factory<Retrofit> {
  private final CyrozaNetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public CyrozaNetworkModule_ProvideRetrofit2Factory(CyrozaNetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are asked on every get(), so the client and Gson used are whatever those
    // providers hand out at that moment; nothing is cached in this factory.
    return Preconditions.checkNotNull(
        module.provideRetrofit2(okHttpClientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, typed as Factory<Retrofit>.
   */
  public static Factory<Retrofit> create(CyrozaNetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new CyrozaNetworkModule_ProvideRetrofit2Factory(module, okHttpClientProvider, gsonProvider);
  }

  /** Proxies {@link CyrozaNetworkModule#provideRetrofit2(OkHttpClient, Gson)}. */
  public static Retrofit proxyProvideRetrofit2(CyrozaNetworkModule instance, OkHttpClient okHttpClient, Gson gson) {
    // Calls the module straight with the given client and Gson, skipping the providers and the
    // null check.
    return instance.provideRetrofit2(okHttpClient, gson);
  }
}
