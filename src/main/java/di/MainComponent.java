/*
 * Declares the per-activity injector: the Builder receives the activity, build() returns the
 * component, and each inject overload fills the fields of one supported activity type.
 */
package di;

import androidx.appcompat.app.AppCompatActivity;

import com.pelravo.iptv.player.ui.main.MiraMainActivity;
import com.pelravo.iptv.player.ui.pkg.MiraAddPackageActivity;
import com.pelravo.iptv.player.ui.splash.MiraSplashActivity;
import com.pelravo.iptv.player.ui.videoplayer.VideoPlayerActivity;

/**
 * One screen's part of the graph: what its activity gets injected, built for that activity.
 */
public interface MainComponent {

    void inject(MiraSplashActivity activity);

    void inject(MiraMainActivity activity);

    void inject(MiraAddPackageActivity activity);

    void inject(VideoPlayerActivity activity);

    interface Builder {
        /**
         * Call this before build(); the activity given here is the one the component's
         * DialogManager is created with.
         */
        Builder activity(AppCompatActivity activity);

        MainComponent build();
    }
}
