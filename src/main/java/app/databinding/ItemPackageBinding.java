package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.syteto.data.model.MiraIPTVPackageModel;

import app.adapter.EpisodeClickListener;
import app.adapter.OnItemViewClickListener;

/**
 * Base binding for a package row. The implementation reads packageModel and both listeners when
 * binding and when a click happens.
 */
public abstract class ItemPackageBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public MiraIPTVPackageModel packageModel;
    public OnItemViewClickListener packageListener;
    public final RelativeLayout layoutRipple;
    public final AppCompatTextView priceView;
    public EpisodeClickListener genreListener;
    public final AppCompatTextView titleView;

    /**
     * The order must match the casts in ItemPackageBindingImpl. The ripple layout argument is not
     * stored, and layoutRipple receives the RelativeLayout argument.
     */
    public ItemPackageBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, MaterialRippleLayout materialRippleLayout, RelativeLayout relativeLayout, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.titleView = appCompatTextView;
        this.iconView = appCompatImageView;
        this.layoutRipple = relativeLayout;
        this.priceView = appCompatTextView2;
    }

    public abstract void setPackage(MiraIPTVPackageModel miraIPTVPackageModel);

    /**
     * In the implementation, this listener receives the package when layoutRipple is tapped.
     */
    public abstract void setGenreClickListener(EpisodeClickListener episodeClickListener);

    /**
     * In the implementation, this listener receives the tapped view and the package when titleView
     * is tapped.
     */
    public abstract void setPackageClickListener(OnItemViewClickListener onItemViewClickListener);
}
