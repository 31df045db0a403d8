/*
 * Sets NewCommentsPresenter's two @Inject fields from the providers it holds. injectMembers asks
 * each provider for a value on every call and stores the values in the fields in declaration
 * order. The static setters write the package-private fields directly, so those fields must not be
 * made private or renamed without updating this class.
 */
package se.cyroza.android.ui.comments.new_comments;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.data.CommentsRepository;
import se.cyroza.android.service.CyrozaDataInteractor;

public final class NewCommentsPresenter_MembersInjector implements MembersInjector<NewCommentsPresenter> {
  private final Provider<CommentsRepository> commentsRepositoryProvider;

  private final Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider;

  public NewCommentsPresenter_MembersInjector(
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.cyrozaDataInteractorProvider = cyrozaDataInteractorProvider;
  }

  public static MembersInjector<NewCommentsPresenter> create(
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
    return new NewCommentsPresenter_MembersInjector(
        commentsRepositoryProvider, cyrozaDataInteractorProvider);
  }

  @Override
  public void injectMembers(NewCommentsPresenter instance) {
    // get() is called on every injection, so the provider's own scope decides whether instances
    // are shared between presenters.
    injectCommentsRepository(instance, commentsRepositoryProvider.get());
    injectCyrozaDataInteractor(instance, cyrozaDataInteractorProvider.get());
  }

  public static void injectCommentsRepository(
      NewCommentsPresenter instance, CommentsRepository commentsRepository) {
    instance.commentsRepository = commentsRepository;
  }

  public static void injectCyrozaDataInteractor(
      NewCommentsPresenter instance, CyrozaDataInteractor cyrozaDataInteractor) {
    instance.cyrozaDataInteractor = cyrozaDataInteractor;
  }
}
