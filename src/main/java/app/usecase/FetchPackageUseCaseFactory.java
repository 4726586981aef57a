/*
 * Dagger factory for FetchPackageUseCase. get reads the bundle repository provider on each call
 * and hands the result to newInstance, so each call yields a separate use case. create wraps a
 * provider.
 */
package app.usecase;

import dagger.internal.Factory;

import bundle.BundleRepository;

import javax.inject.Provider;

public final class FetchPackageUseCaseFactory implements Factory<FetchPackageUseCase> {
  public final Provider<BundleRepository> bundleRepositoryProvider;

  public FetchPackageUseCaseFactory(Provider<BundleRepository> bundleRepositoryProvider) {
    this.bundleRepositoryProvider = bundleRepositoryProvider;
  }

  @Override
  public FetchPackageUseCase get() {
    return newInstance(bundleRepositoryProvider.get());
  }

  public static FetchPackageUseCaseFactory create(Provider<BundleRepository> bundleRepositoryProvider) {
    return new FetchPackageUseCaseFactory(bundleRepositoryProvider);
  }

  public static FetchPackageUseCase newInstance(BundleRepository bundleRepository) {
    return new FetchPackageUseCase(bundleRepository);
  }
}
