/*
 * Immutable map built over a flat entries array. Its values, key-set and entry-set views all wrap
 * that same array, and get and size answer as they would for an empty map.
 */
package app.cast.ui;

import java.util.Map;

public final class RegularImmutableMap<K, V> extends ImmutableMap<K, V> {

    /**
     * Shared empty instance backed by a zero-length array.
     */
    public static final ImmutableMap<Object, Object> EMPTY = new RegularImmutableMap(null, new Object[0], 0);
    /**
     * Marked transient, so default Java serialization skips the array.
     */
    public final transient Object[] entries;

    public RegularImmutableMap(Object o, Object[] objArr, int i) {
        this.entries = objArr;
    }

    @Override 
    public final ImmutableCollection<V> createValues() {
        Object[] objArr = this.entries;
        return new ArrayView(objArr, 1, 0);
    }

    @Override 
    public final ImmutableSet<Map.Entry<K, V>> createEntrySet() {
        return new EntrySet(this, this.entries, 0, 0);
    }

    @Override 
    public final ImmutableSet<K> createKeySet() {
        Object[] objArr = this.entries;
        return new KeysView(this, new ArrayView(objArr, 0, 0));
    }

    @Override 
    public final V get(Object obj) {
        return null;
    }

    @Override 
    public final int size() {
        return 0;
    }
}
