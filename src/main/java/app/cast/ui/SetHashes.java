/*
 * Sums element hash codes with wrapping int overflow, counting null as 0, as Set.hashCode
 * requires; an empty set gives 0.
 */
package app.cast.ui;

import java.util.Set;

public final class SetHashes {
    public static int computeHash(Set<?> set) {
        int i = 0;
        for (Object next : set) {
            i += next != null ? next.hashCode() : 0;
        }
        return i;
    }
}
