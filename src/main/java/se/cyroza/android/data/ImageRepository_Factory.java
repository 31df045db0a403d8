/*
 * Dagger factory for ImageRepository: each get() asks the Context provider for a Context and
 * builds a new repository from it.
 */
package se.cyroza.android.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageRepository_Factory implements Factory<ImageRepository> {
  private final Provider<Context> contextProvider;

  public ImageRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageRepository get() {
    // A new instance on every call; this class keeps none, so any reuse comes from whoever wraps
    // the factory.
    return new ImageRepository(contextProvider.get());
  }

  /**
   * Same as the constructor, typed as Factory<ImageRepository>.
   */
  public static Factory<ImageRepository> create(Provider<Context> contextProvider) {
    return new ImageRepository_Factory(contextProvider);
  }
}
