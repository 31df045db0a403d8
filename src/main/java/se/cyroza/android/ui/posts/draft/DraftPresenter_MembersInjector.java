/*
 * Fills the four dependency fields of a DraftPresenter for Dagger. The injector keeps one Provider
 * per dependency, and injectMembers asks each Provider for a value and hands it to the matching
 * static setter. The static setters write the presenter's fields directly, so they can also be
 * called on their own with a ready value and no Provider. Fields are always set in the same order:
 * post repository, data interactor, auth interactor, then API engine.
 */
package se.cyroza.android.ui.posts.draft;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.data.PostRepository;
import se.cyroza.android.data.api.ApiEngine;
import se.cyroza.android.service.AuthInteractor;
import se.cyroza.android.service.CyrozaDataInteractor;

public final class DraftPresenter_MembersInjector implements MembersInjector<DraftPresenter> {
  /**
   * Providers are held rather than values, and get() is called again on every injectMembers call,
   * so whether two presenters share an object depends on each Provider's scope.
   */
  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<ApiEngine> apiEngineProvider;

  public DraftPresenter_MembersInjector(
      Provider<PostRepository> postRepositoryProvider,
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ApiEngine> apiEngineProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
    this.cyrozaDataInteractorProvider = cyrozaDataInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.apiEngineProvider = apiEngineProvider;
  }

  /**
   * Used in place of the constructor; it only wraps the four Providers and calls none of them.
   */
  public static MembersInjector<DraftPresenter> create(
      Provider<PostRepository> postRepositoryProvider,
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ApiEngine> apiEngineProvider) {
    return new DraftPresenter_MembersInjector(
        postRepositoryProvider,
        cyrozaDataInteractorProvider,
        authInteractorProvider,
        apiEngineProvider);
  }

  @Override
  public void injectMembers(DraftPresenter instance) {
    // Each value is fetched just before its own setter runs, so if one get() throws, the fields
    // after it stay unset.
    injectPostRepository(instance, postRepositoryProvider.get());
    injectCyrozaDataInteractor(instance, cyrozaDataInteractorProvider.get());
    injectAuthInteractor(instance, authInteractorProvider.get());
    injectApiEngine(instance, apiEngineProvider.get());
  }

  public static void injectPostRepository(
      DraftPresenter instance, PostRepository postRepository) {
    // The field is written with no null check, so a null argument leaves the presenter holding
    // null.
    instance.postRepository = postRepository;
  }

  public static void injectCyrozaDataInteractor(
      DraftPresenter instance, CyrozaDataInteractor cyrozaDataInteractor) {
    instance.cyrozaDataInteractor = cyrozaDataInteractor;
  }

  public static void injectAuthInteractor(
      DraftPresenter instance, AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }

  public static void injectApiEngine(DraftPresenter instance, ApiEngine apiEngine) {
    instance.apiEngine = apiEngine;
  }
}
