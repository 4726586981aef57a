/*
 * Paging parameters for a category-filtered list: a category id and name on top of the offset,
 * limit and query passed to PagingParams.
 */
package viewmodel.list;

import kotlin.jvm.internal.DefaultConstructorMarker;
import model.PagingParams;

public final class FilterPagingInput extends PagingParams {
    public long categoryId;
    public String categoryName;

    public final long getCategoryId() {
        return this.categoryId;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final void setCategoryId(long value) {
        this.categoryId = value;
    }

    public final void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Starts at offset 0 with 21 items per page, no name and no query.
     */
    public FilterPagingInput(long categoryId) {
        this(categoryId, null, 0, 21, null);
    }

    /**
     * Mask 31 sets all five bits, so every argument takes its default: id 0, name null, offset 0,
     * limit 21, query null.
     */
    public FilterPagingInput() {
        this(0, null, 0, 0, null, 31, null);
    }

    public FilterPagingInput(long categoryId, String categoryName, int offset, int limit, String query) {
        super(offset, limit, query);
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public FilterPagingInput(long categoryId, String categoryName, int offset, int limit, String query, int mask, DefaultConstructorMarker marker) {
        // Example: mask 8 keeps the given id, name, offset and query but forces the limit to 21.
        this((mask & 1) != 0 ? 0 : categoryId,
                (mask & 2) != 0 ? null : categoryName,
                (mask & 4) != 0 ? 0 : offset,
                (mask & 8) != 0 ? 21 : limit,
                (mask & 16) != 0 ? null : query);
    }
}
