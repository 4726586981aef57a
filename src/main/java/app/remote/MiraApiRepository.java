/*
 * Talks to a remote catalogue API through a Retrofit service that is built lazily from the
 * endpoint, keys and version held in shared preferences. Every fetch method first obtains the
 * cached service. It then calls a filtered endpoint when the filter text is non-empty, and an
 * unfiltered one otherwise. clearApiService drops the cache, so the next call rebuilds from the
 * current stored values. resolveLink sends a link's fields as multipart text parts.
 */
package app.remote;

import android.content.Context;

import com.syteto.base.entity.AppResult;
import com.syteto.data.model.MiraEpisodeModel;
import com.syteto.data.model.MiraGenreModel;
import com.syteto.data.model.MiraHomeModel;
import com.syteto.data.model.MiraLinkModel;
import com.syteto.data.model.MiraSeasonModel;
import com.syteto.data.model.MiraSeriesModel;
import com.syteto.data.model.MiraVideoModel;
import com.syteto.data.repository.MiraApiService;

import app.network.ApiClient;
import repository.ModelRepository;
import prefs.SharedPrefStorage;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

@Singleton
public final class MiraApiRepository implements ModelRepository {
    static {
        new Companion(null);
    }

    public final Context context;
    /**
     * Null until the first getApiService call and again after clearApiService; any other non-null
     * value is reused as is.
     */
    public MiraApiService apiService;
    public final ApiClient okHttpFactory;
    public final SharedPrefStorage sharedPrefs;

    /**
     * Only stores the dependencies; preferences are not read and no client is built until a
     * service method is first needed.
     */
    @Inject public MiraApiRepository(Context context, ApiClient appOkHttp, SharedPrefStorage sharePrefs) { Intrinsics.checkNotNullParameter(context, "context"); Intrinsics.checkNotNullParameter(appOkHttp, "appOkHttp"); Intrinsics.checkNotNullParameter(sharePrefs, "sharePrefs");
        this.context = context;
        okHttpFactory = appOkHttp;
        sharedPrefs = sharePrefs;
    }

    // Builds the service lazily from the stored endpoint and keys and caches it until cleared.
    public final MiraApiService getApiService() {
        MiraApiService existing = apiService;
        if (existing != null) { Intrinsics.checkNotNull(existing); return existing; }
        // Stored values are read only while building, so later preference changes have no effect
        // until clearApiService is called.
        String endpoint = (String) SharedPrefStorage.get$default(sharedPrefs, "url_endpoint", Reflection.getOrCreateKotlinClass(String.class), null, 4, null);
        String apiKey = (String) SharedPrefStorage.get$default(sharedPrefs, "api_key", Reflection.getOrCreateKotlinClass(String.class), null, 4, null);
        String shaKey = (String) SharedPrefStorage.get$default(sharedPrefs, "sha_key", Reflection.getOrCreateKotlinClass(String.class), null, 4, null);
        // The stored integer is reduced by one before it reaches the client builder; a stored 5 is
        // passed as 4.
        int version = ((Number) SharedPrefStorage.get$default(sharedPrefs, "version_code", Reflection.getOrCreateKotlinClass(Integer.TYPE), null, 4, null)).intValue() - 1;
        String base = StringsKt.startsWith(endpoint, "http", false) ? endpoint : ("https://" + endpoint);
        // The path ends with a slash, which Retrofit's baseUrl requires; relative service paths
        // resolve under it.
        String baseUrl = base + "/iptv/api/";
        // The client gets the context, both stored keys and the adjusted version; the two boolean
        // arguments are fixed to false here.
        OkHttpClient client = ApiClient.buildClient$default(okHttpFactory, context, apiKey, shaKey, version, false, false, 32, null);
        // The RxJava2 adapter lets service methods return Observable, and the Gson converter
        // parses response bodies into the AppResult models.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
        MiraApiService service = retrofit.create(MiraApiService.class);
        // Cached before returning, so every fetch method shares one client until the cache is
        // cleared.
        apiService = service;
        Intrinsics.checkNotNull(service); return service;
    }

    /**
     * Each text field becomes a request body typed multipart/form-data; resolveLink builds all
     * three of its parts this way.
     */
    public final RequestBody toTextBody(String text) { return RequestBody.Companion.create(text, MediaType.Companion.get("multipart/form-data")); }

    public final Observable<AppResult<MiraHomeModel>> fetchHome(int page, int size) { return getApiService().getIpTvHome(page, size); }
    /**
     * A null or empty filter selects the overload without it; any non-empty text, even only
     * spaces, selects the filtered call.
     */
    public final Observable<AppResult<MiraEpisodeModel>> fetchEpisodes(long seasonId, int page, int size, String filter) { MiraApiService api = getApiService(); if (filter != null && filter.length() > 0) return api.getListEpisodes(seasonId, page, size, filter); return api.getListEpisodes(seasonId, page, size); }
    /**
     * With a filter, the featured, recent and plain movie lists all go to the same filtered
     * getListMovies call.
     */
    public final Observable<AppResult<MiraVideoModel>> fetchFeaturedMovies(int page, int size, String filter) { MiraApiService api = getApiService(); if (filter != null && filter.length() > 0) return api.getListMovies(page, size, filter); return api.getListFeaturedMovies(page, size); }
    public final Observable<AppResult<MiraGenreModel>> fetchGenres() { return getApiService().getListGenres(); }
    /**
     * The genre id goes after page and size here, unlike the leading season and series ids in the
     * episode and season calls.
     */
    public final Observable<AppResult<MiraVideoModel>> fetchMoviesOfGenre(long genreId, int page, int size, String filter) { MiraApiService api = getApiService(); if (filter != null && filter.length() > 0) return api.getListMoviesOfGenre(page, size, genreId, filter); return api.getListMoviesOfGenre(page, size, genreId); }
    public final Observable<AppResult<MiraVideoModel>> fetchRecentMovies(int page, int size, String filter) { MiraApiService api = getApiService(); if (filter != null && filter.length() > 0) return api.getListMovies(page, size, filter); return api.getListRecentMovies(page, size); }
    public final Observable<AppResult<MiraSeasonModel>> fetchSeasons(long seriesId, int page, int size, String filter) { MiraApiService api = getApiService(); if (filter != null && filter.length() > 0) return api.getListSeasons(seriesId, page, size, filter); return api.getListSeasons(seriesId, page, size); }
    public final Observable<AppResult<MiraSeriesModel>> fetchSeries(int page, int size, String filter) { MiraApiService api = getApiService(); if (filter != null && filter.length() > 0) return api.getListSeries(page, size, filter); return api.getListSeries(page, size); }
    public final Observable<AppResult<MiraVideoModel>> fetchMovies(int page, int size, String filter) { MiraApiService api = getApiService(); if (filter != null && filter.length() > 0) return api.getListMovies(page, size, filter); return api.getListMovies(page, size); }
    /**
     * Use after the stored endpoint or keys change; the next fetch rebuilds the client and
     * service.
     */
    public final void clearApiService() { apiService = null; }
    public final Observable<AppResult<MiraLinkModel>> resolveLink(MiraLinkModel movieLink) {
        Intrinsics.checkNotNullParameter(movieLink, "movieLink");
        MiraApiService api = getApiService();
        // The language is passed unchanged, while a null play or download link is replaced by an
        // empty string, so all three parts are always sent.
        RequestBody lanBody = toTextBody(movieLink.getLan());
        String linkPlay = movieLink.getLinkPlay();
        RequestBody playBody = toTextBody(linkPlay == null ? "" : linkPlay);
        String linkDownload = movieLink.getLinkDownload();
        return api.resolveUrl(lanBody, playBody, toTextBody(linkDownload != null ? linkDownload : ""));
    }

    public static final class Companion {
        public Companion() {}
        public Companion(DefaultConstructorMarker constructorMarker) { this(); }
    }
}
