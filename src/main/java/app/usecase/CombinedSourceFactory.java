package app.usecase;

import dagger.internal.Factory;
import repository.ModelRepository;

import javax.inject.Provider;

/**
 * Builds PageModelUseCase instances from two providers. Each get() call creates a new use case
 * from fresh provider values.
 */
public final class CombinedSourceFactory<T, R extends ModelRepository> implements Factory<PageModelUseCase<T, R>> {
  public final Provider<R> bundleProvider;

  public final Provider<PagingSource<T>> repositoryProvider;

  public CombinedSourceFactory(Provider<R> bundleProvider,
      Provider<PagingSource<T>> repositoryProvider) {
    this.bundleProvider = bundleProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PageModelUseCase<T, R> get() {
    return newInstance(bundleProvider.get(), repositoryProvider.get());
  }

  public static <T, R extends ModelRepository> CombinedSourceFactory<T, R> create(
      Provider<R> bundleProvider, Provider<PagingSource<T>> repositoryProvider) {
    return new CombinedSourceFactory<T, R>(bundleProvider, repositoryProvider);
  }

  /**
   * The argument order matches the PageModelUseCase constructor: the bundle first, then the paging
   * source.
   */
  public static <T, R extends ModelRepository> PageModelUseCase<T, R> newInstance(R bundle,
      PagingSource<T> repository) {
    return new PageModelUseCase<T, R>(bundle, repository);
  }
}
