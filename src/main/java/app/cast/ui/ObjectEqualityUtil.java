/*
 * Null-safe equality: the same reference, including two nulls, is true; otherwise the result is
 * false for a null first argument, or obj.equals(obj2) for a non-null one.
 */
package app.cast.ui;

public final class ObjectEqualityUtil extends PlaceholderBase {
    public static boolean equalsNullSafe(Object obj, Object obj2) {
        if (obj != obj2) {
            return obj != null && obj.equals(obj2);
        }
        return true;
    }
}
