/*
 * Parses the server's fixed timestamp form with US rules, then prints it again in the caller's
 * pattern with the device's locale.
 */
package app.format;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the server's dates ("yyyy-MM-dd HH:mm:ss") in a reader's pattern such as "MMM dd, yyyy".
 */
public final class DateFormatter {
    public static final DateFormatter INSTANCE = new DateFormatter();

    private DateFormatter() {
    }

    /**
     * The date in the pattern; a date that is not in the server's form is shown as it is.
     */
    public final String format(String date, String pattern) {
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date);
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            // Text such as "unknown" does not parse and comes back unchanged, so free text passes
            // through.
            return date;
        }
    }
}
