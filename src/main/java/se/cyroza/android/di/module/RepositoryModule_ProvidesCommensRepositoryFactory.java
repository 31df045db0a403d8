/*
 * Supplies the CommentsRepository by fetching an ApiEngine from its provider and passing it to
 * RepositoryModule.providesCommensRepository. It throws a NullPointerException if the result is
 * null.
 */
package se.cyroza.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.cyroza.android.data.CommentsRepository;
import se.cyroza.android.data.api.ApiEngine;

public final class RepositoryModule_ProvidesCommensRepositoryFactory implements Factory<CommentsRepository> {
  private final RepositoryModule module;

  private final Provider<ApiEngine> apiEngineProvider;

  public RepositoryModule_ProvidesCommensRepositoryFactory(RepositoryModule module, Provider<ApiEngine> apiEngineProvider) {
    this.module = module;
    this.apiEngineProvider = apiEngineProvider;
  }

  /**
   * This class caches nothing, so each call yields a new CommentsRepositoryImpl.
   */
  @Override
  public CommentsRepository get() {
    return Preconditions.checkNotNull(
        module.providesCommensRepository(apiEngineProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor. Neither argument is checked for null here.
   */
  public static Factory<CommentsRepository> create(RepositoryModule module, Provider<ApiEngine> apiEngineProvider) {
    return new RepositoryModule_ProvidesCommensRepositoryFactory(module, apiEngineProvider);
  }
}
