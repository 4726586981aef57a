/*
 * Shows the videos of one IPTV package in a three-column grid with native ad items, a category
 * filter and favorite toggling. A refresh hides the filter menu item and fetches the groups. When
 * the groups arrive, the title_all_videos entry is put first in the categories, the filter item
 * reappears if any names came back, and the paged list is refreshed. Every page passes through the
 * filter callback, which syncs favorite flags before the items are shown, and favorite changes
 * observed on GroupViewModel go to the main activity. The package is saved to and restored from
 * the state bundle under "model", and its id becomes the paging input's category id.
 */
package app.browse;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.syteto.data.model.BaseNativeAdModel;
import com.syteto.data.model.MiraIPTVPackageModel;
import com.syteto.data.model.MiraVideoModel;
import com.pelravo.iptv.player.R;
import com.pelravo.iptv.player.baselibs.view.MiraRecyclerView;

import java.util.ArrayList;

import app.ads2.AdmobNativeAd;
import app.ads2.FallbackNativeAd;
import app.adapter.EpisodeClickListener;
import app.adapter.HeaderFooterAdapter;
import callback.FilterState;
import app.databinding.RecyclerViewFragmentBinding;
import app.dialog.DialogManager;
import database.IptvRepository;
import prefs.SharedPrefStorage;
import app.ui.lists.MiraVideoAdapter;
import app.usecase.VideoSelectionListener;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import fragment.config.FragmentConfigModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import fragments.AdListFragment;
import viewmodel.list.FilterPagingInput;
import viewmodel.list.GroupViewModel;

public final class VideoListFragment extends AdListFragment<MiraVideoModel, IptvRepository> {
    /**
     * Names shown in the filter dialog. Once groups load with at least one name, index 0 is the
     * title_all_videos entry.
     */
    public ArrayList<String> categories;
    public MiraIPTVPackageModel packageModel;
    /**
     * Filled from shared preferences in setupViewModel; createAdapter throws if it is still null.
     */
    public String urlHost;

    /**
     * Observer body for the video LiveData: it hands each changed video to the main activity.
     */
    public static final void forwardFavoriteChange(VideoListFragment videoListFragment, MiraVideoModel itemModel) {
        Intrinsics.checkNotNullParameter(videoListFragment, "this$0");
        videoListFragment.getMainActivity().onFavoriteChanged(itemModel);
    }

    /**
     * Example: groups [News, Sports] become [all videos, News, Sports] and the filter item is
     * shown. A null or empty list is stored as given and the filter item is hidden. The observed
     * list itself is stored, so the first entry is inserted into that same list object.
     */
    public static final void onGroupsLoaded$lambda$1(VideoListFragment videoListFragment, ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(videoListFragment, "this$0");
        int size = (arrayList == null ? 0 : arrayList.size());
        videoListFragment.setCategories(arrayList);
        if (size > 0) {
            ArrayList<String> categories = videoListFragment.getCategories();
            if (categories != null) {
                categories.add(0, videoListFragment.getString(R.string.title_all_videos));
            }
        }
        FragmentConfigModel config = videoListFragment.getViewModel().getConfig();
        if (config != null) {
            config.setEnabled(true);
        }
        Menu menu = videoListFragment.getMainActivity().getMenu();
        MenuItem findItem = menu == null ? null : menu.findItem(R.id.action_filter);
        if (findItem != null) {
            findItem.setVisible(size > 0);
        }
        // The list refresh for a pull-to-refresh happens here, after the groups arrive, and not in
        // loadData.
        videoListFragment.getViewModel().refresh(false, true, videoListFragment.getScreenKey());
    }

    @Override
    public HeaderFooterAdapter<MiraVideoModel> createAdapter(ArrayList<MiraVideoModel> arrayList) {
        String host = urlHost;
        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ulrHost");
            host = null;
        }
        MiraVideoAdapter adapter = new MiraVideoAdapter(getMainActivity(), arrayList, getEmptyView(), getMainActivity().getAdvertisement(), host, 0, 32, null);
        adapter.setItemClickListener(new EpisodeClickListener<MiraVideoModel>() {
            @Override
            public void onItemClick(@NonNull MiraVideoModel model) {
                Intrinsics.checkNotNullParameter(model, "model");
                getMainActivity().openBaseEntity(model);
            }
        });
        // Each selection change toggles the favorite through the view model using the new selected
        // state.
        adapter.setSelectionListener(new VideoSelectionListener() {
            @Override
            public void onSelectionChanged(@NonNull MiraVideoModel videoModel, boolean z) {
                Intrinsics.checkNotNullParameter(videoModel, "model");
                ((GroupViewModel) getViewModel()).toggleFavorite(videoModel, z);
            }
        });
        return adapter;
    }

    @Override
    public int getEmptyTitleRes() {
        return R.string.title_no_video;
    }

    @Override
    public void setupViewModel() {
        setViewModel(new ViewModelProvider(this, getMainActivity().getViewModelFactory()).get(GroupViewModel.class));
        FilterPagingInput input = (FilterPagingInput) getViewModel().getInput();
        MiraIPTVPackageModel model = packageModel;
        // With no package the category id is 0.
        input.setCategoryId(model == null ? 0L : model.getId());
        VideoListFragment fragment = this;
        ((GroupViewModel) getViewModel()).getVideoLiveData().observe(getViewLifecycleOwner(), itemModel -> forwardFavoriteChange(fragment, itemModel));
        ((GroupViewModel) getViewModel()).setFilter(new FilterState<MiraVideoModel>() {
            @Override
            public void onFilterChanged(ArrayList<MiraVideoModel> arrayList, int i, boolean z, boolean z2) {
                ((GroupViewModel) getViewModel()).syncFavorites(arrayList);
                // Favorite flags are synced onto the incoming list before updateItems shows it.
                updateItems(arrayList, z2);
            }
        });
        ((GroupViewModel) getViewModel()).getGroupLiveData().observe(getViewLifecycleOwner(), arrayList -> onGroupsLoaded$lambda$1(fragment, arrayList));
        // Reads the stored "url_endpoint" string that createAdapter passes to the adapter as its
        // host.
        urlHost = (String) SharedPrefStorage.get$default(getMainActivity().getSharePrefStorage(), "url_endpoint", Reflection.getOrCreateKotlinClass(String.class), null, 4, null);
    }

    /**
     * showLoading always runs first. A refresh hides the filter item and fetches the groups, and
     * the groups observer refreshes the list later. Otherwise the config is enabled and the list
     * is refreshed right away.
     */
    @Override
    public void loadData(boolean isLoading, boolean isRefresh) {
        showLoading(isLoading, isRefresh);
        if (isRefresh) {
            Menu menu = getMainActivity().getMenu();
            MenuItem findItem = (menu == null ? null : menu.findItem(R.id.action_filter));
            if (findItem != null) {
                findItem.setVisible(false);
            }
            ((GroupViewModel) getViewModel()).fetchGroups();
        } else {
            FragmentConfigModel config = getViewModel().getConfig();
            if (config != null) {
                config.setEnabled(true);
            }
            getViewModel().refresh(false, true, getScreenKey());
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        if (packageModel != null) {
            bundle.putParcelable("model", packageModel);
        }
    }

    @Override
    public void setupRecyclerView() {
        // The sides get small_margin and the top and bottom get dialog_margin, as in the genre
        // grid but with three columns.
        int dimensionPixelOffset = getMainActivity().getResources().getDimensionPixelOffset(R.dimen.small_margin);
        int dimensionPixelOffset2 = getMainActivity().getResources().getDimensionPixelOffset(R.dimen.dialog_margin);
        Drawable drawable = ContextCompat.getDrawable(getMainActivity(), R.drawable.alpha_divider_large_verti);
        MiraRecyclerView miraRecyclerView = (MiraRecyclerView) ((RecyclerViewFragmentBinding) getViewBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(miraRecyclerView, "this.viewBinding.recyclerView");
        miraRecyclerView.setupGridLayout(3, drawable);
        ((MiraRecyclerView) ((RecyclerViewFragmentBinding) getViewBinding()).recyclerView).setPadding(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset, dimensionPixelOffset2);
        super.setupRecyclerView();
    }

    @Override
    public void onRestoreState(@NonNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "savedInstance");
        super.onRestoreState(bundle);
        this.packageModel = bundle.getParcelable("model");
    }

    @Override
    public MiraVideoModel createAdItem(int i, @NonNull String str) {
        Intrinsics.checkNotNullParameter(str, "adType");
        MiraVideoModel videoModel = new MiraVideoModel(i, null, null, null, null, null, null, 0L, false, false, null, null, 4094, null);
        videoModel.setNativeAd((Intrinsics.areEqual(str, "admob") ? new AdmobNativeAd() : new FallbackNativeAd()));
        return videoModel;
    }

    public final ArrayList<String> getCategories() {
        return categories;
    }

    @Override
    public void releaseAdItem(@NonNull MiraVideoModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Items without a native ad are skipped; otherwise onDestroyAds frees the ad.
        BaseNativeAdModel nativeAd = model.getNativeAd();
        if (nativeAd != null) {
            nativeAd.onDestroyAds();
        }
    }

    /**
     * Returns at once if there is no adapter yet. The view model finds the item's index from its
     * id and favorite flag, and a negative index means nothing is redrawn. With an empty view the
     * index is moved by one, so item 2 is redrawn at adapter position 3. Any exception is printed
     * and swallowed.
     */
    public final void updateFavorite(@NonNull MiraVideoModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        try {
            if (getAdapter() == null) {
                return;
            }
            int findFavoriteIndex = ((GroupViewModel) getViewModel()).findFavoriteIndex(getItems(), model.getId(), model.isFavorite());
            if (findFavoriteIndex >= 0) {
                getAdapter().notifyItemChanged(getEmptyView() != null ? findFavoriteIndex + 1 : findFavoriteIndex);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void setCategories(ArrayList<String> strings) {
        this.categories = strings;
    }

    /**
     * Does nothing until categories are set. The dialog lists the categories, and a pick goes to
     * VideoListFragmentFilterDialogListener, which holds the same list.
     */
    public final void showFilterDialog() {
        ArrayList arrayList = categories;
        if (arrayList != null) {
            MaterialDialog buildDialog = DialogManager.buildDialog$default(getMainActivity().getDialogManager(), R.string.title_filter, R.string.title_cancel, null, null, null, 28, null);
            DialogListExtKt.listItems(buildDialog, null, arrayList, null, false, new VideoListFragmentFilterDialogListener(this, arrayList));
            buildDialog.show();
        }
    }

    /**
     * Handles a category picked in the filter dialog; the arity 3 matches the three arguments of
     * Function3.
     */
    private static final class VideoListFragmentFilterDialogListener extends Lambda<Unit> implements Function3<MaterialDialog, Integer, CharSequence, Unit> {
        private final VideoListFragment fragment;
        private final ArrayList<String> categories;

        VideoListFragmentFilterDialogListener(VideoListFragment fragment, ArrayList<String> categories) {
            super(3);
            this.fragment = fragment;
            this.categories = categories;
        }

        @Override
        public Unit invoke(MaterialDialog dialogBuilder, Integer integer, CharSequence charSequence) {
            MaterialDialog dialog = dialogBuilder;
            int selectedIndex = integer;
            CharSequence charSequence2 = charSequence;
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            Intrinsics.checkNotNullParameter(charSequence2, "$noName_2");
            dialog.dismiss();

            FilterPagingInput input = (FilterPagingInput) this.fragment.getViewModel().getInput();
            // Index 0 is the all-videos entry and clears the category name, so no category filter
            // applies. Any other index filters by that name; with [all videos, News, Sports],
            // index 2 selects Sports.
            input.setCategoryName(selectedIndex > 0 ? this.categories.get(selectedIndex) : null);
            this.fragment.getBinding().refreshLayout.setRefreshing(false);
            // Stops the refresh spinner and reloads as a refresh, which fetches the groups again
            // and refreshes the list once they arrive.
            this.fragment.loadData(false, true);
            return Unit.INSTANCE;
        }
    }
}
