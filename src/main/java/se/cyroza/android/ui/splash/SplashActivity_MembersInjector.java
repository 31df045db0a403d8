/*
 * Fills the AuthInteractor and CyrozaDataInteractor fields of a SplashActivity from Dagger
 * providers. injectMembers asks each provider for a value at call time and hands it to the
 * matching static setter, which writes the package-private field directly. The static setters can
 * also be called alone when the caller already holds an instance.
 */
package se.cyroza.android.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.service.AuthInteractor;
import se.cyroza.android.service.CyrozaDataInteractor;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<AuthInteractor> authInteractorProvider;
  private final Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider;

  public SplashActivity_MembersInjector(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.cyrozaDataInteractorProvider = cyrozaDataInteractorProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
    return new SplashActivity_MembersInjector(authInteractorProvider, cyrozaDataInteractorProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Every call fetches from the providers again, so the providers' scoping decides whether
    // instances are shared between activities.
    injectAuthInteractor(instance, authInteractorProvider.get());
    injectCyrozaDataInteractor(instance, cyrozaDataInteractorProvider.get());
  }

  public static void injectAuthInteractor(
      SplashActivity instance, AuthInteractor authInteractor) {
    // Overwrites any value already in the field without checking it.
    instance.authInteractor = authInteractor;
  }

  public static void injectCyrozaDataInteractor(
      SplashActivity instance, CyrozaDataInteractor cyrozaDataInteractor) {
    instance.cyrozaDataInteractor = cyrozaDataInteractor;
  }
}
