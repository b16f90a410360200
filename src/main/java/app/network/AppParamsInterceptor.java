package app.network;

import android.os.Build;

import ea.a0_2;
import ea.e0_2;
import ea.v_2;

import n9.e_2;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final
class AppParamsInterceptor
    implements v_2 {
  /**
   * Starts as null. The four-argument constructor ignores its arguments, so it never sets this
   * field.
   */
  public
  ParamsProvider paramsProvider = null;

  public AppParamsInterceptor() {}

  public AppParamsInterceptor(ParamsProvider paramsProvider, int mask, e_2 marker) {}

  public
  interface ParamsProvider {
    List<b9.f_2<String, String>> getParams();
  }

  // Attaches the app and device parameters, plus any provided ones, to each request.
  @NotNull
  @Override
  public final
  e0_2 a(@NotNull v_2.a_2 chain) {
    ja.g_2 realChain = (ja.g_2) chain;
    a0_2 request = realChain.e;
    a0_2.a_2 builder =
        new a0_2.a_2(request);

    String packageName =
        com.blankj.utilcode.util.h_2.a()
            .getPackageName();
    builder.a("appId", packageName);

    builder.a("versionCode", String.valueOf(com.blankj.utilcode.util.b_2.c()));
    String appVersionName =
        com.blankj.utilcode.util.b_2.d();
    builder.a("versionName", appVersionName);

    builder.a("os", "1");
    builder.a("osVersion", String.valueOf(Build.VERSION.SDK_INT));

    // Read once into a local, so the null check and the loop use the same provider.
    ParamsProvider provider = paramsProvider;
    if (provider != null) {
      List<b9.f_2<String, String>> params0 =
          provider.getParams();
      // A null list adds nothing. String.valueOf turns a null value into the text "null".
      if (params0 != null) {
        for (b9.f_2<String, String> params : params0) {
          // Provider entries are attached after the fixed app and device entries.
          builder.a(
              (String) params.a,
              String.valueOf(params.b));
        }
      }
    }

    a0_2 request1 =
        builder.b();
    return realChain.c(request1);
  }
}
