/*
 * Holds values by integer key in memory, with shared preferences behind the registered keys.
 * register gives a key an array type, a default and a limit. get returns the value in memory, or
 * decodes the stored JSON once into a list, or returns the default. put trims lists to the limit,
 * stores the value in memory and writes JSON for registered keys. Every member locks the instance.
 */
package cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * The lists the screens keep between loads, by key (1 home, 3 genres, 7 my videos, 9 series).
 * A key registered with its array type is also kept on the device, so that it outlives the app.
 */
public final class CacheManager {
    public final SharedPreferences store;
    public final Gson gson = new Gson();
    /**
     * A key stays here once it is read or put, so later gets return the same instance until clear.
     */
    public final HashMap<Integer, Object> values = new HashMap<>();
    public final HashMap<Integer, Class<?>> types = new HashMap<>();
    public final HashMap<Integer, Object> defaults = new HashMap<>();
    public final HashMap<Integer, Integer> limits = new HashMap<>();

    public CacheManager(Context context) {
        this.store = context.getSharedPreferences("mira_cache", Context.MODE_PRIVATE);
    }

    /**
     * Bit 4 of mask gives no default value, bit 8 no limit.
     */
    public static void register$default(CacheManager cacheManager, int key, KClass<?> arrayType, Object defaultValue, int limit, int mask, Object marker) {
        cacheManager.register(key, arrayType, (mask & 4) != 0 ? null : defaultValue, (mask & 8) != 0 ? 0 : limit);
    }

    /**
     * Keeps the key on the device as an array of that type; get gives defaultValue while nothing is
     * kept, and a limit above 0 keeps only that many items.
     */
    public final synchronized void register(int key, KClass<?> arrayType, Object defaultValue, int limit) {
        this.types.put(key, JvmClassMappingKt.getJavaClass(arrayType));
        this.defaults.put(key, defaultValue);
        this.limits.put(key, limit);
    }

    public final synchronized Object get(int key) {
        if (this.values.containsKey(key)) {
            return this.values.get(key);
        }
        Class<?> type = this.types.get(key);
        String json = this.store.getString(name(key), null);
        if (type == null || json == null) {
            // An unregistered key, or one with nothing stored, gives its default, which is null if
            // none was set; the default is not put into memory.
            return this.defaults.get(key);
        }
        // Decoded as the registered array type and copied into a resizable ArrayList, so callers
        // can add and remove items.
        ArrayList<Object> list = new ArrayList<>(Arrays.asList((Object[]) this.gson.fromJson(json, type)));
        this.values.put(key, list);
        return list;
    }

    public final synchronized void put(int key, Object value) {
        Integer limit = this.limits.get(key);
        // With limit 50, a list of 60 keeps its first 50, and the trimmed copy, not the caller's
        // list, is stored.
        if (value instanceof ArrayList && limit != null && limit > 0 && ((ArrayList<?>) value).size() > limit) {
            value = new ArrayList<>(((ArrayList<?>) value).subList(0, limit));
        }
        this.values.put(key, value);
        if (this.types.containsKey(key)) {
            // apply writes in the background, and the whole value is written as JSON.
            this.store.edit().putString(name(key), this.gson.toJson(value)).apply();
        }
    }

    /**
     * Forgets what is held in memory; what is kept on the device is read again when next asked for.
     */
    public final synchronized void clear() {
        this.values.clear();
    }

    private static String name(int key) {
        return "cache_" + key;
    }
}
