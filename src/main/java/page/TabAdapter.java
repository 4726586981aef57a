/*
 * Binds a fixed list of tab fragments to a ViewPager and returns them by position.
 */
package page;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * The main screen's tabs in its pager. The tabs stay alive while the others show.
 */
public final class TabAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> tabs;
    public final ViewPager viewPager;

    public TabAdapter(FragmentManager fragmentManager, ArrayList<Fragment> tabs, ViewPager viewPager) {
        // Only the tab on screen reaches RESUMED; the others are held at STARTED.
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
        this.viewPager = viewPager;
        // A limit of size minus one keeps every tab attached, so 4 tabs give 3. The floor of 1
        // covers lists of one or no tabs.
        viewPager.setOffscreenPageLimit(Math.max(1, tabs.size() - 1));
        // The adapter attaches itself, so callers need not call setAdapter.
        viewPager.setAdapter(this);
    }

    @Override
    public Fragment getItem(int position) {
        return this.tabs.get(position);
    }

    @Override
    public int getCount() {
        return this.tabs.size();
    }
}
