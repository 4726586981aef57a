/*
 * Declares the name text view of a genre row, along with its genre and listener variables, which
 * subclasses store through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.adapter.EpisodeClickListener;

import com.syteto.data.model.MiraGenreModel;

public abstract class GenreItemBaseBinding extends ViewDataBinding {
  public final AppCompatTextView nameText;

  /**
   * Set this through setGenre. Assigning the field alone marks nothing dirty in this class.
   */
  public MiraGenreModel genre;

  public EpisodeClickListener listener;

  public GenreItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  public abstract void setGenre(MiraGenreModel genre);

  public abstract void setListener(EpisodeClickListener listener);
}
