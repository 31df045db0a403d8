/*
 * Fills LoginPresenter's three @Inject fields from Dagger providers. The injector keeps one
 * provider per dependency. injectMembers gets an instance from each provider in turn and passes it
 * to a static setter that assigns the field directly. The static setters can also be called alone
 * to set a single field.
 */
package se.cyroza.android.ui.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.data.api.ApiEngine;
import se.cyroza.android.service.AuthInteractor;
import se.cyroza.android.service.CyrozaDataInteractor;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<ApiEngine> apiEngineProvider;

  private final Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider;

  public LoginPresenter_MembersInjector(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ApiEngine> apiEngineProvider,
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.apiEngineProvider = apiEngineProvider;
    this.cyrozaDataInteractorProvider = cyrozaDataInteractorProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ApiEngine> apiEngineProvider,
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
    return new LoginPresenter_MembersInjector(
        authInteractorProvider, apiEngineProvider, cyrozaDataInteractorProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Fields are set in the order auth, api engine, then data interactor. An exception from a
    // provider leaves the later fields unset.
    injectAuthInteractor(instance, authInteractorProvider.get());
    injectApiEngine(instance, apiEngineProvider.get());
    injectCyrozaDataInteractor(instance, cyrozaDataInteractorProvider.get());
  }

  public static void injectAuthInteractor(
      LoginPresenter instance, AuthInteractor authInteractor) {
    // Direct assignment requires the field to be visible from this package, which is why
    // LoginPresenter's @Inject fields are not private.
    instance.authInteractor = authInteractor;
  }

  public static void injectApiEngine(LoginPresenter instance, ApiEngine apiEngine) {
    instance.apiEngine = apiEngine;
  }

  public static void injectCyrozaDataInteractor(
      LoginPresenter instance, CyrozaDataInteractor cyrozaDataInteractor) {
    instance.cyrozaDataInteractor = cyrozaDataInteractor;
  }
}
