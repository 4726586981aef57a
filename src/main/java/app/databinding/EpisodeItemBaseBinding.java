/*
 * Declares the views and the two variables of an episode list row. The concrete subclass
 * implements the setters, which store the value, mark the row dirty and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.adapter.EpisodeClickListener;

import com.syteto.data.model.MiraEpisodeModel;

public abstract class EpisodeItemBaseBinding extends ViewDataBinding {
  public final RelativeLayout container;

  public final AppCompatTextView dateText;

  public final AppCompatTextView nameText;

  /**
   * Change this through setEpisode. Assigning the public field alone sets no dirty bit, so the
   * name and date texts keep their old values.
   */
  public MiraEpisodeModel episode;

  /**
   * Also set through setListener so the binding is told of the change.
   */
  public EpisodeClickListener listener;

  public EpisodeItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView imgIndicator, RelativeLayout container, AppCompatTextView dateText,
      AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.dateText = dateText;
    this.nameText = nameText;
  }

  public abstract void setEpisode(MiraEpisodeModel episode);

  public abstract void setListener(EpisodeClickListener listener);
}
