/*
 * Starts other apps through intents. Mail and share go through a chooser. openUrl starts its view
 * intent directly, so if no app handles it, the ActivityNotFoundException reaches the caller.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a job to another app: mail, a web page, a share.
 */
public final class IntentUtil {
    public static final IntentUtil INSTANCE = new IntentUtil();

    private IntentUtil() {
    }

    public final void sendEmail(Context context, String to, String subject, String body) {
        // The mailto address limits the choice to mail apps. EXTRA_EMAIL repeats the address for
        // apps that read the extra instead.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(intent, subject));
    }

    public final void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public final void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null title leaves the chooser with its default heading.
        context.startActivity(Intent.createChooser(intent, null));
    }
}
