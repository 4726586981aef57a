/*
 * Builds OkHttp clients for the app's API. Every client starts from the same fixed timeouts. When
 * a Context is given, the client also gets an interceptor that adds app-identity headers and a 10
 * MiB disk cache in the app cache directory. The certificate hash for those headers comes from the
 * injected AppSignature unless the caller passes one in. HeaderInterceptor calls back into
 * getLocaleTag through localeTagOf on every request. Optional body logging goes through logMessage
 * to AppLogger. fetch is separate: it runs a synchronous GET on a bare client, with no interceptor
 * and no cache.
 */
package app.network;

import android.content.Context;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import common.AppLogger;

@Singleton
public final class ApiClient {

    /**
     * The Signature.
     *
     */
    public final AppSignature signature;

    /**
     * Instantiates a new Api client.
     *
     * @param signature the signature
     */
    @Inject
    public ApiClient(AppSignature signature) {
        Intrinsics.checkNotNullParameter(signature, "signature");
        this.signature = signature;
    }

    /**
     * Static accessor that HeaderInterceptor uses to read the current locale tag while it builds
     * each request.
     */
    public static final String localeTagOf(ApiClient apiClient) {
        return apiClient.getLocaleTag();
    }

    /**
     * Sets connect and write timeouts to 20 seconds and read to 30 seconds. Both buildClient and
     * fetch start from this builder, so changing a value here changes both.
     */
    public final OkHttpClient.Builder newClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS);
        return builder;
    }

    /**
     * This is the default-argument bridge. Each set bit in mask replaces one argument, from 1 for
     * context up to 32 for enableHttpCache. For example, mask = 48 turns logging off and the HTTP
     * cache on. The marker argument is ignored.
     */
    public static OkHttpClient buildClient$default(ApiClient apiClient, Context context, String apiKey, String signatureHash, int versionCode, boolean enableLogging, boolean enableHttpCache, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = null;
        }
        if ((mask & 2) != 0) {
            apiKey = null;
        }
        if ((mask & 4) != 0) {
            signatureHash = null;
        }
        if ((mask & 8) != 0) {
            versionCode = 0;
        }
        if ((mask & 16) != 0) {
            enableLogging = false;
        }
        if ((mask & 32) != 0) {
            enableHttpCache = true;
        }
        return apiClient.buildClient(context, apiKey, signatureHash, versionCode, enableLogging, enableHttpCache);
    }

    public final OkHttpClient buildClient(Context context, String apiKey, String signatureHash, int versionCode, boolean enableLogging, boolean enableHttpCache) {
        String appCert;
        OkHttpClient.Builder newClientBuilder = newClientBuilder();
        // With a null context, neither the header interceptor nor the cache is added. Only the
        // logging interceptor can still be attached.
        if (context != null) {
            // A caller-supplied signatureHash skips the PackageManager lookup in AppSignature
            // entirely.
            if (signatureHash == null) {
                appCert = signature.getSignatureHash(context);
            } else {
                appCert = signatureHash;
            }
            // When no hash can be obtained, the header interceptor is left out, so requests carry
            // none of its headers. The cache below is still configured.
            if (appCert != null) {
                newClientBuilder.addInterceptor(new HeaderInterceptor(context, appCert, this, versionCode, apiKey, enableHttpCache));
            }
            // Any failure while setting up the cache is printed and ignored, and the client is
            // then built without a cache.
            try {
                if (context.getCacheDir() != null) {
                    File file = new File(context.getCacheDir(), "http-cache");
                    // 10485760 bytes is 10 × 1024 × 1024, which is 10 MiB of disk space for cached
                    // responses.
                    int size = 10485760;
                    newClientBuilder.cache(new Cache(file, size));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Application interceptors run in the order they are added. Because logging is added after
        // the header interceptor, it sees requests that already carry those headers.
        if (enableLogging) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> logMessage(message));
            // At BODY level the logger records headers and full bodies of both requests and
            // responses.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            newClientBuilder.addInterceptor(loggingInterceptor);
        }

        return newClientBuilder.build();
    }

    public static final void logMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "it");
        AppLogger.Companion.log("IPTV", "======>" + message);
    }

    public final String getLocaleTag() {
        try {
            // Joins language and country with a hyphen, so English in the US gives "en-US". A
            // locale with no country still ends with the hyphen, as in "en-". The value "EN" is
            // returned only if an exception is thrown.
            Locale defaultLocale = Locale.getDefault();
            return defaultLocale.getLanguage() + "-" + defaultLocale.getCountry();
        } catch (Exception e) {
            e.printStackTrace();
            return "EN";
        }
    }

    /**
     * Builds a new plain client on every call, so none of the headers, cache or logging from
     * buildClient apply. The call blocks until the response arrives, so it cannot run on Android's
     * main thread. Any failure, including a malformed URL, returns null. The caller owns any
     * returned Response and must close it.
     */
    public final Response fetch(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            OkHttpClient httpClient = newClientBuilder().build();
            return httpClient.newCall(request).execute();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
