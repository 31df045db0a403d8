/*
 * Supplies the CategoriesRepository by fetching an ApiEngine from its provider and passing it to
 * RepositoryModule.providesCategoriesRepository. It throws a NullPointerException if the result is
 * null.
 */
package se.cyroza.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.cyroza.android.data.CategoriesRepository;
import se.cyroza.android.data.api.ApiEngine;

public final class RepositoryModule_ProvidesCategoriesRepositoryFactory implements Factory<CategoriesRepository> {
  private final RepositoryModule module;

  private final Provider<ApiEngine> apiEngineProvider;

  public RepositoryModule_ProvidesCategoriesRepositoryFactory(RepositoryModule module, Provider<ApiEngine> apiEngineProvider) {
    this.module = module;
    this.apiEngineProvider = apiEngineProvider;
  }

  /**
   * This class caches nothing, so each call yields a new CategoriesRepositoryImpl around a freshly
   * requested engine.
   */
  @Override
  public CategoriesRepository get() {
    return Preconditions.checkNotNull(
        module.providesCategoriesRepository(apiEngineProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor. Neither argument is checked here.
   */
  public static Factory<CategoriesRepository> create(RepositoryModule module, Provider<ApiEngine> apiEngineProvider) {
    return new RepositoryModule_ProvidesCategoriesRepositoryFactory(module, apiEngineProvider);
  }
}
