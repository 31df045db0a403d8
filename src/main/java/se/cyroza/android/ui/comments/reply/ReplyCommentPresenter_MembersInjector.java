/*
 * Fills the two injected fields of ReplyCommentPresenter from providers. injectMembers takes one
 * instance from each provider per call and assigns it through the static setters. Those setters
 * write the package-visible fields directly and can also be called on their own. create is a
 * static factory that does the same as the constructor.
 */
package se.cyroza.android.ui.comments.reply;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.data.CommentsRepository;
import se.cyroza.android.service.CyrozaDataInteractor;

public final class ReplyCommentPresenter_MembersInjector
    implements MembersInjector<ReplyCommentPresenter> {
  private final Provider<CommentsRepository> commentsRepositoryProvider;

  private final Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider;

  public ReplyCommentPresenter_MembersInjector(
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.cyrozaDataInteractorProvider = cyrozaDataInteractorProvider;
  }

  @Override
  public void injectMembers(ReplyCommentPresenter instance) {
    // Whether get returns a new or shared instance depends on the provider. commentsRepository is
    // assigned before cyrozaDataInteractor.
    injectCommentsRepository(instance, commentsRepositoryProvider.get());
    injectCyrozaDataInteractor(instance, cyrozaDataInteractorProvider.get());
  }

  public static MembersInjector<ReplyCommentPresenter> create(
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
    return new ReplyCommentPresenter_MembersInjector(
        commentsRepositoryProvider, cyrozaDataInteractorProvider);
  }

  public static void injectCommentsRepository(
      ReplyCommentPresenter instance, CommentsRepository commentsRepository) {
    // The direct field write works because the field has package access and this class is in the
    // same package.
    instance.commentsRepository = commentsRepository;
  }

  public static void injectCyrozaDataInteractor(
      ReplyCommentPresenter instance,
      CyrozaDataInteractor cyrozaDataInteractor) {
    instance.cyrozaDataInteractor = cyrozaDataInteractor;
  }
}
