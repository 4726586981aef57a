/*
 * Gson fills the annotated fields from a season's episode list. The getters expose id, name, image
 * and dates, while convertToMovieModel passes the rest, description, views and both addresses, to
 * a MiraVideoModel for playback.
 */
package com.syteto.data.model;

import com.google.gson.annotations.SerializedName;
import com.syteto.base.entity.BaseEntity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * An episode of a season, as the server lists it. strDate is the display date, local state only.
 */
public final class MiraEpisodeModel extends BaseEntity {
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("img")
    private String img;
    @SerializedName("created_date")
    private String createdAt;
    @SerializedName("links")
    private ArrayList<MiraLinkModel> links;
    @SerializedName("des")
    private String des;
    @SerializedName("views")
    private long views;
    @SerializedName("uri")
    private String uri;
    @SerializedName("uri_download")
    private String uriDownload;

    /**
     * transient, so neither Gson nor a serialized copy carries it; it stays null until setStrDate.
     */
    private transient String strDate;

    public MiraEpisodeModel(long id, String name, String img, String createdAt, ArrayList<MiraLinkModel> links) {
        this.id = id;
        this.name = name;
        this.img = img;
        this.createdAt = createdAt;
        this.links = links;
    }

    /**
     * The episode as a playable video: the season's name stands where a movie shows its genres,
     * and isEpisode makes the player take the episode's own language links.
     */
    public final MiraVideoModel convertToMovieModel(MiraSeasonModel season) {
        // A null season stops the call at once instead of failing later inside the conversion.
        Intrinsics.checkNotNullParameter(season, "season");
        // des, views, uri and uriDownload have no getters here; this constructor call is the only
        // place they are read.
        return new MiraVideoModel(this.id, this.name, this.img, this.createdAt, this.links, this.des,
                season.getName(), this.views, true, false, this.uri, this.uriDownload);
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns this class's own img, which Gson fills, not the transient one in BaseEntity, so
     * getArtWork shows the server's image.
     */
    @Override
    public String getImg() {
        return this.img;
    }

    @Override
    public void setImg(String img) {
        this.img = img;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getStrDate() {
        return this.strDate;
    }

    public final void setStrDate(String strDate) {
        this.strDate = strDate;
    }
}
