/*
 * Supplies an UnauthorizedEventTracker by calling AppModule.provideLogoutEventTracker on each get,
 * rejecting a null result with a NullPointerException.
 */
package se.cyroza.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import se.cyroza.android.ui.error.unauthorized.UnauthorizedEventTracker;

public final class AppModule_ProvideLogoutEventTrackerFactory implements Factory<UnauthorizedEventTracker> {
  private final AppModule module;

  public AppModule_ProvideLogoutEventTrackerFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so two get calls invoke the module method twice and may return two
   * trackers.
   */
  @Override
  public UnauthorizedEventTracker get() {
    return Preconditions.checkNotNull(
        module.provideLogoutEventTracker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UnauthorizedEventTracker> create(AppModule module) {
    return new AppModule_ProvideLogoutEventTrackerFactory(module);
  }

  /** Proxies {@link AppModule#provideLogoutEventTracker()}. */
  public static UnauthorizedEventTracker proxyProvideLogoutEventTracker(AppModule instance) {
    // Unlike get, this passes a null result through unchecked, so callers must check it
    // themselves.
    return instance.provideLogoutEventTracker();
  }
}
