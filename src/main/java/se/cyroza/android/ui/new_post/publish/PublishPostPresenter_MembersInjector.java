/*
 * Fills PublishPostPresenter's two @Inject fields from Dagger providers. The presenter's
 * constructor requests this through the app component. injectMembers asks each provider for a
 * value on every call and assigns it through the static helpers. Those helpers write the
 * package-private fields directly, which works because they share a package.
 */
package se.cyroza.android.ui.new_post.publish;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.data.PostRepository;
import se.cyroza.android.service.CyrozaDataInteractor;

public final class PublishPostPresenter_MembersInjector implements MembersInjector<PublishPostPresenter> {
  private final Provider<PostRepository> postRepositoryProvider;
  private final Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider;

  public PublishPostPresenter_MembersInjector(Provider<PostRepository> postRepositoryProvider, Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
    this.cyrozaDataInteractorProvider = cyrozaDataInteractorProvider;
  }

  public static MembersInjector<PublishPostPresenter> create(Provider<PostRepository> postRepositoryProvider, Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
    return new PublishPostPresenter_MembersInjector(postRepositoryProvider, cyrozaDataInteractorProvider);
  }

  @Override
  public void injectMembers(PublishPostPresenter instance) {
    // get is called afresh on each injection; whether that yields a new object depends on the
    // provider's scope.
    injectPostRepository(instance, postRepositoryProvider.get());
    injectCyrozaDataInteractor(instance, cyrozaDataInteractorProvider.get());
  }

  /**
   * Static, so a component can inject one field without building this class.
   */
  public static void injectPostRepository(PublishPostPresenter instance, PostRepository postRepository) {
    instance.postRepository = postRepository;
  }

  public static void injectCyrozaDataInteractor(PublishPostPresenter instance, CyrozaDataInteractor cyrozaDataInteractor) {
    instance.cyrozaDataInteractor = cyrozaDataInteractor;
  }
}
