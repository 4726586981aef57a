/*
 * Generic Dagger factory that builds a PageModelUseCase from two providers. One supplies a
 * repository bounded by ModelRepository, and the other supplies a PagingSource of the same item
 * type T.
 */
package app.usecase;

import dagger.internal.Factory;
import repository.ModelRepository;

import javax.inject.Provider;

public final class CombinedSourceFactory<T, R extends ModelRepository> implements Factory<PageModelUseCase<T, R>> {
  public final Provider<R> repositoryProvider;

  public final Provider<PagingSource<T>> sourceProvider;

  public CombinedSourceFactory(Provider<R> repositoryProvider,
      Provider<PagingSource<T>> sourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public PageModelUseCase<T, R> get() {
    // Both providers are read on every call, and a new use case is returned each time. No earlier
    // instance is reused, so callers that need one shared instance must keep it themselves.
    return newInstance(repositoryProvider.get(), sourceProvider.get());
  }

  public static <T, R extends ModelRepository> CombinedSourceFactory<T, R> create(
      Provider<R> repositoryProvider, Provider<PagingSource<T>> sourceProvider) {
    return new CombinedSourceFactory<T, R>(repositoryProvider, sourceProvider);
  }

  /**
   * The argument order matches the PageModelUseCase constructor: the repository first, then the
   * paging source.
   */
  public static <T, R extends ModelRepository> PageModelUseCase<T, R> newInstance(R repository,
      PagingSource<T> source) {
    return new PageModelUseCase<T, R>(repository, source);
  }
}
