/*
 * Resolves a redirecting link by sending one blocking GET through a single shared OkHttp client
 * that follows both plain and http-to-https redirects, then reading the address of the last
 * request made. Callers get a Result holding that address, or null when the input is not http(s),
 * the final status is not a success, the network fails or the address cannot be parsed.
 */
package resolver;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import common.AppLogger;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Resolves an md5 link, an address that stands for the media and forwards to where it is
 * served, into the address the player can open. Blocking: call it off the main thread.
 */
public final class Md5Resolver {
    /**
     * One client is shared by every call, so its connection pool is reused. Connecting and each
     * read are each limited to 15 seconds.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private Md5Resolver() {
    }

    /**
     * Follows the link's redirects and returns where they end, or null when the link is not an
     * http(s) address or does not answer with success.
     */
    public static Result resolve(String uri) {
        if (uri == null || !(uri.startsWith("http://") || uri.startsWith("https://"))) {
            return null;
        }
        // Request.Builder.url throws IllegalArgumentException for an address it cannot parse, and
        // the catch below turns that into null.
        Request request = new Request.Builder().url(uri).get().build();
        // Try-with-resources closes the response even though its body is never read.
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                AppLogger.log("Md5Resolver", "resolve failed: HTTP " + response.code());
                return null;
            }
            return new Result(response.request().url().toString());
        } catch (IOException | IllegalArgumentException e) {
            AppLogger.log("Md5Resolver", "resolve failed: " + e);
            return null;
        }
    }

    /**
     * A resolved link.
     */
    public static final class Result {
        private final String url;

        Result(String url) {
            this.url = url;
        }

        public String url() {
            return url;
        }
    }
}
