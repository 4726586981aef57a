/*
 * Dagger factory for M3uViewModel. It holds one provider per use case and, on each get() call,
 * asks every provider for an instance. It then passes the five to newInstance in the order the
 * view model constructor expects: check, fetch, load, save bundle, save home bundle.
 */
package viewmodel.list;

import app.usecase.CheckBundleUseCase;
import app.usecase.FetchPackageUseCase;
import app.usecase.LoadM3uUseCase;
import app.usecase.SaveBundleUseCase;
import app.usecase.SaveHomeBundleUseCase;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stores the providers only; no use case is created until get() runs.
 */
public final class M3uViewModelFactory implements Factory<M3uViewModel> {
    public final Provider<SaveHomeBundleUseCase> addUseCaseProvider;
    public final Provider<SaveBundleUseCase> addM3uUseCaseProvider;
    public final Provider<CheckBundleUseCase> checkUseCaseProvider;
    public final Provider<LoadM3uUseCase> m3uUseCaseProvider;
    public final Provider<FetchPackageUseCase> validatorUseCaseProvider;

    /**
     * Each of the five parameters has a distinct type, so passing them in the wrong order fails to
     * compile instead of wiring the wrong use case.
     */
    public M3uViewModelFactory(Provider<CheckBundleUseCase> checkUseCaseProvider,
                               Provider<FetchPackageUseCase> validatorUseCaseProvider,
                               Provider<LoadM3uUseCase> m3uUseCaseProvider,
                               Provider<SaveBundleUseCase> addM3uUseCaseProvider,
                               Provider<SaveHomeBundleUseCase> addUseCaseProvider) {
        this.checkUseCaseProvider = checkUseCaseProvider;
        this.validatorUseCaseProvider = validatorUseCaseProvider;
        this.m3uUseCaseProvider = m3uUseCaseProvider;
        this.addM3uUseCaseProvider = addM3uUseCaseProvider;
        this.addUseCaseProvider = addUseCaseProvider;
    }

    @Override
    public M3uViewModel get() {
        // Calls every provider on each get(), so the view model receives whatever instances the
        // providers hand out at that time.
        return newInstance(this.checkUseCaseProvider.get(),
                this.validatorUseCaseProvider.get(),
                this.m3uUseCaseProvider.get(),
                this.addM3uUseCaseProvider.get(),
                this.addUseCaseProvider.get());
    }

    /**
     * addM3u supplies SaveBundleUseCase, which fills addM3uUseCase. addHomeBundle supplies
     * SaveHomeBundleUseCase, which fills addUseCase.
     */
    public static M3uViewModelFactory create(Provider<CheckBundleUseCase> checkBundle,
                                             Provider<FetchPackageUseCase> fetchUseCase,
                                             Provider<LoadM3uUseCase> m3uUseCase,
                                             Provider<SaveBundleUseCase> addM3u,
                                             Provider<SaveHomeBundleUseCase> addHomeBundle) {
        return new M3uViewModelFactory(checkBundle, fetchUseCase, m3uUseCase, addM3u, addHomeBundle);
    }

    /**
     * Builds the view model directly from use cases already in hand, skipping the providers.
     */
    public static M3uViewModel newInstance(CheckBundleUseCase checkUseCase,
                                           FetchPackageUseCase validatorUseCase,
                                           LoadM3uUseCase m3uUseCase,
                                           SaveBundleUseCase addM3uUseCase,
                                           SaveHomeBundleUseCase addUseCase) {
        return new M3uViewModel(checkUseCase, validatorUseCase, m3uUseCase, addM3uUseCase, addUseCase);
    }
}
