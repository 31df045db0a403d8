/*
 * Supplies the PostRepository by fetching an ApiEngine from its provider and passing it to
 * RepositoryModule.providesPostRespository. It throws a NullPointerException if the result is
 * null.
 */
package se.cyroza.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.cyroza.android.data.PostRepository;
import se.cyroza.android.data.api.ApiEngine;

public final class RepositoryModule_ProvidesPostRespositoryFactory implements Factory<PostRepository> {
  private final RepositoryModule module;

  private final Provider<ApiEngine> apiEngineProvider;

  public RepositoryModule_ProvidesPostRespositoryFactory(RepositoryModule module, Provider<ApiEngine> apiEngineProvider) {
    this.module = module;
    this.apiEngineProvider = apiEngineProvider;
  }

  /**
   * This class caches nothing, so each call yields a new PostRepositoryImpl.
   */
  @Override
  public PostRepository get() {
    return Preconditions.checkNotNull(
        module.providesPostRespository(apiEngineProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor. Neither argument is checked for null here.
   */
  public static Factory<PostRepository> create(RepositoryModule module, Provider<ApiEngine> apiEngineProvider) {
    return new RepositoryModule_ProvidesPostRespositoryFactory(module, apiEngineProvider);
  }
}
