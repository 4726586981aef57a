/*
 * Base for main-screen pages that inflate a data-binding layout. onCreateView stores the binding
 * from createBinding; onViewCreated then passes the saved state, or the arguments when there is
 * none, to onRestoreState before it calls onBindingCreated, and onResume forwards to onResumed.
 * The page configuration is read from the arguments on first use and cached. search stores the
 * keyword and refreshes only for a submitted keyword, and only while the fragment is attached.
 */
package fragment.config;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.pelravo.iptv.player.ui.main.MiraMainActivity;

import page.PageFragment;

/**
 * A page of the main screen that shows a data-binding layout. It reads its configuration from the
 * argument "configure_model", hands its arguments (or its saved state) to onRestoreState before
 * onBindingCreated sets the page up, and keeps the search keyword it is given.
 */
public abstract class BindingFragment<B extends ViewDataBinding> extends PageFragment {
    public B binding;
    public FragmentConfigModel fragmentConfig;
    public String screenKey;

    public abstract B createBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = createBinding(inflater, container);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved state wins over the arguments, so a recreated page gets back what it saved rather
        // than what it was first opened with; with neither, onRestoreState is skipped.
        Bundle state = savedInstanceState != null ? savedInstanceState : getArguments();
        if (state != null) {
            onRestoreState(state);
        }
        // Runs after onRestoreState, so setup can rely on the restored fields.
        onBindingCreated();
    }

    /**
     * Takes back what the page was opened with or saved.
     */
    public void onRestoreState(Bundle bundle) {
    }

    /**
     * The view exists: set the page up.
     */
    public void onBindingCreated() {
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumed();
    }

    /**
     * Runs on every resume.
     */
    public void onResumed() {
    }

    public final B getBinding() {
        return this.binding;
    }

    public final B getViewBinding() {
        return this.binding;
    }

    public final FragmentConfigModel getFragmentConfig() {
        // Read once and kept; while it is still null, for example when the argument is missing,
        // every call reads the arguments again.
        if (this.fragmentConfig == null && getArguments() != null) {
            this.fragmentConfig = getArguments().getParcelable("configure_model");
        }
        return this.fragmentConfig;
    }

    public MiraMainActivity getMainActivity() {
        // requireActivity throws when the fragment is not attached, and the cast throws under any
        // host other than MiraMainActivity.
        return (MiraMainActivity) requireActivity();
    }

    public final MiraMainActivity getHostActivity() {
        return getMainActivity();
    }

    /**
     * Whether the page is loading or moving, when a refresh should wait.
     */
    public boolean isBusy() {
        return false;
    }

    /**
     * Pages with a list show their load-more footer here; others have none.
     */
    public void showLoadingFooter() {
    }

    public void hideLoadingFooter() {
    }

    /**
     * The keyword the page shows results for, or null.
     */
    public final String getScreenKey() {
        return this.screenKey;
    }

    /**
     * A keyword being typed is kept; a submitted one reloads the page with it.
     */
    @Override
    public void search(String keyword, boolean isTemp) {
        this.screenKey = keyword;
        // isAdded keeps a fragment that is not attached from refreshing; the keyword is stored
        // either way.
        if (!isTemp && isAdded()) {
            refreshData();
        }
    }
}
