/*
 * Zero-argument factory that interceptorLazy calls to make the shared AppParamsInterceptor.
 * Passing mask 1 makes the constructor ignore the null provider argument, so the instance starts
 * with no provider and adds only the fixed headers until its paramsProvider is assigned.
 */
package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final
class ServiceFactory$InterceptorFactory extends Lambda implements Function0 {
  public static
  final ServiceFactory$InterceptorFactory INSTANCE = new ServiceFactory$InterceptorFactory();

  public ServiceFactory$InterceptorFactory() {
    super(0);
  }

  @NotNull
  @Override
  public final
  Object invoke() {
    return new AppParamsInterceptor(null, 1, null);
  }
}
