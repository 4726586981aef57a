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

import jh.GET;
import jh.Multipart;
import jh.POST;
import jh.Part;
import jh.Query;

import le.f_2;

import okhttp3.RequestBody;

/**
 * Each endpoint comes as a pair of overloads that differ only by the trailing q parameter. Both
 * overloads call the same path, so renaming a path means changing both.
 */
public interface MiraApiService {

    @GET("getMovies")
    f_2<AppResult<MiraVideoModel>> getListMovies(@Query("offset") int offset, @Query("limit") int limit);

    @GET("getMovies")
    f_2<AppResult<MiraVideoModel>> getListMovies(@Query("offset") int offset, @Query("limit") int limit, @Query("q") String query);

    /**
     * Multipart form: id and views are sent as separate parts, so callers must wrap each value in
     * a RequestBody instead of passing raw numbers.
     */
    @Multipart
    @POST("updateMovieView")
    f_2<AppResult<BaseModel>> updateMovieView(@Part("id") RequestBody id, @Part("views") RequestBody views);

    @GET("getSeries")
    f_2<AppResult<MiraSeriesModel>> getListSeries(@Query("offset") int offset, @Query("limit") int limit);

    @GET("getSeries")
    f_2<AppResult<MiraSeriesModel>> getListSeries(@Query("offset") int offset, @Query("limit") int limit, @Query("q") String query);

    /**
     * series_id is sent as a long next to the int offset and limit paging parameters. The same
     * shape repeats for getEpisodes with season_id.
     */
    @GET("getSeasons")
    f_2<AppResult<MiraSeasonModel>> getListSeasons(@Query("series_id") long seriesId, @Query("offset") int offset, @Query("limit") int limit);

    @GET("getSeasons")
    f_2<AppResult<MiraSeasonModel>> getListSeasons(@Query("series_id") long seriesId, @Query("offset") int offset, @Query("limit") int limit, @Query("q") String query);

    @GET("getEpisodes")
    f_2<AppResult<MiraEpisodeModel>> getListEpisodes(@Query("season_id") long seasonId, @Query("offset") int offset, @Query("limit") int limit);

    @GET("getEpisodes")
    f_2<AppResult<MiraEpisodeModel>> getListEpisodes(@Query("season_id") long seasonId, @Query("offset") int offset, @Query("limit") int limit, @Query("q") String query);

    @GET("getFeaturedMovies")
    f_2<AppResult<MiraVideoModel>> getListFeaturedMovies(@Query("offset") int offset, @Query("limit") int limit);

    @GET("getFeaturedMovies")
    f_2<AppResult<MiraVideoModel>> getListFeaturedMovies(@Query("offset") int offset, @Query("limit") int limit, @Query("q") String query);

    @GET("getRecentMovies")
    f_2<AppResult<MiraVideoModel>> getListRecentMovies(@Query("offset") int offset, @Query("limit") int limit);

    @GET("getRecentMovies")
    f_2<AppResult<MiraVideoModel>> getListRecentMovies(@Query("offset") int offset, @Query("limit") int limit, @Query("q") String query);

    /**
     * This is the only call here without offset or limit, so its result comes back in one unpaged
     * response.
     */
    @GET("getGenres")
    f_2<AppResult<MiraGenreModel>> getListGenres();

    /**
     * Shares the getMovies path with getListMovies, and only the extra genre_id parameter tells
     * them apart. Both must keep the same offset and limit names.
     */
    @GET("getMovies")
    f_2<AppResult<MiraVideoModel>> getListMoviesOfGenre(@Query("offset") int offset, @Query("limit") int limit, @Query("genre_id") long genreId);

    @GET("getMovies")
    f_2<AppResult<MiraVideoModel>> getListMoviesOfGenre(@Query("offset") int offset, @Query("limit") int limit, @Query("genre_id") long genreId, @Query("q") String query);

    /**
     * All three values go out as multipart parts named lan, link_play and link_download.
     */
    @Multipart
    @POST("resolveUrl")
    f_2<AppResult<MiraLinkModel>> resolveUrl(@Part("lan") RequestBody lan, @Part("link_play") RequestBody link_play, @Part("link_download") RequestBody link_download);

    @GET("getIpTvHome")
    f_2<AppResult<MiraHomeModel>> getIpTvHome(@Query("offset") int offset, @Query("limit") int limit);

}
