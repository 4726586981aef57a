/*
 * Dagger factory for SaveBundleUseCase. get reads the repository provider on each call and returns
 * a new use case, while newInstance takes a ready repository.
 */
package app.usecase;

import dagger.internal.Factory;

import database.IptvRepository;

import javax.inject.Provider;

public final class SaveBundleUseCaseFactory implements Factory<SaveBundleUseCase> {
  public final Provider<IptvRepository> dbRepositoryProvider;

  public SaveBundleUseCaseFactory(Provider<IptvRepository> dbRepositoryProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public SaveBundleUseCase get() {
    return newInstance(dbRepositoryProvider.get());
  }

  public static SaveBundleUseCaseFactory create(Provider<IptvRepository> dbRepositoryProvider) {
    return new SaveBundleUseCaseFactory(dbRepositoryProvider);
  }

  public static SaveBundleUseCase newInstance(IptvRepository dbRepository) {
    return new SaveBundleUseCase(dbRepository);
  }
}
