/*
 * Fills HttpErrorStrategy's unauthorizedEventTracker field from a Provider, so that field must
 * stay visible within this package. Each injectMembers call asks the provider for a tracker anew.
 * The static injectUnauthorizedEventTracker lets a caller assign a tracker it already holds.
 */
package se.cyroza.android.ui.error.common;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.ui.error.unauthorized.UnauthorizedEventTracker;

public final class HttpErrorStrategy_MembersInjector
    implements MembersInjector<HttpErrorStrategy> {
  private final Provider<UnauthorizedEventTracker> unauthorizedEventTrackerProvider;

  public HttpErrorStrategy_MembersInjector(
      Provider<UnauthorizedEventTracker> unauthorizedEventTrackerProvider) {
    this.unauthorizedEventTrackerProvider = unauthorizedEventTrackerProvider;
  }

  public static MembersInjector<HttpErrorStrategy> create(
      Provider<UnauthorizedEventTracker> unauthorizedEventTrackerProvider) {
    return new HttpErrorStrategy_MembersInjector(unauthorizedEventTrackerProvider);
  }

  @Override
  public void injectMembers(HttpErrorStrategy instance) {
    injectUnauthorizedEventTracker(instance, unauthorizedEventTrackerProvider.get());
  }

  public static void injectUnauthorizedEventTracker(
      HttpErrorStrategy instance, UnauthorizedEventTracker unauthorizedEventTracker) {
    instance.unauthorizedEventTracker = unauthorizedEventTracker;
  }
}
