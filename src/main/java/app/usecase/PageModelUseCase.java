/*
 * Drives one paged list. The view model sets fetcher, config, filter and the cache flags, calls
 * execute for each page, and calls dispose at the end. execute serves an offline list straight
 * from the source. Otherwise it may first show a kept first page through the filter, then fetch on
 * an IO thread and report to PagedState on the main thread. Good online first pages are kept under
 * a key built from screen position, category and query, and a failed first page can fall back to
 * that key.
 */
package app.usecase;

import com.syteto.base.entity.AppResult;

import java.util.ArrayList;

import callback.FilterState;
import fragment.config.FragmentConfigModel;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import livedata.PagedState;
import model.PagingParams;
import repository.ModelRepository;

/**
 * Fetches the pages of one list through the fetcher its view model installs. A list whose screen
 * reads the cache keeps its first page under the screen's position: a refresh that may use the
 * cache hands the kept page to the filter first, and a failed first page falls back to it. A list
 * of offline data is the kept list itself.
 */
public final class PageModelUseCase<T, R extends ModelRepository> {

    /**
     * Fetches the page that the params name from the repository it is given.
     */
    public interface PageCallback<T, R> {
        Observable<AppResult<T>> fetch(R repository, PagingParams pagingParams);
    }

    public final R repository;
    public final PagingSource<T> source;
    /**
     * Holds every page request, so that dispose can cancel them all.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Must be set before a network fetch, since execute calls it with no null check.
     */
    public PageCallback<T, R> fetcher;
    /**
     * May be null: then the key is 0, and nothing is read or kept.
     */
    public FragmentConfigModel config;
    public FilterState<T> filter;
    public boolean useCache;
    public boolean forceRefresh;

    public PageModelUseCase(R repository, PagingSource<T> source) {
        this.repository = repository;
        this.source = source;
    }

    public final void setFetcher(PageCallback<T, R> fetcher) {
        this.fetcher = fetcher;
    }

    public final void setConfig(FragmentConfigModel config) {
        this.config = config;
    }

    public final void setFilter(FilterState<T> filter) {
        this.filter = filter;
    }

    public final void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public final void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    /**
     * A list of one category or one search keeps its page apart from the list's plain one.
     */
    private int keptKey(PagingParams params) {
        String query = params.getQuery();
        // For example, position 3 with no category or query keeps its page under key 3, while
        // category 12 on the same screen hashes position, category and query to another key.
        return params.getCategoryId() == 0L && (query == null || query.isEmpty()) ? this.config.getPosition()
                : java.util.Objects.hash(this.config.getPosition(), params.getCategoryId(), query);
    }

    private ArrayList<T> cachedPage(int key) {
        boolean cached = this.config != null && this.config.isAllowReadCache();
        ArrayList<T> items = cached ? this.source.read(key) : null;
        // An empty kept list counts as nothing, so it neither fills the filter nor serves as a
        // fallback.
        return items == null || items.isEmpty() ? null : items;
    }

    /**
     * Fetches the page the params name. A first page from the cache that is neither forced nor
     * always updated online is not fetched again.
     */
    public final void execute(PagingParams params, PagedState<T> state) {
        boolean firstPage = params.getOffset() == 0;
        if (this.config != null && this.config.isOfflineData()) {
            // A list kept on the device (My videos) is shown as it is kept, and the same list
            // follows later changes.
            ArrayList<T> kept = this.source.read(this.config.getPosition());
            if (kept == null) {
                kept = new ArrayList<>();
                this.source.write(this.config.getPosition(), kept);
            }
            // States 0 and 1 frame the result as a start and a finish, the same pair the network
            // path sends.
            state.setState(0, null);
            state.data.setValue(new AppResult<>(204, "read from cache", kept));
            state.setState(1, null);
            return;
        }
        // Taken now: the params may change before the page arrives.
        int key = this.config != null ? keptKey(params) : 0;
        ArrayList<T> kept = firstPage && this.useCache ? cachedPage(key) : null;
        if (kept != null && this.filter != null) {
            // Shown before any fetch, so the screen has content while the network answers.
            this.filter.onFilterChanged(kept, kept.size(), true, true);
            // With a kept page on screen, only forceRefresh or the config's always-update flag
            // goes on to the network.
            if (!this.forceRefresh && !this.config.isAlwaysUpdateWhenOnline()) {
                return;
            }
        }
        // subscribeOn puts the fetch on the IO pool; observeOn moves every callback, and so every
        // state change, to the main thread.
        this.disposables.add(this.fetcher.fetch(this.repository, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AppResult<T>>() {
                    @Override
                    protected void onStart() {
                        state.setState(0, null);
                    }

                    @Override
                    public void onNext(AppResult<T> result) {
                        // Only a good online first page replaces the kept one; a cached or failed
                        // answer leaves it alone.
                        if (firstPage && result.isResultOnlineOk() && result.getDatas() != null
                                && config != null && config.isAllowReadCache()) {
                            source.write(key, result.getDatas());
                        }
                        state.data.setValue(result);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Read under the key taken when the call began, not from the params as
                        // they are now.
                        ArrayList<T> fallback = firstPage && config != null && config.isGetFromCacheWhenNoData() ? cachedPage(key) : null;
                        if (fallback != null && filter != null) {
                            filter.onFilterChanged(fallback, fallback.size(), false, true);
                            // The error travels with the finished state rather than going to
                            // onError, because the kept page is on screen.
                            state.setState(1, error);
                        } else {
                            state.onError(error);
                        }
                    }

                    @Override
                    public void onComplete() {
                        state.setState(1, null);
                    }
                }));
    }

    public final void dispose() {
        // clear cancels running requests but leaves the container usable, so execute still works
        // afterwards.
        this.disposables.clear();
    }
}
