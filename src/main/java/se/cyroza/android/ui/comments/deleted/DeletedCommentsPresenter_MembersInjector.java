/*
 * Sets the comments repository on a DeletedCommentsPresenter from a Dagger provider. create builds
 * the injector, and injectMembers fetches one repository per call and writes it into the
 * package-visible field through the static setter.
 */
package se.cyroza.android.ui.comments.deleted;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.data.CommentsRepository;

public final class DeletedCommentsPresenter_MembersInjector
    implements MembersInjector<DeletedCommentsPresenter> {
  private final Provider<CommentsRepository> commentsRepositoryProvider;

  public DeletedCommentsPresenter_MembersInjector(
      Provider<CommentsRepository> commentsRepositoryProvider) {
    this.commentsRepositoryProvider = commentsRepositoryProvider;
  }

  public static MembersInjector<DeletedCommentsPresenter> create(
      Provider<CommentsRepository> commentsRepositoryProvider) {
    return new DeletedCommentsPresenter_MembersInjector(commentsRepositoryProvider);
  }

  @Override
  public void injectMembers(DeletedCommentsPresenter instance) {
    injectCommentsRepository(instance, commentsRepositoryProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance. It assigns whatever is passed,
   * null included.
   */
  public static void injectCommentsRepository(DeletedCommentsPresenter instance,
      CommentsRepository commentsRepository) {
    instance.commentsRepository = commentsRepository;
  }
}
