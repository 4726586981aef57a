/*
 * Carries the page window for list requests: offset is the index of the first item, limit the item
 * count and query an optional filter. All three are mutable, so callers can move the window
 * between requests on the same object.
 */
package model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Which page of a list to fetch: its first item (offset), how many items (limit) and an optional
 * search query. Inputs that carry more override the accessors with their own fields.
 */
public class PagingParams {
    private int offset;
    private int limit;
    private String query;

    public PagingParams(int offset, int limit, String query) {
        this.offset = offset;
        this.limit = limit;
        this.query = query;
    }

    // Bits 1, 2 and 4 of mask give offset 0, limit 21 and no query.
    public PagingParams(int offset, int limit, String query, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : offset, (mask & 2) != 0 ? 21 : limit, (mask & 4) != 0 ? null : query);
    }

    public int getOffset() {
        return this.offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return this.limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * The category the page belongs to; 0 for a list of no category.
     */
    public long getCategoryId() {
        // Fixed at 0 in this class.
        return 0L;
    }
    public String getQuery() {
        return this.query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
