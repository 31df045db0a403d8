/*
 * Dagger factory that builds an AuthInteractor from a UserInternalStorage and an ApiEngine taken
 * from their providers.
 */
package se.cyroza.android.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.cyroza.android.data.api.ApiEngine;
import se.cyroza.android.data.storage.UserInternalStorage;

/**
 * Holds only the two providers; every get() builds a new AuthInteractor.
 */
public final class AuthInteractor_Factory implements Factory<AuthInteractor> {
  private final Provider<UserInternalStorage> storageProvider;

  private final Provider<ApiEngine> apiEngineProvider;

  public AuthInteractor_Factory(Provider<UserInternalStorage> storageProvider, Provider<ApiEngine> apiEngineProvider) {
    this.storageProvider = storageProvider;
    this.apiEngineProvider = apiEngineProvider;
  }

  @Override
  public AuthInteractor get() {
    // Storage comes first, as in the constructor; that constructor reads the stored token at once,
    // so each new instance starts with whatever token storage holds when get() runs.
    return new AuthInteractor(storageProvider.get(), apiEngineProvider.get());
  }

  public static Factory<AuthInteractor> create(Provider<UserInternalStorage> storageProvider, Provider<ApiEngine> apiEngineProvider) {
    return new AuthInteractor_Factory(storageProvider, apiEngineProvider);
  }
}
