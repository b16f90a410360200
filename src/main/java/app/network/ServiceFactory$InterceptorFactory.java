package app.network;

import n9.i_2;

import org.jetbrains.annotations.NotNull;

public final
class ServiceFactory$InterceptorFactory extends i_2 implements m9.a_2 {
  public static
  final ServiceFactory$InterceptorFactory INSTANCE = new ServiceFactory$InterceptorFactory();

  public ServiceFactory$InterceptorFactory() {
    super(0);
  }

  @NotNull
  @Override
  public final
  Object b() {
    // That constructor ignores both arguments, so the interceptor starts with no params provider.
    return new AppParamsInterceptor(null, 1, null);
  }
}
