/*
 * Keeps a stack of pushed fragments on the activity's FragmentManager back stack, naming each
 * entry with the same tag its fragment was added under; every lookup here relies on that pairing.
 * addPage pushes a page and hides the one below, and popPage pops. The listener that init
 * registers tells the new top PageFragment through onPageSelected. init must be given a lifecycle
 * owner so that the listener is removed on destroy.
 */
package page;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

import handler.BackHandler;

/**
 * The pages pushed over the tabs (a genre, a series, a video ...), kept on the fragment manager's
 * back stack under their tags: the newest is on top and hides the one before it.
 */
public final class PageController {
    public final FragmentActivity activity;
    public final FragmentManager fragmentManager;
    /**
     * Held in one field so the same instance is both added and removed; a fresh method reference
     * each time would not match on removal.
     */
    public final FragmentManager.OnBackStackChangedListener stackListener = this::onStackChanged;

    public PageController(FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    /**
     * Tells the page that comes back on top when the one over it goes, for as long as the owner
     * lives.
     */
    public final void init(LifecycleOwner owner) {
        this.fragmentManager.addOnBackStackChangedListener(this.stackListener);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Removing the listener on destroy stops the manager from holding this controller
                // after its owner is gone.
                this.fragmentManager.removeOnBackStackChangedListener(this.stackListener);
            }
        });
    }

    private void onStackChanged() {
        Fragment top = getCurrentFragment();
        // isAdded keeps onPageSelected from reaching a fragment that is found by tag but no longer
        // attached.
        if (top instanceof PageFragment && top.isAdded()) {
            ((PageFragment) top).onPageSelected();
        }
    }

    // Bit 8 of mask gives no animation.
    public static void addPage$default(PageController controller, String tag, int containerId, String className, int animation, String previousTag, Bundle args, int mask, Object marker) {
        controller.addPage(tag, containerId, className, (mask & 8) != 0 ? 0 : animation, previousTag, args);
    }

    /**
     * Pushes a new page of the class into the container, over the page under previousTag.
     */
    public final void addPage(String tag, int containerId, String className, int animation, String previousTag, Bundle args) {
        // The fragment factory creates the page by class name through the activity's class loader,
        // so className must name a Fragment subclass.
        Fragment page = this.fragmentManager.getFragmentFactory().instantiate(this.activity.getClassLoader(), className);
        page.setArguments(args);
        androidx.fragment.app.FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        if (animation != 0) {
            // The same animation plays when the page enters and when it is popped; the page below
            // gets none.
            transaction.setCustomAnimations(animation, 0, 0, animation);
        }
        Fragment previous = previousTag == null ? null : this.fragmentManager.findFragmentByTag(previousTag);
        if (previous != null) {
            // Hidden rather than removed, so the previous page keeps its view and state, and
            // popping this transaction shows it again.
            transaction.hide(previous);
        }
        // The tag names both the fragment and the back stack entry, which getCurrentTag,
        // getFragments and saveState depend on.
        transaction.add(containerId, page, tag).addToBackStack(tag).commit();
        // Runs the commit at once, so getPageCount and getCurrentFragment reflect the new page as
        // soon as addPage returns.
        this.fragmentManager.executePendingTransactions();
    }

    public final int getPageCount() {
        return this.fragmentManager.getBackStackEntryCount();
    }

    /**
     * The tag of the page on top, or null with no page.
     */
    public final String getCurrentTag() {
        int count = getPageCount();
        // The last entry is the newest: with 3 pages the tag comes from index 2.
        return count == 0 ? null : this.fragmentManager.getBackStackEntryAt(count - 1).getName();
    }

    public final Fragment getCurrentFragment() {
        String tag = getCurrentTag();
        return tag == null ? null : this.fragmentManager.findFragmentByTag(tag);
    }

    /**
     * The pages, oldest first.
     */
    public final ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> pages = new ArrayList<>();
        for (int i = 0; i < getPageCount(); i++) {
            // An entry whose tag finds no fragment is skipped, so the list can be shorter than
            // getPageCount.
            Fragment page = this.fragmentManager.findFragmentByTag(this.fragmentManager.getBackStackEntryAt(i).getName());
            if (page != null) {
                pages.add(page);
            }
        }
        return pages;
    }

    /**
     * Whether the page on top used the back key itself.
     */
    public final boolean canNavigateBack() {
        Fragment top = getCurrentFragment();
        // False when the top page is not a BackHandler or when no page is pushed.
        return top instanceof BackHandler && ((BackHandler) top).isBackHandled();
    }

    /**
     * Takes the page on top away and shows the one under it; false when no page is pushed.
     */
    public final boolean popPage() {
        // Popping after the state is saved would throw IllegalStateException, so false is returned
        // instead.
        if (getPageCount() == 0 || this.fragmentManager.isStateSaved()) {
            return false;
        }
        // The immediate pop lets the listener, and any count read right afterwards, see the
        // change.
        return this.fragmentManager.popBackStackImmediate();
    }

    /**
     * Records the pushed pages' tags with the activity's state; the fragment manager restores the
     * pages themselves.
     */
    public final void saveState(Bundle outState) {
        ArrayList<String> tags = new ArrayList<>();
        for (int i = 0; i < getPageCount(); i++) {
            tags.add(this.fragmentManager.getBackStackEntryAt(i).getName());
        }
        // Tags are stored oldest first under page_tags.
        outState.putStringArrayList("page_tags", tags);
    }
}
