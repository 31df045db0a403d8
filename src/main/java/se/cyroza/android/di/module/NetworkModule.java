/*
 * Builds the unqualified Retrofit for the mobile API and the OkHttpClient it runs on.
 * provideHttpClient sets the timeouts and installs each non-null TypedInterceptor from the
 * contributed set. provideRetrofit then wraps that client with a Gson converter and the Rx
 * error-handling call adapter.
 */
package se.cyroza.android.di.module;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import se.cyroza.android.data.api.error.RxErrorHandlingCallAdapterFactory;

import timber.log.Timber;

/**
 * Network access module
 */

@Module(
    includes = {
        InterceptorsModule.class
    }
)
public class NetworkModule {

	private static final String BASE_URL = "https://mobile-api.example/";

	// A value of 10000 ms is 10 seconds. It is applied to connect, write and read alike.
	private static final long HTTP_TIMEOUT = 10000; // In milliseconds

	// Unqualified Retrofit for the mobile API. CyrozaNetworkModule's named instance uses the same
	// error call adapter.
	@Provides
	@Singleton
	public Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson) {
		// When the cyroza.api.url system property is set, it replaces BASE_URL. Either value must
		// end in a slash for Retrofit to accept it.
		return new Retrofit.Builder()
				.baseUrl(System.getProperty("cyroza.api.url", BASE_URL))
				.client(okHttpClient)
				.addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
				.build();
	}

	@Provides
	@Singleton
	public OkHttpClient provideHttpClient(Set<TypedInterceptor> interceptors) {
		OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

		clientBuilder.connectTimeout(HTTP_TIMEOUT, TimeUnit.MILLISECONDS);
		clientBuilder.writeTimeout(HTTP_TIMEOUT, TimeUnit.MILLISECONDS);
		clientBuilder.readTimeout(HTTP_TIMEOUT, TimeUnit.MILLISECONDS);

		// Interceptors are added in the set's iteration order, which is the order OkHttp runs
		// them. Null entries are skipped. Any type other than INTERCEPTOR, including a null type,
		// makes it a network interceptor.
		for (TypedInterceptor interceptor : interceptors) {
			if (interceptor != null) {
				if (interceptor.type == TypedInterceptor.Type.INTERCEPTOR) {
					Timber.e(interceptor.toString());
					clientBuilder.addInterceptor(interceptor.interceptor);
				} else {
					clientBuilder.addNetworkInterceptor(interceptor.interceptor);
				}
			}
		}

		return clientBuilder.build();
	}
}
