/*
 * Dagger factory for FetchLinkUseCase. get reads the remote repository provider on each call and
 * builds a new use case from it, while newInstance takes a repository the caller already has.
 */
package app.usecase;

import dagger.internal.Factory;
import app.remote.MiraApiRepository;

import javax.inject.Provider;

public final class FetchLinkUseCaseFactory implements Factory<FetchLinkUseCase> {
  public final Provider<MiraApiRepository> repositoryProvider;

  public FetchLinkUseCaseFactory(Provider<MiraApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchLinkUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static FetchLinkUseCaseFactory create(Provider<MiraApiRepository> repositoryProvider) {
    return new FetchLinkUseCaseFactory(repositoryProvider);
  }

  public static FetchLinkUseCase newInstance(MiraApiRepository repository) {
    return new FetchLinkUseCase(repository);
  }
}
