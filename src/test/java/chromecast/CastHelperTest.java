/*
 * Checks CastHelper when no cast device can exist under Robolectric. The connection, session and
 * media-client queries answer false or null, loading media fails without calling the listener, and
 * attaching to a menu item hides it.
 */
package chromecast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.FrameLayout;

import com.google.android.gms.cast.MediaMetadata;
import com.syteto.data.model.MiraVideoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Without Google Play services there is no cast device: nothing is casting and nothing throws.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CastHelperTest {

    @Test
    public void reportsNotCastingWithoutPlayServices() {
        Application app = RuntimeEnvironment.getApplication();
        CastHelper cast = CastHelper.getInstance(app);
        // A one-element array lets the lambda record a call, since a local boolean captured by the
        // lambda could not be changed.
        boolean[] notified = {false};
        cast.setListener(() -> {
            notified[0] = true;
            return kotlin.Unit.INSTANCE;
        });

        assertFalse(cast.isConnected());
        assertFalse(cast.isCasting());
        assertNull(cast.session());
        assertNull(cast.getRemoteMediaClient());
        MiraVideoModel video = new MiraVideoModel(1, "Movie", null, null, null, null, null, 0L, false, false,
                "http://127.0.0.1:8080/media/movie.mp4", null);
        // loadMedia must answer false, and the check on the next line shows it also leaves the
        // listener uncalled.
        assertFalse(cast.loadMedia(MediaMetadata.MEDIA_TYPE_MOVIE, video));
        assertFalse(notified[0]);

        Menu menu = new PopupMenu(app, new FrameLayout(app)).getMenu();
        // A PopupMenu supplies a real Menu, and item id 42 is what attachMenuItem looks up.
        MenuItem route = menu.add(Menu.NONE, 42, Menu.NONE, "Cast");
        cast.attachMenuItem(menu, 42);
        assertFalse(route.isVisible());
    }
}
