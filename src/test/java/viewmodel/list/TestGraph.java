/*
 * Builds the objects in the order they depend on: the preferences holding the endpoint, the API
 * repository that reads them, the cache, the in-memory database with its repository, and
 * favourites over the cache. Tests take view-model parts from its fields and must call close after
 * each test.
 */
package viewmodel.list;

import android.app.Application;

import androidx.room.Room;

import com.syteto.data.repository.database.MiraAppDatabase;

import app.network.ApiClient;
import app.network.AppSignature;
import app.remote.MiraApiRepository;
import app.usecase.CacheResetTaskFactory;
import app.usecase.FavoriteUseCase;
import app.usecase.PageModelUseCase;
import app.usecase.PagingSource;
import cache.CacheManager;
import database.IptvRepository;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import prefs.SharedPrefStorage;
import repository.ModelRepository;

/** The objects the app's graph hands the view models, over an in-memory database; Rx runs in line. */
final class TestGraph {
    final Application app;
    final SharedPrefStorage prefs;
    final ApiClient apiClient = new ApiClient(new AppSignature());
    final MiraApiRepository api;
    final CacheManager cache;
    final MiraAppDatabase db;
    final IptvRepository iptv;
    final FavoriteUseCase favorites;

    TestGraph(Application app, String endpoint) {
        // With both hooks set to trampoline, work scheduled on io or on the main thread runs on
        // the caller's thread, so results are set by the time a call returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        this.app = app;
        prefs = new SharedPrefStorage(app);
        prefs.preferences.edit().putString("url_endpoint", endpoint).apply();
        api = new MiraApiRepository(app, apiClient, prefs);
        cache = new CacheManager(app);
        // Main-thread queries are allowed because, with Rx running in line, every query runs on
        // the test thread.
        db = Room.inMemoryDatabaseBuilder(app, MiraAppDatabase.class).allowMainThreadQueries().build();
        iptv = new IptvRepository(db);
        favorites = new FavoriteUseCase(cache);
        CacheResetTaskFactory.newInstance(cache, prefs, iptv);   // registers the kept lists, as at start
    }

    <T, R extends ModelRepository> PageModelUseCase<T, R> pages(R repository) {
        return new PageModelUseCase<>(repository, new PagingSource<>(cache));
    }

    void close() {
        db.close();
        // Resetting the hooks keeps the trampoline from staying on for later tests.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }
}
