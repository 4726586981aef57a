/*
 * Base for the main screen's pages. Subclasses supply search and refreshData, and the userVisible
 * flag makes onPageSelected reload a page once, until setUserVisible(false) marks it stale again.
 */
package page;

import androidx.fragment.app.Fragment;

/**
 * A tab or a pushed page of the main screen.
 */
public abstract class PageFragment extends Fragment {
    public boolean userVisible;

    /**
     * Shows what matches the keyword; isTemp marks a keyword still being typed.
     */
    public abstract void search(String keyword, boolean isTemp);

    /**
     * Marks whether the user saw the page since its data last changed; a page not seen reloads
     * when it is selected.
     */
    public void setUserVisible(boolean userVisible) {
        this.userVisible = userVisible;
    }

    /**
     * Loads the page's data again.
     */
    public abstract void refreshData();

    /**
     * The page became the one shown.
     */
    public void onPageSelected() {
        // The flag is set before reloading, so later selections do nothing until it is cleared; a
        // detached fragment is never refreshed.
        if (!this.userVisible && isAdded()) {
            this.userVisible = true;
            refreshData();
        }
    }
}
