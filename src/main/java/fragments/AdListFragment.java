/*
 * Extends the list page so ad rows are mixed in with the data rows. updateItems either replaces
 * the list, first releasing every ad row it made, or appends to it. When ads are enabled and an
 * advertisement exists, it adds ad rows inside the new batch. Ad rows get negative ids counted
 * from how many have been made, and onDestroy releases all of them.
 */
package fragments;

import java.util.ArrayList;

import repository.ModelRepository;
import ui.list.BaseListFragment;

/**
 * A list page that mixes native-ad rows into its items: a kept page handed over by the view
 * model's filter gets an ad row after every AD_INTERVAL items while ads are on, and the ad rows of
 * a list that is replaced are released.
 */
public abstract class AdListFragment<T, R extends ModelRepository> extends BaseListFragment<T, R> {
    public static final int AD_INTERVAL = 6;
    public final ArrayList<T> adItems = new ArrayList<>();

    /**
     * A row that shows a native ad of the type ("admob" or the other network) under the id.
     */
    public abstract T createAdItem(int adId, String adType);

    public abstract void releaseAdItem(T item);

    @Override
    public void setupRecyclerView() {
        // Ad rows and item rows change size together when the list is replaced.
        getBinding().recyclerView.setHasFixedSize(true);
    }

    /**
     * Shows the items, a clean list in place of the old one or else after it, with ad rows among
     * them.
     */
    public final void updateItems(ArrayList<T> newItems, boolean isClean) {
        if (newItems == null) {
            return;
        }
        if (isClean) {
            for (T ad : this.adItems) {
                releaseAdItem(ad);
            }
            this.adItems.clear();
        }
        ArrayList<T> rows = new ArrayList<>();
        boolean ads = getMainActivity().getSharePrefStorage().isAdsEnabled() && getMainActivity().getAdvertisement() != null;
        String adType = getString(com.pelravo.iptv.player.R.string.ad_types);
        for (int i = 0; i < newItems.size(); i++) {
            rows.add(newItems.get(i));
            // The position passed is 1-based and counted within this batch only, so each append
            // starts counting again from 1.
            if (ads && getMainActivity().isEveryNth(i + 1, AD_INTERVAL)) {
                // Ids run -1, -2, ... in creation order and continue across appends until a clean
                // update clears adItems.
                T ad = createAdItem(-(this.adItems.size() + 1), adType);
                this.adItems.add(ad);
                rows.add(ad);
            }
        }
        // A first batch, when no list exists yet, is also set up in full even when it is not
        // clean.
        if (isClean || getItems() == null) {
            // canLoadMore gets the size of the batch without its ad rows.
            setUpInfo(rows, getViewModel().canLoadMore(newItems.size(), 0));
        } else {
            getItems().addAll(rows);
            notifyDataChanged();
        }
    }

    @Override
    public void onDestroy() {
        for (T ad : this.adItems) {
            releaseAdItem(ad);
        }
        this.adItems.clear();
        super.onDestroy();
    }
}
