/*
 * Holds the splash screen's root layout and progress bar, and inflates R.layout.activity_splash
 * into the matching binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelravo.iptv.player.R;
import com.pelravo.iptv.player.baselibs.view.CircularProgressBar;

public abstract class SplashActivityBaseBinding extends ViewDataBinding {
  public final CircularProgressBar progressBar;

  public final RelativeLayout rootLayout;

  public SplashActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgView, RelativeLayout rootLayout, CircularProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
  }

  public static SplashActivityBaseBinding inflate(LayoutInflater inflater) {
    // The one-argument form uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashActivityBaseBinding inflate(LayoutInflater inflater,
      Object component) {
    // The layout is inflated with no parent and is not attached, so the caller must place
    // getRoot() itself.
    return (SplashActivityBaseBinding)inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }
}
