/*
 * Binds a series row: name and date go to the text views, and the poster is loaded from
 * series.getArtWork(artworkKey) with a default drawable. A click on the poster reports the series
 * to an EpisodeClickListener. Each setter sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings snapshots and clears the bits, then checks three masks so that only the affected
 * views are touched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelravo.iptv.player.R;

public class SeriesItemBindingImpl extends SeriesItemBinding implements binding.BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public SeriesItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SeriesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order: the poster from slot 1, the root from
        // 0, the date from 3 and the name from 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.imgPoster.setTag(null);
        this.layoutRoot.setTag(null);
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
                // 0x8 falls in every mask executeBindings tests (0x9, 0xb and 0x8), so a full
                // invalidation binds the texts, the poster and the click listener.
                mDirtyFlags = 0x8L;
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
    public void setSeries(@Nullable com.syteto.data.model.MiraSeriesModel Series) {
        this.series = Series;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable app.adapter.EpisodeClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            // Bit 0x4 is in none of the masks, so a new listener changes no view; onClick reads
            // this.listener at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setArtworkKey(@Nullable java.lang.String artworkKey) {
        this.artworkKey = artworkKey;
        synchronized(this) {
            // The bit order differs from the setVariable id order: artworkKey owns 0x2 and
            // listener owns 0x4, while their ids are 5 and 3.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syteto.data.model.MiraSeriesModel series = this.series;
        java.lang.String seriesGetStrDate = null;
        java.lang.String seriesGetName = null;
        java.lang.String artworkKey = this.artworkKey;
        java.lang.String seriesGetArtWorkArtworkKey = null;

        if ((dirtyFlags & 0x9L) != 0) {


                if (series != null) {
                    // read series.strDate
                    seriesGetStrDate = series.getStrDate();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

                if (series != null) {
                    // read series.name
                    seriesGetName = series.getName();
                }
        }
        // 0xb is the series bit, the artworkKey bit and the initial bit. Example: setArtworkKey
        // alone leaves 0x2, which hits this mask but not 0x9, so the poster reloads while the
        // texts stay as they are.
        if ((dirtyFlags & 0xbL) != 0) {
                // A null series leaves the image string null, so loadImage receives null along
                // with the default drawable.
                if (series != null) {
                    // read series.getArtWork(artworkKey)
                    seriesGetArtWorkArtworkKey = series.getArtWork(artworkKey);
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Unlike the season row, the click target here is the poster, not the row root.
            this.imgPoster.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
                app.binding.ImageBindingAdapter.loadImage(this.imgPoster, seriesGetArtWorkArtworkKey, androidx.appcompat.content.res.AppCompatResources.getDrawable(imgPoster.getContext(), R.drawable.ic_rect_video_default), null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDate, seriesGetStrDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, seriesGetName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int callbackId, android.view.View view) {
        // series
        com.syteto.data.model.MiraSeriesModel series = this.series;
        // listener
        app.adapter.EpisodeClickListener listener = this.listener;
        // listener.onItemClick
        boolean listenerOnSeriesClickJavaLangObjectAndroidViewViewNull = false;



        listenerOnSeriesClickJavaLangObjectAndroidViewViewNull = (listener) != (null);
        if (listenerOnSeriesClickJavaLangObjectAndroidViewViewNull) {




            // Clicks with no listener are ignored; a listener that exists still receives a null
            // series.
            listener.onItemClick(series);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): series
        flag 1 (0x2L): artworkKey
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/

    /** Sets a variable by the id its setter passes to notifyPropertyChanged. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1, 3 and 5 match the notifyPropertyChanged calls in the setters. Any other id
        // returns false, and a value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setSeries((com.syteto.data.model.MiraSeriesModel) variable);
        } else if (3 == variableId) {
            setListener((app.adapter.EpisodeClickListener) variable);
        } else if (5 == variableId) {
            setArtworkKey((java.lang.String) variable);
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
