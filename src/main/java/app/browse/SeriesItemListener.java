/*
 * Forwards a tapped series item to the hosting activity's openBaseEntity, reaching the activity
 * through the HomeFragment given at construction.
 */
package app.browse;

import androidx.annotation.NonNull;

import com.syteto.data.model.MiraSeriesModel;

import app.adapter.EpisodeClickListener;

public final class SeriesItemListener implements EpisodeClickListener<MiraSeriesModel>{
    public final HomeFragment fragment;
    public SeriesItemListener(HomeFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onItemClick(@NonNull MiraSeriesModel model)
    {
        fragment.getContext().openBaseEntity(model);
    }
}
