package se.cyroza.android.di.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

import se.cyroza.android.data.api.CyrozaPlugins;

@Module(
    includes = {
        CyrozaNetworkModule.class
    }
)
public class CyrozaModule {

  // Uses the "cyroza-retrofit" instance, so these calls go to the plugins base URL rather than the
  // mobile API.
  @Provides
  @Singleton
  CyrozaPlugins provideCyrozaPlugins(@Named("cyroza-retrofit") Retrofit retrofit) {
    return retrofit.create(CyrozaPlugins.class);
  }
}
