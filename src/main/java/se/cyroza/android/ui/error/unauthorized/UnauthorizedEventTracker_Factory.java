/*
 * Supplies UnauthorizedEventTracker objects for dependency injection. The factory is one stateless
 * shared instance, while get builds a new tracker on each call.
 */
package se.cyroza.android.ui.error.unauthorized;

import dagger.internal.Factory;

public final class UnauthorizedEventTracker_Factory implements Factory<UnauthorizedEventTracker> {
  private static final UnauthorizedEventTracker_Factory INSTANCE =
      new UnauthorizedEventTracker_Factory();

  @Override
  public UnauthorizedEventTracker get() {
    return new UnauthorizedEventTracker();
  }

  public static Factory<UnauthorizedEventTracker> create() {
    return INSTANCE;
  }
}
