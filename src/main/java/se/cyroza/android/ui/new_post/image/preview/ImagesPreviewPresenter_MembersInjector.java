/*
 * Injects a CyrozaDataInteractor into an ImagesPreviewPresenter, taking a new value from the
 * provider on each injectMembers call.
 */
package se.cyroza.android.ui.new_post.image.preview;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.service.CyrozaDataInteractor;

/**
 * Assigns cyrozaDataInteractor directly. The presenter field therefore has to stay non-private and
 * in this package.
 */
public final class ImagesPreviewPresenter_MembersInjector implements MembersInjector<ImagesPreviewPresenter> {
  /**
   * Asked once per injectMembers call.
   */
  private final Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider;

  public ImagesPreviewPresenter_MembersInjector(
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
    this.cyrozaDataInteractorProvider = cyrozaDataInteractorProvider;
  }

  public static MembersInjector<ImagesPreviewPresenter> create(
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
    return new ImagesPreviewPresenter_MembersInjector(cyrozaDataInteractorProvider);
  }

  @Override
  public void injectMembers(ImagesPreviewPresenter instance) {
    injectCyrozaDataInteractor(instance, cyrozaDataInteractorProvider.get());
  }

  /**
   * Static so the field can be set without an injector instance, for example when the interactor
   * is already available.
   */
  public static void injectCyrozaDataInteractor(
      ImagesPreviewPresenter instance, CyrozaDataInteractor cyrozaDataInteractor) {
    instance.cyrozaDataInteractor = cyrozaDataInteractor;
  }
}
