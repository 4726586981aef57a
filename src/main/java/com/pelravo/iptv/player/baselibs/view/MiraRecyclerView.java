/*
 * Wraps RecyclerView with a one-request-at-a-time paging gate and with helpers that install a list
 * or grid layout with optional dividers. Each forward scroll checks how close the last visible
 * item is to the end; requestMore then sets startAddingPage before calling the listener, so later
 * scroll events are ignored until the owner clears it. currentPage is only stored here: the owner
 * advances it, and resetScroll puts it back to 0.
 */
package com.pelravo.iptv.player.baselibs.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that asks for its next page: when it is scrolled to within LOAD_MORE_THRESHOLD items of
 * its end while loading more is allowed, it tells its OnLoadMoreListener once, and asks again only
 * after setStartAddingPage(false) says the page has been added.
 */
public class MiraRecyclerView extends RecyclerView {
    /**
     * With 20 items a request starts once item 18, the second to last, is visible, since 18 >= 20
     * - 2.
     */
    private static final int LOAD_MORE_THRESHOLD = 2;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener onLoadMoreListener;
    /**
     * false by default, so no page is asked for until the owner allows it.
     */
    private boolean allowLoadMore;
    private boolean startAddingPage;
    private int currentPage;

    public MiraRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only scrolling right or down counts; a call with both deltas 0, which the list
                // also sends after a layout, never asks for a page.
                if ((dx > 0 || dy > 0) && isNearEnd()) {
                    requestMore();
                }
            }
        });
    }

    private boolean isNearEnd() {
        LayoutManager layoutManager = getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids pass; any other layout never
        // asks for more.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return false;
        }
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // NO_POSITION means nothing is laid out yet. With fewer items than the threshold, e.g. 1
        // item, the bound is 1 - 2 = -1 and any visible item counts as near the end.
        return last != NO_POSITION && last >= layoutManager.getItemCount() - LOAD_MORE_THRESHOLD;
    }

    private void requestMore() {
        if (allowLoadMore && !startAddingPage && onLoadMoreListener != null) {
            // Set before the call so that a listener answering at once with
            // setStartAddingPage(false) is not overwritten.
            startAddingPage = true;
            onLoadMoreListener.onLoadMore();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setAllowLoadMore(boolean allowLoadMore) {
        this.allowLoadMore = allowLoadMore;
    }

    /** Whether a next page has been asked for and not yet added. */
    public void setStartAddingPage(boolean startAddingPage) {
        this.startAddingPage = startAddingPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /** Back to the first item and the first page, with no page being added. */
    public void resetScroll() {
        currentPage = 0;
        startAddingPage = false;
        // Without a layout manager there is nothing to scroll yet; the page state is reset anyway.
        if (getLayoutManager() != null) {
            scrollToPosition(0);
        }
    }

    /** A vertical list; the divider, when given, is drawn between the rows. */
    public void setupLinearLayout(Drawable divider) {
        setLayoutManager(new LinearLayoutManager(getContext()));
        addDivider(divider, DividerItemDecoration.VERTICAL);
    }

    /** A grid of spanCount columns; the divider, when given, also spaces the columns. */
    public void setupGridLayout(int spanCount, Drawable divider) {
        setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        // Each setup call adds its decorations on top of any added earlier; the grid gets one
        // decoration per direction.
        addDivider(divider, DividerItemDecoration.VERTICAL);
        addDivider(divider, DividerItemDecoration.HORIZONTAL);
    }

    private void addDivider(Drawable divider, int orientation) {
        // A null divider adds no decoration, leaving the list without dividers.
        if (divider == null) {
            return;
        }
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), orientation);
        decoration.setDrawable(divider);
        addItemDecoration(decoration);
    }
}
