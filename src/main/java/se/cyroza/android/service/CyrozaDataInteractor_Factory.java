/*
 * Dagger factory for CyrozaDataInteractor, which is made with its no-argument constructor and then
 * filled by field injection. get() creates the instance, sets cyrozaPlugins, apiEngine and
 * authInteractor from their providers, and only then returns it.
 */
package se.cyroza.android.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.cyroza.android.data.api.ApiEngine;
import se.cyroza.android.data.api.CyrozaPlugins;

public final class CyrozaDataInteractor_Factory implements Factory<CyrozaDataInteractor> {
  private final Provider<ApiEngine> apiEngineProvider;

  private final Provider<CyrozaPlugins> cyrozaPluginsProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  public CyrozaDataInteractor_Factory(Provider<ApiEngine> apiEngineProvider, Provider<CyrozaPlugins> cyrozaPluginsProvider, Provider<AuthInteractor> authInteractorProvider) {
    this.apiEngineProvider = apiEngineProvider;
    this.cyrozaPluginsProvider = cyrozaPluginsProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public CyrozaDataInteractor get() {
    // The fields are set after construction, so the constructor can't use them; they are ready
    // only once get() returns.
    CyrozaDataInteractor instance = new CyrozaDataInteractor();
    // Assigned in this order, not in the order of the constructor's provider parameters; each
    // provider is asked once per get().
    instance.cyrozaPlugins = cyrozaPluginsProvider.get();
    instance.apiEngine = apiEngineProvider.get();
    instance.authInteractor = authInteractorProvider.get();
    return instance;
  }

  public static Factory<CyrozaDataInteractor> create(Provider<ApiEngine> apiEngineProvider, Provider<CyrozaPlugins> cyrozaPluginsProvider, Provider<AuthInteractor> authInteractorProvider) {
    return new CyrozaDataInteractor_Factory(apiEngineProvider, cyrozaPluginsProvider, authInteractorProvider);
  }
}
