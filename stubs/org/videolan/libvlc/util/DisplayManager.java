/*
 * Stand-in for org.videolan.libvlc.util.DisplayManager of LibVLC (org.videolan.android:libvlc-all), whose
 * native renderer cannot load on a JVM. The app only passes null where MediaPlayer.attachViews takes
 * one, so the stand-in is the type alone.
 */
package org.videolan.libvlc.util;

/** Routes video to a secondary display; this stand-in has no second display to route to. */
public class DisplayManager {
}
