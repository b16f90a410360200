/*
 * Builds the OkHttpClient that clientLazy caches. It uses 30-second timeouts and adds application
 * interceptors in a fixed order: the shared AppParamsInterceptor, an HTTP logger, the optional
 * authorization interceptor, then each entry of ServiceFactory.interceptors. Because the lazy runs
 * this only once, debugMode, authInterceptor and the interceptors list are read only when
 * clientLazy is first read, and later changes do not reach the built client.
 */
package app.network;

import com.renberia.lib.network.AuthorizationInterceptor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final
class ServiceFactory$ClientFactory extends Lambda implements Function0 {
  public static
  final ServiceFactory$ClientFactory INSTANCE = new ServiceFactory$ClientFactory();

  public ServiceFactory$ClientFactory() {
    super(0);
  }

  @NotNull
  @Override
  public final
  Object invoke() {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // The release build folded the timeout constants away; 30 s is used for all three.
    builder.connectTimeout(30, TimeUnit.SECONDS);
    builder.readTimeout(30, TimeUnit.SECONDS);
    builder.writeTimeout(30, TimeUnit.SECONDS);
    ServiceFactory serviceFactory =
        ServiceFactory.INSTANCE;
    // The interceptor comes from interceptorLazy, so this client shares that single instance, and
    // assigning its paramsProvider later still affects this client.
    builder.addInterceptor(
        (AppParamsInterceptor) ServiceFactory.interceptorLazy.getValue());

    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    // BODY logs the headers and bodies of each call, while NONE logs nothing. OkHttp runs
    // application interceptors in the order they are added, so the logger sees the app headers but
    // not what later interceptors add.
    logging.setLevel(serviceFactory.debugMode ? HttpLoggingInterceptor.Level.BODY :
        HttpLoggingInterceptor.Level.NONE);

    builder.addInterceptor(logging);

    AuthorizationInterceptor auth;
    if ((auth = ServiceFactory.authInterceptor) != null) {
      builder.addInterceptor(auth);
    }
    {
      // The extra interceptors run last, in list order.
      Iterator it =
          serviceFactory.interceptors.iterator();
      while (it
          .hasNext()) {
        Object element =
            it.next();
        builder.addInterceptor((Interceptor) element);
      }
    }
    return builder.build();
  }
}
