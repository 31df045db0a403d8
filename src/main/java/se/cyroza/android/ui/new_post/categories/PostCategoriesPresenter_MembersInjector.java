/*
 * Fills PostCategoriesPresenter's two injected fields from providers. injectMembers takes one
 * value from each provider per call and assigns it, and the static helpers let either field be set
 * directly.
 */
package se.cyroza.android.ui.new_post.categories;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.data.CategoriesRepository;
import se.cyroza.android.service.CyrozaDataInteractor;

public final class PostCategoriesPresenter_MembersInjector implements MembersInjector<PostCategoriesPresenter> {
  /**
   * Providers are held instead of values, so each injectMembers call asks them again; whether that
   * yields the same objects depends on their scope.
   */
  private final Provider<CategoriesRepository> categoriesRepositoryProvider;

  private final Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider;

  public PostCategoriesPresenter_MembersInjector(
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
    this.cyrozaDataInteractorProvider = cyrozaDataInteractorProvider;
  }

  public static MembersInjector<PostCategoriesPresenter> create(
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
    return new PostCategoriesPresenter_MembersInjector(
        categoriesRepositoryProvider, cyrozaDataInteractorProvider);
  }

  @Override
  public void injectMembers(PostCategoriesPresenter instance) {
    // The repository is set first, then the interactor; neither assignment depends on the other.
    injectCategoriesRepository(instance, categoriesRepositoryProvider.get());
    injectCyrozaDataInteractor(instance, cyrozaDataInteractorProvider.get());
  }

  public static void injectCategoriesRepository(
      PostCategoriesPresenter instance, CategoriesRepository categoriesRepository) {
    instance.categoriesRepository = categoriesRepository;
  }

  public static void injectCyrozaDataInteractor(
      PostCategoriesPresenter instance, CyrozaDataInteractor cyrozaDataInteractor) {
    instance.cyrozaDataInteractor = cyrozaDataInteractor;
  }
}
