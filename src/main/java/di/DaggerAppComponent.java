/*
 * Builds every shared service of the app once from a Context, and wires the view models, use cases
 * and per-activity components on top of them. Shared services sit behind DoubleCheck providers, so
 * each is created on its first get and reused after that. FavoriteUseCase and the paging sources
 * are plain lambdas and give a new object per get. The ViewModelFactory is built once over a map
 * from view-model class to provider, and each MainComponentImpl injects one activity with these
 * shared services plus its own DialogManager.
 */
package di;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;

import com.pelravo.iptv.player.ui.main.MiraMainActivity;
import com.pelravo.iptv.player.ui.pkg.MiraAddPackageActivity;
import com.pelravo.iptv.player.ui.splash.MiraSplashActivity;
import com.pelravo.iptv.player.ui.videoplayer.VideoPlayerActivity;
import com.syteto.data.model.MiraEpisodeModel;
import com.syteto.data.model.MiraGenreModel;
import com.syteto.data.model.MiraHomeModel;
import com.syteto.data.model.MiraIPTVPackageModel;
import com.syteto.data.model.MiraSeasonModel;
import com.syteto.data.model.MiraSeriesModel;
import com.syteto.data.model.MiraVideoModel;
import com.syteto.data.repository.database.MiraAppDatabase;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import app.di.DoubleCheck;
import app.di.InstanceFactory;
import app.dialog.DialogManager;
import app.network.ApiClient;
import app.network.AppSignature;
import app.remote.MiraApiRepository;
import app.splash.inject.SplashActivityInjector;
import app.usecase.CacheResetTaskFactory;
import app.usecase.CheckBundleUseCaseFactory;
import app.usecase.ClearM3uCacheTaskFactory;
import app.usecase.CombinedSourceFactory;
import app.usecase.DeleteBundleContentUseCaseFactory;
import app.usecase.FavoriteUseCase;
import app.usecase.FetchLinkUseCaseFactory;
import app.usecase.FetchPackageUseCaseFactory;
import app.usecase.GroupUseCase;
import app.usecase.LoadM3uUseCaseFactory;
import app.usecase.PageModelUseCase;
import app.usecase.PagingSource;
import app.usecase.SaveBundleUseCaseFactory;
import app.usecase.SaveHomeBundleUseCaseFactory;
import app.usecase.SaveM3uUseCaseFactory;
import bundle.BundleRepository;
import cache.CacheManager;
import database.IptvRepository;
import factory.ViewModelFactory;
import m3u.M3uRepository;
import prefs.SharedPrefStorage;
import repository.ModelRepository;
import viewmodel.list.EpisodeViewModelFactory;
import viewmodel.list.FavoriteViewModelFactory;
import viewmodel.list.FeaturedVideoViewModelFactory;
import viewmodel.list.GenreViewModelFactory;
import viewmodel.list.GroupViewModelFactory;
import viewmodel.list.HomeViewModelFactory;
import viewmodel.list.InitCacheViewModelFactory;
import viewmodel.list.IptvPackageViewModelFactory;
import viewmodel.list.LatestVideoViewModelFactory;
import viewmodel.list.LinkViewModel;
import viewmodel.list.M3uViewModelFactory;
import viewmodel.list.PageVideoViewModelFactory;
import viewmodel.list.SeasonListViewModelFactory;
import viewmodel.list.SeriesListViewModelFactory;
import viewmodel.list.VideoListViewModelFactory;
import viewmodel.list.EpisodeViewModel;
import viewmodel.list.FavoriteViewModel;
import viewmodel.list.FeaturedVideoViewModel;
import viewmodel.list.GenreViewModel;
import viewmodel.list.GroupViewModel;
import viewmodel.list.HomeViewModel;
import viewmodel.list.InitCacheViewModel;
import viewmodel.list.IptvPackageViewModel;
import viewmodel.list.LatestVideoViewModel;
import viewmodel.list.M3uViewModel;
import viewmodel.list.PageVideoViewModel;
import viewmodel.list.SeasonListViewModel;
import viewmodel.list.SeriesListViewModel;
import viewmodel.list.VideoListViewModel;

/**
 * The app's graph, wired by hand in the form the generated one takes: the shared services are
 * single (DoubleCheck), the use cases and view models new for each screen that asks.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Room opens the database under this file name, so a different name starts an empty database
     * and the existing file is no longer read.
     */
    public static final String DATABASE_NAME = "mira_iptv.db";

    public final Provider<Context> contextProvider;
    public final Provider<AppSignature> appSignatureProvider;
    public final Provider<ApiClient> apiClientProvider;
    public final Provider<SharedPrefStorage> sharedPrefStorageProvider;
    public final Provider<MiraApiRepository> miraApiRepositoryProvider;
    public final Provider<CacheManager> cacheManagerProvider;
    public final Provider<MiraAppDatabase> databaseProvider;
    public final Provider<IptvRepository> iptvRepositoryProvider;
    public final Provider<M3uRepository> m3uRepositoryProvider;
    public final Provider<BundleRepository> bundleRepositoryProvider;
    public final Provider<FavoriteUseCase> favoriteUseCaseProvider;
    public final Provider<ViewModelFactory> viewModelFactoryProvider;

    public DaggerAppComponent(Context context) {
        // Each lambda below names only fields assigned on earlier lines; Java rejects a lambda
        // that reads a blank final field before it is definitely assigned, so moving these lines
        // can stop the class compiling.
        this.contextProvider = InstanceFactory.create(context);
        // The first value is cached, so one AppSignature backs both ApiClient and
        // BundleRepository.
        this.appSignatureProvider = DoubleCheck.provider(AppSignature::new);
        this.apiClientProvider = DoubleCheck.provider(() -> new ApiClient(appSignatureProvider.get()));
        this.sharedPrefStorageProvider = DoubleCheck.provider(() -> new SharedPrefStorage(contextProvider.get()));
        this.miraApiRepositoryProvider = DoubleCheck.provider(() -> new MiraApiRepository(contextProvider.get(), apiClientProvider.get(), sharedPrefStorageProvider.get()));
        this.cacheManagerProvider = DoubleCheck.provider(() -> new CacheManager(contextProvider.get()));
        // Room builds the database on the first get of this provider, and the one instance is
        // shared by IptvRepository and everything that uses it.
        this.databaseProvider = DoubleCheck.provider(() -> Room.databaseBuilder(contextProvider.get(), MiraAppDatabase.class, DATABASE_NAME).build());
        this.iptvRepositoryProvider = DoubleCheck.provider(() -> new IptvRepository(databaseProvider.get()));
        this.m3uRepositoryProvider = DoubleCheck.provider(() -> new M3uRepository(apiClientProvider.get()));
        this.bundleRepositoryProvider = DoubleCheck.provider(() -> new BundleRepository(contextProvider.get(), apiClientProvider.get(), appSignatureProvider.get()));
        // Not wrapped in DoubleCheck: each view model that asks gets a new FavoriteUseCase, and
        // all of them share the one CacheManager.
        this.favoriteUseCaseProvider = () -> new FavoriteUseCase(cacheManagerProvider.get());
        // The map is built on the first get, when viewModelProviders() runs, and the factory keeps
        // that one map afterwards.
        this.viewModelFactoryProvider = DoubleCheck.provider(() -> new ViewModelFactory(viewModelProviders()));
    }

    public static AppComponent.Factory factory() {
        // The constructor serves as AppComponent.Factory, so create(context) builds the whole
        // graph.
        return DaggerAppComponent::new;
    }

    /**
     * Pairs a repository provider with a PagingSource provider into one PageModelUseCase provider;
     * each PagingSource is new per get and uses the shared CacheManager, and T is the item type of
     * the pages.
     */
    private <T, R extends ModelRepository> Provider<PageModelUseCase<T, R>> pages(Provider<R> repository) {
        Provider<PagingSource<T>> source = () -> new PagingSource<>(cacheManagerProvider.get());
        return CombinedSourceFactory.create(repository, source);
    }

    /**
     * Each screen's view model, by class.
     */
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
        // The four plain video-list view models share this one provider object, while the other
        // entries each build their own through pages.
        Provider<PageModelUseCase<MiraVideoModel, MiraApiRepository>> videos = pages(miraApiRepositoryProvider);
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new HashMap<>();
        // Explicit type arguments name the item type, because pages() cannot infer it from the
        // repository alone.
        map.put(HomeViewModel.class, HomeViewModelFactory.create(this.<MiraHomeModel, MiraApiRepository>pages(miraApiRepositoryProvider), favoriteUseCaseProvider)::get);
        // A new GroupUseCase per get over the shared IptvRepository, so group pages here come from
        // the local database.
        map.put(GroupViewModel.class, GroupViewModelFactory.create(() -> new GroupUseCase(iptvRepositoryProvider.get()),
                this.<MiraVideoModel, IptvRepository>pages(iptvRepositoryProvider), favoriteUseCaseProvider)::get);
        map.put(VideoListViewModel.class, VideoListViewModelFactory.create(videos, favoriteUseCaseProvider)::get);
        map.put(FeaturedVideoViewModel.class, FeaturedVideoViewModelFactory.create(videos, favoriteUseCaseProvider)::get);
        map.put(LatestVideoViewModel.class, LatestVideoViewModelFactory.create(videos, favoriteUseCaseProvider)::get);
        map.put(PageVideoViewModel.class, PageVideoViewModelFactory.create(videos, favoriteUseCaseProvider)::get);
        map.put(GenreViewModel.class, GenreViewModelFactory.create(this.<MiraGenreModel, MiraApiRepository>pages(miraApiRepositoryProvider))::get);
        map.put(SeriesListViewModel.class, SeriesListViewModelFactory.create(this.<MiraSeriesModel, MiraApiRepository>pages(miraApiRepositoryProvider))::get);
        map.put(SeasonListViewModel.class, SeasonListViewModelFactory.create(this.<MiraSeasonModel, MiraApiRepository>pages(miraApiRepositoryProvider))::get);
        map.put(EpisodeViewModel.class, EpisodeViewModelFactory.create(this.<MiraEpisodeModel, MiraApiRepository>pages(miraApiRepositoryProvider))::get);
        map.put(FavoriteViewModel.class, FavoriteViewModelFactory.create(favoriteUseCaseProvider)::get);
        // The package list pages over IptvRepository, and its save use case combines M3uRepository
        // with IptvRepository.
        map.put(IptvPackageViewModel.class, IptvPackageViewModelFactory.create(DeleteBundleContentUseCaseFactory.create(iptvRepositoryProvider),
                SaveM3uUseCaseFactory.create(m3uRepositoryProvider, iptvRepositoryProvider),
                this.<MiraIPTVPackageModel, IptvRepository>pages(iptvRepositoryProvider))::get);
        // Wired with five use-case factories over IptvRepository, BundleRepository, M3uRepository
        // and SharedPrefStorage.
        map.put(M3uViewModel.class, M3uViewModelFactory.create(CheckBundleUseCaseFactory.create(iptvRepositoryProvider),
                FetchPackageUseCaseFactory.create(bundleRepositoryProvider), LoadM3uUseCaseFactory.create(m3uRepositoryProvider),
                SaveBundleUseCaseFactory.create(iptvRepositoryProvider),
                SaveHomeBundleUseCaseFactory.create(iptvRepositoryProvider, sharedPrefStorageProvider))::get);
        // The reset task reaches CacheManager, SharedPrefStorage and IptvRepository, so one reset
        // can act on all three stores.
        map.put(InitCacheViewModel.class, InitCacheViewModelFactory.create(
                CacheResetTaskFactory.create(cacheManagerProvider, sharedPrefStorageProvider, iptvRepositoryProvider))::get);
        // No view-model factory class is used here: each get calls both use-case factories again
        // and builds a LinkViewModel directly from their values.
        map.put(LinkViewModel.class, () -> new LinkViewModel(FetchLinkUseCaseFactory.create(miraApiRepositoryProvider).get(),
                ClearM3uCacheTaskFactory.create(cacheManagerProvider, miraApiRepositoryProvider).get()));
        return map;
    }

    @Override
    public MainComponent.Builder mainComponentBuilder() {
        // A new builder per call, so each activity gets its own component and its own
        // DialogManager.
        return new MainComponentBuilder();
    }

    public final class MainComponentBuilder implements MainComponent.Builder {
        /**
         * Held until build(); if activity was never called, build passes null on to the component.
         */
        public AppCompatActivity activity;

        @Override
        public MainComponent.Builder activity(AppCompatActivity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public MainComponent build() {
            return new MainComponentImpl(this.activity);
        }
    }

    /**
     * One screen's component: its own DialogManager, everything else from the app's graph.
     */
    public final class MainComponentImpl implements MainComponent {
        public final Provider<DialogManager> dialogManagerProvider;

        public MainComponentImpl(AppCompatActivity activity) {
            Provider<AppCompatActivity> activityProvider = InstanceFactory.create(activity);
            // Cached per component, so every injection through one component shares one
            // DialogManager bound to that activity.
            this.dialogManagerProvider = DoubleCheck.provider(() -> new DialogManager(activityProvider.get()));
        }

        @Override
        public void inject(MiraSplashActivity activity) {
            // The splash activity's fields are set through SplashActivityInjector's static methods
            // instead of being assigned directly.
            SplashActivityInjector.injectDialogManager(activity, dialogManagerProvider.get());
            SplashActivityInjector.injectMainComponent(activity, this);
            SplashActivityInjector.injectSharedPrefStorage(activity, sharedPrefStorageProvider.get());
            SplashActivityInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
        }

        @Override
        public void inject(MiraMainActivity activity) {
            activity.cacheManager = cacheManagerProvider.get();
            activity.dialogManager = dialogManagerProvider.get();
            activity.sharePrefStorage = sharedPrefStorageProvider.get();
            activity.viewModelFactory = viewModelFactoryProvider.get();
            activity.dbRepos = iptvRepositoryProvider.get();
            activity.mainComponent = this;
            // Goes through the activity's ViewModelProvider, so a LinkViewModel already stored for
            // this activity is reused, and the factory only builds a missing one.
            activity.mainViewModel = new ViewModelProvider(activity, viewModelFactoryProvider.get()).get(LinkViewModel.class);
        }

        @Override
        public void inject(MiraAddPackageActivity activity) {
            activity.mainComponent = this;
            activity.viewModelFactory = viewModelFactoryProvider.get();
            // The same lookup as for the main activity, so the M3uViewModel survives recreation of
            // this activity.
            activity.viewModel = new ViewModelProvider(activity, viewModelFactoryProvider.get()).get(M3uViewModel.class);
            activity.dialogManager = dialogManagerProvider.get();
            activity.sharePrefStorage = sharedPrefStorageProvider.get();
        }

        @Override
        public void inject(VideoPlayerActivity activity) {
            // The player gets only the component, its dialogs and the preferences: no view-model
            // factory.
            activity.mainComponent = this;
            activity.dialogManager = dialogManagerProvider.get();
            activity.sharePrefStorage = sharedPrefStorageProvider.get();
        }
    }
}
