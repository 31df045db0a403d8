/*
 * Fills the two injectable fields of an AcceptedCommentsPresenter, the comments repository and the
 * data interactor, from Dagger providers. create wraps the providers in an injector, and
 * injectMembers pulls one value from each provider and hands it to the matching static setter,
 * which writes straight into the presenter's package-visible field.
 */
package se.cyroza.android.ui.comments.accepted;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.data.CommentsRepository;
import se.cyroza.android.service.CyrozaDataInteractor;

public final class AcceptedCommentsPresenter_MembersInjector
    implements MembersInjector<AcceptedCommentsPresenter> {
  private final Provider<CommentsRepository> commentsRepositoryProvider;

  private final Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider;

  public AcceptedCommentsPresenter_MembersInjector(
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.cyrozaDataInteractorProvider = cyrozaDataInteractorProvider;
  }

  public static MembersInjector<AcceptedCommentsPresenter> create(
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
    return new AcceptedCommentsPresenter_MembersInjector(
        commentsRepositoryProvider, cyrozaDataInteractorProvider);
  }

  @Override
  public void injectMembers(AcceptedCommentsPresenter instance) {
    // The repository is set before the interactor. Each call asks the providers again, so whether
    // the same instances come back depends on how those providers are scoped.
    injectCommentsRepository(instance, commentsRepositoryProvider.get());
    injectCyrozaDataInteractor(instance, cyrozaDataInteractorProvider.get());
  }

  /**
   * Static, so a caller can set this one field without building an injector.
   */
  public static void injectCommentsRepository(AcceptedCommentsPresenter instance,
      CommentsRepository commentsRepository) {
    instance.commentsRepository = commentsRepository;
  }

  public static void injectCyrozaDataInteractor(AcceptedCommentsPresenter instance,
      CyrozaDataInteractor cyrozaDataInteractor) {
    instance.cyrozaDataInteractor = cyrozaDataInteractor;
  }
}
