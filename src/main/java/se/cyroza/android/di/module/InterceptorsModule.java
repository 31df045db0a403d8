/*
 * Contributes an HTTP logging interceptor into the Set<TypedInterceptor> that
 * NetworkModule.provideHttpClient installs on the OkHttpClient.
 */
package se.cyroza.android.di.module;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import javax.inject.Singleton;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Various Okhttp Interceptors.
 */
@Module
public class InterceptorsModule {

  @Provides
  @IntoSet
  @Singleton
  public TypedInterceptor provideHttpLogger() {
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
    // Tagged INTERCEPTOR, so provideHttpClient adds it as an application interceptor.
    return new TypedInterceptor(loggingInterceptor, TypedInterceptor.Type.INTERCEPTOR);
  }
}
