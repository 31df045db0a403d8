/*
 * Fills the AuthInteractor and CyrozaDataInteractor fields of a SplashPresenter from Dagger
 * providers. injectMembers pulls one value from each provider when it is called and passes it to
 * the matching static setter, which assigns the package-private field. Those setters can be used
 * on their own when a value is already at hand.
 */
package se.cyroza.android.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.service.AuthInteractor;
import se.cyroza.android.service.CyrozaDataInteractor;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<AuthInteractor> authInteractorProvider;
  private final Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider;

  public SplashPresenter_MembersInjector(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.cyrozaDataInteractorProvider = cyrozaDataInteractorProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
    return new SplashPresenter_MembersInjector(authInteractorProvider, cyrozaDataInteractorProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // Providers are asked again on each call, so whether presenters share an interactor depends on
    // how the providers are scoped.
    injectAuthInteractor(instance, authInteractorProvider.get());
    injectCyrozaDataInteractor(instance, cyrozaDataInteractorProvider.get());
  }

  public static void injectAuthInteractor(
      SplashPresenter instance, AuthInteractor authInteractor) {
    // Replaces any existing value in the field without checking it.
    instance.authInteractor = authInteractor;
  }

  public static void injectCyrozaDataInteractor(
      SplashPresenter instance, CyrozaDataInteractor cyrozaDataInteractor) {
    instance.cyrozaDataInteractor = cyrozaDataInteractor;
  }
}
