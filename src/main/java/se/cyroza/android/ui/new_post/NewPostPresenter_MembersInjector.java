/*
 * Fills the four injected fields of a NewPostPresenter from providers held by this injector.
 * injectMembers gets one value from each provider per call and hands it to a static setter. The
 * setters assign the presenter's package-private fields directly, which is why this class sits in
 * the same package. Each provider's binding decides whether a later call gets a new instance or
 * the same one.
 */
package se.cyroza.android.ui.new_post;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.data.PostRepository;
import se.cyroza.android.data.api.ApiEngine;
import se.cyroza.android.service.AuthInteractor;
import se.cyroza.android.service.CyrozaDataInteractor;

public final class NewPostPresenter_MembersInjector implements MembersInjector<NewPostPresenter> {
  /**
   * Providers are stored instead of values, so nothing is fetched until injectMembers runs.
   */
  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider;

  private final Provider<ApiEngine> apiEngineProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  public NewPostPresenter_MembersInjector(Provider<PostRepository> postRepositoryProvider, Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider, Provider<ApiEngine> apiEngineProvider, Provider<AuthInteractor> authInteractorProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
    this.cyrozaDataInteractorProvider = cyrozaDataInteractorProvider;
    this.apiEngineProvider = apiEngineProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  /**
   * Factory equivalent to the constructor; it only stores the four providers.
   */
  public static MembersInjector<NewPostPresenter> create(Provider<PostRepository> postRepositoryProvider, Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider, Provider<ApiEngine> apiEngineProvider, Provider<AuthInteractor> authInteractorProvider) {
    return new NewPostPresenter_MembersInjector(postRepositoryProvider, cyrozaDataInteractorProvider, apiEngineProvider, authInteractorProvider);
  }

  @Override
  public void injectMembers(NewPostPresenter instance) {
    // Values are fetched in a fixed order: repository, data interactor, API engine, then auth
    // interactor. This matters only if one provider's get depends on another's side effects.
    injectPostRepository(instance, postRepositoryProvider.get());
    injectCyrozaDataInteractor(instance, cyrozaDataInteractorProvider.get());
    injectApiEngine(instance, apiEngineProvider.get());
    injectAuthInteractor(instance, authInteractorProvider.get());
  }

  /**
   * The static setters let a caller assign one field without building the injector or touching the
   * other three.
   */
  public static void injectPostRepository(NewPostPresenter instance, PostRepository postRepository) {
    instance.postRepository = postRepository;
  }

  public static void injectCyrozaDataInteractor(NewPostPresenter instance, CyrozaDataInteractor cyrozaDataInteractor) {
    instance.cyrozaDataInteractor = cyrozaDataInteractor;
  }

  public static void injectApiEngine(NewPostPresenter instance, ApiEngine apiEngine) {
    instance.apiEngine = apiEngine;
  }

  public static void injectAuthInteractor(NewPostPresenter instance,
      AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }
}
