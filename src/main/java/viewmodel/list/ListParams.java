package viewmodel.list;

import params.PagingParams;

/**
 * Paging input that adds a category id. Page, size and keyword are stored both here and in the
 * PagingParams superclass.
 */
public final class ListParams extends PagingParams {
    public int page;
    public int pageSize;
    public String keyword;
    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    public long categoryId;

    public ListParams() {
        // The defaults are page 0, 21 items per page, no keyword and category 0.
        this(0, 21, null, 0);
    }

    public ListParams(int page, int pageSize, String keyword, long categoryId) {
        // The superclass receives the same values, but the overridden getters and setters read and
        // write only the fields declared here.
        super(page, pageSize, keyword);
        this.page = page;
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
