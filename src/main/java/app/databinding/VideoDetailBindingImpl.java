/*
 * Binds through two variables, the video and one click listener, each owning a dirty bit (0x1 and
 * 0x2) beside the initial bit 0x4. executeBindings takes and clears the bits. When 0x5 is hit, it
 * derives the image URL, the favourite flag and the description from the video. When 0x6 is hit,
 * it attaches the listener, so changing one variable leaves the other's views alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelravo.iptv.player.R;

/**
 * Binds a video to the detail screen: favourite icon, poster, description with divider, and play
 * and share clicks.
 */
public class VideoDetailBindingImpl extends VideoDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only img_player and layoutShare need id entries; the other seven slots, 0 to 6, are
        // filled without them.
        sViewsWithIds.put(R.id.img_player, 7);
        sViewsWithIds.put(R.id.layoutShare, 8);
    }
    // views
    @NonNull
    public final android.view.View viewDivider;

    public VideoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the NestedScrollView root in 0 and eight views inside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public VideoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order: favourite button from slot 3, share
        // button 4, player image 7, poster 1, play row 2, share layout 8, root 0, description 5.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.btnFavorite.setTag(null);
        this.btnShare.setTag(null);
        this.imgPoster.setTag(null);
        this.layoutClickPlay.setTag(null);
        this.scrollDetail.setTag(null);
        // The divider in slot 6 is kept only here, because the parent class has no field for it.
        this.viewDivider = (android.view.View) bindings[6];
        this.viewDivider.setTag(null);
        this.textDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both the 0x5 and 0x6 masks, so a full invalidation redoes both the
                // video-derived values and the click listeners.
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
    public void setVideo(@Nullable com.syteto.data.model.MiraVideoModel Video) {
        this.video = Video;
        synchronized(this) {
            // setVideo alone yields 0x1, which hits 0x5 but not 0x6, so only the video-derived
            // views change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // setClickListener alone yields 0x2, which hits 0x6 but not 0x5, so only the two click
            // listeners are replaced.
            mDirtyFlags |= 0x2L;
        }
        // Ids 1 and 2 here are the ones setVariable dispatches on.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syteto.data.model.MiraVideoModel video = this.video;
        android.view.View.OnClickListener clickListener = this.clickListener;
        int videoDesEmptyViewGONEViewVISIBLE = 0;
        java.lang.String videoGetImg = null;
        boolean videoIsFavorite = false;
        android.graphics.drawable.Drawable videoIsFavoriteHeartDrawable = null;
        java.lang.CharSequence videoGetDesFromHtml = null;
        java.lang.String videoGetDes = null;
        boolean videoDesTextViewEmptyTrueFalse = false;

        if ((dirtyFlags & 0x5L) != 0) {

            // With a null video, the three values keep their defaults: no image URL, not a
            // favourite, no description.
            if (video != null) {
                // read video.img
                videoGetImg = video.getImg();
                // read video.isFavorite
                videoIsFavorite = video.isFavorite();
                // read video.des
                videoGetDes = video.getDes();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(videoIsFavorite) {
                        // These bits go only into the local copy and record which branch was
                        // taken, as the flag mapping below lists.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read videoIsFavorite ? @drawable/ic_heart_active_36dp : @drawable/ic_heart_outline_grey_36dp
                videoIsFavoriteHeartDrawable = videoIsFavorite ? androidx.appcompat.content.res.AppCompatResources.getDrawable(btnFavorite.getContext(), R.drawable.ic_heart_active_36dp) : androidx.appcompat.content.res.AppCompatResources.getDrawable(btnFavorite.getContext(), R.drawable.ic_heart_outline_grey_36dp);

            // The HTML is formatted even for an empty description; visibility is decided
            // separately from the raw string.
            videoGetDesFromHtml = util.HtmlFormatter.fromHtml(videoGetDes);

            // TextUtils.isEmpty is true for null and for an empty string, so both hide the divider
            // and the description; a description such as "<p>Plot</p>" leaves them visible.
            videoDesTextViewEmptyTrueFalse = android.text.TextUtils.isEmpty(videoGetDes);
            if((dirtyFlags & 0x5L) != 0) {
                if(videoDesTextViewEmptyTrueFalse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read videoDesTextViewEmptyTrueFalse ? View.GONE : View.VISIBLE
                videoDesEmptyViewGONEViewVISIBLE = videoDesTextViewEmptyTrueFalse ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // The share button and the play row get the same listener. A null listener clears
                // both.
                this.btnShare.setOnClickListener(clickListener);
                this.layoutClickPlay.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // A fresh drawable from btnFavorite's context is set on each pass: the active
                // heart when isFavorite is true, the grey outline otherwise.
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnFavorite, videoIsFavoriteHeartDrawable);
                // bg_nav_header is passed to loadImage as the default drawable, including when the
                // URL is null.
                app.binding.ImageBindingAdapter.loadImage(this.imgPoster, videoGetImg, androidx.appcompat.content.res.AppCompatResources.getDrawable(imgPoster.getContext(), R.drawable.bg_nav_header), null);
            // The divider and the description share one visibility value, so they are always shown
            // or hidden together.
            this.viewDivider.setVisibility(videoDesEmptyViewGONEViewVISIBLE);
            this.textDescription.setVisibility(videoDesEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, videoGetDesFromHtml);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): video.isFavorite ? @drawable/ic_heart_active_36dp : @drawable/ic_heart_outline_grey_36dp == false
        flag 4 (0x10L): video.isFavorite ? @drawable/ic_heart_active_36dp : @drawable/ic_heart_outline_grey_36dp == true
        flag 5 (0x20L): TextUtils.isEmpty(video.des) ? View.GONE : View.VISIBLE == false
        flag 6 (0x40L): TextUtils.isEmpty(video.des) ? View.GONE : View.VISIBLE == true
    flag mapping end*/

    /** Sets a variable by the id its setter passes to notifyPropertyChanged. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false without changing anything; a value of the wrong type throws
        // ClassCastException.
        if (1 == variableId) {
            setVideo((com.syteto.data.model.MiraVideoModel) variable);
        } else if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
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
