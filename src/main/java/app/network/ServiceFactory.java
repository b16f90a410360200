package app.network;

import com.renberia.lib.network.AuthorizationInterceptor;

import ea.v_2;

import org.jetbrains.annotations.NotNull;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;

import ua.b0_2;
import ua.c0_2;
import ua.x_2;

public final
class ServiceFactory {
  public static final
  ServiceFactory INSTANCE = new ServiceFactory();

  /**
   * RetrofitFactory reads this when it builds the instance. It must end in "/" or that build
   * throws.
   */
  public static
  String baseUrl = "";

  /**
   * ClientFactory reads this to pick the logging level.
   */
  public static
  boolean debugMode = false;

  /**
   * Optional. ClientFactory adds it only when it is non-null.
   */
  public static
  AuthorizationInterceptor authInterceptor;

  /**
   * Added after the app-params, logging and auth interceptors, in list order.
   */
  public static final
  ArrayList<v_2> interceptors =
      new ArrayList<>();

  public static final
  b9.i_2 interceptorLazy =
      new b9.i_2<>(ServiceFactory$InterceptorFactory.INSTANCE);

  public static final
  b9.i_2 clientLazy =
      new b9.i_2<>(ServiceFactory$ClientFactory.INSTANCE);

  public static final
  b9.i_2 retrofitLazy =
      new b9.i_2<>(ServiceFactory$RetrofitFactory.INSTANCE);

  // Checks the service interface and returns a proxy implementing it.
  public static final
  <T> T create(@NotNull Class<T> serviceClass) {
    c0_2 retrofit = (c0_2) retrofitLazy.getValue();
    {
      if (!serviceClass.isInterface()) throw new IllegalArgumentException("API declarations must be interfaces.");
      // Breadth-first walk over the interface and all its super-interfaces. A type parameter on
      // any of them rejects the whole interface.
      Deque<Class<?>> check = new ArrayDeque<>(1);
      check.add(serviceClass);
      while (!check.isEmpty()) {
        Class<?> candidate = check.removeFirst();
        if (candidate.getTypeParameters().length != 0) {
          StringBuilder message = new StringBuilder("Type parameters are unsupported on ").append(candidate.getName());
          // Names the offending super-interface as well, so the error points at the real
          // declaration.
          if (candidate != serviceClass) throw new IllegalArgumentException(message.append(" which is an interface of ").append(serviceClass.getName()).toString());
          throw new IllegalArgumentException(message.toString());
        }
        Collections.addAll(check, candidate.getInterfaces());
      }
      if (retrofit.g) {
        x_2 platform = x_2.c;
        // Static methods are skipped.
        for (Method method : serviceClass.getDeclaredMethods()) {
          if (!platform.c(method) && !Modifier.isStatic(method.getModifiers())) retrofit.b(method);
        }
      }
    }
    // The proxy is defined in the service interface's own class loader.
    return (T) Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class<?>[]{serviceClass}, new b0_2(retrofit, serviceClass));
  }
}
