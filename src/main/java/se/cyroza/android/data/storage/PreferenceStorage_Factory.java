/*
 * Supplies PreferenceStorage to Dagger, building a new instance on every get() and reading the
 * Context from the provider at that moment. Nothing is cached here, so any single-instance
 * behaviour must come from the component's scoping.
 */
package se.cyroza.android.data.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceStorage_Factory implements Factory<PreferenceStorage> {
  private final Provider<Context> contextProvider;

  public PreferenceStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStorage get() {
    return new PreferenceStorage(contextProvider.get());
  }

  public static Factory<PreferenceStorage> create(Provider<Context> contextProvider) {
    return new PreferenceStorage_Factory(contextProvider);
  }
}
