/*
 * Keeps one video row in step with three variables, video, artworkKey and listener, which reach it
 * through their setters or setVariable. Each setter stores its value, sets a dirty bit under the
 * lock and requests a rebind. executeBindings later takes all the bits at once and redoes only the
 * view work those bits touch. Clicks on the play image skip this pass: clickListener calls back
 * into onClick, which reads video and listener as they stand at click time.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapter.EpisodeClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import binding.BindingClickListener;
import com.syteto.data.model.MiraVideoModel;
import com.pelravo.iptv.player.R;
import app.binding.ImageBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds one video row: title, genres and favourite heart from the model, artwork from the model
 * plus artwork key, and play-button clicks routed to the listener.
 */
public class VideoItemBindingImpl extends VideoItemBinding implements BindingClickListener.ClickCallback {
    /**
     * Created once in the constructor, with this binding as its callback.
     */
    public final View.OnClickListener clickListener;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work; the constructor's
     * invalidateAll() then replaces it with 8.
     */
    public long dirtyFlags = -1L;

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only layoutImg is found by its id; the other slots come from the root and from tags that
     * mapBindings reads.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.layoutImg, 5);
    }

    // Dirty flag bits: 1 video, 2 artwork key, 4 listener, 8 full rebind.
    @Override
    public void executeBindings() {
        // Snapshot and clear the flags under the lock, so a setter running during this pass leaves
        // its bit for the next pass instead of losing it.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The fields are read once into locals, so every view in this pass is drawn from the same
        // model and key.
        MiraVideoModel model = this.video;
        boolean isFavorite = false;
        String artworkKey = this.artworkKey;
        String name;
        String genres;
        Drawable drawable;
        String artWork;
        // Mask 0xb is 1|2|8. The listener bit 4 is left out because onClick reads the listener at
        // click time, so a new listener needs no view work.
        if ((dirtyFlags & 0xbL) != 0L) {
            // Mask 9 is video or full rebind. For example, setArtworkKey alone gives 2: 0xb
            // matches and the image reloads, but text and heart are untouched.
            long videoDirty = dirtyFlags & 9L;
            // Key bit 2 alone leaves the heart, title and genres null here, but the mask-9 check
            // below then skips setting them, so they are not blanked.
            if (videoDirty != 0L) {
                // A null model leaves isFavorite false, so the outline heart is shown and title
                // and genres are null.
                if (model != null) {
                    isFavorite = model.isFavorite();
                    name = model.getName();
                    genres = model.getGenres();
                } else {
                    name = null;
                    genres = null;
                }
                if (videoDirty != 0L) {
                    dirtyFlags |= isFavorite ? 32L : 16L;
                }
                Context context;
                int drawableId;
                if (isFavorite) {
                    context = imgFavorite.getContext();
                    drawableId = R.drawable.ic_heart_active_36dp;
                } else {
                    context = imgFavorite.getContext();
                    drawableId = R.drawable.ic_heart_outline_white_36dp;
                }
                // AppCompatResources also loads vector drawables on platform versions that cannot
                // inflate them on their own.
                drawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                drawable = null;
                name = null;
                genres = null;
            }
            // Artwork depends on both the model and the key, so it is recomputed when either
            // changes.
            artWork = model != null ? model.getArtWork(artworkKey) : null;
        } else {
            // Only bit 4, or no bit at all, reaches here, and every view step below is then
            // skipped.
            artWork = null;
            drawable = null;
            name = null;
            genres = null;
        }
        // For example, setVideo alone leaves 1: the heart and both texts update and the image
        // reloads, while the play listener is not attached again.
        if ((9L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.imgFavorite, drawable);
            TextViewBindingAdapter.setText(this.textSubtitle, genres);
            TextViewBindingAdapter.setText(this.textTitle, name);
        }
        // clickListener is final, so it only needs attaching on a full rebind.
        if ((8L & dirtyFlags) != 0L) {
            this.imgPlay.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            AppCompatImageView imgPlay = this.imgPlay;
            // With a null artWork, as with a null model, loadImage shows this placeholder. Passing
            // null as error makes the placeholder the error picture too.
            Drawable placeholder = AppCompatResources.getDrawable(imgPlay.getContext(), R.drawable.ic_rect_video_default);
            ImageBindingAdapter.loadImage(imgPlay, artWork, placeholder, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the same lock the setters use to set their bits.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs; bit 8 alone matches every mask in executeBindings(), so any other
        // pending bits are covered.
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    public VideoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count of six must stay one more than the highest slot used, which is
        // layoutImg's 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    /**
     * Each cast must match the view at that slot. Slot 5 is layoutImg from viewsWithIds, and there
     * are six slots in total.
     */
    public VideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (RelativeLayout) bindings[5]
                , (LinearLayout) bindings[0]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]);
        this.imgFavorite.setTag(null);
        this.imgPlay.setTag(null);
        this.layoutInfo.setTag(null);
        this.textSubtitle.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);

        // Created before invalidateAll(), so a full rebind never attaches a null listener to imgPlay.
        clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setArtworkKey(String artworkKey) {
        // The field is written before its bit is set, so a pass that sees the bit reads the new
        // key.
        this.artworkKey = artworkKey;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // 5 is the id that setVariable maps to setArtworkKey.
        notifyPropertyChanged(5);
        // Setters called before the pass runs share that pass: setVideo then setArtworkKey leave
        // bits 1|2 = 3 for one executeBindings.
        super.requestRebind();
    }

    @Override
    public void setVideo(MiraVideoModel video) {
        // Written before bit 1 is set, so executeBindings() never sees the bit with the old model.
        this.video = video;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setListener(EpisodeClickListener listener) {
        // Only marks bit 4. onClick reads the field directly.
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        // With only bit 4 set, the next pass matches none of its masks and touches no view.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Read at click time, so the click reports the model set most recently, even if no pass
        // has run for it yet.
        final MiraVideoModel video = this.video;
        EpisodeClickListener listener = this.listener;
        boolean hasListener = listener != null;
        if (hasListener) {
            // A null video is passed on as it is; with no listener the click is dropped.
            listener.onItemClick(video);
        }
    }

    /** Sets a variable by the id its setter passes to notifyPropertyChanged. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setVideo((MiraVideoModel) variable);
        } else if (3 == variableId) {
            setListener((EpisodeClickListener) variable);
        } else if (5 == variableId) {
            setArtworkKey((String) variable);
        } else {
            // Any other id is not a variable of this layout, and returning false tells the caller
            // so.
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
