/*
 * Clears the remote repository's API service and resets the shared cache lists when non-M3U
 * content is dropped. It puts empty lists under keys 1, 3 and 9, and narrows the favorites under
 * KEY_FAVORITES to M3U videos. As a CacheTask, this work runs when execute calls refresh through
 * RequestExecutor.
 */
package app.usecase;

import com.syteto.data.model.MiraVideoModel;

import java.util.ArrayList;
import java.util.Collection;

import cache.CacheManager;
import app.remote.MiraApiRepository;

import javax.inject.Inject;

public final class ClearM3uCacheTask extends CacheTask {
    public final CacheManager cacheManager;
    public final MiraApiRepository repository;

    @Inject
    public ClearM3uCacheTask(CacheManager cacheManager, MiraApiRepository repository) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cacheManager, "cacheManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "repository");
        this.cacheManager = cacheManager;
        this.repository = repository;
    }

    @Override
    public void refresh() {
        this.repository.clearApiService();
        this.cacheManager.put(1, new ArrayList<>());
        this.cacheManager.put(3, new ArrayList<>());
        this.cacheManager.put(9, new ArrayList<>());
        // When nothing is cached under KEY_FAVORITES, that key is left as it is rather than being
        // set to an empty list. Every element must be a MiraVideoModel, because each one is cast
        // before isM3u is checked.
        Iterable videoList = (Iterable) this.cacheManager.get(FavoriteUseCase.KEY_FAVORITES);
        if (videoList != null) {
            // keep only the videos that come from M3U lists
            Collection destination = new ArrayList<>();
            for (Object element : videoList) {
                if (((MiraVideoModel) element).isM3u()) {
                    destination.add(element);
                }
            }
            // A new list replaces the old one. For example, three favorites of which one is an M3U
            // video leave a one-element list.
            this.cacheManager.put(FavoriteUseCase.KEY_FAVORITES, (ArrayList) destination);
        }
    }
}
