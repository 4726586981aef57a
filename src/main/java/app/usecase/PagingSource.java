/*
 * Reads and writes lists in the cache manager by key, giving null for anything that is not an
 * ArrayList; storage on the device and item limits follow the manager.
 */
package app.usecase;

import java.util.ArrayList;

import cache.CacheManager;

/**
 * The kept first page of a list, under the key of the list's screen.
 */
public final class PagingSource<T> {
    public final CacheManager cacheManager;

    public PagingSource(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    @SuppressWarnings("unchecked")
    public final ArrayList<T> read(int key) {
        Object value = this.cacheManager.get(key);
        return value instanceof ArrayList ? (ArrayList<T>) value : null;
    }

    public final void write(int key, ArrayList<T> items) {
        this.cacheManager.put(key, items);
    }
}
