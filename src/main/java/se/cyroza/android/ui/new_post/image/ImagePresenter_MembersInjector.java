/*
 * Dagger member injector for ImagePresenter. It holds one provider for each dependency.
 * injectMembers takes a value from each provider and writes the interactor straight into its
 * field, while the repository goes through the setter method.
 */
package se.cyroza.android.ui.new_post.image;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.data.ImageRepository;
import se.cyroza.android.service.CyrozaDataInteractor;

public final class ImagePresenter_MembersInjector implements MembersInjector<ImagePresenter> {
  private final Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  public ImagePresenter_MembersInjector(
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider,
      Provider<ImageRepository> imageRepositoryProvider) {  
    this.cyrozaDataInteractorProvider = cyrozaDataInteractorProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
  }

  /**
   * Static factory that the generated component can call in place of the constructor.
   */
  public static MembersInjector<ImagePresenter> create(
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider,
      Provider<ImageRepository> imageRepositoryProvider) {  
    return new ImagePresenter_MembersInjector(
        cyrozaDataInteractorProvider, imageRepositoryProvider);
  }

  @Override
  public void injectMembers(ImagePresenter instance) {
    // Each provider's get() is called on every injection, and the field is written before the
    // setter runs.
    injectCyrozaDataInteractor(instance, cyrozaDataInteractorProvider.get());
    injectSetImageRepository(instance, imageRepositoryProvider.get());
  }

  /**
   * This direct write needs the field to be non-private and in the same package.
   */
  public static void injectCyrozaDataInteractor(
      ImagePresenter instance, CyrozaDataInteractor cyrozaDataInteractor) {
    // This direct write needs the field non-private and in the same package, which is why
    // cyrozaDataInteractor is package-private.
    instance.cyrozaDataInteractor = cyrozaDataInteractor;
  }

  public static void injectSetImageRepository(
      ImagePresenter instance, ImageRepository imageRepository) {
    // Going through the annotated setter lets imageRepository stay private.
    instance.setImageRepository(imageRepository);
  }
}
