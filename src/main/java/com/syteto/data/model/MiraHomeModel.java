/*
 * Gson builds the four lists from one Home answer. The getters hand out the lists themselves, not
 * copies, and onDestroy walks the movie and series lists to free any native ad their items hold.
 */
package com.syteto.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The rows of the Home tab as one server answer: featured and newest movies, series and genres.
 */
public final class MiraHomeModel {
    @SerializedName("featured_movies")
    private ArrayList<MiraVideoModel> featuredMovies;
    @SerializedName("newest_movies")
    private ArrayList<MiraVideoModel> newestMovies;
    @SerializedName("series")
    private ArrayList<MiraSeriesModel> series;
    @SerializedName("genres")
    private ArrayList<MiraGenreModel> genres;

    public MiraHomeModel(ArrayList<MiraVideoModel> featuredMovies, ArrayList<MiraVideoModel> newestMovies,
                         ArrayList<MiraSeriesModel> series, ArrayList<MiraGenreModel> genres) {
        this.featuredMovies = featuredMovies;
        this.newestMovies = newestMovies;
        this.series = series;
        this.genres = genres;
    }

    public final ArrayList<MiraVideoModel> getFeaturedMovies() {
        return this.featuredMovies;
    }

    public final ArrayList<MiraVideoModel> getNewestMovies() {
        return this.newestMovies;
    }

    public final ArrayList<MiraSeriesModel> getSeries() {
        return this.series;
    }

    public final ArrayList<MiraGenreModel> getGenres() {
        return this.genres;
    }

    /**
     * Releases the native ads placed among the rows' items.
     */
    public final void onDestroy() {
        // The two movie rows share releaseAds since they hold the same type; series items are
        // walked inline because MiraSeriesModel is another type. Genres carry no ad and are not
        // walked.
        releaseAds(this.featuredMovies);
        releaseAds(this.newestMovies);
        if (this.series != null) {
            for (MiraSeriesModel item : this.series) {
                if (item.getNativeAd() != null) {
                    item.getNativeAd().onDestroyAds();
                }
            }
        }
    }

    /**
     * A null list is skipped, but each element must be non-null, since getNativeAd is called on it
     * directly.
     */
    private static void releaseAds(ArrayList<MiraVideoModel> videos) {
        if (videos != null) {
            for (MiraVideoModel item : videos) {
                if (item.getNativeAd() != null) {
                    item.getNativeAd().onDestroyAds();
                }
            }
        }
    }
}
