/*
 * Declares the views of a series row, all four kept as fields, and three variables: a series, a
 * click listener and an artwork key that selects the poster image. SeriesItemBindingImpl
 * implements the setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SeriesItemBinding extends ViewDataBinding {

 // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgPoster;
    @NonNull
    public final android.widget.LinearLayout layoutRoot;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textName;
  // variables
  public java.lang.String artworkKey;
  public app.adapter.EpisodeClickListener listener;
  public com.syteto.data.model.MiraSeriesModel series;


  /**
   * Unlike the season row, every view passed in is stored.
   */
  public SeriesItemBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull androidx.appcompat.widget.AppCompatImageView imgPoster, @NonNull android.widget.LinearLayout layoutRoot, @NonNull androidx.appcompat.widget.AppCompatTextView textDate, @NonNull androidx.appcompat.widget.AppCompatTextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPoster = imgPoster;
    this.layoutRoot = layoutRoot;
    this.textDate = textDate;
    this.textName = textName;
  }
  /**
   * Each setter in the subclass also marks its own dirty bit and requests a rebind, so writing the
   * public fields directly does not by itself update the views.
   */
  public abstract void setSeries(@Nullable com.syteto.data.model.MiraSeriesModel series);
  public abstract void setListener(@Nullable app.adapter.EpisodeClickListener listener);
  public abstract void setArtworkKey(@Nullable java.lang.String artworkKey);
}
