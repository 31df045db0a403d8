/*
 * Builds the Retrofit instance qualified as cyroza-retrofit from an OkHttpClient and Gson taken
 * from the graph, pointing it at the plugins base URL.
 */
package se.cyroza.android.di.module;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import se.cyroza.android.data.api.error.RxErrorHandlingCallAdapterFactory;

/**
 * Network access module for the plugins API
 */

@Module(
    includes = {
        InterceptorsModule.class
    }
)
public class CyrozaNetworkModule {

  @Provides
  @Named("cyroza-retrofit")
  @Singleton
  public Retrofit provideRetrofit2(OkHttpClient okHttpClient, Gson gson) {
    // The cyroza.plugins.url system property overrides the default base URL. Retrofit rejects a
    // base URL whose path does not end in a slash.
    return new Retrofit.Builder()
        .baseUrl(System.getProperty("cyroza.plugins.url", "https://plugins.example/"))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        .build();
  }
}
