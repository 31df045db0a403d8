/*
 * Fills the presenter's four injected fields from Dagger providers. create builds an injector that
 * holds one Provider per field. injectMembers asks each provider for an instance and writes it
 * through a static setter, in this order: repository, API engine, data interactor, auth
 * interactor. The static setters can also be called alone to set a single field. Only the four
 * @Inject fields are written.
 */
package se.cyroza.android.ui.posts.categories.new_category;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.data.CategoriesRepository;
import se.cyroza.android.data.api.ApiEngine;
import se.cyroza.android.service.AuthInteractor;
import se.cyroza.android.service.CyrozaDataInteractor;

public final class NewCategoryPresenter_MembersInjector implements MembersInjector<NewCategoryPresenter> {
  /**
   * Providers are held instead of instances, so nothing is resolved until injectMembers runs.
   */
  private final Provider<CategoriesRepository> categoriesRepositoryProvider;

  private final Provider<ApiEngine> apiEngineProvider;

  private final Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  public NewCategoryPresenter_MembersInjector(
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<ApiEngine> apiEngineProvider,
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
    this.apiEngineProvider = apiEngineProvider;
    this.cyrozaDataInteractorProvider = cyrozaDataInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  /**
   * Builds the same injector as the constructor, from the same four providers.
   */
  public static MembersInjector<NewCategoryPresenter> create(
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<ApiEngine> apiEngineProvider,
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new NewCategoryPresenter_MembersInjector(
        categoriesRepositoryProvider,
        apiEngineProvider,
        cyrozaDataInteractorProvider,
        authInteractorProvider);
  }

  @Override
  public void injectMembers(NewCategoryPresenter instance) {
    // get() is called at injection time, so each injectMembers call takes whatever the providers
    // return at that moment.
    injectCategoriesRepository(instance, categoriesRepositoryProvider.get());
    injectApiEngine(instance, apiEngineProvider.get());
    injectCyrozaDataInteractor(instance, cyrozaDataInteractorProvider.get());
    injectAuthInteractor(instance, authInteractorProvider.get());
  }

  public static void injectCategoriesRepository(
      NewCategoryPresenter instance, CategoriesRepository categoriesRepository) {
    // The field is written directly, which works because the injector lives in the presenter's
    // package and the field is package-private.
    instance.categoriesRepository = categoriesRepository;
  }

  public static void injectApiEngine(NewCategoryPresenter instance, ApiEngine apiEngine) {
    instance.apiEngine = apiEngine;
  }

  public static void injectCyrozaDataInteractor(
      NewCategoryPresenter instance, CyrozaDataInteractor cyrozaDataInteractor) {
    instance.cyrozaDataInteractor = cyrozaDataInteractor;
  }

  public static void injectAuthInteractor(
      NewCategoryPresenter instance, AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }
}
