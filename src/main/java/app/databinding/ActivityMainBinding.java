/*
 * Declares the main screen's views as public final fields. The constructor fills them once from
 * arguments that ActivityMainBindingImpl casts out of its mapped-view array. The abstract base
 * only stores the references; dirty tracking and rebinding live in the implementation.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelravo.iptv.player.baselibs.view.MiraViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final BottomNavigationView bottomNav;
    public final RelativeLayout layoutAds;
    public final LinearLayout layoutCast;
    public final FrameLayout layoutContainer;
    /**
     * Holds the binding of an included toolbar layout rather than a view. The implementation
     * registers it as a contained binding, so it rebinds together with this one.
     */
    public final ToolbarBaseBinding toolbarBinding;
    public final MiraViewPager viewPager;

    /**
     * The order must match the casts in ActivityMainBindingImpl. The image view and the root (the
     * second RelativeLayout) are accepted but not stored.
     */
    public ActivityMainBinding(Object obj, View view, int i, AppBarLayout appBarLayout, BottomNavigationView bottomNavigationView, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout, LinearLayout linearLayout, FrameLayout frameLayout, RelativeLayout relativeLayout2, ToolbarBaseBinding toolbarBaseBinding, MiraViewPager miraViewPager) {
        super(obj, view, i);
        this.appBar = appBarLayout;
        this.bottomNav = bottomNavigationView;
        this.layoutAds = relativeLayout;
        this.layoutCast = linearLayout;
        this.layoutContainer = frameLayout;
        this.toolbarBinding = toolbarBaseBinding;
        this.viewPager = miraViewPager;
    }
}
