package app.network;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

/**
 * The {@link Interceptor} that takes care of additional
 * headers to the HTTP request.
 */
public final class HeaderInterceptor implements Interceptor {

    public final String appCert;

    public final Context context;

    public final ApiClient apiClient;

    public final String apiKey;

    public final int versionCode;

    public final boolean cacheEnabled;

    /**
     * Instantiates a new Header interceptor.
     *
     * @param context               the context
     * @param appCert               the app cert
     * @param apiClient             the api client
     * @param versionCode           the version code
     * @param apiKey                the api key
     * @param cacheEnabled          the enable http cache
     */
    public HeaderInterceptor(Context context, String appCert, ApiClient apiClient, int versionCode, String apiKey, boolean cacheEnabled) {
        this.context = context;
        this.appCert = appCert;
        this.apiClient = apiClient;
        this.versionCode = versionCode;
        this.apiKey = apiKey;
        this.cacheEnabled = cacheEnabled;
    }

    /**
     * Runs for every request on the client. The locale tag is read each time, so a locale change
     * takes effect without rebuilding the client.
     */
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request original = chain.request();
        // addHeader appends, so a header already present on the request is sent twice. Every value
        // must be non-null for OkHttp to accept it, so a missing API key is sent empty. The method
        // and body are carried over unchanged.
        Request.Builder requestBuilder = original.newBuilder()
                .addHeader("X-App-Package", this.context.getPackageName())
                .addHeader("X-App-Cert", this.appCert)
                .addHeader("X-App-Hl", ApiClient.localeTagOf(this.apiClient))
                .addHeader("X-App-Version-Code", String.valueOf(this.versionCode))
                .addHeader("X-Api-Key", this.apiKey == null ? "" : this.apiKey)
                .addHeader("X-Platform", "android")
                .addHeader("Cache-Control", "no-cache")
                .method(original.method(), original.body());

        if (cacheEnabled) {
            CacheControl cacheControl = new CacheControl.Builder()
                    .maxAge(30, TimeUnit.MINUTES).build();
            requestBuilder.removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .addHeader("Cache-Control", cacheControl.toString());
        }
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }

}
