/*
 * Holds the main screen's drawer layout, navigation view and the included content binding, and
 * inflates R.layout.activity_main into the matching binding. Callers reach the content views
 * through contentMain, which is itself a binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.pelravo.iptv.player.R;

public abstract class MainActivityBaseBinding extends ViewDataBinding {
  public final ActivityMainBinding contentMain;

  public final DrawerLayout drawerLayout;

  public final NavigationView navigationView;

  public MainActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityMainBinding contentMain, DrawerLayout drawerLayout, NavigationView navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentMain = contentMain;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
  }

  public static MainActivityBaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBaseBinding inflate(LayoutInflater inflater,
      Object component) {
    // The layout is inflated with no parent and is not attached, so the caller must add getRoot()
    // itself, for example with setContentView.
    return (MainActivityBaseBinding)inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }
}
