/*
 * Supplies CyrozaPlugins by fetching a Retrofit from its provider and handing it to
 * CyrozaModule.provideCyrozaPlugins, which turns it into the plugins API interface.
 */
package se.cyroza.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import se.cyroza.android.data.api.CyrozaPlugins;

public final class CyrozaModule_ProvideCyrozaPluginsFactory implements Factory<CyrozaPlugins> {
  private final CyrozaModule module;

  /**
   * Feeds the Retrofit parameter of provideCyrozaPlugins, which CyrozaModule qualifies as
   * cyroza-retrofit rather than the unqualified mobile API instance.
   */
  private final Provider<Retrofit> retrofit2Provider;

  public CyrozaModule_ProvideCyrozaPluginsFactory(CyrozaModule module, Provider<Retrofit> retrofit2Provider) {
    this.module = module;
    this.retrofit2Provider = retrofit2Provider;
  }

  /**
   * A Retrofit is requested from the provider on every call, before the module method runs.
   */
  @Override
  public CyrozaPlugins get() {
    // A null from provideCyrozaPlugins throws a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideCyrozaPlugins(retrofit2Provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CyrozaPlugins> create(CyrozaModule module, Provider<Retrofit> retrofit2Provider) {
    return new CyrozaModule_ProvideCyrozaPluginsFactory(module, retrofit2Provider);
  }

  /** Proxies {@link CyrozaModule#provideCyrozaPlugins(Retrofit)}. */
  public static CyrozaPlugins proxyProvideCyrozaPlugins(CyrozaModule instance, Retrofit retrofit) {
    // Bypasses the null check in get.
    return instance.provideCyrozaPlugins(retrofit);
  }
}
