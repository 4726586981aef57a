/*
 * Binds a genre card item with the same flow as ItemGenreBindingImpl. setGenre and setListener
 * store their argument in fields inherited from GenreItemBaseBinding, set a dirty bit and request
 * a rebind. executeBindings later copies the genre's name into nameText and its color into the
 * background of mboundView2. The base class receives only the name view, so the CardView root and
 * both inner layouts are kept in this class's own fields. Clicks on mboundView1 reach onClick,
 * which hands the current genre to the current listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapter.EpisodeClickListener;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.BindingClickListener;
import androidx.databinding.adapters.Converters;

import com.syteto.data.model.MiraGenreModel;

public class ItemGenreCardBindingImpl extends GenreItemBaseBinding implements BindingClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Forwards clicks with id 1 to onClick on this object; the same instance is reused on every
     * full rebind.
     */
    public final View.OnClickListener mCallback1;
    // 1: genre changed, 2: listener changed, 4: full rebind
    public long mDirtyFlags;
    public final CardView mboundView0;
    public final ConstraintLayout mboundView1;
    public final RelativeLayout mboundView2;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemGenreCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public ItemGenreCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Only slot 3, the name view, is handed to the base class; slots 0 to 2 are cast below.
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[3]);
        this.mDirtyFlags = -1;
        CardView cardView = (CardView) bindings[0];
        this.mboundView0 = cardView;
        cardView.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        this.mboundView1 = constraintLayout;
        constraintLayout.setTag((Object) null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[2];
        this.mboundView2 = relativeLayout;
        relativeLayout.setTag((Object) null);
        // nameText is the base class field filled from slot 3, so it is already set by the time
        // this runs.
        this.nameText.setTag((Object) null);
        setRootTag(view);
        this.mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setGenre(MiraGenreModel miraGenreModel) {
        this.genre = miraGenreModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setListener(EpisodeClickListener episodeClickListener) {
        this.listener = episodeClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        MiraGenreModel miraGenreModel = this.genre;
        // The genre and listener are read when the click happens, so replacing either later takes
        // effect without reattaching anything. A null listener drops the click.
        EpisodeClickListener episodeClickListener = this.listener;
        boolean hasListener = episodeClickListener != null;
        if (hasListener) {
            episodeClickListener.onItemClick(miraGenreModel);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int color;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MiraGenreModel miraGenreModel = this.genre;
        String name = null;
        // Bits 1 and 4 make mask 5. After setGenre the flags are 1, and 1 & 5 is 1, so the name
        // and color are reapplied. After setListener the flags are 2, and nothing is applied.
        long genreDirty = dirtyFlags & 5;
        // A null genre yields a null name and color 0, which clears the text and paints a
        // transparent background.
        if (genreDirty == 0 || miraGenreModel == null) {
            color = 0;
        } else {
            name = miraGenreModel.getName();
            color = miraGenreModel.getGenreColor();
        }
        if ((dirtyFlags & 4) != 0) {
            // Bit 4 comes only from invalidateAll, which the constructor calls, so the click
            // listener is attached on the first pass.
            this.mboundView1.setOnClickListener(this.mCallback1);
        }
        if (genreDirty != 0) {
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(color));
            TextViewBindingAdapter.setText(this.nameText, name);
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
            this.mDirtyFlags = 4;
        }
        super.requestRebind();
    }

    /** Sets a variable by the id its setter passes to notifyPropertyChanged. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setGenre((MiraGenreModel) variable);
        } else if (3 == variableId) {
            setListener((EpisodeClickListener) variable);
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
