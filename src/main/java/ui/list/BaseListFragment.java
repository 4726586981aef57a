/*
 * Shows a RecyclerView list with pull-to-refresh, a progress bar, an empty-state view and a
 * load-more footer, filled from a PageViewModel. onCreate reads the paging, refresh and empty-list
 * flags from the fragment config. onBindingCreated stores the main activity, wires the refresh
 * layout and observes the view model. loadData starts a request, and the response LiveData drives
 * the progress and footer in handleResponse. The result LiveData either replaces the list through
 * processResult and setUpInfo or, for paged results, appends through appendResult. items and
 * adapter are shared state, released by clearItems or onDestroyView unless the config marks the
 * data as offline.
 */
package ui.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HeaderFooterAdapter;
import app.databinding.RecyclerViewFragmentBinding;

import com.syteto.base.entity.AppResponse;
import com.syteto.base.entity.AppResult;
import com.pelravo.iptv.player.R;
import com.pelravo.iptv.player.baselibs.view.MiraRecyclerView;
import com.pelravo.iptv.player.ui.main.MiraMainActivity;

import common.AppLogger;

import fragment.config.BindingFragment;

import java.util.ArrayList;

import repository.ModelRepository;

import util.NetworkUtil;

import viewmodel.list.PageViewModel;

abstract public class BaseListFragment<T, AR extends ModelRepository>
        extends BindingFragment<RecyclerViewFragmentBinding>
        implements MiraRecyclerView.OnLoadMoreListener {
    public PageViewModel<T, AR> viewModel;
    /**
     * pagingEnabled, refreshEnabled and emptyAllowed are overwritten from the fragment config in
     * onCreate when one exists.
     */
    public boolean pagingEnabled;
    public boolean refreshEnabled = true;
    public boolean emptyAllowed;
    /**
     * Set when the view goes away, so setUpInfo drops results that arrive afterwards.
     */
    public boolean viewDestroyed;
    /**
     * The list the current adapter was built over; appendResult adds to it in place.
     */
    public ArrayList<T> items;
    public HeaderFooterAdapter<T> adapter;
    public View emptyView;

    public abstract HeaderFooterAdapter<T> createAdapter(ArrayList<T> items);

    public HeaderFooterAdapter<T> getAdapter() {
        return adapter;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public final ArrayList<T> getItems() {
        return this.items;
    }

    public MiraMainActivity mainActivity;

    public final MiraMainActivity getMainActivity() {
        return mainActivity;
    }

    public int getEmptyTitleRes() {
        return R.string.title_no_data;
    }

    public int getEmptyDescRes() {
        // 0 means no description, and updateEmptyState then leaves the sub-info text untouched.
        return 0;
    }

    @Override
    public RecyclerViewFragmentBinding createBinding(
            LayoutInflater inflater, ViewGroup viewGroup) {
        RecyclerViewFragmentBinding bind
                = RecyclerViewFragmentBinding.inflate(inflater);
        return bind;
    }

    @Override
    public void onDestroyView() {
        // The flag is set before anything is released, so results arriving during or after
        // teardown are ignored.
        viewDestroyed = true;
        try {
            // no release data when offline model
            if (!getFragmentConfig().isOfflineData()) {
                getBinding().refreshLayout.setRefreshing(false);
                getBinding().refreshLayout.setEnabled(false);
                getBinding().recyclerView.setAdapter(null);

                if (items != null) {
                    items.clear();
                    items = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    public final PageViewModel<T, AR> getViewModel() {
        return this.viewModel;
    }

    public abstract void setupViewModel();

    public final boolean isRecyclerScrolling() {
        return getBinding().recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
    }

    /**
     * When emptyAllowed is set, the empty-state view is left as it is.
     */
    public void notifyDataChanged() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
            if (!emptyAllowed) {
                updateEmptyState();
            }
        }
    }

    public void notifyItemInserted(int position) {
        if (getAdapter() != null) {
            // With an empty view present, adapter positions run one ahead of list positions: list
            // item 0 is notified at position 1.
            if (getEmptyView() != null) {
                getAdapter().notifyItemInserted(position + 1);
            } else {
                getAdapter().notifyItemInserted(position);
            }
        }
    }

    public void clearItems() {
        // The adapter is detached first, so the RecyclerView no longer reads from the list cleared
        // below.
        getBinding().recyclerView.setAdapter(null);
        setAdapter(null);
        // for offline data model, no release items
        if (!getFragmentConfig().isOfflineData()) {
            if (items != null) {
                items.clear();
                items = null;
            }
        }
    }

    public final void refreshIfIdle() {
        // A swipe while the progress bar or the paging footer is showing only stops the spinner,
        // so no second request starts; otherwise the list reloads silently without a reset.
        if (getBinding().progressBar.getVisibility() == View.VISIBLE) {
            getBinding().refreshLayout.setRefreshing(false);
            return;
        }
        if (pagingEnabled && getBinding().loadMoreFooter.getRoot().getVisibility() == View.VISIBLE) {
            getBinding().refreshLayout.setRefreshing(false);
            return;
        }
        loadData(true, false);
    }

    public void loadData(boolean silent, boolean reset) {
        showLoading(silent, reset);
        // The stored connection flag decides whether to request, and offline-data configs request
        // anyway. The view model config's enabled flag is set from the live connectivity check.
        boolean isConnected = getMainActivity().getSharePrefStorage().isConnected();
        boolean offlineData = getFragmentConfig() != null && getFragmentConfig().isOfflineData();
        if (isConnected || offlineData) {
            if (getViewModel().getConfig() != null) {
                getViewModel().getConfig().setEnabled(NetworkUtil.instance.isNetworkConnected(getMainActivity()));
            }
            getViewModel().refresh(silent, reset, getScreenKey());
        } else {
            // With no connection and no offline data, the progress and spinner stop and
            // setUpInfo(null, false) clears the list; when emptyAllowed is false this shows the
            // empty state.
            getBinding().refreshLayout.setRefreshing(false);
            showEmptyView(false);
            setUpInfo(null, false);
        }
    }

    public final void showLoading(boolean silent, boolean reset) {
        // silent turns off load-more; reset hides the list and shows the progress bar in its
        // place.
        if (silent) {
            getBinding().recyclerView.setAllowLoadMore(false);
        }
        if (reset) {
            getBinding().recyclerView.setVisibility(View.GONE);
            showEmptyView(true);
        }
    }

    public void handleResponse(AppResponse response) {
        boolean isPaged = getViewModel().isPaged();
        if (response.getState() == 0) {
            // The footer appears only for paged requests not started by a pull-to-refresh, whose
            // spinner already shows progress.
            if (!getBinding().refreshLayout.isRefreshing() && isPaged) {
                showLoadingFooter();
            }
        } else {
            // Any state other than 0 ends the request, so the progress bar, the spinner and, for
            // paged requests, the footer are hidden.
            showEmptyView(false);
            getBinding().refreshLayout.setRefreshing(false);
            if (isPaged) {
                hideLoadingFooter();
            }
        }
    }

    public void processResult(AppResult<T> resultModel) {
        try {
            AppLogger logger = AppLogger.instance;
            String msg = resultModel.getMsg();
            int status = resultModel.getStatus();
            ArrayList<T> datas = resultModel.getDatas();

            logger.log(
                    "SAMPLE_TAG",
                    "=========>processResult msg=" + msg + "==>status=" + status + "==>size="
                            + String.valueOf(datas == null ? null : Integer.valueOf(datas.size()))
            );
            // A good result replaces the list; canLoadMore gets 0 as the loaded count because this
            // is the first page.
            if (resultModel.isResultOnlineOk()) {
                boolean canLoadMore = getViewModel().canLoadMore(resultModel, 0);
                setUpInfo(resultModel.getDatas(), canLoadMore);
            } else {
                // On failure, cache or offline configs still show whatever data came back, without
                // paging. Otherwise the server's message is shown, or, when it is empty, a
                // server-error or lost-connection text chosen by current connectivity.
                if (getFragmentConfig().isGetFromCacheWhenNoData() || getFragmentConfig().isOfflineData()) {
                    setUpInfo(resultModel.getDatas(), false);
                } else {
                    String message = resultModel.getMsg();
                    if (message != null && message.length() > 0) {
                        showResultMessage(null, message);
                    } else {
                        int messageRes = NetworkUtil.instance.isNetworkConnected(getMainActivity())
                                ? R.string.info_server_error : R.string.info_lose_internet;
                        showResultMessage(messageRes, "");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void appendResult(AppResult<T> resultModel) {
        try {
            // canLoadMore gets the item count before the new page is added; when it is true, the
            // recycler's page number moves forward by one.
            hideLoadingFooter();
            ArrayList<T> model = resultModel.getDatas();
            int size = resultModel.getDatas() != null ? resultModel.getDatas().size() : 0;
            boolean canLoadMore = getViewModel().canLoadMore(resultModel, items != null ? items.size() : 0);
            getBinding().recyclerView.setAllowLoadMore(canLoadMore);
            if (canLoadMore) {
                getBinding().recyclerView.setCurrentPage(getBinding().recyclerView.getCurrentPage() + 1);
            }
            if (size > 0) {
                items.addAll(model);
                if (getAdapter() != null) {
                    getAdapter().notifyDataSetChanged();
                }
            }
            // Releases the recycler's in-progress flag so the next load-more can fire, whether or
            // not data came.
            getBinding().recyclerView.setStartAddingPage(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAdapter(HeaderFooterAdapter<T> headerFooterAdapter) {
        this.adapter = headerFooterAdapter;
    }

    public final void setMainActivity(MiraMainActivity miraMainActivity) {
        this.mainActivity = miraMainActivity;
    }

    /**
     * Replaces the list and does nothing once the view is destroyed. clearItems detaches the old
     * adapter before the new list is taken over. Example: an empty non-null list shows an empty
     * RecyclerView when emptyAllowed is true; when false, no adapter is set and the empty state
     * shows.
     */
    public void setUpInfo(ArrayList<T> items, boolean canLoadMore) {
        if (viewDestroyed) {
            return;
        }
        clearItems();
        this.items = items;
        int size = items != null ? items.size() : 0;
        if (size > 0 || (emptyAllowed && items != null)) {
            getBinding().recyclerView.setVisibility(View.VISIBLE);
            setAdapter(this.createAdapter(items));
            if (getAdapter() != null) {
                getBinding().recyclerView.setAdapter(getAdapter());
            }
            // Page bookkeeping happens only with paging enabled.
            if (pagingEnabled) {
                getBinding().recyclerView.setAllowLoadMore(canLoadMore);
                if (canLoadMore) {
                    getBinding().recyclerView.setCurrentPage(getBinding().recyclerView.getCurrentPage() + 1);
                }
            }
        }
        if (!emptyAllowed) {
            updateEmptyState();
        }
    }

    @Override
    public void hideLoadingFooter() {
        getBinding().loadMoreFooter.getRoot().setVisibility(View.GONE);
    }

    public abstract void setupRecyclerView();

    @Override
    public void showLoadingFooter() {
        getBinding().loadMoreFooter.getRoot().setVisibility(View.VISIBLE);
    }

    public void observeViewModel() {
        // The config reaches the view model before the observers attach; both observers follow the
        // view lifecycle and stop with the view.
        getViewModel().setConfig(getFragmentConfig());
        getViewModel().getResponseLiveData().observe(getViewLifecycleOwner(), responseModel
                -> handleResponse(responseModel));
        getViewModel().getResultLiveData().observe(getViewLifecycleOwner(), resultModel
                -> {
            // isPaged picks append for a following page and replace otherwise.
            if (getViewModel().isPaged()) {
                appendResult(resultModel);
            } else {
                // for reset data
                processResult(resultModel);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // When offline, the footer and spinner stop, a toast appears, and the in-progress flag is
        // released so a later attempt can start.
        if (!NetworkUtil.instance.isNetworkConnected(getMainActivity())) {
            hideLoadingFooter();
            getBinding().refreshLayout.setRefreshing(false);
            getMainActivity().showToast(R.string.info_lose_internet, "", false);
            getBinding().recyclerView.setStartAddingPage(false);
        } else {
            int size = items != null ? items.size() : 0;
            if (getViewModel().getConfig() != null) {
                getViewModel().getConfig().setEnabled(NetworkUtil.instance.isNetworkConnected(getMainActivity()));
            }
            // The number of loaded items serves as the offset of the next page.
            getViewModel().loadPage(size);
        }
    }

    public final void setViewModel(PageViewModel<T, AR> pageViewModel) {
        PageViewModel<T, AR> tPageViewModel = pageViewModel;
        this.viewModel = tPageViewModel;
    }

    public final void showEmptyView(boolean loading) {
        // true shows the progress bar and hides the empty state; false hides only the progress
        // bar.
        getBinding().progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            getBinding().emptyState.getRoot().setVisibility(View.GONE);
        }
    }

    public final void showResultMessage(Integer resTitle, String message) {
        if (resTitle != null) {
            getBinding().emptyState.titleText.setText(getMainActivity().getString(resTitle));
        } else {
            getBinding().emptyState.titleText.setText(message);
        }
        // With no adapter the message fills the empty state; with one, the list stays and the
        // message comes as a toast instead.
        getBinding().emptyState.getRoot().setVisibility(getAdapter() == null ? View.VISIBLE : View.GONE);
        if (getAdapter() != null) {
            getMainActivity().showToast(resTitle, message, false);
        }
    }

    public final void updateEmptyState() {
        // Counts adapter items, so an adapter holding zero items still shows the empty state.
        boolean hasItems = (getAdapter() != null) && (getAdapter().getItemCount() > 0);
        getBinding().emptyState.getRoot().setVisibility(
                hasItems ? View.GONE : View.VISIBLE);
        if (!hasItems) {
            getBinding().emptyState.titleText.setText(getEmptyTitleRes());
            if (getEmptyDescRes() != 0) {
                getBinding().emptyState.subInfoText.setText(getEmptyDescRes());
            }
        }
    }

    @Override
    public boolean isBusy() {
        // Busy while the progress bar shows or the list is moving.
        return (getBinding().progressBar.getVisibility() == View.VISIBLE)
                || isRecyclerScrolling();
    }

    @Override
    public void onBindingCreated() {
        // The activity is stored first because the calls after it use getMainActivity(). The load-more
        // listener is attached only when paging is enabled.
        setMainActivity((MiraMainActivity) requireActivity());
        viewDestroyed = false;
        getBinding().refreshLayout.setOnRefreshListener(() -> refreshIfIdle());
        getBinding().refreshLayout.setColorSchemeColors(ContextCompat.getColor(getMainActivity(), R.color.colorAccent));
        getBinding().refreshLayout.setEnabled(refreshEnabled);
        setupViewModel();
        observeViewModel();
        setupRecyclerView();
        if (pagingEnabled) {
            getBinding().recyclerView.setOnLoadMoreListener(this);
        }
    }

    @Override
    public void onCreate(Bundle superState) {
        super.onCreate(superState);
        // Without a config the defaults stay: no paging, refresh allowed, and no empty list shown.
        if (getFragmentConfig() != null) {
            pagingEnabled = getFragmentConfig().isAllowLoadMore();
            refreshEnabled = getFragmentConfig().isAllowRefresh();
            emptyAllowed = getFragmentConfig().isShowWhenNoData();
        }
    }

    @Override
    public void refreshData() {
        // Same full reload with reset as on resume.
        loadData(false, true);
    }

    @Override
    public void onResumed() {
        super.onResumed();
        // Every resume reloads with a full reset, hiding the list behind the progress bar until
        // results arrive.
        loadData(false, true);
    }
}
