/*
 * Fills a GalleryPresenter's two dependencies from providers: it writes the data interactor
 * straight into a field, then passes the image repository through a setter. Each injectMembers
 * call asks both providers for a value, so whether presenters share instances depends on the
 * providers. The static inject methods can also be called directly with values that are already
 * built.
 */
package se.cyroza.android.ui.gallery;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.data.ImageRepository;
import se.cyroza.android.service.CyrozaDataInteractor;

public final class GalleryPresenter_MembersInjector implements MembersInjector<GalleryPresenter> {

	private final Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider;

	private final Provider<ImageRepository> imageRepositoryProvider;

	public GalleryPresenter_MembersInjector(
			Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider,
			Provider<ImageRepository> imageRepositoryProvider) {
		this.cyrozaDataInteractorProvider = cyrozaDataInteractorProvider;
		this.imageRepositoryProvider = imageRepositoryProvider;
	}

	/**
	 * Factory that does the same as the constructor, for callers that only hold the
	 * MembersInjector type.
	 */
	public static MembersInjector<GalleryPresenter> create(Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider, Provider<ImageRepository> imageRepositoryProvider) {
		return new GalleryPresenter_MembersInjector(cyrozaDataInteractorProvider, imageRepositoryProvider);
	}

	@Override
	public void injectMembers(GalleryPresenter instance) {
		// The field is assigned before the setter runs, so setImageRepository can already read
		// cyrozaDataInteractor.
		injectCyrozaDataInteractor(instance, cyrozaDataInteractorProvider.get());
		injectSetImageRepository(instance, imageRepositoryProvider.get());
	}

	/**
	 * Writes the field directly, so cyrozaDataInteractor must stay non-private in GalleryPresenter.
	 */
	public static void injectCyrozaDataInteractor(GalleryPresenter instance, CyrozaDataInteractor cyrozaDataInteractor) {
		instance.cyrozaDataInteractor = cyrozaDataInteractor;
	}

	/**
	 * Goes through the setter rather than the field, so any logic in setImageRepository runs on
	 * injection.
	 */
	public static void injectSetImageRepository(GalleryPresenter instance, ImageRepository imageRepository) {
		instance.setImageRepository(imageRepository);
	}
}
