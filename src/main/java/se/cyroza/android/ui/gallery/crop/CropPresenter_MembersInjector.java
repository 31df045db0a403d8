/*
 * Fills a CropPresenter's image repository by calling its @Inject setter with a value from the
 * provider. It asks the provider once per injectMembers call, and the static method can be called
 * directly with a ready repository.
 */
package se.cyroza.android.ui.gallery.crop;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.data.ImageRepository;

public final class CropPresenter_MembersInjector implements MembersInjector<CropPresenter> {

	private final Provider<ImageRepository> imageRepositoryProvider;

	public CropPresenter_MembersInjector(Provider<ImageRepository> imageRepositoryProvider) {
		this.imageRepositoryProvider = imageRepositoryProvider;
	}

	public static MembersInjector<CropPresenter> create(Provider<ImageRepository> imageRepositoryProvider) {
		return new CropPresenter_MembersInjector(imageRepositoryProvider);
	}

	@Override
	public void injectMembers(CropPresenter instance) {
		injectSetImageRepository(instance, imageRepositoryProvider.get());
	}

	public static void injectSetImageRepository(CropPresenter instance, ImageRepository imageRepository) {
		instance.setImageRepository(imageRepository);
	}
}
