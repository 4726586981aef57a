/*
 * Stand-in for org.videolan.libvlc.interfaces.IMedia of LibVLC (org.videolan.android:libvlc-all), whose
 * native renderer cannot load on a JVM: only the members the app calls.
 */
package org.videolan.libvlc.interfaces;

/** A media a player can be given; counted references, released by each holder. */
public interface IMedia {
    boolean isReleased();

    void release();
}
