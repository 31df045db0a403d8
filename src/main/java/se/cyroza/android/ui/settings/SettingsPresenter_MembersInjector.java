/*
 * Fills SettingsPresenter's three @Inject fields from Dagger providers. The constructor or create
 * captures the providers once. injectMembers then asks each provider for an instance at call time
 * and assigns it through the static setters, in the order user storage, auth, data. The static
 * setters also let a caller assign a single field directly without the providers.
 */
package se.cyroza.android.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.data.storage.UserInternalStorage;
import se.cyroza.android.service.AuthInteractor;
import se.cyroza.android.service.CyrozaDataInteractor;

public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
  private final Provider<UserInternalStorage> userInternalStorageProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider;

  public SettingsPresenter_MembersInjector(
      Provider<UserInternalStorage> userInternalStorageProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
    this.userInternalStorageProvider = userInternalStorageProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.cyrozaDataInteractorProvider = cyrozaDataInteractorProvider;
  }

  public static MembersInjector<SettingsPresenter> create(
      Provider<UserInternalStorage> userInternalStorageProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
    return new SettingsPresenter_MembersInjector(
        userInternalStorageProvider, authInteractorProvider, cyrozaDataInteractorProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    // get() is called on every injection, so whether presenters share instances depends on each
    // provider's scope, not on this class.
    injectUserInternalStorage(instance, userInternalStorageProvider.get());
    injectAuthInteractor(instance, authInteractorProvider.get());
    injectCyrozaDataInteractor(instance, cyrozaDataInteractorProvider.get());
  }

  public static void injectUserInternalStorage(
      SettingsPresenter instance, UserInternalStorage userInternalStorage) {
    // This writes the package-private field directly, which is why this class sits in the same
    // package as SettingsPresenter.
    instance.userInternalStorage = userInternalStorage;
  }

  public static void injectAuthInteractor(
      SettingsPresenter instance, AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }

  public static void injectCyrozaDataInteractor(
      SettingsPresenter instance, CyrozaDataInteractor cyrozaDataInteractor) {
    instance.cyrozaDataInteractor = cyrozaDataInteractor;
  }
}
