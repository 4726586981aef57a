/*
 * Describes one series. Gson builds it from keys such as id, name, img, ori_name, release_date,
 * created_date and num_season, and it is parcelled so it can move between Android components.
 * getArtWork resolves a relative img into a full URL under uploads/series/ and keeps the result in
 * img. Unlike the season model, no constructor argument is null-checked here. nativeAd and strDate
 * are transient: Gson skips them and writeToParcel leaves them out, so they are lost after a
 * parcel round trip.
 */
package com.syteto.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.syteto.base.entity.BaseEntity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class MiraSeriesModel extends BaseEntity implements Parcelable {

    public static final Parcelable.Creator<MiraSeriesModel> CREATOR = new Creator();
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("img")
    private String img;
    @SerializedName("ori_name")
    private final String originalName;
    @SerializedName("release_date")
    private final String releaseDate;
    @SerializedName("created_date")
    private final String createdAt;


    /**
     * des and views carry no SerializedName, so under Gson's default naming they are read from
     * keys named des and views.
     */
    private final String des;
    private final long views;
    @SerializedName("num_season")
    private final long numSeason;


    /**
     * An optional ad attached to this item at run time. It is never read from JSON or written to a
     * parcel.
     */
    private transient BaseNativeAdModel nativeAd;

    private transient String strDate;

    public MiraSeriesModel(long id, String name, String img, String originalName, String releaseDate, String createdAt, String des, long views, long numSeason) {
        this.id = id;
        this.name = name;
        this.img = img;
        this.originalName = originalName;
        this.releaseDate = releaseDate;
        this.createdAt = createdAt;
        this.des = des;
        this.views = views;
        this.numSeason = numSeason;
    }

    // Arguments whose bit is set in mask fall back to their default values.
    public /* synthetic */ MiraSeriesModel(long id, String name, String img, String originalName, String releaseDate, String createdAt, String des, long views, long numSeason, int mask, DefaultConstructorMarker marker) {
        // Every argument except id has a default: null for the five strings and 0 for views and
        // numSeason. Example: mask 384 (128 + 256) zeroes both counters and keeps the rest.
        this(id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : img, (mask & 8) != 0 ? null : originalName, (mask & 16) != 0 ? null : releaseDate, (mask & 32) != 0 ? null : createdAt, (mask & 64) != 0 ? null : des, (mask & 128) != 0 ? 0L : views, (mask & 256) != 0 ? 0L : numSeason);
    }

    public static void getNativeAd$annotations() {
    }


    public static void getStrDate$annotations() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getArtWork(String urlHost) {
        Intrinsics.checkNotNullParameter(urlHost, "urlHost");
        if (getImg() != null) {
            String img = getImg();
            Intrinsics.checkNotNull(img);
            if (img.length() > 0 && !StringsKt.startsWith(getImg(), "http", false)) {
                setImg(urlHost + "uploads/series/" + img.replaceAll("\\s+", "%20"));
            }
        }
        return getImg();
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getDes() {
        return this.des;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public String getImg() {
        return this.img;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public final BaseNativeAdModel getNativeAd() {
        return this.nativeAd;
    }

    public final long getNumSeason() {
        return this.numSeason;
    }

    public final String getOriginalName() {
        return this.originalName;
    }

    public final String getReleaseDate() {
        return this.releaseDate;
    }

    /**
     * Stays null until a caller sets it through setStrDate.
     */
    public final String getStrDate() {
        return this.strDate;
    }

    public final long getViews() {
        return this.views;
    }



    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public final void setNativeAd(BaseNativeAdModel nativeAd) {
        this.nativeAd = nativeAd;
    }

    public final void setStrDate(String strDate) {
        this.strDate = strDate;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Nine values go out in a fixed order: a long, six strings, then two longs.
        // Creator.createFromParcel reads them back in the same order, so adding a field on one
        // side only would shift every later read.
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.img);
        parcel.writeString(this.originalName);
        parcel.writeString(this.releaseDate);
        parcel.writeString(this.createdAt);
        parcel.writeString(this.des);
        parcel.writeLong(this.views);
        parcel.writeLong(this.numSeason);
    }

    private static final class Creator implements Parcelable.Creator<MiraSeriesModel> {
        @Override
        public final MiraSeriesModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new MiraSeriesModel(parcel.readLong(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readLong(), parcel.readLong());
        }

        @Override
        public final MiraSeriesModel[] newArray(int size) {
            return new MiraSeriesModel[size];
        }
    }
}
