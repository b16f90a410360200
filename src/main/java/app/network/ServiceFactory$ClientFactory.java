package app.network;

import com.renberia.lib.network.AuthorizationInterceptor;

import ea.v_2;
import ea.y_2;
import n9.i_2;

import org.jetbrains.annotations.NotNull;

import java.util.Iterator;

public final
class ServiceFactory$ClientFactory extends i_2 implements m9.a_2 {
  public static
  final ServiceFactory$ClientFactory INSTANCE = new ServiceFactory$ClientFactory();

  public ServiceFactory$ClientFactory() {
    super(0);
  }

  @NotNull
  @Override
  public final
  Object b() {
    y_2.a_2 builder = new y_2.a_2();
    builder.r =
        fa.b_2.b();
    builder.t =
        fa.b_2.b();
    builder.u =
        fa.b_2.b();
    ServiceFactory serviceFactory =
        ServiceFactory.INSTANCE;
    // Interceptor order is app params, then logging, then the optional auth, then the extra
    // interceptors in list order.
    builder.a(
        (AppParamsInterceptor) ServiceFactory.interceptorLazy.getValue());

    qa.b_2 logging = new qa.b_2();
    logging.c = serviceFactory.debugMode ? 4 :
        1;

    builder.a(logging);

    AuthorizationInterceptor auth;
    if ((auth = ServiceFactory.authInterceptor) != null) {
      builder.a(auth);
    }
    {
      // Iterates the shared list directly. Changing that list during this loop throws
      // ConcurrentModificationException.
      Iterator it =
          serviceFactory.interceptors.iterator();
      while (it
          .hasNext()) {
        Object element =
            it.next();
        builder.a((v_2) element);
      }
    }
    return new y_2(builder);
  }
}
