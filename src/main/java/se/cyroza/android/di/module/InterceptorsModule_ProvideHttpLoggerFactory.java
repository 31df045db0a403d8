/*
 * Supplies the logging TypedInterceptor by calling InterceptorsModule.provideHttpLogger on each
 * get, so each call builds a new HttpLoggingInterceptor. A null result triggers a
 * NullPointerException.
 */
package se.cyroza.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterceptorsModule_ProvideHttpLoggerFactory implements Factory<TypedInterceptor> {
  private final InterceptorsModule module;

  public InterceptorsModule_ProvideHttpLoggerFactory(InterceptorsModule module) {
    this.module = module;
  }

  @Override
  public TypedInterceptor get() {
    return Preconditions.checkNotNull(
        module.provideHttpLogger(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TypedInterceptor> create(InterceptorsModule module) {
    return new InterceptorsModule_ProvideHttpLoggerFactory(module);
  }
}
