/*
 * Shows a three-column grid of videos with ad rows for one of four lists, chosen by the config
 * position in setupViewModel. Data flows from the view model's filter callback into updateItems,
 * with favourites synced on the way, and fresh online data is also re-posted on the result live
 * data. A favourite toggle goes from the row's selection listener to the view model, comes back on
 * its video live data and is forwarded to the main activity. onVideoFavoriteChanged redraws the
 * affected row or, at position 7, the whole list. createAdItem and releaseAdItem build and free
 * the ad placeholder rows.
 */
package app.browse;

import viewmodel.list.BasePageViewModel;
import viewmodel.list.PageParams;
import viewmodel.list.FeaturedVideoViewModel;
import viewmodel.list.VideoListViewModel;
import viewmodel.list.LatestVideoViewModel;
import viewmodel.list.PageVideoViewModel;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.syteto.base.entity.AppResult;
import com.syteto.data.model.BaseNativeAdModel;
import com.syteto.data.model.MiraGenreModel;
import com.syteto.data.model.MiraVideoModel;
import com.pelravo.iptv.player.R;
import com.pelravo.iptv.player.baselibs.view.MiraRecyclerView;
import com.pelravo.iptv.player.ui.main.MiraMainActivity;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import kotlin.jvm.internal.Reflection;

import app.remote.MiraApiRepository;

import app.databinding.RecyclerViewFragmentBinding;

import app.usecase.VideoSelectionListener;

import app.ui.lists.MiraVideoAdapter;

import app.adapter.EpisodeClickListener;

import app.adapter.HeaderFooterAdapter;

import app.ads2.AdmobNativeAd;
import app.ads2.FallbackNativeAd;

import fragments.AdListFragment;

import util.NetworkUtil;

import callback.FilterState;

import prefs.SharedPrefStorage;

/**
 * The config position chooses the view model: 4 gives top, 5 featured, 6 videos for genre, 7
 * latest. Position 7 also chooses the favourites empty title and the full-refresh path in
 * onVideoFavoriteChanged.
 */
public final class ServerVideoListFragment extends AdListFragment<MiraVideoModel, MiraApiRepository> {
    /**
     * Read only at position 6, for the category id, and saved and restored under the bundle key
     * "model".
     */
    public MiraGenreModel genre;

    /**
     * Filled from the "url_endpoint" preference at the end of setupViewModel. createAdapter passes
     * whatever it holds at that moment, which is null before then.
     */
    public String urlHost;


    @Override
    public HeaderFooterAdapter<MiraVideoModel> createAdapter(ArrayList<MiraVideoModel> data) {
        MiraVideoAdapter adapter = new MiraVideoAdapter(getMainActivity(), data, getEmptyView(),
                getMainActivity().getAdvertisement(), urlHost, 0, 32, null);
        adapter.setItemClickListener(new EpisodeClickListener<MiraVideoModel>() {
            @Override
            public void onItemClick(MiraVideoModel model) {
                // A click on a video's row hands its model to openBaseEntity on the main activity.
                getMainActivity().openBaseEntity(model);
            }
        });
        // Checking or unchecking a video is forwarded to the view model as a favourite toggle.
        adapter.setSelectionListener(new VideoSelectionListener() {
            @Override
            public void onSelectionChanged(MiraVideoModel model, boolean isChecked) {
                ((BasePageViewModel) getViewModel()).toggleFavorite(model, isChecked);
            }
        });
        return adapter;
    }

    @Override
    public int getEmptyTitleRes() {
        int position = getFragmentConfig().getPosition();
        // Position 7 shows the no-favourites title. Every other position shows the no-video title.
        if (position == 7) {
            return R.string.title_no_fav_data;
        }
        return R.string.title_no_video;
    }

    /**
     * Each video emitted by the view model's video live data is forwarded to the activity as a
     * favourite change.
     */
    public static final void forwardFavoriteChange(ServerVideoListFragment serverVideoListFragment, MiraVideoModel it) {
        // The observer lambda in setupViewModel calls this with the fragment passed in explicitly.
        MiraMainActivity activity = serverVideoListFragment.getMainActivity();
        activity.onFavoriteChanged(it);
    }


    @Override
    public void setupViewModel() {
        int position = getFragmentConfig().getPosition();
        // Positions outside 4–7 set no view model here. The calls after the switch assume
        // getViewModel() already returns a BasePageViewModel.
        switch (position) {
            case 4:
                // The provider is scoped to this fragment, so each fragment instance keeps its own
                // view model across configuration changes; the activity's factory builds it.
                ViewModelProvider provider = new ViewModelProvider
                        (this, getMainActivity().getViewModelFactory());
                setViewModel(provider.get(PageVideoViewModel.class));
                break;
            case 5:
                ViewModelProvider provider1 = new ViewModelProvider
                        (this, getMainActivity().getViewModelFactory());
                setViewModel(provider1.get(FeaturedVideoViewModel.class));
                break;
            case 6:
                ViewModelProvider provider2 = new ViewModelProvider
                        (this, getMainActivity().getViewModelFactory());
                // The category id is the genre id, or 0 when genre is null. genre must be restored
                // before this runs.
                setViewModel(provider2.get(VideoListViewModel.class));
                ((PageParams) getViewModel().getInput()).setCategoryId(genre == null ? 0L : genre.getId());
                break;
            case 7:
                ViewModelProvider provider3 = new ViewModelProvider
                        (this, getMainActivity().getViewModelFactory());
                setViewModel(provider3.get(LatestVideoViewModel.class));
                break;
        }
        ((BasePageViewModel) getViewModel()).getVideoLiveData().
                observe(getViewLifecycleOwner(), video -> forwardFavoriteChange(this, (MiraVideoModel) video));
        ((BasePageViewModel) getViewModel()).setFilter(new FilterState<MiraVideoModel>() {
            @Override
            public void onFilterChanged(ArrayList<MiraVideoModel> items, int total,
                                        boolean isCache, boolean isClean) {
                ((BasePageViewModel) getViewModel()).syncFavorites(items);
                // Favourites are synced on the items before they reach updateItems.
                updateItems(items, isClean);
                // Only non-cache data that arrives while online is re-posted as a 204 result
                // carrying the items.
                if (!isCache && NetworkUtil.INSTANCE.isConnected(getMainActivity())) {
                    // 204 is HttpURLConnection.HTTP_NO_CONTENT. Mask 4 leaves the constructor's
                    // third argument to its default value.
                    AppResult<MiraVideoModel> result = new AppResult<>(HttpURLConnection.HTTP_NO_CONTENT,
                            "read from cache", null, 4, null);
                    // The re-posted result carries the same list object that went to updateItems.
                    result.setDatas(items);
                    // setValue must run on the main thread, and it reaches active observers of the
                    // result live data before it returns.
                    getViewModel().getResultLiveData().setValue(result);
                }
            }
        });
        // With mask 4, get$default uses the function's own default for its third argument, so the
        // null passed in that place is ignored; the result is cast to String.
        urlHost = (String) SharedPrefStorage.
                get$default(getMainActivity().getSharePrefStorage(), "url_endpoint",
                        Reflection.getOrCreateKotlinClass(String.class), null, 4, null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (genre != null) {
            // Nothing is written when genre is null, and onRestoreState then reads null for "model".
            outState.putParcelable("model", genre);
        }
    }

    @Override
    public void setupRecyclerView() {
        // The small margin pads left and right and the dialog margin pads top and bottom, in the
        // left, top, right, bottom order of setPadding.
        int smallMargin = getMainActivity().getResources().getDimensionPixelOffset(R.dimen.small_margin);
        int extraLargeMargin = getMainActivity().getResources().getDimensionPixelOffset(R.dimen.dialog_margin);
        Drawable spaceDrawable = ContextCompat.getDrawable(getMainActivity(), R.drawable.alpha_divider_large_verti);
        ((RecyclerViewFragmentBinding) getViewBinding()).recyclerView.setupGridLayout(3,
                spaceDrawable);
        ((RecyclerViewFragmentBinding) getViewBinding()).recyclerView.
                setPadding(smallMargin, extraLargeMargin, smallMargin, extraLargeMargin);
        // Called last, so the base set-up runs on a recycler view whose grid and padding are
        // already in place.
        super.setupRecyclerView();
    }

    @Override
    public void onRestoreState(Bundle savedInstance) {
        super.onRestoreState(savedInstance);
        // Any genre held before is replaced, with null when the bundle had none. savedInstance
        // itself must not be null.
        genre = savedInstance.getParcelable("model");
    }

    @Override
    public MiraVideoModel createAdItem(int adId, String adType) {
        // Ad placeholder whose only meaningful field is the id.
        MiraVideoModel item = new MiraVideoModel(adId, null, null, null, null, null, null, 0L, false, false, null,
                null, 4094, null);
        // Uses the same exact match as Advertisement.create, so the row's ad model follows the
        // network: any type other than "admob" gets a FallbackNativeAd.
        item.setNativeAd("admob".equals(adType) ? new AdmobNativeAd() : new FallbackNativeAd());
        return item;
    }

    @Override
    public void releaseAdItem(MiraVideoModel model) {
        // Rows whose model carries no native ad are skipped.
        BaseNativeAdModel nativeAdModel = model.getNativeAd();
        if (nativeAdModel != null) {
            // For a FallbackNativeAd this destroys its Facebook ad; for an AdmobNativeAd it does
            // nothing.
            nativeAdModel.onDestroyAds();
        }
    }

    /**
     * Position 7 either refreshes the whole list or shows the empty state. Other positions refresh
     * a single row at the index the view model finds. Any exception is printed and swallowed.
     */
    public final void onVideoFavoriteChanged(MiraVideoModel video) {
        try {
            int position = getFragmentConfig().getPosition();
            if (position == 7) {
                ArrayList<MiraVideoModel> data = getItems();
                int count = data == null ? 0 : data.size();
                // True when an adapter exists and the item list is null or empty.
                boolean isAdRemoved = getAdapter() != null && count == 0;

                // Show the empty state when nothing is left to display
                boolean updateEmpty = (getAdapter() == null && pagingEnabled)
                        || isAdRemoved;

                // The empty state is shown when there is no adapter but load-more is on, or when
                // an adapter exists with zero items. Otherwise an existing adapter is just
                // notified.
                if (!updateEmpty) {
                    // With no adapter and paging off, neither branch acts.
                    if (getAdapter() != null) {
                        notifyDataChanged();
                    }
                } else {
                    // Loading is turned off before the empty state is updated.
                    showEmptyView(false);
                    updateEmptyState();
                }
            } else {
                if (getAdapter() != null) {
                    // The view model looks the video up by id in the current items; it is also
                    // given the new favourite flag.
                    int index = ((BasePageViewModel) getViewModel()).
                            findFavoriteIndex(getItems(), video.getId(), video.isFavorite());
                    // A negative index means the video is not in the list, so no row changes.
                    if (index >= 0) {
                        // With an empty view, the adapter's positions run one ahead of the list:
                        // list index 2 becomes row 3.
                        getAdapter().notifyItemChanged(getEmptyView() != null ? index + 1 : index);
                    }
                }
            }

        } catch (Exception ex) {
            // The stack trace is printed and the fragment carries on without a redraw.
            ex.printStackTrace();
        }
    }

}
