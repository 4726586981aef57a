/*
 * Dagger factory for CacheResetTask. get reads all three providers on every call and passes the
 * results to newInstance, so each call builds a new task. Each new task runs CacheResetTask's
 * constructor, which registers its cache keys again on the CacheManager it receives.
 */
package app.usecase;

import dagger.internal.Factory;

import cache.CacheManager;
import database.IptvRepository;
import prefs.SharedPrefStorage;

import javax.inject.Provider;

public final class CacheResetTaskFactory implements Factory<CacheResetTask> {
  public final Provider<CacheManager> cacheManagerProvider;

  public final Provider<SharedPrefStorage> sharedPrefProvider;

  public final Provider<IptvRepository> dbRepositoryProvider;

  public CacheResetTaskFactory(Provider<CacheManager> cacheManagerProvider,
      Provider<SharedPrefStorage> sharedPrefProvider,
      Provider<IptvRepository> dbRepositoryProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public CacheResetTask get() {
    // Provider values are passed in the same order the CacheResetTask constructor expects them:
    // cache manager, shared preferences, then repository.
    return newInstance(cacheManagerProvider.get(), sharedPrefProvider.get(), dbRepositoryProvider.get());
  }

  public static CacheResetTaskFactory create(Provider<CacheManager> cacheManagerProvider,
      Provider<SharedPrefStorage> sharedPrefProvider,
      Provider<IptvRepository> dbRepositoryProvider) {
    return new CacheResetTaskFactory(cacheManagerProvider, sharedPrefProvider, dbRepositoryProvider);
  }

  /**
   * Takes ready instances instead of providers, for callers that already hold them. create builds
   * the provider-based factory instead.
   */
  public static CacheResetTask newInstance(CacheManager cacheManager, SharedPrefStorage sharedPrefStorage,
      IptvRepository dbRepository) {
    return new CacheResetTask(cacheManager, sharedPrefStorage, dbRepository);
  }
}
