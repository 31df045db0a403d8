/*
 * Supplies the NotificationRepository by fetching an ApiEngine from its provider and passing it to
 * RepositoryModule.providesNotificationRespository. It throws a NullPointerException if the result
 * is null.
 */
package se.cyroza.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.cyroza.android.data.NotificationRepository;
import se.cyroza.android.data.api.ApiEngine;

public final class RepositoryModule_ProvidesNotificationRespositoryFactory implements Factory<NotificationRepository> {
  private final RepositoryModule module;

  private final Provider<ApiEngine> apiEngineProvider;

  public RepositoryModule_ProvidesNotificationRespositoryFactory(RepositoryModule module, Provider<ApiEngine> apiEngineProvider) {
    this.module = module;
    this.apiEngineProvider = apiEngineProvider;
  }

  /**
   * This class caches nothing, so each call yields a new NotificationRepositoryImpl around a
   * freshly requested engine.
   */
  @Override
  public NotificationRepository get() {
    return Preconditions.checkNotNull(
        module.providesNotificationRespository(apiEngineProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor. Neither argument is checked here.
   */
  public static Factory<NotificationRepository> create(RepositoryModule module, Provider<ApiEngine> apiEngineProvider) {
    return new RepositoryModule_ProvidesNotificationRespositoryFactory(module, apiEngineProvider);
  }
}
