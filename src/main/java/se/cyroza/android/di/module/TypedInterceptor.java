/*
 * Pairs an OkHttp interceptor with a Type that tells NetworkModule whether to install it as an
 * application interceptor or a network interceptor.
 */
package se.cyroza.android.di.module;

import okhttp3.Interceptor;

public class TypedInterceptor {

  public enum Type {
    INTERCEPTOR,
    NETWORK_INTERCEPTOR
  }

  public final Interceptor interceptor;
  public final Type type;

  public TypedInterceptor(Interceptor interceptor, Type type) {
    this.interceptor = interceptor;
    this.type = type;
  }
}
