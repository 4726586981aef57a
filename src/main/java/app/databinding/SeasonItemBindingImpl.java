/*
 * Binds a season row: two text views show the season's name and date, and a click on the inner row
 * layout reports the season to an EpisodeClickListener. Setters store a variable, set its bit in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock and
 * updates only the views whose mask they hit. The listener bit hits no mask, because onClick reads
 * the current listener when the click happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelravo.iptv.player.R;

public class SeasonItemBindingImpl extends SeasonItemBinding implements binding.BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only imgIndicator needs an id entry; the other slots, 0 to 3, are filled by mapBindings
        // without one, and five slots are requested in all.
        sViewsWithIds.put(R.id.imgIndicator, 4);
    }
    // views
    @NonNull
    public final com.balysv.materialripple.MaterialRippleLayout rippleLayout;
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public SeasonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SeasonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.layoutRoot.setTag(null);
        this.rippleLayout = (com.balysv.materialripple.MaterialRippleLayout) bindings[0];
        this.rippleLayout.setTag(null);
        this.textDate.setTag(null);
        this.textName.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new binding.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks executeBindings tests (0x5 and 0x4), so a full
                // invalidation sets both texts and attaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSeason(@Nullable com.syteto.data.model.MiraSeasonModel Season) {
        this.season = Season;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id passed here is the same one setVariable accepts for this variable: 1 for the
        // season, 3 for the listener.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable app.adapter.EpisodeClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            // Bit 0x2 is in neither mask, so a new listener changes no view; it takes effect on
            // the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syteto.data.model.MiraSeasonModel season = this.season;
        java.lang.String seasonGetName = null;
        java.lang.String seasonGetStrDate = null;

        // Example: after setSeason alone the flags are 0x1, and 0x1 & 0x5 is nonzero, so name and
        // date are read. After setListener alone, 0x2 & 0x5 is 0, and both this block and the text
        // update are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null season leaves both strings null, and null is what the text views receive.
                if (season != null) {
                    // read Season.name
                    seasonGetName = season.getName();
                    // read Season.strDate
                    seasonGetStrDate = season.getStrDate();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full invalidation reaches this, so the same listener object is attached once
            // rather than on each season change.
            this.layoutRoot.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDate, seasonGetStrDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, seasonGetName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int callbackId, android.view.View view) {
        // Season
        com.syteto.data.model.MiraSeasonModel season = this.season;
        // listener
        app.adapter.EpisodeClickListener listener = this.listener;
        // listener.onItemClick
        boolean listenerOnSeasonClickJavaLangObjectAndroidViewViewNull = false;



        // A click with no listener set does nothing; when a listener exists, a null season is
        // still passed to it.
        listenerOnSeasonClickJavaLangObjectAndroidViewViewNull = (listener) != (null);
        if (listenerOnSeasonClickJavaLangObjectAndroidViewViewNull) {




            listener.onItemClick(season);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): season
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/

    /** Sets a variable by the id its setter passes to notifyPropertyChanged. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false and changes nothing; a value of the wrong type for its id
        // throws ClassCastException at the cast.
        if (1 == variableId) {
            setSeason((com.syteto.data.model.MiraSeasonModel) variable);
        } else if (3 == variableId) {
            setListener((app.adapter.EpisodeClickListener) variable);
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
