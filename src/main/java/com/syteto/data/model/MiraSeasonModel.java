/*
 * Describes one season. Gson builds it from JSON keys such as id, name, img, created_date and
 * num_episode, and it is parcelled field by field so it can pass between Android components.
 * getArtWork turns a relative img value into a full URL under uploads/seasons/ and stores the
 * result back in img. The constructor and both setters require des and series to be non-null, and
 * their defaults are empty strings. strDate is transient, so Gson does not parse it and
 * writeToParcel does not write it.
 */
package com.syteto.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.syteto.base.entity.BaseEntity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class MiraSeasonModel extends BaseEntity implements Parcelable {

    public static final Parcelable.Creator<MiraSeasonModel> CREATOR = new Creator();
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("img")
    private String img;
    @SerializedName("created_date")
    private final String createdAt;
    @SerializedName("num_episode")
    private final long numEpisode;


    /**
     * des and series carry no SerializedName, so under Gson's default naming they are read from
     * keys with the same names.
     */
    private String des;
    private String series;


    /**
     * Set only through setStrDate. A parcel round trip resets it to null.
     */
    private transient String strDate;


    public MiraSeasonModel(long id, String name, String img, String createdAt, long numEpisode, String des, String series) {
        Intrinsics.checkNotNullParameter(des, "des");
        Intrinsics.checkNotNullParameter(series, "series");
        this.id = id;
        this.name = name;
        this.img = img;
        this.createdAt = createdAt;
        this.numEpisode = numEpisode;
        this.des = des;
        this.series = series;
    }

    // Arguments whose bit is set in mask fall back to their default values.
    public /* synthetic */ MiraSeasonModel(long id, String name, String img, String createdAt, long numEpisode, String des, String series, int mask, DefaultConstructorMarker marker) {
        // Bit 1 (id) has no default. Bits 2 through 64 map to name, img, createdAt, numEpisode,
        // des and series, in that order. Example: mask 96 (32 + 64) keeps the given name, img,
        // date and count but sets des and series to "".
        this(id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : img, (mask & 8) != 0 ? null : createdAt, (mask & 16) != 0 ? 0L : numEpisode, (mask & 32) != 0 ? "" : des, (mask & 64) != 0 ? "" : series);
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
                setImg(urlHost + "uploads/seasons/" + img.replaceAll("\\s+", "%20"));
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

    public final long getNumEpisode() {
        return this.numEpisode;
    }

    public final String getSeries() {
        return this.series;
    }

    public final String getStrDate() {
        return this.strDate;
    }



    public final void setDes(String des) {
        Intrinsics.checkNotNullParameter(des, "<set-?>");
        this.des = des;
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

    public final void setSeries(String series) {
        Intrinsics.checkNotNullParameter(series, "<set-?>");
        this.series = series;
    }

    public final void setStrDate(String strDate) {
        this.strDate = strDate;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The write order must match the reads in Creator.createFromParcel: a long, three strings,
        // a long, then two strings.
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.img);
        parcel.writeString(this.createdAt);
        parcel.writeLong(this.numEpisode);
        parcel.writeString(this.des);
        parcel.writeString(this.series);
    }

    private static final class Creator implements Parcelable.Creator<MiraSeasonModel> {
        @Override
        public final MiraSeasonModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new MiraSeasonModel(parcel.readLong(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readString());
        }

        @Override
        public final MiraSeasonModel[] newArray(int size) {
            return new MiraSeasonModel[size];
        }
    }
}
