/*
 * Declares the Retrofit calls the app makes to its backend: paged lists of movies, series,
 * seasons, episodes, featured and recent movies, a genre list and the getIpTvHome feed, plus two
 * multipart posts to updateMovieView and resolveUrl. Each call returns an RxJava Observable of
 * AppResult wrapping that endpoint's model, so the request runs when a caller subscribes. Most
 * list calls come in pairs that differ only by the extra q query parameter. Seasons are fetched by
 * series_id and episodes by season_id.
 */
package com.syteto.data.repository;

import com.syteto.base.entity.AppResult;
import com.syteto.data.model.BaseModel;
import com.syteto.data.model.MiraEpisodeModel;
import com.syteto.data.model.MiraGenreModel;
import com.syteto.data.model.MiraHomeModel;
import com.syteto.data.model.MiraLinkModel;
import com.syteto.data.model.MiraSeasonModel;
import com.syteto.data.model.MiraSeriesModel;
import com.syteto.data.model.MiraVideoModel;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface MiraApiService {

    /**
     * Paging values go to the server as the offset and limit query parameters, and the interface
     * does no range checking on them.
     */
    @GET("getMovies")
    Observable<AppResult<MiraVideoModel>> getListMovies(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * Same endpoint as the overload above, with the search text added as the q query parameter.
     */
    @GET("getMovies")
    Observable<AppResult<MiraVideoModel>> getListMovies(@Query("offset") int offset, @Query("limit") int limit, @Query("q") String query);

    /**
     * Multipart because each field travels as a RequestBody part, so callers must wrap the id and
     * view count in RequestBody values first.
     */
    @Multipart
    @POST("updateMovieView")
    Observable<AppResult<BaseModel>> updateMovieView(@Part("id") RequestBody id, @Part("views") RequestBody views);

    @GET("getSeries")
    Observable<AppResult<MiraSeriesModel>> getListSeries(@Query("offset") int offset, @Query("limit") int limit);

    @GET("getSeries")
    Observable<AppResult<MiraSeriesModel>> getListSeries(@Query("offset") int offset, @Query("limit") int limit, @Query("q") String query);

    /**
     * series_id selects whose seasons are listed, and it is a long, unlike the int paging values.
     */
    @GET("getSeasons")
    Observable<AppResult<MiraSeasonModel>> getListSeasons(@Query("series_id") long seriesId, @Query("offset") int offset, @Query("limit") int limit);

    @GET("getSeasons")
    Observable<AppResult<MiraSeasonModel>> getListSeasons(@Query("series_id") long seriesId, @Query("offset") int offset, @Query("limit") int limit, @Query("q") String query);

    @GET("getEpisodes")
    Observable<AppResult<MiraEpisodeModel>> getListEpisodes(@Query("season_id") long seasonId, @Query("offset") int offset, @Query("limit") int limit);

    @GET("getEpisodes")
    Observable<AppResult<MiraEpisodeModel>> getListEpisodes(@Query("season_id") long seasonId, @Query("offset") int offset, @Query("limit") int limit, @Query("q") String query);

    @GET("getFeaturedMovies")
    Observable<AppResult<MiraVideoModel>> getListFeaturedMovies(@Query("offset") int offset, @Query("limit") int limit);

    @GET("getFeaturedMovies")
    Observable<AppResult<MiraVideoModel>> getListFeaturedMovies(@Query("offset") int offset, @Query("limit") int limit, @Query("q") String query);

    @GET("getRecentMovies")
    Observable<AppResult<MiraVideoModel>> getListRecentMovies(@Query("offset") int offset, @Query("limit") int limit);

    @GET("getRecentMovies")
    Observable<AppResult<MiraVideoModel>> getListRecentMovies(@Query("offset") int offset, @Query("limit") int limit, @Query("q") String query);

    /**
     * Sends no offset or limit, unlike the other list calls.
     */
    @GET("getGenres")
    Observable<AppResult<MiraGenreModel>> getListGenres();

    /**
     * Reuses the getMovies endpoint, and only the extra genre_id parameter narrows the list, so
     * the response model is the same MiraVideoModel as getListMovies.
     */
    @GET("getMovies")
    Observable<AppResult<MiraVideoModel>> getListMoviesOfGenre(@Query("offset") int offset, @Query("limit") int limit, @Query("genre_id") long genreId);

    @GET("getMovies")
    Observable<AppResult<MiraVideoModel>> getListMoviesOfGenre(@Query("offset") int offset, @Query("limit") int limit, @Query("genre_id") long genreId, @Query("q") String query);

    /**
     * lan, link_play and link_download are posted as three multipart parts, and the answer is
     * parsed as MiraLinkModel.
     */
    @Multipart
    @POST("resolveUrl")
    Observable<AppResult<MiraLinkModel>> resolveUrl(@Part("lan") RequestBody lan, @Part("link_play") RequestBody link_play, @Part("link_download") RequestBody link_download);

    /**
     * There is no overload with q, so this feed cannot be filtered by search text through this
     * interface.
     */
    @GET("getIpTvHome")
    Observable<AppResult<MiraHomeModel>> getIpTvHome(@Query("offset") int offset, @Query("limit") int limit);

}
