/*
 * Exposes a section's title, see-more button and horizontal recycler view so callers can fill them
 * in; the layout binds no variables itself.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.pelravo.iptv.player.baselibs.view.MiraRecyclerView;

public abstract class SeeMoreSectionBaseBinding extends ViewDataBinding {
  /**
   * No click listener is set on this view here, so callers attach their own.
   */
  public final AppCompatTextView btnSeeMore;

  public final MiraRecyclerView horizontalRecyclerView;

  public final AppCompatTextView tvTitleHeader;

  public SeeMoreSectionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnSeeMore, MiraRecyclerView horizontalRecyclerView,
      MaterialRippleLayout layoutSeeMore, AppCompatTextView tvTitleHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSeeMore = btnSeeMore;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.tvTitleHeader = tvTitleHeader;
  }
}
