/*
 * Gson fills id and name from the catalogue, and those same two values are all that travel through
 * a Parcel, written by writeToParcel and read back in the same order by the nested Creator.
 */
package com.syteto.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.syteto.base.entity.BaseEntity;

import kotlin.jvm.internal.Intrinsics;

/**
 * A genre of the server's catalogue. genreColor is the tile colour the lists pick; it is local
 * state only.
 */
public final class MiraGenreModel extends BaseEntity implements Parcelable {

    /**
     * Android finds the Parcelable factory through this static field named CREATOR.
     */
    public static final Parcelable.Creator<MiraGenreModel> CREATOR = new Creator();
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;

    /**
     * Not parceled and skipped by Gson, so a freshly parsed genre, or one that went through a
     * Parcel, has colour 0 until setGenreColor.
     */
    private transient int genreColor;

    public MiraGenreModel(long id, String name) {
        this.id = id;
        this.name = name;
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

    public final int getGenreColor() {
        return this.genreColor;
    }

    public final void setGenreColor(int genreColor) {
        this.genreColor = genreColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
    }

    private static final class Creator implements Parcelable.Creator<MiraGenreModel> {
        @Override
        public final MiraGenreModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the long is read before the string,
            // matching writeToParcel.
            return new MiraGenreModel(parcel.readLong(), parcel.readString());
        }

        @Override
        public final MiraGenreModel[] newArray(int size) {
            return new MiraGenreModel[size];
        }
    }
}
