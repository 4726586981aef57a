/*
 * Turns a content Uri or a local file into a java.io FileDescriptor for a player. Both overloads
 * return null instead of throwing when the source cannot be opened.
 */
package md;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;

/**
 * Opens what a player reads through a descriptor: content Uris and local files.
 */
public final class FileDescriptors {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private FileDescriptors() {
    }

    /** The descriptor of a content Uri opened in the mode given ("r", "rw", ...); null when it cannot be opened. */
    public static FileDescriptor open(Context context, Uri uri, String mode) {
        try {
            ParcelFileDescriptor opened = context.getContentResolver().openFileDescriptor(uri, mode);
            // openFileDescriptor can return null, and that null is passed on.
            return opened == null ? null : opened.getFileDescriptor();
        } catch (FileNotFoundException | SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The descriptor of a local file opened read-only; null when it cannot be opened. */
    public static FileDescriptor open(File file) {
        try {
            // The file is always opened read-only, and only FileNotFoundException is turned into
            // null.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).getFileDescriptor();
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
