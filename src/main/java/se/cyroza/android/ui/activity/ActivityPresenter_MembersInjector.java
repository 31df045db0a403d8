/*
 * Fills the four dependency fields of an ActivityPresenter from Dagger providers. The constructor
 * or create stores one Provider per dependency. injectMembers then calls get on each provider once
 * and passes the result to the matching static setter, which writes straight into the presenter's
 * field. The static setters can also be called alone to set a single field. Each injectMembers
 * call asks the providers again, so whether a presenter gets fresh or shared objects depends on
 * how those providers are scoped.
 */
package se.cyroza.android.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.data.BlogsRepository;
import se.cyroza.android.data.NotificationRepository;
import se.cyroza.android.data.PostRepository;
import se.cyroza.android.service.CyrozaDataInteractor;

/**
 * Holds providers rather than instances, so objects are resolved only when injectMembers runs, not
 * when the injector is built.
 */
public final class ActivityPresenter_MembersInjector implements MembersInjector<ActivityPresenter> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<BlogsRepository> blogsRepositoryProvider;

  private final Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider;

  public ActivityPresenter_MembersInjector(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<BlogsRepository> blogsRepositoryProvider,
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.postRepositoryProvider = postRepositoryProvider;
    this.blogsRepositoryProvider = blogsRepositoryProvider;
    this.cyrozaDataInteractorProvider = cyrozaDataInteractorProvider;
  }

  /**
   * Static factory that takes the same arguments in the same order as the constructor and adds no
   * checks of its own.
   */
  public static MembersInjector<ActivityPresenter> create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<BlogsRepository> blogsRepositoryProvider,
      Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
    return new ActivityPresenter_MembersInjector(
        notificationRepositoryProvider,
        postRepositoryProvider,
        blogsRepositoryProvider,
        cyrozaDataInteractorProvider);
  }

  @Override
  public void injectMembers(ActivityPresenter instance) {
    // Fields are set in a fixed order: notification, post, blogs, then the data interactor. A
    // provider that throws stops the remaining fields from being set.
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
    injectPostRepository(instance, postRepositoryProvider.get());
    injectBlogsRepository(instance, blogsRepositoryProvider.get());
    injectCyrozaDataInteractor(instance, cyrozaDataInteractorProvider.get());
  }

  public static void injectNotificationRepository(
      ActivityPresenter instance, NotificationRepository notificationRepository) {
    // The field is assigned directly with no null check, so ActivityPresenter must expose it to
    // this package.
    instance.notificationRepository = notificationRepository;
  }

  public static void injectPostRepository(
      ActivityPresenter instance, PostRepository postRepository) {
    instance.postRepository = postRepository;
  }

  public static void injectBlogsRepository(
      ActivityPresenter instance, BlogsRepository blogsRepository) {
    instance.blogsRepository = blogsRepository;
  }

  public static void injectCyrozaDataInteractor(
      ActivityPresenter instance, CyrozaDataInteractor cyrozaDataInteractor) {
    instance.cyrozaDataInteractor = cyrozaDataInteractor;
  }
}
