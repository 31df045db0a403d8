/*
 * Performs member injection for ImageListPresenter. create wraps a provider of ImageRepository. On
 * each call, injectMembers asks that provider for an instance and passes it to the presenter's
 * setImageRepository.
 */
package se.cyroza.android.ui.new_post.image.image_list;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.data.ImageRepository;

public final class ImageListPresenter_MembersInjector implements MembersInjector<ImageListPresenter> {
  private final Provider<ImageRepository> imageRepositoryProvider;

  public ImageListPresenter_MembersInjector(Provider<ImageRepository> imageRepositoryProvider) {
    this.imageRepositoryProvider = imageRepositoryProvider;
  }

  public static MembersInjector<ImageListPresenter> create(
      Provider<ImageRepository> imageRepositoryProvider) {
    return new ImageListPresenter_MembersInjector(imageRepositoryProvider);
  }

  @Override
  public void injectMembers(ImageListPresenter instance) {
    injectSetImageRepository(instance, imageRepositoryProvider.get());
  }

  /**
   * Static entry point that calls the package-private setter directly with a given repository,
   * bypassing the provider.
   */
  public static void injectSetImageRepository(
      ImageListPresenter instance, ImageRepository imageRepository) {
    instance.setImageRepository(imageRepository);
  }
}
