/*
 * Dagger factory for LoadM3uUseCase. get reads the M3U repository provider on each call and builds
 * a new use case, while newInstance takes a ready repository.
 */
package app.usecase;

import dagger.internal.Factory;

import m3u.M3uRepository;

import javax.inject.Provider;

public final class LoadM3uUseCaseFactory implements Factory<LoadM3uUseCase> {
  public final Provider<M3uRepository> m3uRepositoryProvider;

  public LoadM3uUseCaseFactory(Provider<M3uRepository> m3uRepositoryProvider) {
    this.m3uRepositoryProvider = m3uRepositoryProvider;
  }

  @Override
  public LoadM3uUseCase get() {
    return newInstance(m3uRepositoryProvider.get());
  }

  public static LoadM3uUseCaseFactory create(Provider<M3uRepository> m3uRepositoryProvider) {
    return new LoadM3uUseCaseFactory(m3uRepositoryProvider);
  }

  public static LoadM3uUseCase newInstance(M3uRepository m3uRepository) {
    return new LoadM3uUseCase(m3uRepository);
  }
}
