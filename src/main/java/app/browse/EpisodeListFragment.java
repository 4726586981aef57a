/*
 * Shows the episodes of one season in a linear list and opens a chosen episode as a video. The
 * season is read from the state bundle under the key "model" and written back there on save.
 * setupViewModel passes its id to the PagingInput of EpisodeViewModel. A click converts the
 * episode to a video model, copies the season's description and image onto it, and hands it to the
 * main activity.
 */
package app.browse;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.syteto.data.model.MiraEpisodeModel;
import com.syteto.data.model.MiraSeasonModel;
import com.syteto.data.model.MiraVideoModel;
import com.pelravo.iptv.player.R;
import com.pelravo.iptv.player.baselibs.view.MiraRecyclerView;

import java.util.ArrayList;

import app.adapter.EpisodeClickListener;
import app.adapter.HeaderFooterAdapter;
import app.databinding.RecyclerViewFragmentBinding;
import app.remote.MiraApiRepository;
import app.ui.lists.MiraEpisodeAdapter;
import kotlin.jvm.internal.Intrinsics;
import ui.list.BaseListFragment;
import viewmodel.list.EpisodeViewModel;
import viewmodel.list.PagingInput;

public final class EpisodeListFragment extends BaseListFragment<MiraEpisodeModel, MiraApiRepository> {
    /**
     * Can be null. convertToMovieModel receives it as is; the other uses below fall back to an
     * empty string or to id 0.
     */
    public MiraSeasonModel season;

    @Override
    public HeaderFooterAdapter<MiraEpisodeModel> createAdapter(ArrayList<MiraEpisodeModel> arrayList) {
        HeaderFooterAdapter<MiraEpisodeModel> adapter = new MiraEpisodeAdapter(getMainActivity(), arrayList);
        adapter.setItemClickListener(new EpisodeClickListener<MiraEpisodeModel>() {
            @Override
            public void onItemClick(@NonNull MiraEpisodeModel episodeModel) {
                Intrinsics.checkNotNullParameter(episodeModel, "model");
                MiraVideoModel videoModel = episodeModel.convertToMovieModel(season);
                MiraSeasonModel seasonModel = season;
                String str = "";
                // A null season or a null description both become an empty string, and the image
                // on the next line gets the same fallback, so the video never receives null for
                // either.
                if (seasonModel == null || (str = seasonModel.getDes()) == null) {
                    str = "";
                }
                videoModel.setDes(str);
                videoModel.setImg((season == null || (str = season.getImg()) == null) ? "" : str);
                getMainActivity().openBaseEntity(videoModel);
            }
        });
        return adapter;
    }

    @Override
    public int getEmptyTitleRes() {
        return R.string.title_no_episodes;
    }

    @Override
    public void setupViewModel() {
        setViewModel(new ViewModelProvider(this, getMainActivity().getViewModelFactory()).get(EpisodeViewModel.class));
        // The cast requires EpisodeViewModel's input to be a PagingInput.
        PagingInput input = (PagingInput) getViewModel().getInput();
        MiraSeasonModel seasonModel = season;
        // With no season the season id is 0.
        input.setSeasonId(seasonModel == null ? 0L : seasonModel.getId());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // The season is written only when it is set; onRestoreState reads the same "model" key and
        // gets null if nothing was saved.
        if (season != null) {
            bundle.putParcelable("model", season);
        }
    }

    @Override
    public void setupRecyclerView() {
        MiraRecyclerView miraRecyclerView = (MiraRecyclerView) ((RecyclerViewFragmentBinding) getViewBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(miraRecyclerView, "this.viewBinding.recyclerView");
        miraRecyclerView.setupLinearLayout(null);
    }

    @Override
    public void onRestoreState(@NonNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "savedInstance");
        super.onRestoreState(bundle);
        // Replaces the season, so a bundle without "model" leaves it null and the season id
        // becomes 0 in setupViewModel.
        season = bundle.getParcelable("model");
    }
}
