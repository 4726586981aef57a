/*
 * Inflates item_mira_package through DataBindingUtil under the app theme, binds a package model
 * and two click listeners, then checks the name text, the icon and background resources, and which
 * object each click hands on. A second model is then bound to the same views to check they update.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.pelravo.iptv.player.R;
import com.syteto.data.model.MiraIPTVPackageModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A package row inflated through the data-binding mapper binds its variables and hands on its clicks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ItemPackageBindingTest {

    @Test
    public void showsThePackageAndHandsOnTheRowAndMenuClicks() {
        // The plain Application here has no app theme, so the layout is inflated through a wrapper
        // that applies AppTheme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ItemPackageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_mira_package, null, false);
        // The two models differ in url, key and the last two ints. The first must get the m3u icon
        // and background, the second the package icon.
        MiraIPTVPackageModel playlist = new MiraIPTVPackageModel(7, "News", "http://tv/list.m3u", null, null, 1, 0);
        List<Object> clicks = new ArrayList<>();
        binding.setPackage(playlist);
        binding.setListener(item -> clicks.add(item));
        binding.setPackageClickListener((view, item) -> clicks.add(view));
        // Bound values are applied immediately instead of on the next frame, so the view checks
        // below see them.
        binding.executePendingBindings();

        assertEquals("News", binding.nameView.getText().toString());
        assertEquals(R.drawable.ic_m3u_36dp, shadowOf(binding.iconView.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.bg_m3u, shadowOf(binding.iconView.getBackground()).getCreatedFromResId());

        binding.getRoot().performClick();
        binding.moreView.performClick();
        // The expected order is a row click giving the model through listener, then a menu click
        // giving the view through packageClickListener.
        assertEquals(Arrays.asList(playlist, binding.moreView), clicks);

        binding.setPackage(new MiraIPTVPackageModel(8, "Server", "http://tv", "key", null, 0, 3));
        binding.executePendingBindings();
        assertEquals("Server", binding.nameView.getText().toString());
        assertEquals(R.drawable.ic_package_36dp, shadowOf(binding.iconView.getDrawable()).getCreatedFromResId());
    }
}
