/*
 * Shows series in a three-column grid, and AdListFragment places ad items among them through the
 * createAdItem and releaseAdItem hooks. setupViewModel attaches a filter callback to
 * SeriesListViewModel. The callback pushes each filtered batch into the list. When a batch is not
 * from cache and the device is online, it also reposts that batch as a result on the view model's
 * result live data. The same method reads the stored "url_endpoint" string into urlHost, which
 * createAdapter hands to the adapter.
 */
package app.browse;

import viewmodel.list.SeriesListViewModel;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.syteto.base.entity.AppResult;
import com.syteto.data.model.BaseNativeAdModel;
import com.syteto.data.model.MiraSeriesModel;
import com.pelravo.iptv.player.R;
import com.pelravo.iptv.player.baselibs.view.MiraRecyclerView;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import kotlin.jvm.internal.Reflection;

import app.remote.MiraApiRepository;

import app.databinding.RecyclerViewFragmentBinding;

import app.ui.lists.MiraSeriesAdapter;

import app.adapter.EpisodeClickListener;

import app.adapter.HeaderFooterAdapter;

import app.ads2.AdmobNativeAd;
import app.ads2.FallbackNativeAd;

import fragments.AdListFragment;

import util.NetworkUtil;

import callback.FilterState;

import prefs.SharedPrefStorage;

public final class SeriesListFragment extends AdListFragment<MiraSeriesModel, MiraApiRepository> {

    /**
     * Null until setupViewModel reads it from shared preferences.
     */
    public String urlHost;

    @Override
    public HeaderFooterAdapter<MiraSeriesModel> createAdapter(ArrayList<MiraSeriesModel> data) {

        // The adapter receives the activity's advertisement object and urlHost. Clicks go straight
        // to openBaseEntity, and no details are copied as the season list does.
        HeaderFooterAdapter<MiraSeriesModel> adapter = new MiraSeriesAdapter(getMainActivity(), data,
                null, getMainActivity().getAdvertisement(), urlHost, 0, 36, null);
        adapter.setItemClickListener(new EpisodeClickListener<MiraSeriesModel>() {
            @Override
            public void onItemClick(MiraSeriesModel model) {
                getMainActivity().openBaseEntity(model);
            }
        });
        return adapter;
    }


    @Override
    public int getEmptyTitleRes() {
        return R.string.title_no_series;
    }


    @Override
    public void setupViewModel() {
        ViewModelProvider provider = new ViewModelProvider(this, getMainActivity().getViewModelFactory());
        setViewModel(provider.get(SeriesListViewModel.class));
        ((SeriesListViewModel) getViewModel()).setFilter(new FilterState<MiraSeriesModel>() {
            @Override
            public void onFilterChanged(ArrayList<MiraSeriesModel> items, int total,
                                        boolean isCache, boolean isClean) {
                // The list is updated for every batch, cached or not, and isClean is passed
                // through unchanged.
                updateItems(items, isClean);
                // Cached batches, and any batch while offline, stop here and are not reposted.
                if (!isCache && NetworkUtil.INSTANCE.isConnected(getMainActivity())) {
                    // The result carries HTTP 204 and the message "read from cache", with the
                    // filtered items as its data. setValue delivers it at once, and LiveData
                    // requires that call on the main thread.
                    AppResult<MiraSeriesModel> result = new AppResult<>(HttpURLConnection.HTTP_NO_CONTENT,
                            "read from cache", null, 4, null);
                    result.setDatas(items);
                    getViewModel().getResultLiveData().setValue(result);
                }
            }
        });
        // The value is cast to String, so anything else stored under "url_endpoint" would throw
        // here.
        urlHost = (String) SharedPrefStorage.
                get$default(getMainActivity().getSharePrefStorage(), "url_endpoint",
                        Reflection.getOrCreateKotlinClass(String.class), null, 4, null);
    }

    @Override
    public void setupRecyclerView() {
        // smallMargin pads left and right, and the dialog_margin size pads top and bottom.
        int smallMargin = getMainActivity().getResources().getDimensionPixelOffset(R.dimen.small_margin);
        int extraLargeMargin = getMainActivity().getResources().getDimensionPixelOffset(R.dimen.dialog_margin);
        Drawable spaceDrawable = ContextCompat.getDrawable(getMainActivity(), R.drawable.alpha_divider_small_verti);
        ((RecyclerViewFragmentBinding) getViewBinding()).recyclerView.setupGridLayout(3,
                spaceDrawable);
        ((RecyclerViewFragmentBinding) getViewBinding()).recyclerView.
                setPadding(smallMargin, extraLargeMargin, smallMargin, extraLargeMargin);
        // The superclass setup runs only after the grid and padding are in place.
        super.setupRecyclerView();
    }

    @Override
    public MiraSeriesModel createAdItem(int adId, String adType) {
        // The placeholder item carries the ad id, and its content fields are left null. The native
        // ad object is attached next.
        MiraSeriesModel item = new MiraSeriesModel(adId, null, null, null, null, null, null, 0L, 0L, 510, null);
        // Only the exact value "admob" picks AdmobNativeAd. Any other value, including null, gets
        // FallbackNativeAd.
        item.setNativeAd("admob".equals(adType) ? new AdmobNativeAd() : new FallbackNativeAd());
        return item;
    }

    @Override
    public void releaseAdItem(MiraSeriesModel model) {
        BaseNativeAdModel nativeAdModel = model.getNativeAd();
        // Items that never got a native ad are skipped. Otherwise onDestroyAds releases the ad
        // that createAdItem attached.
        if (nativeAdModel != null) {
            nativeAdModel.onDestroyAds();
        }
    }

}
