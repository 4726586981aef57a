package viewmodel.list;

import model.PagingParams;

/**
 * Paging input that adds a category id. Offset, size and keyword are stored both here and in the
 * PagingParams superclass.
 */
public final class ListParams extends PagingParams {
    public int offset;
    public int pageSize;
    public String keyword;
    @Override
    public int getLimit() {
        return pageSize;
    }

    @Override
    public int getOffset() {
        return offset;
    }

    @Override
    public String getQuery() {
        return keyword;
    }

    @Override
    public void setLimit(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public void setQuery(String keyword) {
        this.keyword = keyword;
    }


    public long categoryId;

    // Bits 1, 2, 4 and 8 of mask give offset 0, 21 items, no keyword and category 0.
    public ListParams(int offset, int pageSize, String keyword, long categoryId, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : offset, (mask & 2) != 0 ? 21 : pageSize, (mask & 4) != 0 ? null : keyword, (mask & 8) != 0 ? 0L : categoryId);
    }

    public ListParams() {
        // The defaults are offset 0, 21 items per page, no keyword and category 0.
        this(0, 21, null, 0);
    }

    public ListParams(int offset, int pageSize, String keyword, long categoryId) {
        // The superclass receives the same values, but the overridden getters and setters read and
        // write only the fields declared here.
        super(offset, pageSize, keyword);
        this.offset = offset;
        this.pageSize = pageSize;
        this.keyword = keyword;
        this.categoryId = categoryId;
    }

    public final long getCategoryId() {
        return categoryId;
    }

    public final void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }
}
