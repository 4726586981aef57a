/*
 * Declares the three views and two variables, a season and a click listener, of a season row;
 * SeasonItemBindingImpl supplies the setters that store them and schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SeasonItemBinding extends ViewDataBinding {

 // views
    @NonNull
    public final android.widget.RelativeLayout layoutRoot;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textName;
  // variables
  public app.adapter.EpisodeClickListener listener;
  /**
   * Public, so it can be read directly; it holds whatever the last setter call stored.
   */
  public com.syteto.data.model.MiraSeasonModel season;


  /**
   * imgIndicator is accepted but not stored, so only three views become fields.
   */
  public SeasonItemBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull androidx.appcompat.widget.AppCompatTextView imgIndicator, @NonNull android.widget.RelativeLayout layoutRoot, @NonNull androidx.appcompat.widget.AppCompatTextView textDate, @NonNull androidx.appcompat.widget.AppCompatTextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.textDate = textDate;
    this.textName = textName;
  }
  public abstract void setSeason(@Nullable com.syteto.data.model.MiraSeasonModel season);
  public abstract void setListener(@Nullable app.adapter.EpisodeClickListener listener);
}
