/*
 * Returns the installed app's version name from the PackageManager, or an empty string when the
 * name is null or the package lookup fails.
 */
package common;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * What the app knows of itself.
 */
public final class AppInfo {
    public static final AppInfo INSTANCE = new AppInfo();

    private AppInfo() {
    }

    public final String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
