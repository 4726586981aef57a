/*
 * Lists genres in a two-column grid and opens a tapped genre through the main activity.
 * setupViewModel installs a filter callback on GenreViewModel. The callback logs every result.
 * When its flag z is false and the device is connected, it also posts the list to the result
 * LiveData as a 204 result labelled "read from cache".
 */
package app.browse;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.syteto.base.entity.AppResult;
import com.syteto.data.model.MiraGenreModel;
import com.pelravo.iptv.player.R;
import com.pelravo.iptv.player.baselibs.view.MiraRecyclerView;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import app.adapter.EpisodeClickListener;
import app.adapter.HeaderFooterAdapter;
import callback.FilterState;
import app.databinding.RecyclerViewFragmentBinding;
import common.AppLogger;
import app.remote.MiraApiRepository;
import app.ui.lists.MiraGenreAdapter;
import util.NetworkUtil;
import kotlin.jvm.internal.Intrinsics;
import ui.list.BaseListFragment;
import viewmodel.list.GenreViewModel;

public final class GenreListFragment extends BaseListFragment<MiraGenreModel, MiraApiRepository> {
    @Override
    public HeaderFooterAdapter<MiraGenreModel> createAdapter(ArrayList<MiraGenreModel> arrayList) {
        HeaderFooterAdapter<MiraGenreModel> adapter = new MiraGenreAdapter(getMainActivity(), arrayList);
        adapter.setItemClickListener(new EpisodeClickListener<MiraGenreModel>() {
            @Override
            public void onItemClick(@NonNull MiraGenreModel model) {
                Intrinsics.checkNotNullParameter(model, "model");
                getMainActivity().openBaseEntity(model);
            }
        });
        return adapter;
    }

    @Override
    public void setupViewModel() {
        setViewModel(new ViewModelProvider(this, getMainActivity().getViewModelFactory()).get(GenreViewModel.class));
        ((GenreViewModel) getViewModel()).setFilter(new FilterState<MiraGenreModel>() {
            @Override
            public void onFilterChanged(ArrayList<MiraGenreModel> arrayList, int i, boolean z, boolean z2) {
                // The size is logged as null when the list is null.
                AppLogger.INSTANCE.log("SAMPLE_APP", "======>genres = " + z + " size =" + (arrayList == null ? null : Integer.valueOf(arrayList.size())));
                // If z is true, or if there is no connection, the callback does nothing beyond the
                // log line.
                if (!z) {
                    NetworkUtil networkUtil = NetworkUtil.INSTANCE;
                    Context context = getMainActivity();
                    if (networkUtil.isConnected(context)) {
                        // The result carries HTTP 204 (no content) and the message "read from
                        // cache", and the filtered list is attached as its data before it is
                        // posted.
                        AppResult<MiraGenreModel> appResult = new AppResult<>(HttpURLConnection.HTTP_NO_CONTENT, "read from cache", null, 4, null);
                        appResult.setDatas(arrayList);
                        getViewModel().getResultLiveData().setValue(appResult);
                        return;
                    }
                }
            }
        });
    }

    @Override
    public void setupRecyclerView() {
        // getDimensionPixelOffset turns each dimension resource into a whole number of pixels for
        // the padding below.
        int dialogMargin = getMainActivity().getResources().getDimensionPixelOffset(R.dimen.dialog_margin);
        int smallMargin = getMainActivity().getResources().getDimensionPixelOffset(R.dimen.small_margin);
        Drawable drawable = ContextCompat.getDrawable(getMainActivity(), R.drawable.alpha_divider_large_verti);
        MiraRecyclerView miraRecyclerView = (MiraRecyclerView) ((RecyclerViewFragmentBinding) getViewBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(miraRecyclerView, "this.viewBinding.recyclerView");
        // Two columns. The sides get small_margin and the top and bottom get dialog_margin.
        miraRecyclerView.setupGridLayout(2, drawable);
        ((MiraRecyclerView) ((RecyclerViewFragmentBinding) getViewBinding()).recyclerView).setPadding(smallMargin, dialogMargin, smallMargin, dialogMargin);
    }
}
