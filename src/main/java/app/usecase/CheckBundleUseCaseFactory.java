/*
 * Dagger factory for CheckBundleUseCase. get reads the repository provider on each call and builds
 * a new use case from it. create wraps a provider, while newInstance takes a repository the caller
 * already has.
 */
package app.usecase;

import dagger.internal.Factory;

import database.IptvRepository;

import javax.inject.Provider;

public final class CheckBundleUseCaseFactory implements Factory<CheckBundleUseCase> {
  public final Provider<IptvRepository> dbRepositoryProvider;

  public CheckBundleUseCaseFactory(Provider<IptvRepository> dbRepositoryProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public CheckBundleUseCase get() {
    return newInstance(dbRepositoryProvider.get());
  }

  public static CheckBundleUseCaseFactory create(Provider<IptvRepository> dbRepositoryProvider) {
    return new CheckBundleUseCaseFactory(dbRepositoryProvider);
  }

  public static CheckBundleUseCase newInstance(IptvRepository dbRepository) {
    return new CheckBundleUseCase(dbRepository);
  }
}
