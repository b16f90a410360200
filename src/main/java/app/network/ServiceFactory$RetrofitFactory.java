package app.network;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final
class ServiceFactory$RetrofitFactory extends Lambda implements Function0 {
  public static
  final ServiceFactory$RetrofitFactory INSTANCE = new ServiceFactory$RetrofitFactory();

  public ServiceFactory$RetrofitFactory() {
    super(0);
  }

  @NotNull
  @Override
  public final
  Object invoke() {
    // The system property report.baseUrl, when set, points the app at another server.
    String baseUrl =
        System.getProperty("report.baseUrl", ServiceFactory.baseUrl);
    // The client comes from clientLazy. Retrofit throws unless baseUrl ends in "/".
    OkHttpClient client = (OkHttpClient) ServiceFactory.clientLazy.getValue();
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(new Gson()))
        .build();
  }
}
