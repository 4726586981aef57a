/*
 * Dagger factory for IptvPackageViewModel with providers for the delete-bundle use case, the M3U
 * save use case and the IPTV-backed package paging use case. get resolves each one per call and
 * passes them to newInstance in constructor order: delete, reload, paging.
 */
package viewmodel.list;

import app.usecase.DeleteBundleContentUseCase;
import app.usecase.PageModelUseCase;
import app.usecase.SaveM3uUseCase;
import com.syteto.data.model.MiraIPTVPackageModel;
import dagger.internal.Factory;
import database.IptvRepository;

import javax.inject.Provider;

public final class IptvPackageViewModelFactory implements Factory<IptvPackageViewModel> {


    public final Provider<DeleteBundleContentUseCase> deleteBundleUseCaseProvider;
    /**
     * Supplies the SaveM3uUseCase that the view model uses for reloads.
     */
    public final Provider<SaveM3uUseCase> reloadM3uUseCaseProvider;

    /**
     * Typed to IptvRepository, which matches the repository the package list is read from.
     */
    public final Provider<PageModelUseCase<MiraIPTVPackageModel, IptvRepository>> pageModelUseCaseProvider;

    public IptvPackageViewModelFactory(Provider<DeleteBundleContentUseCase> deleteBundleUseCaseProvider,
                                       Provider<SaveM3uUseCase> reloadM3uUseCaseProvider,
                                       Provider<PageModelUseCase<MiraIPTVPackageModel, IptvRepository>> pageModelUseCaseProvider) {
        this.deleteBundleUseCaseProvider = deleteBundleUseCaseProvider;
        this.reloadM3uUseCaseProvider = reloadM3uUseCaseProvider;
        this.pageModelUseCaseProvider = pageModelUseCaseProvider;
    }

    public static IptvPackageViewModelFactory create(Provider<DeleteBundleContentUseCase> deleteBundleUseCaseProvider,
                                                     Provider<SaveM3uUseCase> reloadM3uUseCaseProvider,
                                                     Provider<PageModelUseCase<MiraIPTVPackageModel, IptvRepository>> pageModelUseCaseProvider) {
        // Only stores the providers; resolution waits for get.
        return new IptvPackageViewModelFactory(deleteBundleUseCaseProvider, reloadM3uUseCaseProvider,
                pageModelUseCaseProvider);
    }

    public static IptvPackageViewModel newInstance(DeleteBundleContentUseCase deleteBundleUseCase,
                                                   SaveM3uUseCase reloadM3uUseCase,
                                                   PageModelUseCase<MiraIPTVPackageModel, IptvRepository> pageModelUseCase) {
        return new IptvPackageViewModel(deleteBundleUseCase, reloadM3uUseCase, pageModelUseCase);
    }

    @Override
    public IptvPackageViewModel get() {
        // Builds a new view model on every call; the three argument types all differ, so a swapped
        // argument fails to compile.
        return newInstance(deleteBundleUseCaseProvider.get(), reloadM3uUseCaseProvider.get(),
                pageModelUseCaseProvider.get());
    }
}
