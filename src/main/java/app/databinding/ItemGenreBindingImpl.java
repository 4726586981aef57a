/*
 * Binds one genre list item. setGenre and setGenreClickListener store their argument, set a dirty
 * bit and request a rebind, and executeBindings later writes the genre's name and color to the
 * views. A click on the inner ConstraintLayout goes through a BindingClickListener back to
 * onClick, which reads the current fields and hands the genre to the listener. Because the fields
 * are read at click time, a listener set after binding still receives clicks.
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

public class ItemGenreBindingImpl extends ItemGenreBinding implements BindingClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor and attached to mboundView1 only when a full rebind runs.
     */
    public final View.OnClickListener mCallback1;
    // 1: genre changed, 2: listener changed, 4: full rebind
    public long mDirtyFlags;
    public final ConstraintLayout mboundView1;
    public final RelativeLayout mboundView2;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemGenreBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public ItemGenreBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the CardView root, slots 1 and 2 are the inner layouts, and slot 3 is the name
        // text.
        super(bindingComponent, view, 0, (CardView) bindings[0], (AppCompatTextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.cardView.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        this.mboundView1 = constraintLayout;
        constraintLayout.setTag((Object) null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[2];
        this.mboundView2 = relativeLayout;
        relativeLayout.setTag((Object) null);
        this.nameView.setTag((Object) null);
        setRootTag(view);
        // Created with callback id 1; onClick ignores the id because this layout has a single
        // clickable view.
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
    public void setGenreClickListener(EpisodeClickListener episodeClickListener) {
        this.genreListener = episodeClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        // The fields are read at click time, so the genre passed is whichever was set last, and it
        // may be null. A null listener makes the click do nothing.
        MiraGenreModel miraGenreModel = this.genre;
        EpisodeClickListener episodeClickListener = this.genreListener;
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
        // Mask 5 combines bit 1 (genre set) and bit 4 (full rebind). For example, after only
        // setGenreClickListener the flags are 2; 2 & 5 is 0, so the text and background are left
        // unchanged.
        long genreDirty = dirtyFlags & 5;
        // With no genre, name stays null and color stays 0, so the text is cleared and the
        // background becomes a transparent ColorDrawable.
        if (genreDirty == 0 || miraGenreModel == null) {
            color = 0;
        } else {
            name = miraGenreModel.getName();
            color = miraGenreModel.getGenreColor();
        }
        // The click listener object never changes, so it is attached only on the first rebind or a
        // later full rebind.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback1);
        }
        if (genreDirty != 0) {
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(color));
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
            // Assigning 4 instead of or-ing it in is enough, because bit 4 already selects every
            // binding step.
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
            setGenreClickListener((EpisodeClickListener) variable);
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
