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
    public final RelativeLayout layoutRoot;
    public final AppCompatTextView nameView;
    public EpisodeClickListener listener;
    public final AppCompatTextView moreView;

    /**
     * The order must match the casts in ItemPackageBindingImpl. The ripple layout argument is not
     * stored, and layoutRoot receives the RelativeLayout argument.
     */
    public ItemPackageBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView moreView, AppCompatImageView iconView, MaterialRippleLayout layoutRipple, RelativeLayout layoutRoot, AppCompatTextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.moreView = moreView;
        this.iconView = iconView;
        this.layoutRoot = layoutRoot;
        this.nameView = nameView;
    }

    public abstract void setPackage(MiraIPTVPackageModel miraIPTVPackageModel);

    /**
     * In the implementation, this listener receives the package when layoutRoot is tapped.
     */
    public abstract void setListener(EpisodeClickListener listener);

    /**
     * In the implementation, this listener receives the tapped view and the package when moreView
     * is tapped.
     */
    public abstract void setPackageClickListener(OnItemViewClickListener onItemViewClickListener);
}
