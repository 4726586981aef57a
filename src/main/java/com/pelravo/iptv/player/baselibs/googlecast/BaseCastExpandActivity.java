/*
 * Extends the Cast framework's expanded controller screen; when its options menu is built, it
 * inflates the app's menu and hands the route item to the Cast button factory.
 */
package com.pelravo.iptv.player.baselibs.googlecast;

import android.view.Menu;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.pelravo.iptv.player.R;

/**
 * Expanded controller screen whose menu holds the cast route button.
 */
public class BaseCastExpandActivity extends ExpandedControllerActivity {

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    getMenuInflater().inflate(R.menu.menu_expanded_controller, menu);
    CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.action_route_menu_item);
    // Returning true makes the menu show.
    return true;
  }
}
