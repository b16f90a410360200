/*
 * Holds static configuration and three lazily built singletons for a Retrofit setup. Reading
 * retrofitLazy builds the Retrofit instance, which reads clientLazy, which in turn reads
 * interceptorLazy. Each lazy value is built once and kept, so baseUrl, debugMode, authInterceptor
 * and interceptors have to be set before the first create call.
 */
package app.network;

import com.renberia.lib.network.AuthorizationInterceptor;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.Interceptor;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import retrofit2.Retrofit;

public final
class ServiceFactory {
  public static final
  ServiceFactory INSTANCE = new ServiceFactory();

  /**
   * The empty default is not a usable Retrofit base URL, so it has to be replaced, or the
   * report.baseUrl system property set, before retrofitLazy is first read.
   */
  public static
  String baseUrl = "";

  public static
  boolean debugMode = false;

  public static
  AuthorizationInterceptor authInterceptor;

  public static final
  ArrayList<Interceptor> interceptors =
      new ArrayList<>();

  public static final
  Lazy interceptorLazy =
      LazyKt.lazy(ServiceFactory$InterceptorFactory.INSTANCE);

  public static final
  Lazy clientLazy =
      LazyKt.lazy(ServiceFactory$ClientFactory.INSTANCE);

  public static final
  Lazy retrofitLazy =
      LazyKt.lazy(ServiceFactory$RetrofitFactory.INSTANCE);

  // Checks the service interface and returns a proxy implementing it.
  public static final
  <T> T create(@NotNull Class<T> serviceClass) {
    // The first call here triggers the whole lazy chain, and later calls reuse the same Retrofit
    // instance and client.
    Retrofit retrofit = (Retrofit) retrofitLazy.getValue();
    return retrofit.create(serviceClass);
  }
}
