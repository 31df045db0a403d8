/*
 * Supplies the SettingsRepository by fetching an ApiEngine from its provider and passing it to
 * RepositoryModule.providesSettingsRepository. It throws a NullPointerException if the result is
 * null.
 */
package se.cyroza.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.cyroza.android.data.SettingsRepository;
import se.cyroza.android.data.api.ApiEngine;

public final class RepositoryModule_ProvidesSettingsRepositoryFactory implements Factory<SettingsRepository> {
  private final RepositoryModule module;

  private final Provider<ApiEngine> apiEngineProvider;

  public RepositoryModule_ProvidesSettingsRepositoryFactory(RepositoryModule module, Provider<ApiEngine> apiEngineProvider) {
    this.module = module;
    this.apiEngineProvider = apiEngineProvider;
  }

  /**
   * This class caches nothing, so each call yields a new SettingsRepositoryImpl.
   */
  @Override
  public SettingsRepository get() {
    return Preconditions.checkNotNull(
        module.providesSettingsRepository(apiEngineProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor. Neither argument is checked for null here.
   */
  public static Factory<SettingsRepository> create(RepositoryModule module, Provider<ApiEngine> apiEngineProvider) {
    return new RepositoryModule_ProvidesSettingsRepositoryFactory(module, apiEngineProvider);
  }
}
