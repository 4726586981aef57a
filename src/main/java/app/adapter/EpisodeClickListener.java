/*
 * Row bindings call onItemClick with whatever item the clicked row holds, null included.
 */
package app.adapter;

/**
 * Told of a click on a list row, with the item the row shows.
 */
public interface EpisodeClickListener<T> {
    void onItemClick(T item);
}
