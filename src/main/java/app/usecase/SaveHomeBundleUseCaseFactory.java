/*
 * Dagger factory for SaveHomeBundleUseCase. It holds providers for the database repository and
 * shared preferences, and get reads both on each call to build a new use case. create wraps
 * providers, and newInstance takes ready instances.
 */
package app.usecase;

import dagger.internal.Factory;

import database.IptvRepository;
import prefs.SharedPrefStorage;

import javax.inject.Provider;

public final class SaveHomeBundleUseCaseFactory implements Factory<SaveHomeBundleUseCase> {
  public final Provider<IptvRepository> dbRepositoryProvider;

  public final Provider<SharedPrefStorage> sharedPrefProvider;

  public SaveHomeBundleUseCaseFactory(Provider<IptvRepository> dbRepositoryProvider,
      Provider<SharedPrefStorage> sharedPrefProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public SaveHomeBundleUseCase get() {
    // Arguments follow the constructor order: repository first, then shared preferences.
    return newInstance(dbRepositoryProvider.get(), sharedPrefProvider.get());
  }

  public static SaveHomeBundleUseCaseFactory create(Provider<IptvRepository> dbRepositoryProvider,
      Provider<SharedPrefStorage> sharedPrefProvider) {
    return new SaveHomeBundleUseCaseFactory(dbRepositoryProvider, sharedPrefProvider);
  }

  public static SaveHomeBundleUseCase newInstance(IptvRepository dbRepository, SharedPrefStorage sharedPref) {
    return new SaveHomeBundleUseCase(dbRepository, sharedPref);
  }
}
