/*
 * Fills CollagePresenter's injected members from two providers: the cyrozaDataInteractor field is
 * assigned directly, and the image repository goes through its @Inject setter. Each injection asks
 * its provider for an instance at that moment.
 */
package se.cyroza.android.ui.new_post.image.collage;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.data.ImageRepository;
import se.cyroza.android.service.CyrozaDataInteractor;

public final class CollagePresenter_MembersInjector implements MembersInjector<CollagePresenter> {
  private final Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider;
  private final Provider<ImageRepository> imageRepositoryProvider;

  public CollagePresenter_MembersInjector(
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider,
      Provider<ImageRepository> imageRepositoryProvider) {
    this.cyrozaDataInteractorProvider = cyrozaDataInteractorProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
  }

  public static MembersInjector<CollagePresenter> create(
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider,
      Provider<ImageRepository> imageRepositoryProvider) {
    return new CollagePresenter_MembersInjector(cyrozaDataInteractorProvider, imageRepositoryProvider);
  }

  @Override
  public void injectMembers(CollagePresenter instance) {
    // The field is set before the setter is called.
    injectCyrozaDataInteractor(instance, cyrozaDataInteractorProvider.get());
    injectSetImageRepository(instance, imageRepositoryProvider.get());
  }

  public static void injectCyrozaDataInteractor(CollagePresenter instance,
      CyrozaDataInteractor cyrozaDataInteractor) {
    instance.cyrozaDataInteractor = cyrozaDataInteractor;
  }

  /**
   * Goes through setImageRepository because the repository field is private.
   */
  public static void injectSetImageRepository(CollagePresenter instance,
      ImageRepository imageRepository) {
    instance.setImageRepository(imageRepository);
  }
}
