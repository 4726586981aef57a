/*
 * Wraps one private SharedPreferences file, mira_settings, with typed reads and writes by key and
 * named helpers for the current server package. get chooses the getter from the requested KClass
 * and save chooses the putter from the value's runtime type, so a key must be read with the type
 * it was written with. savePackage writes url_endpoint, api_key, sha_key and version_code together
 * and clearPackage removes them together; a non-empty url_endpoint is what makes a package
 * current.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.syteto.data.model.MiraIPTVPackageModel;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import util.NetworkUtil;

/**
 * The app's settings: the current server package (url_endpoint, api_key, sha_key, version_code),
 * whether packages are stored, how many server packages there are, the ad click counters and the
 * player's choices.
 */
public final class SharedPrefStorage {
    public final SharedPreferences preferences;

    public final Context context;

    public SharedPrefStorage(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("mira_settings", Context.MODE_PRIVATE);
    }

    /**
     * Bit 4 of mask leaves the default out: an absent value then reads as "", 0 or false.
     */
    public static Object get$default(SharedPrefStorage storage, String key, KClass<?> type, Object defaultValue, int mask, Object marker) {
        return storage.get(key, type, (mask & 4) != 0 ? null : defaultValue);
    }

    public final Object get(String key, KClass<?> type, Object defaultValue) {
        // getJavaObjectType maps both the primitive and the boxed KClass to the boxed class, for
        // example Integer.class, so either request takes the same branch.
        Class<?> javaType = JvmClassMappingKt.getJavaObjectType(type);
        if (javaType == Integer.class) {
            // The cast throws ClassCastException when the default does not match the type, for
            // example a Long default read as Integer.
            return this.preferences.getInt(key, defaultValue == null ? 0 : (Integer) defaultValue);
        } else if (javaType == Long.class) {
            return this.preferences.getLong(key, defaultValue == null ? 0L : (Long) defaultValue);
        } else if (javaType == Boolean.class) {
            return this.preferences.getBoolean(key, defaultValue != null && (Boolean) defaultValue);
        } else if (javaType == Float.class) {
            return this.preferences.getFloat(key, defaultValue == null ? 0f : (Float) defaultValue);
        }
        // Any other type, String included, is read as a string; a key stored under another type
        // makes getString throw ClassCastException.
        return this.preferences.getString(key, defaultValue == null ? "" : (String) defaultValue);
    }

    @SuppressWarnings("unchecked")
    public final <T> T getValue(String key, KClass<T> type, T defaultValue) {
        // The cast is unchecked, so the value returned by get must match T or the caller fails
        // where it uses the value.
        return (T) get(key, type, defaultValue);
    }

    @SuppressWarnings("unchecked")
    public final <T> T read(String key, KClass<T> type) {
        // Reads with no default, so an absent key gives "", 0, 0L, false or 0f according to the
        // type.
        return (T) get(key, type, null);
    }

    public final void save(String key, Object value) {
        SharedPreferences.Editor editor = this.preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other object is stored by its toString. Null stores null, which
            // SharedPreferences treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes in the background, but a read made right after it already sees the new
        // value in memory.
        editor.apply();
    }

    public final void putValue(String key, Object value) {
        save(key, value);
    }

    public final boolean isHaveBundle() {
        return this.preferences.getBoolean("has_bundles", false);
    }

    public final void setHaveBundle(boolean haveBundle) {
        this.preferences.edit().putBoolean("has_bundles", haveBundle).apply();
    }

    public final void setHomeCount(int homeCount) {
        this.preferences.edit().putInt("home_count", homeCount).apply();
    }

    /**
     * The number of stored server packages, the ones the Home tab shows.
     */
    public final int getHomeCount() {
        return this.preferences.getInt("home_count", 0);
    }

    /**
     * Whether a server package is current.
     */
    public final boolean isValid() {
        // An absent key reads as "", so this is false before savePackage and after clearPackage.
        return this.preferences.getString("url_endpoint", "").length() > 0;
    }

    /**
     * Whether the device is online, the condition for loading the lists that are not kept offline.
     */
    public final boolean isConnected() {
        return NetworkUtil.isNetworkAvailable(this.context);
    }

    /**
     * Ads show once a package is stored.
     */
    public final boolean isAdsEnabled() {
        return isHaveBundle();
    }

    public final boolean isBannerEnabled() {
        return isAdsEnabled();
    }

    /**
     * Makes the server package the current one: its address and keys serve every later request.
     */
    public final void savePackage(MiraIPTVPackageModel bundle) {
        // Null fields are stored as empty strings; a package with a null uri therefore leaves
        // isValid false.
        this.preferences.edit()
                .putString("url_endpoint", bundle.getUri() == null ? "" : bundle.getUri())
                .putString("api_key", bundle.getApiKey() == null ? "" : bundle.getApiKey())
                .putString("sha_key", bundle.getSha1() == null ? "" : bundle.getSha1())
                .putInt("version_code", bundle.getVersionCode())
                .apply();
    }

    public final boolean isCurrent(MiraIPTVPackageModel bundle) {
        // The null check makes a package without a uri never current, even when nothing is stored.
        return bundle.getUri() != null && bundle.getUri().equals(this.preferences.getString("url_endpoint", ""));
    }

    /**
     * No server package is current any more.
     */
    public final void clearPackage() {
        // All four keys are removed in one edit, so no part of a package is left behind.
        this.preferences.edit().remove("url_endpoint").remove("api_key").remove("sha_key").remove("version_code").apply();
    }

    /**
     * A newly stored server package becomes the current one when none is, or when it is the current
     * one (its keys are then brought up to date).
     */
    public final void insertOrVerify(MiraIPTVPackageModel bundle) {
        String current = this.preferences.getString("url_endpoint", "");
        // With url_endpoint empty, any bundle is saved; with it equal to the bundle's uri, the
        // keys and version are overwritten; otherwise nothing changes.
        if (current.length() == 0 || current.equals(bundle.getUri())) {
            savePackage(bundle);
        }
    }
}
