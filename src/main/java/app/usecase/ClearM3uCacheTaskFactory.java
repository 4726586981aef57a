/*
 * Dagger factory for ClearM3uCacheTask. It holds providers for the cache manager and the remote
 * repository, and get reads both on every call to build a new task. create wraps providers, while
 * newInstance takes instances the caller already has.
 */
package app.usecase;

import dagger.internal.Factory;
import app.remote.MiraApiRepository;
import cache.CacheManager;

import javax.inject.Provider;

public final class ClearM3uCacheTaskFactory implements Factory<ClearM3uCacheTask> {
  public final Provider<CacheManager> cacheManagerProvider;

  public final Provider<MiraApiRepository> repositoryProvider;

  public ClearM3uCacheTaskFactory(Provider<CacheManager> cacheManagerProvider,
      Provider<MiraApiRepository> repositoryProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClearM3uCacheTask get() {
    // Arguments follow the ClearM3uCacheTask constructor order: cache manager first, then
    // repository.
    return newInstance(cacheManagerProvider.get(), repositoryProvider.get());
  }

  public static ClearM3uCacheTaskFactory create(Provider<CacheManager> cacheManagerProvider,
      Provider<MiraApiRepository> repositoryProvider) {
    return new ClearM3uCacheTaskFactory(cacheManagerProvider, repositoryProvider);
  }

  public static ClearM3uCacheTask newInstance(CacheManager cacheManager, MiraApiRepository repository) {
    return new ClearM3uCacheTask(cacheManager, repository);
  }
}
