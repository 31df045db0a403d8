/*
 * Supplies UserInternalStorage by getting a Context from its provider and calling
 * StorageModule.provideUserInternalStorage. It throws a NullPointerException if that returns null.
 */
package se.cyroza.android.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.cyroza.android.data.storage.UserInternalStorage;

public final class StorageModule_ProvideUserInternalStorageFactory implements Factory<UserInternalStorage> {
  private final StorageModule module;

  /**
   * The Context is requested only when get runs, not at construction.
   */
  private final Provider<Context> contextProvider;

  public StorageModule_ProvideUserInternalStorageFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Every call builds a new PreferenceStorage around the Context it has just obtained.
   */
  @Override
  public UserInternalStorage get() {
    return Preconditions.checkNotNull(
        module.provideUserInternalStorage(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInternalStorage> create(StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideUserInternalStorageFactory(module, contextProvider);
  }
}
