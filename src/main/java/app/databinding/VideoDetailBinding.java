package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravo.iptv.player.R;

/**
 * Abstract holder for the fragment_mira_detail_video layout, exposing seven views and two
 * variables.
 */
public abstract class VideoDetailBinding extends ViewDataBinding {

 // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnFavorite;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnShare;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgPlayer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgPoster;
    @NonNull
    public final android.widget.LinearLayout layoutClickPlay;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollDetail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textDescription;
  // variables
  public android.view.View.OnClickListener clickListener;
  public com.syteto.data.model.MiraVideoModel video;


  /**
   * layoutShare is accepted but not stored, so only seven views are exposed.
   */
  public VideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull androidx.appcompat.widget.AppCompatImageView btnFavorite, @NonNull androidx.appcompat.widget.AppCompatImageView btnShare, @NonNull androidx.appcompat.widget.AppCompatImageView imgPlayer, @NonNull androidx.appcompat.widget.AppCompatImageView imgPoster, @NonNull android.widget.LinearLayout layoutClickPlay, @NonNull com.balysv.materialripple.MaterialRippleLayout layoutShare, @NonNull androidx.core.widget.NestedScrollView scrollDetail, @NonNull androidx.appcompat.widget.AppCompatTextView textDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFavorite = btnFavorite;
    this.btnShare = btnShare;
    this.imgPlayer = imgPlayer;
    this.imgPoster = imgPoster;
    this.layoutClickPlay = layoutClickPlay;
    this.scrollDetail = scrollDetail;
    this.textDescription = textDescription;
  }
  public abstract void setVideo(@Nullable com.syteto.data.model.MiraVideoModel video);
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    /**
     * Inflates the view represented by this Binding.
     * @param inflater The LayoutInflater used to inflate the binding.
     * @return The instance of Binding that represents the inflated view.
     */
    @NonNull
    public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and delegates to the deprecated overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view represented by this Binding.
     * @param inflater The LayoutInflater used to inflate the binding.
     * @param bindingComponent The DataBindingComponent used in the binding.
     * @return The instance of Binding that represents the inflated view.
     */
    @Deprecated
    @NonNull
    public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToParent false. The caller must add the returned root
        // to a container, and no parent layout params are applied at inflation.
        return (VideoDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mira_detail_video, null, false
            , bindingComponent);
    }
}
