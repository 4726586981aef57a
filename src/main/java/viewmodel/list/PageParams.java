package viewmodel.list;

import model.PagingParams;

/**
 * Default paging input for BasePageViewModel. It holds a category id next to offset, size and
 * keyword, all kept in fields of this class.
 */
public final class PageParams extends PagingParams {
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

    public PageParams() {
        // The defaults are offset 0, 21 items per page, no keyword and category 0.
        this(0, 21, null, 0);
    }

    public PageParams(int offset, int pageSize, String keyword, long categoryId) {
        // The overridden accessors use only the local fields, not the values passed to the
        // superclass.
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
