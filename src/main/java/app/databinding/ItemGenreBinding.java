/*
 * Base binding for a genre list item that exposes the card and name views and holds the genre
 * model and click listener. Set those two through setGenre and setGenreClickListener; writing the
 * public fields directly marks nothing dirty, so the views are not rebound.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.adapter.EpisodeClickListener;

import com.syteto.data.model.MiraGenreModel;

public abstract class ItemGenreBinding extends ViewDataBinding {
    public final CardView cardView;
    public MiraGenreModel genre;
    public EpisodeClickListener genreListener;
    public final AppCompatTextView nameView;

    public ItemGenreBinding(Object obj, View view, int i, CardView cardView2, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.cardView = cardView2;
        this.nameView = appCompatTextView;
    }

    public abstract void setGenre(MiraGenreModel miraGenreModel);

    public abstract void setGenreClickListener(EpisodeClickListener episodeClickListener);
}
