/*
 * Dagger factory for SaveM3uUseCase. It holds providers for the M3U parser repository and the
 * database repository, and get reads both on each call to build a new use case. create wraps
 * providers, and newInstance takes ready instances.
 */
package app.usecase;

import dagger.internal.Factory;

import database.IptvRepository;
import m3u.M3uRepository;

import javax.inject.Provider;

public final class SaveM3uUseCaseFactory implements Factory<SaveM3uUseCase> {
  public final Provider<M3uRepository> m3uRepositoryProvider;

  public final Provider<IptvRepository> dbRepositoryProvider;

  public SaveM3uUseCaseFactory(Provider<M3uRepository> m3uRepositoryProvider,
      Provider<IptvRepository> dbRepositoryProvider) {
    this.m3uRepositoryProvider = m3uRepositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public SaveM3uUseCase get() {
    // Arguments follow the constructor order: M3U repository first, then database repository.
    return newInstance(m3uRepositoryProvider.get(), dbRepositoryProvider.get());
  }

  public static SaveM3uUseCaseFactory create(Provider<M3uRepository> m3uRepositoryProvider,
      Provider<IptvRepository> dbRepositoryProvider) {
    return new SaveM3uUseCaseFactory(m3uRepositoryProvider, dbRepositoryProvider);
  }

  public static SaveM3uUseCase newInstance(M3uRepository m3uRepository, IptvRepository dbRepository) {
    return new SaveM3uUseCase(m3uRepository, dbRepository);
  }
}
