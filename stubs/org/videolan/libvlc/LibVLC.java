/*
 * Stand-in for org.videolan.libvlc.LibVLC (org.videolan.android:libvlc-all). The real class loads VLC's
 * native libraries, which cannot load on a JVM (it ends the process when they are missing). Only the
 * members the app calls; Media and MediaPlayer say what the stand-in does instead of decoding.
 */
package org.videolan.libvlc;

import android.content.Context;

import java.util.List;

import org.videolan.libvlc.interfaces.ILibVLC;

public class LibVLC implements ILibVLC {
    private final Context appContext;
    /** Sent as the User-Agent when a media on http(s) is opened. */
    String httpUserAgent;
    private boolean released;

    /** The options tune VLC's decoders and network caching; the stand-in, which decodes nothing, has none to tune. */
    public LibVLC(Context context, List<String> options) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public Context getAppContext() {
        return appContext;
    }

    /**
     * The name argument is ignored in this stub; the real LibVLC sets it as the application name
     * alongside the HTTP user agent.
     */
    public void setUserAgent(String name, String http) {
        this.httpUserAgent = http;
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
    }
}
