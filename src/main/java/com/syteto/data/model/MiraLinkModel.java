/*
 * Holds one language's pair of video links, a play link and a download link, tagged with a
 * language code that must be non-null. Gson fills the two links from the link_play and
 * link_download keys. The class is Parcelable, so it can travel inside a MiraVideoModel parcel.
 * The Ok checks and isNeedDecrypt read only the two link fields.
 */
package com.syteto.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.syteto.base.entity.AppEntity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class MiraLinkModel implements AppEntity, Parcelable {
    public static final Parcelable.Creator<MiraLinkModel> CREATOR = new Creator();
    @SerializedName("link_play")
    private String linkPlay;
    @SerializedName("link_download")
    private String linkDownload;
    private final String lan;

    /**
     * Khởi tạo model link video dựa trên ngôn ngữ
     */

    public MiraLinkModel(String lan, String linkPlay, String linkDownload) {
        Intrinsics.checkNotNullParameter(lan, "lan");
        this.lan = lan;
        this.linkPlay = linkPlay;
        this.linkDownload = linkDownload;
    }

    // Arguments whose bit is set in mask fall back to their default values.
    public /* synthetic */ MiraLinkModel(String lan, String linkPlay, String linkDownload, int mask, DefaultConstructorMarker marker) {
        // Bits 2 and 4 stand for linkPlay and linkDownload. Bit 1 would be lan, which has no
        // default. Example: mask 6 builds (lan, "", "").
        this(lan, (mask & 2) != 0 ? "" : linkPlay, (mask & 4) != 0 ? "" : linkDownload);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getLan() {
        return this.lan;
    }

    public final String getLinkDownload() {
        return this.linkDownload;
    }

    public final String getLinkPlay() {
        return this.linkPlay;
    }


    public final boolean isLinkDownloadOk() {
        String link = this.linkDownload;
        // Null and the empty string both count as missing. Any other value, even a string of
        // spaces, counts as present.
        return !(link == null || link.length() == 0);
    }

    public final boolean isLinkPlayOk() {
        String link = this.linkPlay;
        return !(link == null || link.length() == 0);
    }

    public final boolean isNeedDecrypt() {
        return isLinkPlayOk() && !StringsKt.startsWith(this.linkPlay, "http", false) || isLinkDownloadOk() && !StringsKt.startsWith(this.linkDownload, "http", false);
    }

    public final void setLinkDownload(String linkDownload) {
        this.linkDownload = linkDownload;
    }

    public final void setLinkPlay(String linkPlay) {
        this.linkPlay = linkPlay;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The write order lan, play, download must match the three readString calls in
        // Creator.createFromParcel.
        parcel.writeString(this.lan);
        parcel.writeString(this.linkPlay);
        parcel.writeString(this.linkDownload);
    }

    private static final class Creator implements Parcelable.Creator<MiraLinkModel> {
        @Override
        public final MiraLinkModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new MiraLinkModel(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final MiraLinkModel[] newArray(int size) {
            return new MiraLinkModel[size];
        }
    }
}
