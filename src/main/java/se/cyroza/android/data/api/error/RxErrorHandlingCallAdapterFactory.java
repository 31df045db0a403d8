/*
 * Plugs into Retrofit as a call adapter factory that delegates to RxJava2CallAdapterFactory and
 * then rewrites every error the resulting stream emits. When Retrofit asks for an adapter, get
 * wraps the delegate's adapter. On each call, adapt lets the delegate build the Completable,
 * Single or Observable and then maps any failure into a NetworkException. Subscribers therefore
 * see one exception type that separates HTTP status errors, I/O failures and everything else.
 */
package se.cyroza.android.data.api.error;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import se.cyroza.android.data.exception.NetworkException;

public final class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
  private final RxJava2CallAdapterFactory original;

  /**
   * The two literals compared differ, so the delegate subscribes calls on Schedulers.io(), and the
   * DelayedExecutorService scheduler is chosen only when they match.
   */
  private RxErrorHandlingCallAdapterFactory() {
    original = RxJava2CallAdapterFactory.createWithScheduler("dev"
            .equals("prod")?
            Schedulers.from(new DelayedExecutorService()) : Schedulers.io());
  }

  /**
   * The private constructor makes this factory method the only way to obtain an instance.
   */
  public static CallAdapter.Factory create() {
    return new RxErrorHandlingCallAdapterFactory();
  }

  @Override
  public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
    // The delegate picks the adapter that matches the method's return type, and the wrapper keeps
    // the Retrofit instance so that HTTP errors can later use its converters.
    return new RxCallAdapterWrapper(retrofit, original.get(returnType, annotations, retrofit));
  }

  /**
   * Forwards responseType unchanged, so Retrofit decodes bodies exactly as the delegate would, and
   * alters only the error path.
   */
  private static class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
    private final Retrofit retrofit;
    private final CallAdapter<R, Object> wrapped;

    RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<R, Object> wrapped) {
      this.retrofit = retrofit;
      this.wrapped = wrapped;
    }

    @Override
    public Type responseType() {
      return wrapped.responseType();
    }

    @Override
    public Object adapt(Call<R> call) {
      // Builds the stream through the delegate first, and the result's runtime type decides which
      // error operator applies.
      Object returnValue = wrapped.adapt(call);
      Object response;

      if (returnValue instanceof Completable) {
        response = ((Completable) returnValue).onErrorResumeNext(throwable -> Completable.error(asRetrofitException(throwable)));
      }
      else if(returnValue instanceof Single){
        // onErrorResumeNext swaps the original throwable for a new error stream carrying the
        // converted exception, so successful emissions pass through untouched.
        response = ((Single) returnValue).onErrorResumeNext((Function<Throwable, SingleSource>) throwable -> Single.error(asRetrofitException(throwable)));
      } else {
        // Any stream that is neither Completable nor Single is cast to Observable here.
        response =  ((Observable) returnValue).onErrorResumeNext((Function<Throwable, ObservableSource>) throwable -> Observable.error(asRetrofitException(throwable)));
      }

      return response;
    }

    /**
     * Checks HttpException before IOException, and anything matching neither becomes an unexpected
     * error.
     */
    private NetworkException asRetrofitException(Throwable throwable) {
      if (throwable instanceof HttpException) {
        Response response = ((HttpException)throwable).response();
        // An HttpException means a response arrived with a non-2xx status, so the request URL, the
        // full response and Retrofit are handed on for later body conversion.
        return NetworkException.httpError(response.raw().request().url().toString(), response, retrofit);
      }
      if (throwable instanceof IOException) {
        // Connection failures and timeouts arrive as IOException and become network errors.
        return NetworkException.networkError((IOException) throwable);
      }
      return NetworkException.unexpectedError(throwable);
    }
  }
}
