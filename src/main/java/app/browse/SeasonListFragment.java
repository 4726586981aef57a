/*
 * Shows the seasons of one series in a single-column list, loaded by a SeasonListViewModel whose
 * input category id is the series id. Tapping a season copies the series image, description and
 * name onto it and opens it through the main activity. The series field has to be set before
 * setupViewModel runs, or the list asks for category 0. The series survives fragment recreation
 * through the saved-state bundle.
 */
package app.browse;

import viewmodel.list.ListParams;
import viewmodel.list.SeasonListViewModel;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.syteto.data.model.MiraSeasonModel;
import com.syteto.data.model.MiraSeriesModel;
import com.pelravo.iptv.player.R;
import com.pelravo.iptv.player.baselibs.view.MiraRecyclerView;

import java.util.ArrayList;

import app.remote.MiraApiRepository;

import app.databinding.RecyclerViewFragmentBinding;

import app.ui.lists.MiraSeasonAdapter;

import ui.list.BaseListFragment;

import app.adapter.EpisodeClickListener;

import app.adapter.HeaderFooterAdapter;

/**
 * Lists the seasons of series. The series is saved under "model" and read back in onRestoreState, so
 * both places must use the same key.
 */
public final class SeasonListFragment extends BaseListFragment<MiraSeasonModel, MiraApiRepository> {
    /**
     * Read by setupViewModel, the click handler and onSaveInstanceState, which each treat null as
     * missing: category id 0, empty strings, or nothing saved.
     */
    public MiraSeriesModel series;


    @Override
    public HeaderFooterAdapter<MiraSeasonModel> createAdapter(ArrayList<MiraSeasonModel> data) {
        HeaderFooterAdapter<MiraSeasonModel> adapter = new MiraSeasonAdapter(getMainActivity(), data);
        adapter.setItemClickListener(new EpisodeClickListener<MiraSeasonModel>() {
            @Override
            public void onItemClick(MiraSeasonModel model) {
                // Seasons take the image, description and name of their series
                String img = series == null ? null : series.getImg();
                // A null series or a null field gives an empty string, so the season is never
                // given null text.
                model.setImg(img == null ? "" : img);
                String des = series == null ? null : series.getDes();
                model.setDes(des == null ? "" : des);
                String name = series == null ? null : series.getName();
                model.setSeries(name == null ? "" : name);
                getMainActivity().openBaseEntity(model);
            }
        });
        return adapter;
    }

    @Override
    public int getEmptyTitleRes() {
        return R.string.title_no_seasons;
    }

    @Override
    public void setupViewModel() {
        ViewModelProvider provider = new ViewModelProvider(this, getMainActivity().getViewModelFactory());
        // The view model is scoped to this fragment. The cast on the next line assumes its input
        // is a ListParams.
        setViewModel(provider.get(SeasonListViewModel.class));
        ((ListParams) getViewModel().getInput()).setCategoryId(series == null ? 0L : series.getId());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (series != null) {
            // Nothing is written when series is null. onRestoreState then reads null back for
            // "model".
            outState.putParcelable("model", series);
        }
    }

    @Override
    public void setupRecyclerView() {
        MiraRecyclerView recyclerView = ((RecyclerViewFragmentBinding) getViewBinding()).recyclerView;
        // Linear layout, unlike the three-column grid of the series list.
        recyclerView.setupLinearLayout(null);
    }

    @Override
    public void onRestoreState(Bundle savedInstance) {
        super.onRestoreState(savedInstance);
        // This replaces any series set earlier. savedInstance must be non-null because it is
        // dereferenced here.
        series = savedInstance.getParcelable("model");
    }

}
