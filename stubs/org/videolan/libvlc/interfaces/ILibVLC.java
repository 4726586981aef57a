/*
 * Stand-in for org.videolan.libvlc.interfaces.ILibVLC of LibVLC (org.videolan.android:libvlc-all), whose
 * native renderer cannot load on a JVM: only what the app and this stand-in use.
 */
package org.videolan.libvlc.interfaces;

import android.content.Context;

/** A LibVLC instance, as Media and MediaPlayer take it. */
public interface ILibVLC {
    Context getAppContext();
}
