/*
 * Binds one package list item and routes its two click targets. setPackage, setListener and
 * setPackageClickListener each store their argument, set a dirty bit and request a rebind. When
 * the package bit or the full-rebind bit is set, executeBindings applies the package's name, plus
 * an icon and background chosen by whether the package is M3U. Two BindingClickListener instances
 * send taps on layoutRoot and moreView back to onClick. onClick picks the listener by callback id
 * and reads the current package at tap time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.syteto.data.model.MiraIPTVPackageModel;
import com.pelravo.iptv.player.R;

import app.adapter.EpisodeClickListener;
import app.adapter.OnItemViewClickListener;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.BindingClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class ItemPackageBindingImpl extends ItemPackageBinding implements BindingClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback14;
    // 1: package changed, 2: listener changed, 4: package listener changed, 8: full rebind
    public long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the ripple layout is looked up by id, into slot 4; slots 0 to 3 are filled from the
        // views tagged in the layout.
        sparseIntArray.put(R.id.layout_ripple, 4);
    }

    public ItemPackageBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public ItemPackageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0, the root, is the view passed as layoutRoot.
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[1], (MaterialRippleLayout) bindings[4], (RelativeLayout) bindings[0], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.moreView.setTag((Object) null);
        this.iconView.setTag((Object) null);
        this.layoutRoot.setTag((Object) null);
        this.nameView.setTag((Object) null);
        setRootTag(view);
        // Id 1 is attached to layoutRoot and id 2 to moreView. onClick branches on these ids.
        this.mCallback13 = new BindingClickListener(this, 1);
        this.mCallback14 = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setPackage(MiraIPTVPackageModel miraIPTVPackageModel) {
        this.packageModel = miraIPTVPackageModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setListener(EpisodeClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setPackageClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.packageListener = onItemViewClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        if (i == 1) {
            MiraIPTVPackageModel miraIPTVPackageModel = this.packageModel;
            EpisodeClickListener episodeClickListener = this.listener;
            // With no EpisodeClickListener set, a tap on the row does nothing. The package handed
            // over is null if setPackage was never called.
            boolean hasListener = episodeClickListener != null;
            if (hasListener) {
                episodeClickListener.onItemClick(miraIPTVPackageModel);
            }
        } else if (i == 2) {
            MiraIPTVPackageModel miraIPTVPackageModel2 = this.packageModel;
            OnItemViewClickListener onItemViewClickListener = this.packageListener;
            boolean hasPackageListener = onItemViewClickListener != null;
            if (hasPackageListener) {
                // Unlike the row tap, this path also passes the tapped view, which is moreView.
                onItemViewClickListener.onClick(view, miraIPTVPackageModel2);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Drawable background;
        Drawable icon;
        String name;
        int m3u;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MiraIPTVPackageModel miraIPTVPackageModel = this.packageModel;
        // Mask 9 is bit 1 (package set) plus bit 8 (full rebind). Listener changes alone, bits 2
        // or 4, skip the whole block and leave the icon, background and name untouched.
        if ((dirtyFlags & 9) != 0) {
            if (miraIPTVPackageModel != null) {
                // isM3u returns an int here, and only 1 counts as M3U. For example, a package
                // whose isM3u() is 1 gets ic_m3u_36dp on bg_m3u, while 0, any other value or a
                // null package gets ic_package_36dp on bg_package.
                m3u = miraIPTVPackageModel.isM3u();
                name = miraIPTVPackageModel.getName();
            } else {
                name = null;
                m3u = 0;
            }
            boolean isM3u = m3u == 1;
            if ((dirtyFlags & 9) != 0) {
                dirtyFlags = isM3u ? dirtyFlags | 32 | 128 : dirtyFlags | 16 | 64;
            }
            // Both drawables are loaded through iconView's context on every pass that reaches this
            // branch, including when the package is null.
            icon = AppCompatResources.getDrawable(this.iconView.getContext(), isM3u ? R.drawable.ic_m3u_36dp : R.drawable.ic_package_36dp);
            background = AppCompatResources.getDrawable(this.iconView.getContext(), isM3u ? R.drawable.bg_m3u : R.drawable.bg_package);
        } else {
            name = null;
            background = null;
            icon = null;
        }
        // Listeners are attached only on a full rebind. The callback objects look up the current
        // listeners when tapped, so later listener changes need no reattachment.
        if ((dirtyFlags & 8) != 0) {
            this.moreView.setOnClickListener(this.mCallback14);
            this.layoutRoot.setOnClickListener(this.mCallback13);
        }
        if ((dirtyFlags & 9) != 0) {
            // The background and the image are separate layers of iconView, so the icon drawable
            // is drawn over the chosen background.
            ViewBindingAdapter.setBackground(this.iconView, background);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
            TextViewBindingAdapter.setText(this.nameView, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 8 alone is enough, since both the mask-9 checks and the bit-8 check fire on
            // it.
            this.mDirtyFlags = 8;
        }
        super.requestRebind();
    }

    /** Sets a variable by the id its setter passes to notifyPropertyChanged. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 has no setter in this layout and, like any other unknown id, returns false.
        if (1 == variableId) {
            setPackage((MiraIPTVPackageModel) variable);
        } else if (3 == variableId) {
            setListener((EpisodeClickListener) variable);
        } else if (4 == variableId) {
            setPackageClickListener((OnItemViewClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    /** Nothing here observes a field. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
