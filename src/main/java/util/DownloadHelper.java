/*
 * Builds one DownloadManager request from the caller's strings and queues it. Any runtime failure
 * while building or queueing is logged and returned as -1, so callers never see an exception. A
 * returned id is the handle DownloadManager gives the download.
 */
package util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import common.AppLogger;

/**
 * Hands a file download to the system's DownloadManager, which fetches it in the background and
 * shows its progress in a notification.
 */
public final class DownloadHelper {

    private DownloadHelper() {
    }

    /**
     * Queues the download of url into the public folder dirType under fileName. A non-empty
     * userAgent is sent as the request's User-Agent. Returns the download's id, or -1 when it
     * could not be queued.
     */
    public static long enqueue(Context context, String userAgent, String dirType, String fileName,
                               String title, String description, String url) {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // A null or empty agent leaves the request with the default User-Agent.
            if (userAgent != null && !userAgent.isEmpty()) {
                request.addRequestHeader("User-Agent", userAgent);
            }
            request.setTitle(title);
            request.setDescription(description);
            // The notification stays visible while the download runs and after it completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // This can throw when the public folder cannot be created or used, and the catch below
            // turns that into -1.
            request.setDestinationInExternalPublicDir(dirType, fileName);
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // If the service lookup gave null, the NullPointerException here is caught as well and
            // also yields -1.
            return manager.enqueue(request);
        } catch (RuntimeException e) {
            AppLogger.log("DownloadHelper", "download not queued: " + e);
            return -1L;
        }
    }
}
