/*
 * Sets CommentsPresenter's commentsRepository from a Provider. injectMembers takes one repository
 * from the provider per call and passes it to the static injectCommentsRepository, which writes
 * the package-private field directly. Whether repeated calls share one repository depends on the
 * provider given to create.
 */
package se.cyroza.android.ui.comments;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.data.CommentsRepository;

public final class CommentsPresenter_MembersInjector implements MembersInjector<CommentsPresenter> {
  private final Provider<CommentsRepository> commentsRepositoryProvider;

  public CommentsPresenter_MembersInjector(
      Provider<CommentsRepository> commentsRepositoryProvider) {
    this.commentsRepositoryProvider = commentsRepositoryProvider;
  }

  public static MembersInjector<CommentsPresenter> create(
      Provider<CommentsRepository> commentsRepositoryProvider) {
    return new CommentsPresenter_MembersInjector(commentsRepositoryProvider);
  }

  @Override
  public void injectMembers(CommentsPresenter instance) {
    injectCommentsRepository(instance, commentsRepositoryProvider.get());
  }

  /**
   * This can also be called on its own to set the field from an explicit instance, bypassing the
   * provider.
   */
  public static void injectCommentsRepository(CommentsPresenter instance,
      CommentsRepository commentsRepository) {
    instance.commentsRepository = commentsRepository;
  }
}
