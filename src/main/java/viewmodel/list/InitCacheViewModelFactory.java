/*
 * Dagger factory that asks its provider for a CacheResetTask on each get() call and builds a new
 * InitCacheViewModel around it.
 */
package viewmodel.list;

import app.usecase.CacheResetTask;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitCacheViewModelFactory implements Factory<InitCacheViewModel> {
    public final Provider<CacheResetTask> initCacheUseCaseProvider;

    public InitCacheViewModelFactory(Provider<CacheResetTask> initCacheUseCaseProvider) {
        this.initCacheUseCaseProvider = initCacheUseCaseProvider;
    }

    @Override
    public InitCacheViewModel get() {
        return newInstance(this.initCacheUseCaseProvider.get());
    }

    public static InitCacheViewModelFactory create(Provider<CacheResetTask> initCacheUseCase) {
        return new InitCacheViewModelFactory(initCacheUseCase);
    }

    /**
     * Builds the view model from a task already in hand, without going through a provider.
     */
    public static InitCacheViewModel newInstance(CacheResetTask initCacheUseCase) {
        return new InitCacheViewModel(initCacheUseCase);
    }
}
