/*
 * Declares the views and variables of a video list item. Five of the six views passed in become
 * final fields, and the video, a click listener and an artwork key are held in public fields whose
 * setters are left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class VideoItemBinding extends ViewDataBinding {

 // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgFavorite;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgPlay;
    @NonNull
    public final android.widget.LinearLayout layoutInfo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSubtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textTitle;
  // variables
  public java.lang.String artworkKey;
  /**
   * Same EpisodeClickListener type that the season and series rows use.
   */
  public app.adapter.EpisodeClickListener listener;
  public com.syteto.data.model.MiraVideoModel video;


  /**
   * layoutImg is accepted but not kept; six views are passed and five are exposed.
   */
  public VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull androidx.appcompat.widget.AppCompatImageView imgFavorite, @NonNull androidx.appcompat.widget.AppCompatImageView imgPlay, @NonNull android.widget.RelativeLayout layoutImg, @NonNull android.widget.LinearLayout layoutInfo, @NonNull androidx.appcompat.widget.AppCompatTextView textSubtitle, @NonNull androidx.appcompat.widget.AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFavorite = imgFavorite;
    this.imgPlay = imgPlay;
    this.layoutInfo = layoutInfo;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }
  /**
   * Declared abstract, so storing the value and scheduling a rebind are left to the implementing
   * class; writing the public field directly requests no rebind.
   */
  public abstract void setVideo(@Nullable com.syteto.data.model.MiraVideoModel video);
  public abstract void setListener(@Nullable app.adapter.EpisodeClickListener listener);
  public abstract void setArtworkKey(@Nullable java.lang.String artworkKey);
}
