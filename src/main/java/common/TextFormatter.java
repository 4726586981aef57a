/*
 * Picks the singular or plural string resource for a count and fills it with the count, so a count
 * of 1 uses oneRes while 0 or 3 use manyRes.
 */
package common;

import android.content.Context;

/**
 * Counts in words: "1 season", "3 seasons".
 */
public final class TextFormatter {
    public static final TextFormatter INSTANCE = new TextFormatter();

    private TextFormatter() {
    }

    /**
     * The count in the format for one (oneRes) or for several (manyRes); each takes the count.
     */
    public final String formatQuantity(Context context, long count, int oneRes, int manyRes) {
        return context.getString(count == 1 ? oneRes : manyRes, count);
    }
}
