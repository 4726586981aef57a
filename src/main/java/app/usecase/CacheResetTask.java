/*
 * Resets cached lists and recomputes package counts kept in shared preferences. The constructor
 * registers cache key 1 for MiraHomeModel arrays, KEY_FAVORITES for MiraVideoModel arrays, key 3
 * for MiraGenreModel arrays and key 9 for MiraSeriesModel arrays on the given CacheManager. These
 * are the same keys that ClearM3uCacheTask overwrites. refresh runs through CacheTask.execute, so
 * callers get the shared CacheResult once the reset is done.
 */
package app.usecase;

import android.util.Log;

import com.syteto.data.model.MiraGenreModel;
import com.syteto.data.model.MiraHomeModel;
import com.syteto.data.model.MiraSeriesModel;
import com.syteto.data.model.MiraVideoModel;

import cache.CacheManager;
import database.IptvRepository;
import prefs.SharedPrefStorage;

import javax.inject.Inject;

public final class CacheResetTask extends CacheTask {
    public final CacheManager cacheManager;
    public final IptvRepository dbRepository;
    public SharedPrefStorage sharedPrefStorage;

    @Inject
    public CacheResetTask(CacheManager cacheManager, SharedPrefStorage sharedPrefStorage, IptvRepository dbRepository) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cacheManager, "cacheManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPrefStorage, "sharedPrefStorage");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dbRepository, "dbRepository");
        this.cacheManager = cacheManager;
        this.sharedPrefStorage = sharedPrefStorage;
        this.dbRepository = dbRepository;
        CacheManager.register$default(cacheManager, 1, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MiraHomeModel[].class), null, 0, 12, null);
        CacheManager.register$default(cacheManager, FavoriteUseCase.KEY_FAVORITES, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MiraVideoModel[].class), null, 0, 12, null);
        CacheManager.register$default(cacheManager, 3, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MiraGenreModel[].class), null, 0, 12, null);
        CacheManager.register$default(cacheManager, 9, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MiraSeriesModel[].class), null, 0, 12, null);
    }

    /**
     * The cache is cleared before counting, so nothing cached survives the reset. numBundles > 0
     * becomes the have-bundle flag: 0 stored packages writes false, and 3 writes true. The home
     * count is stored as read, so 0 is written as 0.
     */
    @Override
    public void refresh() {
        this.cacheManager.clear();
        int numBundles = this.dbRepository.countBundles();
        int numHomes = this.dbRepository.countHomePackages();
        Log.e("APPTODO_IPTV", "====>numBundle=" + numBundles + "==>numHomePkg=" + numHomes);
        this.sharedPrefStorage.setHaveBundle(numBundles > 0);
        this.sharedPrefStorage.setHomeCount(numHomes);
    }
}
