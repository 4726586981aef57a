/*
 * Gson fills the seven fields from the server's keys, with is_m3u8 landing in isM3u, and the same
 * seven values cross a Parcel in the order the constructor takes them. Only id, name and uri can
 * change after construction; apiKey, sha1, the type flag and versionCode stay fixed. Being a
 * BaseEntity, its hash is the id, and sharing it adds the address.
 */
package com.syteto.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.syteto.base.entity.BaseEntity;

import kotlin.jvm.internal.Intrinsics;

/**
 * A package as the screens see it: an M3U playlist (isM3u 1) or an IPTV server (isM3u 0), either
 * stored on the device or described by the server's getIptvApp.
 */
public final class MiraIPTVPackageModel extends BaseEntity implements Parcelable {

    public static final Parcelable.Creator<MiraIPTVPackageModel> CREATOR = new Creator();
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("uri")
    private String uri;
    @SerializedName("api_key")
    private String apiKey;
    @SerializedName("sha1")
    private String sha1;
    /**
     * An int, not a boolean: callers compare isM3u() with 1 or 0.
     */
    @SerializedName("is_m3u8")
    private int isM3u;
    @SerializedName("version_code")
    private int versionCode;

    public MiraIPTVPackageModel(long id, String name, String uri, String apiKey, String sha1, int isM3u, int versionCode) {
        this.id = id;
        this.name = name;
        this.uri = uri;
        this.apiKey = apiKey;
        this.sha1 = sha1;
        this.isM3u = isM3u;
        this.versionCode = versionCode;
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

    public final String getUri() {
        return this.uri;
    }

    public final void setUri(String uri) {
        this.uri = uri;
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    public final String getSha1() {
        return this.sha1;
    }

    public final int isM3u() {
        return this.isM3u;
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    /**
     * A package is shared with the address it plays from, for others to add it.
     */
    @Override
    public String getShareStr(android.content.Context context) {
        // For name "A" and uri "B" the text is "A\nB"; with no uri it is just the name. When uri
        // is set and name is null, string concatenation writes "null" before the newline.
        return this.uri == null ? this.name : this.name + "\n" + this.uri;
    }

    @Override
    public int describeContents() {
        // 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order must match the reads in createFromParcel.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.uri);
        parcel.writeString(this.apiKey);
        parcel.writeString(this.sha1);
        parcel.writeInt(this.isM3u);
        parcel.writeInt(this.versionCode);
    }

    private static final class Creator implements Parcelable.Creator<MiraIPTVPackageModel> {
        @Override
        public final MiraIPTVPackageModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so the seven reads happen in constructor
            // order: id, name, uri, apiKey, sha1, isM3u, versionCode, the same order writeToParcel
            // uses. A new field has to go in at the same place in the constructor, the writes and
            // these reads.
            return new MiraIPTVPackageModel(parcel.readLong(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public final MiraIPTVPackageModel[] newArray(int size) {
            return new MiraIPTVPackageModel[size];
        }
    }
}
