/*
 * Turns a toolbar menu item into a SearchView that this class creates, and forwards text edits,
 * submits, expand and collapse to whatever SearchListener is current. The hint and icon colour are
 * kept in fields. setHint also updates a view that already exists, but the colour is read only
 * inside attachSearchMenu, so it must be set before that call. The listener is read each time an
 * event arrives, so it can be set or swapped after attaching. While the item is expanded, the back
 * key collapses it instead of reaching the screen.
 */
package search;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import handler.BackHandler;

/**
 * The search field of the toolbar: a menu item that opens into a text field, reporting to its
 * listener; while open it takes the back key to close itself.
 */
public final class SearchHandler implements BackHandler {
    public final Activity activity;
    public SearchListener searchListener;
    public MenuItem searchItem;
    public SearchView searchView;
    public String hint;
    public int iconColor;

    public SearchHandler(Activity activity) {
        this.activity = activity;
    }

    public final void setIconColor(int iconColor) {
        this.iconColor = iconColor;
    }

    public final void setHint(String hint) {
        this.hint = hint;
        if (this.searchView != null) {
            this.searchView.setQueryHint(hint);
        }
    }

    public final void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * Turns the menu's item into the search field.
     */
    public final void attachSearchMenu(Menu menu, int itemId) {
        // With no item of that id, searchItem stays null, so isSearchOpen is always false and back
        // is never taken.
        this.searchItem = menu.findItem(itemId);
        if (this.searchItem == null) {
            return;
        }
        this.searchView = new SearchView(this.activity);
        this.searchView.setQueryHint(this.hint);
        ImageView icon = this.searchView.findViewById(androidx.appcompat.R.id.search_button);
        // A colour of 0 means no tint, so fully transparent black cannot be used as a tint.
        if (icon != null && this.iconColor != 0) {
            icon.setColorFilter(this.iconColor, PorterDuff.Mode.SRC_IN);
        }
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (searchListener != null) {
                    searchListener.onKeywordSubmitted(query);
                }
                // Focus leaves the text field after a submit, while the query and results stay.
                searchView.clearFocus();
                // Returning true marks the submit as handled, so SearchView does not run its own
                // default search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (searchListener != null) {
                    searchListener.onKeywordChanged(newText);
                }
                return true;
            }
        });
        this.searchItem.setActionView(this.searchView);
        // ALWAYS keeps the item out of the overflow menu. COLLAPSE_ACTION_VIEW shows it as an icon
        // that expands into the field when tapped.
        this.searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        this.searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                if (searchListener != null) {
                    searchListener.onSearchOpened();
                }
                // Returning true lets the expand go ahead; false would keep the item collapsed.
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                if (searchListener != null) {
                    searchListener.onSearchClosed();
                }
                return true;
            }
        });
    }

    public final boolean isSearchOpen() {
        return this.searchItem != null && this.searchItem.isActionViewExpanded();
    }

    public final void closeSearch() {
        if (isSearchOpen()) {
            this.searchItem.collapseActionView();
        }
    }

    @Override
    public boolean isBackHandled() {
        // Back closes an open search first. Returning false lets the caller handle back as usual.
        if (isSearchOpen()) {
            closeSearch();
            return true;
        }
        return false;
    }
}
