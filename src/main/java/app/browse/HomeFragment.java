/*
 * Shows the home screen as a vertical stack of horizontal rows for featured videos, newest videos,
 * series and genres, all built from one home model. Loads go through fetchHome, which either shows
 * the empty state at once or asks HomeViewModel to refresh. The view model's response and result
 * LiveData then drive the loader through handleResponse and the rows through handleResult and
 * showHome. onBindingCreated must run first, since it sets the activity, host, card width and view
 * model that every later call reads. Video taps and favorite toggles go back to the activity and
 * view model, and refreshFavorite redraws only the changed cells.
 */
package app.browse;

import fragment.config.BindingFragment;
import fragment.config.FragmentConfigModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.syteto.base.entity.AppResponse;
import com.syteto.base.entity.AppResult;
import com.syteto.data.model.MiraGenreModel;
import com.syteto.data.model.MiraHomeModel;
import com.syteto.data.model.MiraSeriesModel;
import com.syteto.data.model.MiraVideoModel;
import com.pelravo.iptv.player.R;
import com.pelravo.iptv.player.baselibs.view.MiraRecyclerView;
import com.pelravo.iptv.player.ui.main.MiraMainActivity;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import app.databinding.HomeFragmentBinding;
import app.databinding.SeeMoreSectionBaseBinding;

import app.adapter.EpisodeClickListener;
import app.adapter.HeaderFooterAdapter;

import app.ui.lists.MiraHomeGenreAdapter;
import app.ui.lists.MiraSeriesAdapter;
import app.ui.lists.MiraVideoAdapter;

import app.usecase.VideoSelectionListener;

import viewmodel.list.HomeViewModel;

import callback.FilterState;
import util.NetworkUtil;
import kotlin.jvm.functions.Function1;
import prefs.SharedPrefStorage;
import kotlin.jvm.internal.Reflection;
import androidx.core.content.ContextCompat;
import common.AppLogger;

public final class HomeFragment  extends BindingFragment<HomeFragmentBinding> {
    /**
     * Hosting activity, set first in onBindingCreated; navigation, resources and storage are all
     * reached through it.
     */
    public MiraMainActivity context;
    public HomeViewModel viewModel;
    /**
     * Home currently on screen. showHome and onDestroyView call onDestroy on it before dropping
     * it, and refreshFavorite searches its lists.
     */
    public MiraHomeModel homeModel;
    /**
     * Value stored under url_endpoint, handed to the video and series adapters.
     */
    public String urlHost;
    /**
     * Card width in pixels, shared by the video, series and genre adapters.
     */
    public int itemWidth;


    public MiraVideoAdapter featuredAdapter;
    public MiraVideoAdapter newestAdapter;
    public MiraSeriesAdapter seriesAdapter;
    public MiraHomeGenreAdapter genresAdapter;


    /**
     * A row's list stays null when its data was empty, so code that touches these fields checks
     * for null first.
     */
    public MiraRecyclerView featuredRecycler;
    public MiraRecyclerView newestRecycler;
    public MiraRecyclerView seriesRecycler;
    public MiraRecyclerView genresRecycler;


    @Override
    public void onBindingCreated() {
        setContext((MiraMainActivity) requireActivity());
        // Setup refresh layout
        getBinding().refreshLayout.setOnRefreshListener(this::refreshHome);

        getBinding().refreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorAccent));
        getBinding().refreshLayout.setEnabled(true);

        // Initialize urlHost
        urlHost = (String) SharedPrefStorage.get$default( context.getSharePrefStorage(),"url_endpoint",Reflection.getOrCreateKotlinClass(String.class),null, 4, null);

        // Calculate item width
        int smallMargin = context.getResources().getDimensionPixelOffset(R.dimen.small_margin);
        // Three small margins are taken from the screen width and the rest is divided by 2.5, so
        // about two and a half cards fit. For example, a 1080 px screen with 16 px margins gives
        // (1080 - 48) / 2.5 = 412.8, truncated to 412.
        itemWidth = (int) ((context.getScreenWidth() - (smallMargin * 3f)) / 2.5f);

        // Setup ViewModel
        setupViewModel();
    }

    @Override
    public HomeFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return HomeFragmentBinding.inflate(inflater);
    }



    @Override
    public void refreshData() {
        // Runs a normal foreground load, so the content is hidden and the loader is shown.
        fetchHome(false, false);
    }

    /** Refreshes home data. */
    public final void refreshHome() {
        // A visible progress bar means a load is already running, so the swipe spinner is only
        // stopped and no second request starts.
        if (getBinding().progressBar.getVisibility() == View.VISIBLE) {
            getBinding().refreshLayout.setRefreshing(false);
        } else {
            fetchHome(true ,false);
        }
    }

    /**
     * Fetches home data from API.
     * @param isRefresh Whether this is a refresh request
     */
    public final void fetchHome(boolean isRefresh,boolean inBackground) {
        // Swipe refreshes keep the current rows visible and rely on the swipe spinner; other loads
        // hide the content behind the progress bar.
        if (!isRefresh) {
            getBinding().scrollView.setVisibility(View.GONE);
            setLoading(true);
        }

        // No valid bundle and no offline data: show the empty state
        if (!context.getSharePrefStorage().isValid()&&(getFragmentConfig()==null||!getFragmentConfig().isOfflineData())) {
            getBinding().refreshLayout.setRefreshing(false);
            setLoading(false);
            // Storage is invalid on this path, so showHome(null) picks the info_add_bundle text
            // rather than the no-data text.
            showHome(null);
        } else {

            // Fetch data from ViewModel
           FragmentConfigModel config = viewModel.getConfig();
           // The config's enabled flag follows current connectivity and is set before refresh so
           // that this request sees it.
           if (config != null) config.setEnabled(NetworkUtil.INSTANCE.isConnected(context));
           // Results arrive asynchronously through the observers registered in setupViewModel, not
           // as a return value.
           viewModel.refresh(isRefresh,inBackground,getScreenKey());
        }
    }


    /**
     * Refreshes the favorite state of the video in the featured and newest rows.
     * @param model Video model to refresh
     */
    public final void refreshFavorite(@NonNull MiraVideoModel model) {
        // Only single cells are redrawn. findFavoriteIndex gets the list, the id and the new
        // favorite state, and a negative index means no match, so the adapter is left alone. A
        // null homeModel passes a null list.
        try {
            // --- 1. Refresh FEATURED Adapter ---
            if (featuredAdapter != null) {
                // Find the index of the changed item in the ViewModel's data
                int position = viewModel.findFavoriteIndex(
                        homeModel == null ? null : homeModel.getFeaturedMovies(),
                        model.getId(),
                        model.isFavorite()
                );

                // Apply the update to the adapter if a match was found
                if (position >= 0) {
                    featuredAdapter.notifyItemChanged(position);
                }
            }

            // --- 2. Refresh NEWEST Adapter ---
            if (newestAdapter != null) {
                int position = viewModel.findFavoriteIndex(
                        homeModel != null ? homeModel.getNewestMovies() : null,
                        model.getId(),
                        model.isFavorite()
                );

                if (position >= 0) {
                    newestAdapter.notifyItemChanged(position);
                }
            }

        } catch (Exception e) {
            // Log the error for debugging
            e.printStackTrace();
        }
    }

    /**
     * Setup ViewModel and observers
     */
    public final void setupViewModel() {
        // The view model is scoped to this fragment. Its config is set right away so that later
        // refreshes read it.
        viewModel = new ViewModelProvider(this, context.getViewModelFactory()).get(HomeViewModel.class);
        viewModel.setConfig(getFragmentConfig());

        // Observe response events and data
        viewModel.getResponseLiveData().observe(
                getViewLifecycleOwner(), response -> handleResponse(response)
        );

        // Observers use the view lifecycle owner, so they stop when the view is destroyed and are
        // registered again with the next view.
        viewModel.getResultLiveData().observe(
                getViewLifecycleOwner(), result -> handleResult(result)
        );

        // Favorite changes reported by the view model are passed on to the activity.
        viewModel.getVideoLiveData().observe(
                getViewLifecycleOwner(), model -> context.onFavoriteChanged(model)
        );
        viewModel.setFilter(new FilterState<MiraHomeModel>() {
            @Override
            public void onFilterChanged(ArrayList<MiraHomeModel> result,int status,boolean isCache,boolean hasData) {
                if(result!=null) {
                    // Only the first home in the result is used. Its featured and newest lists get
                    // their favorite flags synced before anything is drawn.
                    var home=kotlin.collections.CollectionsKt.firstOrNull(result);
                    if(home!=null) {
                        viewModel .syncFavorites(home.getFeaturedMovies());
                        viewModel .syncFavorites(home.getNewestMovies());
                    }
                }
                // While online, a result that did not come from cache is pushed into the result
                // LiveData with HTTP 204 status and a fixed message, which makes handleResult
                // render it.
                if(!isCache&&NetworkUtil.INSTANCE.isConnected(context))viewModel .getResultLiveData().setValue(new AppResult<>(HttpURLConnection.HTTP_NO_CONTENT,"read from cache",result));
            }
        });
    }

    /**
     * Handles response events for loading state
     */
    public final void handleResponse(@NonNull AppResponse response) {
        // State 0 shows the progress bar unless the swipe spinner is already running, so only one
        // indicator shows; any other state stops both.
        if (response.getState() == 0) {
            if (!getBinding().refreshLayout.isRefreshing())setLoading(true);
        } else {
            setLoading(false);
            getBinding().refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Handles result data and updates UI
     */
    public final void handleResult(@NonNull    AppResult<MiraHomeModel> result) {
        // Any exception while rendering is caught and printed rather than propagated out of the
        // observer.
        try {
            AppLogger.INSTANCE.log("MIRADTODO_IPTV","=========>processHome"+" msg=" + result.getMsg() + "==>status=" + result.getStatus()+"==>size="+(result.getDatas()==null?null:result.getDatas().size()));
            // A failed online result shows the no-data message when there is no config or it allows
            // neither cache fallback nor offline data. Otherwise the first model is shown even if
            // it is null, which leads to the empty state.
            if (!result.isResultOnlineOk()) {
                if (getFragmentConfig()==null||(!getFragmentConfig().isGetFromCacheWhenNoData()&&!getFragmentConfig().isOfflineData())) {
                    showEmptyMessage( getString(R.string.title_no_data));
                }else showHome(result.firstModel());

            }else showHome(result.firstModel());
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Shows empty state message
     */
    public final void showEmptyMessage(@NonNull String message) {
        // Only the empty-state layout is shown; the scroll view's visibility is left as it is.
        getBinding().textTitleEmpty.setText(message);
        getBinding().layoutEmptyState.setVisibility(View.VISIBLE);
    }

    /**
     * Shows or hides loading indicator
     */
    public final void setLoading(boolean isLoading) {
        // Showing the loader also hides the empty state; hiding the loader leaves the empty state
        // unchanged.
        getBinding().progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (isLoading) getBinding().layoutEmptyState.setVisibility(View.GONE);
    }

    /**
     * Detaches the row adapters before showHome removes the row views; rows that were never built
     * are skipped.
     */
    public final void clearAdapters(){
        if (featuredRecycler!=null)featuredRecycler.setAdapter(null);
        if (newestRecycler!=null)newestRecycler.setAdapter(null);
        if (genresRecycler!=null)genresRecycler.setAdapter(null);
        if (seriesRecycler!=null)seriesRecycler.setAdapter(null);
    }


    /**
     * Tapping a video card opens it through the activity.
     */
    public final EpisodeClickListener<MiraVideoModel> videoClickListener=new EpisodeClickListener<MiraVideoModel>() {
        @Override
        public void onItemClick(@NonNull MiraVideoModel model)
        {
            context.openBaseEntity(model);
        }
    };

    /**
     * isAdd tells the view model whether the video is being added to or removed from favorites.
     */
    public  final VideoSelectionListener favoriteListener=new VideoSelectionListener(){
        @Override
        public void onSelectionChanged(@NonNull MiraVideoModel model, boolean isAdd)
        {
          viewModel.toggleFavorite(model,isAdd);
        }
    };

    /** Adds a horizontal section for the items and returns its list, or null when there are no items. */
    public final <T> MiraRecyclerView createRow(@StringRes final int name,final int feature, ArrayList<T> datas, Function1<? super ArrayList<T>, ? extends HeaderFooterAdapter<T>> adapterFactory) {
        // A null or empty list adds no section and returns null, which the caller stores as that
        // row's recycler.
        if ((datas==null?0:datas.size())==0) return null;
        // Inflated against layoutContent for its layout params but not attached, because addView
        // below attaches it with full width and wrapped height.
        final SeeMoreSectionBaseBinding section =  DataBindingUtil.inflate(getLayoutInflater(),R.layout.item_home_horizontal_list,getBinding().layoutContent,false);
        section.btnSeeMore.setText(name);
        section.horizontalRecyclerView.resetScroll();
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        getBinding().layoutContent.addView(section.getRoot(), params);
        // The see-more header appears only for more than 12 items: 12 items hide it, 13 show it.
        // Tapping it passes the title resource and feature code to the activity.
        section.tvTitleHeader.setVisibility(datas==null||datas.size()<=12?View.GONE:View.VISIBLE);
        section.tvTitleHeader.setOnClickListener(v -> {
           context.openFragmentByTitle(name,feature );
        });
        // The factory builds the adapter and, in the lambdas from showHome, also stores it in the
        // matching field.
        section.horizontalRecyclerView.setAdapter(adapterFactory.invoke(datas));
      return section.horizontalRecyclerView;
    }

    public final MiraVideoAdapter createVideoAdapter(ArrayList<MiraVideoModel>list) {
        // Each video row gets its own adapter with the shared host and card width plus the
        // fragment's click and favorite listeners.
        MiraVideoAdapter  adapter = new MiraVideoAdapter(context,list,null,null,urlHost,itemWidth);
        adapter.setItemClickListener(videoClickListener);
        adapter.setSelectionListener(favoriteListener);
         return adapter;
    }


    public final void showHome(MiraHomeModel home) {
        // Adapters are detached and old sections removed first, so each call rebuilds every row
        // from scratch. The previous home model is destroyed before it is replaced.
        clearAdapters();
        getBinding().layoutContent.removeAllViews();
        getBinding().scrollView.setVisibility(View.VISIBLE);
        if (homeModel!=null)homeModel.onDestroy();
        homeModel=home;
        if (home != null ) {

            final ArrayList<MiraVideoModel> featuredMovies =home.getFeaturedMovies();
            final ArrayList<MiraVideoModel> newestMovies = home.getNewestMovies();
            final ArrayList<MiraSeriesModel> series = home.getSeries();
            final ArrayList<MiraGenreModel>genres=home.getGenres();

            // Rows are added top to bottom in this order. Each lambda keeps its adapter in a field
            // so that refreshFavorite can reach the video rows.
            featuredRecycler=createRow(R.string.title_featured_video,5, featuredMovies, it -> {featuredAdapter=createVideoAdapter(it);return featuredAdapter;});
            newestRecycler=createRow(R.string.title_new_release,4, newestMovies, it -> {newestAdapter=createVideoAdapter(it);return newestAdapter;});
            // Series and genre taps go through listener classes that hold this fragment and
            // forward to the activity.
            seriesRecycler= createRow(R.string.title_trending_series,9, series, it -> { seriesAdapter = new MiraSeriesAdapter(context, it,null,null,urlHost,itemWidth);
                seriesAdapter.setItemClickListener(new SeriesItemListener(this));
                return seriesAdapter;});
            genresRecycler= createRow(R.string.title_genres,3, genres, it -> { genresAdapter = new MiraHomeGenreAdapter(context,it,itemWidth);
                genresAdapter.setItemClickListener(new GenreItemListener(this));
                return genresAdapter;});
        } else {
            // With no home, valid storage means the load found nothing and shows no-data;
            // otherwise the info_add_bundle text is shown.
            showEmptyMessage( getString(context.getSharePrefStorage().isValid() ? R.string.title_no_data : R.string.info_add_bundle));
        }
    }

    /**
     * Narrows the return type to the hosting activity so the item listeners can call
     * openBaseEntity on it. It returns null until onBindingCreated has run.
     */
    public final MiraMainActivity getContext() {
        return context;
    }

    public final void setContext(MiraMainActivity context) {
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads with inBackground set to true; the content is still hidden first,
        // because isRefresh is false.
        fetchHome(false,true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the home model together with the view, so the next view starts without one.
        if (this.homeModel!=null)this.homeModel.onDestroy();
        this.homeModel =null;

    }
}
