/*
 * Paging parameters for a season's items. The class adds a seasonId and keeps its own offset,
 * limit and query, overriding the PagingParams accessors so all reads and writes use these fields.
 */
package viewmodel.list;

import kotlin.jvm.internal.DefaultConstructorMarker;
import model.PagingParams;

public final class PagingInput extends PagingParams {
    public int offset;
    public int limit;
    public String query;
    public long seasonId;

    /**
     * Mask 15 selects every default: offset 0, limit 21, query null, seasonId 0.
     */
    public PagingInput() {
        this(0, 0, null, 0, 15, null);
    }

    /**
     * These setters write only this class's fields, and the getters read the same fields, so each
     * pair stays consistent.
     */
    @Override
    public int getLimit() {
        return this.limit;
    }

    @Override
    public int getOffset() {
        return this.offset;
    }

    @Override
    public String getQuery() {
        return this.query;
    }

    @Override
    public void setLimit(int value) {
        this.limit = value;
    }

    @Override
    public void setOffset(int value) {
        this.offset = value;
    }

    @Override
    public void setQuery(String value) {
        this.query = value;
    }

    public final long getSeasonId() {
        return this.seasonId;
    }

    public final void setSeasonId(long value) {
        this.seasonId = value;
    }

    /**
     * The same values go to super and to this class's fields.
     */
    public PagingInput(int offset, int limit, String query, long seasonId) {
        super(offset, limit, query);
        this.offset = offset;
        this.limit = limit;
        this.query = query;
        this.seasonId = seasonId;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public PagingInput(int offset, int limit, String query, long seasonId, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 keeps offset and seasonId but uses limit 21 and a null query.
        this((mask & 1) != 0 ? 0 : offset,
                (mask & 2) != 0 ? 21 : limit,
                (mask & 4) != 0 ? null : query,
                (mask & 8) != 0 ? 0 : seasonId);
    }
}
