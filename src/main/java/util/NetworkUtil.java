/*
 * Static checks of the device's state for the screens. Connectivity comes from the active
 * network's info, and isConnected, isNetworkConnected and isOnline all delegate to
 * isNetworkAvailable, so they always agree. INSTANCE and instance are the same object. The two
 * checkPermissions overloads differ: one asks the system now, the other reads results handed back
 * from a permission request, and they answer an empty array differently.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import java.util.Locale;

/**
 * The device's state as the screens need it: the network, the layout direction, the keyboard and
 * permissions. Java callers reach it through INSTANCE or instance too.
 */
public final class NetworkUtil {
    public static final NetworkUtil INSTANCE = new NetworkUtil();
    public static final NetworkUtil instance = INSTANCE;

    private NetworkUtil() {
    }

    /**
     * Whether a network that reaches the internet is up.
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context answers false instead of throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no service or no active network the answer is false. Otherwise the answer is only
        // whether the active network is connected; no host is contacted.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * Whether the user's language is written right to left.
     */
    public static boolean isRtl() {
        // The answer comes from the default locale, not from a view's layout direction, so Arabic
        // or Hebrew gives true.
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    public static void hideKeyboard(Activity activity, View view) {
        // A view passed in is used for its window token. Otherwise the activity's focused view is
        // used, and with neither, nothing happens.
        View focused = view != null ? view : activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focused != null && manager != null) {
            manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /**
     * Whether every one of the permissions is granted.
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        // An empty array has nothing to deny, so it answers true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether every result of a permission request is a grant.
     */
    public static boolean checkPermissions(Context context, int[] grantResults) {
        // The system hands back empty result arrays when a request is interrupted, so empty counts
        // as not granted.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
