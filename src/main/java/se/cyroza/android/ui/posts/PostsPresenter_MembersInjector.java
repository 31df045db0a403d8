/*
 * Fills the postRepository field of PostsPresenter. The injector holds a provider; injectMembers
 * asks it for a PostRepository and assigns it through the static injectPostRepository. create is a
 * factory that does the same as the constructor.
 */
package se.cyroza.android.ui.posts;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.data.PostRepository;

public final class PostsPresenter_MembersInjector implements MembersInjector<PostsPresenter> {
  private final Provider<PostRepository> postRepositoryProvider;

  public PostsPresenter_MembersInjector(Provider<PostRepository> postRepositoryProvider) {  
    this.postRepositoryProvider = postRepositoryProvider;
  }

  public static MembersInjector<PostsPresenter> create(Provider<PostRepository> postRepositoryProvider) {  
      return new PostsPresenter_MembersInjector(postRepositoryProvider);
  }

  @Override
  public void injectMembers(PostsPresenter instance) {  
    // get is called on every injection, so whether presenters share one repository depends on the
    // provider's scope.
    injectPostRepository(instance, postRepositoryProvider.get());
  }

  public static void injectPostRepository(PostsPresenter instance, PostRepository postRepository) {  
    // This direct field write requires postRepository to be non-private and in the same package.
    instance.postRepository = postRepository;
  }
}
