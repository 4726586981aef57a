/*
 * A one-way callback: the implementer receives the kept items, a count and two flags, and returns
 * nothing to the caller.
 */
package callback;

import java.util.ArrayList;

/**
 * Hands a screen the items of its list that come from the kept copy rather than from a fetched
 * page: isCache tells a kept page shown before fetching from one shown because fetching failed,
 * isClean that the list starts anew with them.
 */
public interface FilterState<T> {
    void onFilterChanged(ArrayList<T> items, int total, boolean isCache, boolean isClean);
}
