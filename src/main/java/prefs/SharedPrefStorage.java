package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * The app's settings: the current server package (url_endpoint, api_key, sha_key, version_code),
 * whether packages are stored and how many server packages there are.
 */
public final class SharedPrefStorage {
    public final SharedPreferences preferences;

    public SharedPrefStorage(Context context) {
        this.preferences = context.getSharedPreferences("mira_settings", Context.MODE_PRIVATE);
    }

    /**
     * Bit 4 of mask leaves the default out: an absent value then reads as "", 0 or false.
     */
    public static Object get$default(SharedPrefStorage storage, String key, KClass<?> type, Object defaultValue, int mask, Object marker) {
        return storage.get(key, type, (mask & 4) != 0 ? null : defaultValue);
    }

    public final Object get(String key, KClass<?> type, Object defaultValue) {
        Class<?> javaType = JvmClassMappingKt.getJavaObjectType(type);
        if (javaType == Integer.class) {
            return this.preferences.getInt(key, defaultValue == null ? 0 : (Integer) defaultValue);
        } else if (javaType == Long.class) {
            return this.preferences.getLong(key, defaultValue == null ? 0L : (Long) defaultValue);
        } else if (javaType == Boolean.class) {
            return this.preferences.getBoolean(key, defaultValue != null && (Boolean) defaultValue);
        } else if (javaType == Float.class) {
            return this.preferences.getFloat(key, defaultValue == null ? 0f : (Float) defaultValue);
        }
        return this.preferences.getString(key, defaultValue == null ? "" : (String) defaultValue);
    }

    public final void setHasBundles(boolean hasBundles) {
        this.preferences.edit().putBoolean("has_bundles", hasBundles).apply();
    }

    public final void setHomeCount(int homeCount) {
        this.preferences.edit().putInt("home_count", homeCount).apply();
    }
}
