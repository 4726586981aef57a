/*
 * Stateless static helpers that turn strings into what the screens show: HTML into styled text,
 * milliseconds into a clock string, and a URL into a yes/no check, its file name and its mime
 * type. fileNameFrom is built on normalizeUrl and turns its empty result into null. INSTANCE holds
 * no state.
 */
package util;

import android.net.Uri;
import android.util.Patterns;
import android.webkit.MimeTypeMap;

import androidx.core.text.HtmlCompat;

import java.net.URLConnection;
import java.util.Locale;

/**
 * Text helpers for the screens: HTML text, play times, and what a URL names (its file, its media
 * type). Java callers reach it through INSTANCE too.
 */
public final class HtmlFormatter {
    public static final HtmlFormatter INSTANCE = new HtmlFormatter();

    private HtmlFormatter() {
    }

    /**
     * The text with its HTML markup applied; null reads as empty.
     */
    public static CharSequence fromHtml(String html) {
        return HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * A play time as m:ss, or h:mm:ss from an hour on.
     */
    public static String formatTime(long millis) {
        // Negative times become 0 and partial seconds are dropped, so 999 ms shows as 0:00.
        long seconds = Math.max(0L, millis) / 1000L;
        long hours = seconds / 3600L;
        if (hours > 0) {
            // For example, 3 725 000 ms is 3725 s, which gives 1 hour, 2 minutes and 5 seconds,
            // shown as 1:02:05.
            return String.format(Locale.US, "%d:%02d:%02d", hours, (seconds % 3600L) / 60L, seconds % 60L);
        }
        // Below an hour the minutes are not padded, so 125 000 ms shows as 2:05 and the largest
        // value is 59:59.
        return String.format(Locale.US, "%d:%02d", seconds / 60L, seconds % 60L);
    }

    /**
     * Whether the text is a web address or a path to a file on the device.
     */
    public static boolean isValidUrl(String url) {
        // WEB_URL can match an address without a scheme, and the local checks look only at the
        // prefix, so any text starting with "/" passes.
        return url != null && (Patterns.WEB_URL.matcher(url).matches() || url.startsWith("/")
                || url.startsWith("file://") || url.startsWith("content://"));
    }

    /**
     * The file a web address or path names (its last segment, such as "list.m3u"); "" when it names
     * none, as a server's bare address.
     */
    public static String normalizeUrl(String url) {
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        return name == null ? "" : name;
    }

    /**
     * The name of the file a URL names, or null.
     */
    public static String fileNameFrom(String url) {
        String name = normalizeUrl(url);
        return name.isEmpty() ? null : name;
    }

    /**
     * The mime type of the file the URL names, known from its extension; null when the URL is null
     * or names no known type. With lowerCase, an extension such as "MP4" counts as "mp4".
     */
    public static String getMimeType(String url, boolean lowerCase) {
        if (url == null) {
            return null;
        }
        // This reads the extension from the URL and gives "" when it finds none.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension == null || extension.length() == 0) {
            return null;
        }
        if (lowerCase) {
            extension = extension.toLowerCase(Locale.ROOT);
        }
        // The platform table matches the extension exactly, so without lowerCase an extension such
        // as "MP4" may find no type.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // The platform's table first, then the one of the Java runtime.
        return type != null ? type : URLConnection.guessContentTypeFromName("file." + extension);
    }
}
