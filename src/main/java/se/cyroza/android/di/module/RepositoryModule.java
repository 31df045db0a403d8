/*
 * Turns the single ApiEngine into six repositories: posts, blogs, notifications, comments,
 * categories and settings. Each provider method wraps the ApiEngine it receives in the matching
 * Impl class and exposes it through the repository interface. @Singleton asks the component to
 * keep one of each. Nothing here calls the engine itself.
 */
package se.cyroza.android.di.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import se.cyroza.android.data.BlogRepositoryImpl;
import se.cyroza.android.data.BlogsRepository;
import se.cyroza.android.data.CategoriesRepository;
import se.cyroza.android.data.CategoriesRepositoryImpl;
import se.cyroza.android.data.CommentsRepository;
import se.cyroza.android.data.CommentsRepositoryImpl;
import se.cyroza.android.data.NotificationRepository;
import se.cyroza.android.data.NotificationRepositoryImpl;
import se.cyroza.android.data.PostRepository;
import se.cyroza.android.data.PostRepositoryImpl;
import se.cyroza.android.data.SettingsRepository;
import se.cyroza.android.data.SettingsRepositoryImpl;
import se.cyroza.android.data.api.ApiEngine;

/**
 * Repository
 */
@Module
public class RepositoryModule {

  @Provides
  @Singleton
  public PostRepository providesPostRespository(ApiEngine apiEngine) {
    return new PostRepositoryImpl(apiEngine);
  }

  @Provides
  @Singleton
  public BlogsRepository providesBlogRespository(ApiEngine apiEngine) {
    return new BlogRepositoryImpl(apiEngine);
  }

  @Provides
  @Singleton
  public NotificationRepository providesNotificationRespository(ApiEngine apiEngine) {
    return new NotificationRepositoryImpl(apiEngine);
  }

  @Provides
  @Singleton
  public CommentsRepository providesCommensRepository(ApiEngine apiEngine) {
    return new CommentsRepositoryImpl(apiEngine);
  }

  @Provides
  @Singleton
  public CategoriesRepository providesCategoriesRepository(ApiEngine apiEngine) {
    return new CategoriesRepositoryImpl(apiEngine);
  }

  /**
   * Settings go through the same ApiEngine as the content repositories.
   */
  @Provides
  @Singleton
  public SettingsRepository providesSettingsRepository(ApiEngine apiEngine) {
    return new SettingsRepositoryImpl(apiEngine);
  }
}
