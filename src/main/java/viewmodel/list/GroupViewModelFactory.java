/*
 * Dagger factory for GroupViewModel that holds providers for the group use case, the IPTV-backed
 * paging use case and the favorite use case. get draws one value from each and passes them to
 * newInstance in constructor order: group, paging, favorite.
 */
package viewmodel.list;

import app.usecase.FavoriteUseCase;
import app.usecase.GroupUseCase;
import app.usecase.PageModelUseCase;
import com.syteto.data.model.MiraVideoModel;
import dagger.internal.Factory;
import database.IptvRepository;

import javax.inject.Provider;

public final class GroupViewModelFactory implements Factory<GroupViewModel> {

    public final Provider<GroupUseCase> groupUseCaseProvider;

    /**
     * Typed to IptvRepository, which matches the repository GroupViewModel pages from rather than
     * the remote one.
     */
    public final Provider<PageModelUseCase<MiraVideoModel, IptvRepository>> pageModelUseCaseProvider;

    public final Provider<FavoriteUseCase> favoriteUseCaseProvider;

    public GroupViewModelFactory(Provider<GroupUseCase> groupUseCaseProvider,
                                    Provider<PageModelUseCase<MiraVideoModel, IptvRepository>> pageModelUseCaseProvider,
                                    Provider<FavoriteUseCase> favoriteUseCaseProvider) {
        this.groupUseCaseProvider = groupUseCaseProvider;
        this.pageModelUseCaseProvider = pageModelUseCaseProvider;
        this.favoriteUseCaseProvider = favoriteUseCaseProvider;
    }

    public static GroupViewModelFactory create(Provider<GroupUseCase> groupUseCaseProvider,
                                               Provider<PageModelUseCase<MiraVideoModel, IptvRepository>> pageModelUseCaseProvider,
                                               Provider<FavoriteUseCase> favoriteUseCaseProvider) {
        // Only stores the three providers; nothing is resolved until get is called.
        return new GroupViewModelFactory(groupUseCaseProvider, pageModelUseCaseProvider, favoriteUseCaseProvider);
    }

    public static GroupViewModel newInstance(GroupUseCase groupUseCase,
                                             PageModelUseCase<MiraVideoModel, IptvRepository> pageUseCase,
                                             FavoriteUseCase favoriteUseCase) {
        return new GroupViewModel(groupUseCase, pageUseCase, favoriteUseCase);
    }

    @Override
    public GroupViewModel get() {
        // Each call resolves all three providers and builds a new view model; the three argument
        // types all differ, so putting them in the wrong order fails to compile.
        return newInstance(groupUseCaseProvider.get(), pageModelUseCaseProvider.get(), favoriteUseCaseProvider.get());
    }
}
