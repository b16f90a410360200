package app.network;

import ea.u_2;
import ea.y_2;

import n9.i_2;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Executor;

import ua.c0_2;
import ua.j_2;
import ua.t_2;
import ua.x_2;

public final
class ServiceFactory$RetrofitFactory extends i_2 implements m9.a_2 {
  public static
  final ServiceFactory$RetrofitFactory INSTANCE = new ServiceFactory$RetrofitFactory();

  public ServiceFactory$RetrofitFactory() {
    super(0);
  }

  @NotNull
  @Override
  public final
  Object b() {
    x_2 platform =
        x_2.c;
    ArrayList callAdapterFactories;
    ArrayList converterFactories;
    {
      converterFactories =
          new ArrayList<>();
      callAdapterFactories =
          new ArrayList<>();
    }

    String baseUrl =
        ServiceFactory.baseUrl;
    u_2 baseHttpUrl;
    {
      u_2.a_2 builder =
          new u_2.a_2();
      builder.d(null, baseUrl);
      baseHttpUrl =
          builder.a();
      if (!"".equals((Object) baseHttpUrl.f.get(baseHttpUrl.f.size() - 1))) throw new IllegalArgumentException("baseUrl must end in /: " + baseHttpUrl);
    }
    {
      converterFactories.add(0,
                             new va.a_2(new l7.i_2()));
    }
    {
      y_2 client = (y_2) ServiceFactory.clientLazy.getValue();
      // The client comes from clientLazy and must not be null.
      Objects.requireNonNull(client, "client == null");
      Executor executor = platform.a();
      ArrayList<ua.c_2.a_2> callAdapterFactories2 =
          new ArrayList<>(callAdapterFactories);
      // No custom adapters are configured, so only the platform defaults are added: two when
      // platform.a is set, otherwise one.
      callAdapterFactories2.addAll(platform.a ?
                                   Arrays.<ua.c_2.a_2>asList(ua.e_2.a, new j_2(executor)) :
                                   Collections.<ua.c_2.a_2>singletonList(new j_2(executor)));
      // Capacity is 1 built-in, plus the configured converters, plus 1 if platform.a is set. Here
      // that gives 1 + 1 + 1 = 3.
      ArrayList converterFactories2 = new ArrayList<>(1 + converterFactories.size() + (platform.a ? 1 : 0));
      converterFactories2.add(new ua.a_2());
      converterFactories2.addAll(converterFactories);
      converterFactories2.addAll(platform.a ? Collections.singletonList(t_2.a) : Collections.emptyList());
      // Both factory lists are wrapped as unmodifiable before being passed on.
      return new c0_2(client, baseHttpUrl, Collections.unmodifiableList(converterFactories2), Collections.unmodifiableList(callAdapterFactories2), executor);
    }
  }
}
