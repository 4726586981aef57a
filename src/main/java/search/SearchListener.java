/*
 * The events SearchHandler reports from the toolbar search. DefaultImpls holds a static body for
 * onSearchClosed that implementers can delegate to.
 */
package search;

/**
 * What the search in the toolbar tells the screen.
 */
public interface SearchListener {

    void onSearchOpened();

    void onKeywordChanged(String keyword);

    void onKeywordSubmitted(String keyword);

    /**
     * The search closed; by default the screen keeps what it shows.
     */
    void onSearchClosed();

    /**
     * The bodies a listener takes when it has nothing of its own to do.
     */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * It takes the listener as a parameter, so an implementation can delegate with
         * DefaultImpls.onSearchClosed(this).
         */
        public static void onSearchClosed(SearchListener listener) {
            // Closing the search leaves the last results on screen.
        }
    }
}
