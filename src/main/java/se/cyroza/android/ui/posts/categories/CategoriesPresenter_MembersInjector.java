/*
 * Fills the two @Inject fields of CategoriesPresenter for Dagger. It keeps one Provider per field,
 * and injectMembers takes a value from each Provider and assigns it straight to the
 * package-private field. Each static inject method sets one field and can be called on its own.
 */
package se.cyroza.android.ui.posts.categories;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.data.CategoriesRepository;
import se.cyroza.android.service.CyrozaDataInteractor;

public final class CategoriesPresenter_MembersInjector implements MembersInjector<CategoriesPresenter> {
  private final Provider<CategoriesRepository> categoriesRepositoryProvider;

  private final Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider;

  public CategoriesPresenter_MembersInjector(
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
    this.cyrozaDataInteractorProvider = cyrozaDataInteractorProvider;
  }

  public static MembersInjector<CategoriesPresenter> create(
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
    return new CategoriesPresenter_MembersInjector(categoriesRepositoryProvider, cyrozaDataInteractorProvider);
  }

  @Override
  public void injectMembers(CategoriesPresenter instance) {
    // Each injectMembers call asks the providers again, so whether instances are shared depends on
    // how those providers are scoped.
    injectCategoriesRepository(instance, categoriesRepositoryProvider.get());
    injectCyrozaDataInteractor(instance, cyrozaDataInteractorProvider.get());
  }

  public static void injectCategoriesRepository(CategoriesPresenter instance, CategoriesRepository categoriesRepository) {
    instance.categoriesRepository = categoriesRepository;
  }

  public static void injectCyrozaDataInteractor(CategoriesPresenter instance, CyrozaDataInteractor cyrozaDataInteractor) {
    instance.cyrozaDataInteractor = cyrozaDataInteractor;
  }
}
