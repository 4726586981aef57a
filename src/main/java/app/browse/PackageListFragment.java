/*
 * Shows the IPTV package list and turns a per-row popup menu into delete, reload or share actions.
 * createAdapter makes a row tap open the package and sends a click on a row's view to
 * showPopupMenu. Confirmed menu actions call the view model, and the two LiveData streams observed
 * in setupViewModel bring results back through onSaveResponse and onBundleStatus. The shared state
 * is selectedPackage: it is set just before a delete, then read by onBundleStatus, clearSelection
 * and removeSelected. The static helpers take the fragment as an explicit first argument.
 */
package app.browse;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.lifecycle.ViewModelProvider;

import com.pelravo.iptv.player.ui.main.MiraMainActivity;
import app.adapter.EpisodeClickListener;
import app.adapter.HeaderFooterAdapter;
import app.adapter.OnItemViewClickListener;
import app.databinding.RecyclerViewFragmentBinding;
import app.dialog.DialogManager;
import app.ui.lists.MiraPackageAdapter;

import database.IptvRepository;

import kotlin.jvm.functions.Function0;

import com.syteto.base.entity.AppResponse;
import com.syteto.data.model.MiraIPTVPackageModel;
import com.pelravo.iptv.player.R;
import com.pelravo.iptv.player.baselibs.view.MiraRecyclerView;

import fragment.config.FragmentConfigModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.Unit;

import common.AppLogger;

import ui.list.BaseListFragment;

import viewmodel.list.IptvPackageViewModel;

public final class PackageListFragment extends BaseListFragment<MiraIPTVPackageModel, IptvRepository> {
    /**
     * Package targeted by the most recent confirmed delete; null until one is confirmed.
     */
    public MiraIPTVPackageModel selectedPackage;

    /**
     * Called from the delete confirmation before the view model request, so the status observer
     * can see which row was deleted.
     */
    public static final void storeSelectedPackage(PackageListFragment this$0, MiraIPTVPackageModel model) {
        this$0.selectedPackage = model;
    }

    /**
     * Static bridge used by the adapter's view click listener to open the row menu.
     */
    public static final void showItemMenu(PackageListFragment this$0, View view, MiraIPTVPackageModel model) {
        this$0.showPopupMenu(view, model);
    }

    /**
     * Hands every bundle response to the host activity's handler, together with the host's dialog
     * manager.
     */
    public static final void onSaveResponse(PackageListFragment this$0, AppResponse response) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MiraMainActivity activity = this$0.getHostActivity();
        Intrinsics.checkNotNullExpressionValue(response, "it");
        activity.handleResponse(response, this$0.getHostActivity().getDialogManager());
    }

    public static final void onBundleStatus(final PackageListFragment this$0, Integer result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppLogger.Companion.log("DEMOAPP_IPTV", "=======>Status Bundle result=" + result);
        // Status 2 is handled as a completed delete and 1 shows the reload-success message. Null
        // or any other value shows the save-error message and stops there.
        if (result == null || result.intValue() != 2) {
            if (result == null || result.intValue() != 1) {
                ui.base.BaseActivity.showMessage$default(this$0.getHostActivity(), R.string.info_save_bundle_error, null, false, 6, null);
                return;
            } else {
                ui.base.BaseActivity.showMessage$default(this$0.getHostActivity(), R.string.info_reload_success, null, false, 6, null);
                return;
            }
        }
        // The selection is cleared through the host's packages tab before any list change, while
        // selectedPackage still holds the deleted row.
        this$0.getHostActivity().getPackagesTab().clearSelection();
        ui.base.BaseActivity.showMessage$default(this$0.getHostActivity(), R.string.info_delete_successfully, null, false, 6, null);
        MiraIPTVPackageModel miraIPTVPackageModel = this$0.selectedPackage;
        if (miraIPTVPackageModel != null) {
            Intrinsics.checkNotNull(miraIPTVPackageModel);
            // A deleted non-M3U package (isM3u 0) is removed locally and the host list is
            // refreshed. An M3U package, or no recorded selection, falls through to a reload from
            // the start with all items cleared.
            if (miraIPTVPackageModel.isM3u() == 0) {
                this$0.getHostActivity().getPackagesTab().removeSelected();
                this$0.getHostActivity().refreshList();
                return;
            }
        }
        this$0.loadData(false, true);
    }

    /**
     * Returns true for every item id, unknown ones included, so the popup click always counts as
     * handled.
     */
    public static final boolean onMenuItemSelected(final PackageListFragment this$0, final MiraIPTVPackageModel model, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(model, "$model");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_delete) {
            DialogManager dm = this$0.getHostActivity().getDialogManager();
            String info = this$0.getHostActivity().getString(R.string.info_confirm_delete_bundle);
            Intrinsics.checkNotNullExpressionValue(info, "getString(R.string.info_confirm_delete_bundle)");
            // Delete runs only from the dialog's confirm callback, so cancelling leaves
            // selectedPackage and the list untouched.
            DialogManager.showMessageDialog$default(dm, null, R.string.title_confirm, R.string.title_delete, R.string.title_cancel, info, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // Stored before deleteBundle so it is already in place when the count result
                    // reaches onBundleStatus.
                    storeSelectedPackage(this$0, model);
                    ((IptvPackageViewModel) this$0.getViewModel()).deleteBundle(model.getId());
                    return Unit.INSTANCE;
                }
            }, null, 65, null);
        } else if (itemId == R.id.action_reload) {
            DialogManager dm2 = this$0.getHostActivity().getDialogManager();
            String info2 = this$0.getHostActivity().getString(R.string.info_confirm_reload_bundle);
            Intrinsics.checkNotNullExpressionValue(info2, "getString(R.string.info_confirm_reload_bundle)");

            DialogManager.showMessageDialog$default(dm2, null, R.string.title_confirm, R.string.title_reload, R.string.title_cancel, info2, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    IptvPackageViewModel viewModel = (IptvPackageViewModel) this$0.getViewModel();
                    long id = model.getId();
                    String uri = model.getUri();
                    // A package with no URI is reloaded with an empty string instead of null.
                    if (uri == null) {
                        uri = "";
                    }
                    viewModel.reloadM3u(id, uri);
                    return Unit.INSTANCE;
                }
            }, null, 65, null);
        } else if (itemId == R.id.action_share) {
            this$0.getHostActivity().shareEntity(model);
        }
        return true;
    }

    @Override // ui.list.BaseListFragment
    public HeaderFooterAdapter<MiraIPTVPackageModel> createAdapter(ArrayList<MiraIPTVPackageModel> items) {
        MiraPackageAdapter adapter = new MiraPackageAdapter(getHostActivity(), items);
        // A tap on the whole row opens the package, while a click on the row's dedicated view
        // opens the action menu instead.
        adapter.setItemClickListener(new EpisodeClickListener<MiraIPTVPackageModel>() {
            @Override
            public void onItemClick(MiraIPTVPackageModel model) {
                Intrinsics.checkNotNullParameter(model, "model");
                getHostActivity().openPackage(model);
            }
        });
        adapter.setViewClickListener(new OnItemViewClickListener<MiraIPTVPackageModel>() {
            @Override
            public void onClick(View view, MiraIPTVPackageModel model) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(model, "model");
                showItemMenu(PackageListFragment.this, view, model);
            }
        });
        return adapter;
    }

    @Override
    public int getEmptyTitleRes() {
        return R.string.info_no_bundle;
    }

    @Override
    public void setupViewModel() {
        // The view model is scoped to this fragment and built by the host activity's factory. Both
        // observers use the fragment's view as lifecycle owner, so they stop with the view.
        setViewModel(new ViewModelProvider(PackageListFragment.this, getHostActivity().getViewModelFactory()).get(IptvPackageViewModel.class));
        ((IptvPackageViewModel) getViewModel()).getBundleResponseLiveData().observe(getViewLifecycleOwner(), response -> onSaveResponse(this, response));
        ((IptvPackageViewModel) getViewModel()).getBundleStatusLiveData().observe(getViewLifecycleOwner(), result -> onBundleStatus(this, result));
    }

    @Override
    public void loadData(boolean fromStart, boolean clearAllItems) {
        // The loading state is shown first. The config is then re-enabled if present, and the
        // refresh is keyed by this screen.
        showLoading(fromStart, clearAllItems);
        FragmentConfigModel config = getViewModel().getConfig();
        // A missing config is skipped; the refresh still runs.
        if (config != null) {
            config.setEnabled(true);
        }
        getViewModel().refresh(fromStart, clearAllItems, getScreenKey());
    }

    @Override
    public void setupRecyclerView() {
        MiraRecyclerView recyclerView = ((RecyclerViewFragmentBinding) getViewBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "this.viewBinding.recyclerView");
        // Linear layout with a null argument; the padding is then zeroed so rows span the full
        // width.
        recyclerView.setupLinearLayout(null);
        ((RecyclerViewFragmentBinding) getViewBinding()).recyclerView.setPadding(0, 0, 0, 0);
    }

    /**
     * The menu's row is done with: a deleted package that was the current server package stops
     * being the current one.
     */
    public final void clearSelection() {
        MiraIPTVPackageModel deleted = this.selectedPackage;
        // Only a non-M3U package that storage reports as current clears the stored package. A null
        // selection, an M3U package or a non-current one changes nothing.
        if (deleted != null && deleted.isM3u() == 0 && getMainActivity().getSharePrefStorage().isCurrent(deleted)) {
            getMainActivity().getSharePrefStorage().clearPackage();
        }
    }

    /**
     * Takes the menu's row out of the list.
     */
    public final void removeSelected() {
        // Does nothing if either the items or the selection is null. Otherwise it removes the
        // matching item and notifies the adapter so the row disappears.
        if (getItems() != null && this.selectedPackage != null) {
            getItems().remove(this.selectedPackage);
            notifyDataChanged();
        }
    }

    public final void showPopupMenu(View view, final MiraIPTVPackageModel model) {
        PopupMenu popup = new PopupMenu(getHostActivity(), view);
        popup.inflate(R.menu.menu_package);
        MenuItem findItem = popup.getMenu().findItem(R.id.action_reload);
        boolean reloadVisible = true;
        // Reload is visible only when isM3u is exactly 1, so non-M3U packages show just delete and
        // share.
        if (model.isM3u() != 1) {
            reloadVisible = false;
        }
        findItem.setVisible(reloadVisible);
        // The listener captures this row's model, so each popup acts on the row it was opened
        // from.
        popup.setOnMenuItemClickListener(menuItem -> onMenuItemSelected(this, model, menuItem));
        popup.show();
    }
}
