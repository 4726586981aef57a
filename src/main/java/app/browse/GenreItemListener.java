/*
 * Forwards a tapped genre item to the hosting activity's openBaseEntity, reaching the activity
 * through the HomeFragment given at construction.
 */
package app.browse;

import androidx.annotation.NonNull;

import com.syteto.data.model.MiraGenreModel;

import app.adapter.EpisodeClickListener;

public final class GenreItemListener implements EpisodeClickListener<MiraGenreModel>{

    public final HomeFragment fragment;
    public GenreItemListener(HomeFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onItemClick(@NonNull MiraGenreModel model)
    {
        fragment.getContext().openBaseEntity(model);
    }
}
