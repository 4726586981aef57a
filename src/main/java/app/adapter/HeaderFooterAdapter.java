/*
 * Adapts a list of items to a RecyclerView, with an optional header row before the items and an
 * optional footer row after them. The header and footer use view types -1 and -2. Every other
 * position gets a subclass's data-binding holder and is bound with its position moved back past
 * the header. Subclasses supply the layout for each view type, the holder and the bind step. The
 * two click listeners are only stored and returned here and never invoked by this class.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import util.NetworkUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class HeaderFooterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public ArrayList<T> items;
    public LayoutInflater inflater;
    public final View headerView;
    public final View footerView;
    public EpisodeClickListener<T> itemClickListener;
    public OnItemViewClickListener<T> viewClickListener;
    public boolean hasFooter;
    public boolean hasHeader;
    public final boolean shouldAnimate;

    static {
        new Companion(null);
    }

    public HeaderFooterAdapter(Context context, ArrayList<T> items, View headerView, View footerView) {
        super();
        this.context = context;
        this.items = items;
        this.headerView = headerView;
        this.footerView = footerView;
        this.inflater = LayoutInflater.from(context);
        // A null view means there is no row for it. These flags drive getItemCount,
        // getItemViewType and onBindViewHolder.
        this.hasHeader = (headerView != null);
        this.hasFooter = (footerView != null);
        // Read once at construction. When true, every new item holder also gets onItemReady.
        this.shouldAnimate = NetworkUtil.INSTANCE.isRtl();
    }

    // Bits 4 and 8 of the mask leave the header and footer views out.
    public HeaderFooterAdapter(Context context, ArrayList items, View headerView, View footerView, int mask, DefaultConstructorMarker marker) {
        this(context, items, (mask & 4) != 0 ? null : headerView, (mask & 8) != 0 ? null : footerView);
    }

    public final Context getContext() {
        return context;
    }

    public final LayoutInflater getInflater() {
        return inflater;
    }

    public abstract int getItemLayoutId(int i);

    public final ArrayList<T> getItems() {
        return items;
    }

    public final EpisodeClickListener<T> getItemClickListener() {
        return itemClickListener;
    }

    public final OnItemViewClickListener<T> getViewClickListener() {
        return viewClickListener;
    }

    public final boolean hasFooter() {
        return hasFooter;
    }

    public final boolean hasHeader() {
        return hasHeader;
    }

    /**
     * Binding holders go through bindItemHolder and then executePendingBindings, so the bound
     * values reach the views at once. Any other holder type goes to bindOtherHolder instead.
     */
    public final void bindItem(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof BindingViewHolder) {
            BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
            bindItemHolder(bindingViewHolder, i);
            bindingViewHolder.getBinding().executePendingBindings();
            return;
        }
        bindOtherHolder(viewHolder, i);
    }

    public abstract BindingViewHolder createItemHolder(@NonNull ViewGroup viewGroup, int i, ViewDataBinding viewDataBinding);

    public abstract void bindItemHolder(@NonNull BindingViewHolder bindingViewHolder, int i);

    /**
     * Default for holders that are not binding holders: it only checks the holder for null.
     */
    public void bindOtherHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
    }

    public final void setItemClickListener(EpisodeClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public final void setViewClickListener(OnItemViewClickListener<T> viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    @Override
    public int getItemCount() {
        // Example: 5 items with both a header and a footer give 7 rows, and a null list with only
        // a footer gives 1.
        int i = 0;
        int size = (items != null ? items.size() : 0);
        int i1 = (hasHeader ? 1 : 0);
        if (hasFooter) {
            i = 1;
        }
        return size + i1 + i;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader && position == 0) {
            return -1;
        } else if (hasFooter && position == getItemCount() - 1) {
            return -2;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        int itemViewType = getItemViewType(i);
        // With a header, the position is lowered by one so that bindItem gets an index into items:
        // adapter position 1 becomes item 0. Without a header there is no shift, and only the
        // footer is skipped.
        if (hasHeader) {
            if (itemViewType == -1 || itemViewType == -2) {
                return;
            }
            i--;
        } else if (itemViewType == -2) {
            return;
        }
        bindItem(viewHolder, i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        RecyclerView.ViewHolder footerViewHolder;
        // checkNotNull throws if a header or footer type is requested while that view is null.
        if (i == -2) {
            View view = this.footerView;
            Intrinsics.checkNotNull(view);
            footerViewHolder = new FooterViewHolder(view);
        } else if (i == -1) {
            View view2 = this.headerView;
            Intrinsics.checkNotNull(view2);
            footerViewHolder = new HeaderViewHolder(view2);
        } else {
            // A freshly inflated binding is handed to the subclass holder, then onItemCreated
            // runs; onItemReady follows only when shouldAnimate is set.
            BindingViewHolder createItemHolder = createItemHolder(viewGroup, i, createBinding(viewGroup, i));
            footerViewHolder = createItemHolder;
            createItemHolder.onItemCreated();
            if (this.shouldAnimate) {
                createItemHolder.onItemReady();
            }
        }
        return footerViewHolder;
    }

    public final ViewDataBinding createBinding(ViewGroup viewGroup, int i) {
        // Inflates the layout for this view type with attachToParent false, because RecyclerView
        // attaches the row itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, getItemLayoutId(i), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, getIte\u2026viewType), parent, false)");
        return inflate;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
