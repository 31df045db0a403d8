/*
 * Fills Blog's apiEngine field from a Provider. injectMembers asks the provider for an ApiEngine
 * on each call and passes it to injectApiEngine, which writes the field directly, so a Blog gets
 * its engine only after construction.
 */
package se.cyroza.android.data.model;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.data.api.ApiEngine;

public final class Blog_MembersInjector implements MembersInjector<Blog> {
  private final Provider<ApiEngine> apiEngineProvider;

  public Blog_MembersInjector(Provider<ApiEngine> apiEngineProvider) {
    this.apiEngineProvider = apiEngineProvider;
  }

  public static MembersInjector<Blog> create(Provider<ApiEngine> apiEngineProvider) {
    return new Blog_MembersInjector(apiEngineProvider);
  }

  @Override
  public void injectMembers(Blog instance) {
    injectApiEngine(instance, apiEngineProvider.get());
  }

  public static void injectApiEngine(Blog instance, ApiEngine apiEngine) {
    instance.apiEngine = apiEngine;
  }
}
