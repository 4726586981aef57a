/*
 * Dagger factory for DeleteBundleContentUseCase. get reads the repository provider on each call
 * and builds a new use case, which counts a package's stored items before deleting it. create
 * wraps a provider, and newInstance takes a ready repository.
 */
package app.usecase;

import dagger.internal.Factory;

import database.IptvRepository;

import javax.inject.Provider;

public final class DeleteBundleContentUseCaseFactory implements Factory<DeleteBundleContentUseCase> {
  public final Provider<IptvRepository> dbRepositoryProvider;

  public DeleteBundleContentUseCaseFactory(Provider<IptvRepository> dbRepositoryProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public DeleteBundleContentUseCase get() {
    return newInstance(dbRepositoryProvider.get());
  }

  public static DeleteBundleContentUseCaseFactory create(Provider<IptvRepository> dbRepositoryProvider) {
    return new DeleteBundleContentUseCaseFactory(dbRepositoryProvider);
  }

  public static DeleteBundleContentUseCase newInstance(IptvRepository dbRepository) {
    return new DeleteBundleContentUseCase(dbRepository);
  }
}
