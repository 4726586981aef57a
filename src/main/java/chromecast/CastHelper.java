/*
 * Keeps one controller per process that follows the Cast session manager and, through it, one
 * remote media client at a time. Session events and the client's status updates both end in
 * notifyListener, which calls the single listener with no arguments, so the listener must read the
 * state it needs itself. loadMedia builds a buffered, autoplaying media item from a video model
 * and sends it to the connected client. Only getInstance is synchronized; the other fields are
 * read and written without locks, so calls belong on the main thread.
 */
package chromecast;

import android.content.Context;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.images.WebImage;
import com.syteto.data.model.MiraVideoModel;

import common.AppLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import util.HtmlFormatter;

/**
 * The app's Google Cast controller (the screens' castManager / route controller): the route button,
 * the current cast session, sending a video to the cast device and telling the screen when the
 * device's player state changes. Without Google Play services (or its cast module) there is no
 * cast context: then nothing is ever connected, the route button is hidden and loads do nothing.
 */
public final class CastHelper {
    private static final String TAG = "CastHelper";
    /**
     * Created by the first getInstance call and kept for the life of the process.
     */
    private static CastHelper instance;

    private final Context context;
    private final CastContext castContext;
    /**
     * Replaced wholesale by setListener and read once per notification by notifyListener.
     */
    private Function0<Unit> listener;
    /**
     * The only client mediaCallback is registered on; watch swaps it so that callbacks never stay
     * on a client of an earlier session.
     */
    private RemoteMediaClient watchedClient;

    /**
     * Forwards every status update of the watched client to the listener.
     */
    private final RemoteMediaClient.Callback mediaCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            notifyListener();
        }
    };

    /**
     * Started and resumed sessions get their media client watched, and every end, suspension or
     * failure drops it. The in-between steps need nothing, since a later step of the same session
     * calls watch.
     */
    private final SessionManagerListener<CastSession> sessionListener = new SessionManagerListener<CastSession>() {
        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            watch(session);
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            watch(session);
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            watch(null);
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
            watch(null);
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
            watch(null);
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
            watch(null);
        }

        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }
    };

    private CastHelper(Context context) {
        // Only the application context is kept, so the singleton keeps no screen reachable.
        this.context = context.getApplicationContext();
        this.castContext = loadCastContext(this.context);
        if (castContext != null) {
            // Registered once for the life of the process; the shown code never removes it.
            castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
            // Picks up a session that was already connected before this controller existed.
            watch(session());
        }
    }

    /**
     * The one controller of the app; call on the main thread.
     */
    public static synchronized CastHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CastHelper(context);
        }
        return instance;
    }

    /**
     * Returns null instead of throwing, both when Play services answer anything but SUCCESS and
     * when getSharedInstance fails with a runtime exception; every other method then takes its
     * no-cast path.
     */
    private static CastContext loadCastContext(Context context) {
        try {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
                AppLogger.log(TAG, "no Google Play services: casting is off");
                return null;
            }
            return CastContext.getSharedInstance(context);
        } catch (RuntimeException e) {
            AppLogger.log(TAG, "no cast context: " + e);
            return null;
        }
    }

    /**
     * Called (without arguments) whenever the cast device's player state or the session changes;
     * null stops the calls.
     */
    public void setListener(Function0<Unit> listener) {
        this.listener = listener;
    }

    /**
     * The connected cast session, or null.
     */
    public CastSession session() {
        if (castContext == null) {
            return null;
        }
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        // A current session may not be connected yet; only a connected one counts, so isConnected,
        // getRemoteMediaClient and loadMedia all see null until it is.
        return session != null && session.isConnected() ? session : null;
    }

    public boolean isConnected() {
        return session() != null;
    }

    public boolean isCasting() {
        return isConnected();
    }

    /**
     * The media client of the connected session, or null.
     */
    public RemoteMediaClient getRemoteMediaClient() {
        CastSession session = session();
        return session == null ? null : session.getRemoteMediaClient();
    }

    /**
     * Makes the menu item (a MediaRouteActionProvider) the cast route button; hides it when
     * casting is not available.
     */
    public void attachMenuItem(Menu menu, int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item == null) {
            return;
        }
        if (castContext == null) {
            item.setVisible(false);
            return;
        }
        try {
            // Needs the item to carry a MediaRouteActionProvider; a failure here hides the item
            // rather than leaving a dead button.
            CastButtonFactory.setUpMediaRouteButton(context, menu, itemId);
        } catch (RuntimeException e) {
            AppLogger.log(TAG, "no route button: " + e);
            item.setVisible(false);
        }
    }

    /**
     * Sends the video to the connected cast device and starts it there. mediaType is one of
     * MediaMetadata.MEDIA_TYPE_*. Returns false when nothing is connected or the video has no
     * address.
     */
    public boolean loadMedia(int mediaType, MiraVideoModel model) {
        RemoteMediaClient client = getRemoteMediaClient();
        // A null client, model or address returns false before anything is built; an empty address
        // counts the same as a null one.
        if (client == null || model == null || model.getUri() == null || model.getUri().isEmpty()) {
            return false;
        }
        MediaMetadata metadata = new MediaMetadata(mediaType);
        if (model.getName() != null) {
            metadata.putString(MediaMetadata.KEY_TITLE, model.getName());
        }
        String image = model.getImg();
        // Only images whose address starts with "http" (so "https" too) are attached; any other
        // path is left out.
        if (image != null && image.startsWith("http")) {
            metadata.addImage(new WebImage(Uri.parse(image)));
        }
        // The type is worked out from the address; when getMimeType gives null, "video/mp4" is
        // sent.
        String contentType = HtmlFormatter.getMimeType(model.getUri(), true);
        MediaInfo mediaInfo = new MediaInfo.Builder(model.getUri())
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(contentType != null ? contentType : "video/mp4")
                .setMetadata(metadata)
                .build();
        // Watching the current session's client before the load makes sure the status updates this
        // load causes reach the listener, even if the session callbacks have not run yet.
        watch(session());
        client.load(new MediaLoadRequestData.Builder().setMediaInfo(mediaInfo).setAutoplay(true).build());
        // true only means the request was sent; the outcome of load is not awaited.
        return true;
    }

    /**
     * Follows the player state of the session's media client (none when session is null).
     */
    private void watch(CastSession session) {
        RemoteMediaClient client = session == null ? null : session.getRemoteMediaClient();
        // Compares client identity, so a repeat call for the same client neither registers the
        // callback twice nor drops it.
        if (client != watchedClient) {
            if (watchedClient != null) {
                watchedClient.unregisterCallback(mediaCallback);
            }
            watchedClient = client;
            if (client != null) {
                client.registerCallback(mediaCallback);
            }
        }
        // The listener is told even when the client did not change, so every session event reaches
        // it.
        notifyListener();
    }

    private void notifyListener() {
        // The field is read once, so the null check and the call use the same listener even if
        // setListener runs in between.
        Function0<Unit> current = listener;
        if (current != null) {
            current.invoke();
        }
    }
}
