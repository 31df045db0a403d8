/*
 * Sets MainPresenter's two injected fields, each from its own Provider, calling get() once per
 * field on every injectMembers call. The static inject methods make the same assignment without a
 * provider instance. They write package-private fields directly, so this injector has to stay in
 * MainPresenter's package.
 */
package se.cyroza.android.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.data.storage.UserInternalStorage;
import se.cyroza.android.service.CyrozaDataInteractor;

/**
 * Sets MainPresenter's injected fields from providers.
 */
public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<UserInternalStorage> userInternalStorageProvider;

  private final Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider;

  public MainPresenter_MembersInjector(
      Provider<UserInternalStorage> userInternalStorageProvider,
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
    this.userInternalStorageProvider = userInternalStorageProvider;
    this.cyrozaDataInteractorProvider = cyrozaDataInteractorProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<MainPresenter> create(
      Provider<UserInternalStorage> userInternalStorageProvider,
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
    return new MainPresenter_MembersInjector(
        userInternalStorageProvider, cyrozaDataInteractorProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // get() is called here on every injection, so the provider's binding decides whether each
    // instance is new or shared; storage is set before the interactor.
    injectUserInternalStorage(instance, userInternalStorageProvider.get());
    injectCyrozaDataInteractor(instance, cyrozaDataInteractorProvider.get());
  }

  public static void injectUserInternalStorage(
      MainPresenter instance, UserInternalStorage userInternalStorage) {
    instance.userInternalStorage = userInternalStorage;
  }

  public static void injectCyrozaDataInteractor(
      MainPresenter instance, CyrozaDataInteractor cyrozaDataInteractor) {
    instance.cyrozaDataInteractor = cyrozaDataInteractor;
  }
}
