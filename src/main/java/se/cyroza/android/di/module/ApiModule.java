/*
 * Exposes the ApiEngine interface as a singleton, created by Retrofit from the unqualified
 * Retrofit that NetworkModule supplies.
 */
package se.cyroza.android.di.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

import se.cyroza.android.data.api.ApiEngine;

@Module(
    includes = {
        NetworkModule.class
    }
)
public class ApiModule {

  @Provides
  @Singleton
  ApiEngine provideApiEngine(Retrofit retrofit) {
    return retrofit.create(ApiEngine.class);
  }
}
