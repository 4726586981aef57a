/*
 * Callback that receives the clicked view together with the item the view shows.
 */
package app.adapter;

import android.view.View;

public interface OnItemViewClickListener<T> {
    void onClick(View view, T t);
}
