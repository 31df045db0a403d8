/*
 * Fills PublishedPresenter's two injected fields. injectMembers takes one instance from each
 * provider per call and assigns it. The static helpers each set a single field from a value passed
 * in, without a provider. The fields are written directly, so they must stay non-private.
 */
package se.cyroza.android.ui.posts.published;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.data.PostRepository;
import se.cyroza.android.service.CyrozaDataInteractor;

public final class PublishedPresenter_MembersInjector implements MembersInjector<PublishedPresenter> {
  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider;

  public PublishedPresenter_MembersInjector(
      Provider<PostRepository> postRepositoryProvider,
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
    this.cyrozaDataInteractorProvider = cyrozaDataInteractorProvider;
  }

  public static MembersInjector<PublishedPresenter> create(
      Provider<PostRepository> postRepositoryProvider,
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
    return new PublishedPresenter_MembersInjector(postRepositoryProvider, cyrozaDataInteractorProvider);
  }

  @Override
  public void injectMembers(PublishedPresenter instance) {
    // Each get() may return a new or a shared instance, depending on how that binding is scoped.
    injectPostRepository(instance, postRepositoryProvider.get());
    injectCyrozaDataInteractor(instance, cyrozaDataInteractorProvider.get());
  }

  public static void injectPostRepository(PublishedPresenter instance, PostRepository postRepository) {
    instance.postRepository = postRepository;
  }

  public static void injectCyrozaDataInteractor(PublishedPresenter instance, CyrozaDataInteractor cyrozaDataInteractor) {
    instance.cyrozaDataInteractor = cyrozaDataInteractor;
  }
}
