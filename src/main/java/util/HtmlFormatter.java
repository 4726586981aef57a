package util;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * Text helpers for the screens: the type of a media file from its URL.
 */
public final class HtmlFormatter {
    public static final HtmlFormatter INSTANCE = new HtmlFormatter();

    private HtmlFormatter() {
    }

    /**
     * The mime type of the file the URL names, known from its extension; null when the URL is null
     * or names no known type. With lowerCase, an extension such as "MP4" counts as "mp4".
     */
    public final String getMimeType(String url, boolean lowerCase) {
        if (url == null) {
            return null;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension == null || extension.length() == 0) {
            return null;
        }
        if (lowerCase) {
            extension = extension.toLowerCase(Locale.ROOT);
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
