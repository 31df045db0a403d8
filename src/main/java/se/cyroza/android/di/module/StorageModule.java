/*
 * Exposes a PreferenceStorage, built from the injected Context, as UserInternalStorage, scoped
 * @Singleton so that one storage object serves every consumer in the component.
 */
package se.cyroza.android.di.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import se.cyroza.android.data.storage.PreferenceStorage;
import se.cyroza.android.data.storage.UserInternalStorage;

/**
 * Storage and persistence
 */
@Module
public class StorageModule {

  @Provides
  @Singleton
  public UserInternalStorage provideUserInternalStorage(Context context) {
    return new PreferenceStorage(context);
  }
}
