/*
 * OkHttp interceptor that rebuilds every outgoing request with headers naming the app package, the
 * version code and name, a fixed os value and the SDK level. It then appends name-value pairs from
 * an optional ParamsProvider before passing the request down the chain. The provider is a public
 * field, so it can be set or replaced on a live instance, and it is read afresh on each request.
 */
package app.network;

import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.util.List;

public final
class AppParamsInterceptor
    implements Interceptor {
  /**
   * Starts as null. The provider constructor sets this field unless the mask marks it as defaulted.
   */
  public
  ParamsProvider paramsProvider = null;

  public AppParamsInterceptor() {}

  /**
   * Bit 1 of mask decides the field: mask 1 leaves it null whatever provider is passed, and mask 0
   * stores the given provider. The marker argument is not used.
   */
  public AppParamsInterceptor(ParamsProvider paramsProvider, int mask, DefaultConstructorMarker marker) {
    this.paramsProvider = (mask & 1) != 0 ? null : paramsProvider;
  }

  public
  interface ParamsProvider {
    List<Pair<String, String>> getParams();
  }

  // Attaches the app and device parameters, plus any provided ones, to each request.
  @NotNull
  @Override
  public final
  Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    // newBuilder starts from the original request, so its URL, body and existing headers stay and
    // the headers below are added on top.
    Request.Builder builder =
        request.newBuilder();

    String packageName =
        Utils.getApp()
            .getPackageName();
    builder.addHeader("appId", packageName);

    // addHeader appends rather than replaces, so a request that already carries, say, versionCode
    // ends up with two values under that name.
    builder.addHeader("versionCode", String.valueOf(AppUtils.getAppVersionCode()));
    String appVersionName =
        AppUtils.getAppVersionName();
    builder.addHeader("versionName", appVersionName);

    builder.addHeader("os", "1");
    builder.addHeader("osVersion", String.valueOf(Build.VERSION.SDK_INT));

    // The field is copied to a local once, so the null check and the getParams call use the same
    // provider even if the field changes meanwhile.
    ParamsProvider provider = paramsProvider;
    if (provider != null) {
      List<Pair<String, String>> params0 =
          provider.getParams();
      // A null list from the provider is skipped, and an empty list adds nothing.
      if (params0 != null) {
        for (Pair<String, String> params : params0) {
          // The value goes through String.valueOf, so a null second element is sent as the text
          // null. Pairs are added in list order, after the fixed headers.
          builder.addHeader(
              (String) params.getFirst(),
              String.valueOf(params.getSecond()));
        }
      }
    }

    Request request1 =
        builder.build();
    return chain.proceed(request1);
  }
}
