/*
 * Describes one video item. Gson fills its fields from JSON, including a list of per-language
 * MiraLinkModel entries under links, and the model can be parcelled together with those links.
 * Callers pick a language's links with getLinkModel and choose between uriDownload and uri with
 * getRealUriDownload. isAbleToDownload reports whether the chosen address has a mime type other
 * than octet-stream or x-mpegURL. equals treats two models as the same when id and isM3u match.
 * cloneModel copies the JSON-backed fields but leaves uri, uriDownload and all transient state at
 * their defaults.
 */
package com.syteto.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.syteto.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.Iterator;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import util.HtmlFormatter;

import kotlin.text.StringsKt;

public final class MiraVideoModel extends BaseEntity implements Parcelable {

    public static final Parcelable.Creator<MiraVideoModel> CREATOR = new Creator();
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

    /**
     * des, genres and views carry no SerializedName, so under Gson's default naming they come from
     * keys with the same names.
     */
    private String des;
    private String genres;

    private final long views;

    @SerializedName("is_episode")
    private boolean isEpisode;
    @SerializedName("is_m3u")
    private boolean isM3u;
    @SerializedName("uri")
    private String uri;
    @SerializedName("uri_download")
    private String uriDownload;

    /**
     * These transient fields are skipped by Gson. isMd5Model alone is parcelled; the others reset
     * to false or null after a parcel round trip.
     */
    private transient boolean isMd5Model;

    private transient boolean isFavorite;
    private transient BaseNativeAdModel nativeAd;


    public MiraVideoModel(long id, String name, String img, String createdAt, ArrayList<MiraLinkModel> links, String des, String genres, long views, boolean isEpisode, boolean isM3u, String uri, String uriDownload) {
        this.id = id;
        this.name = name;
        this.img = img;
        this.createdAt = createdAt;
        this.links = links;
        this.des = des;
        this.genres = genres;
        this.views = views;
        this.isEpisode = isEpisode;
        this.isM3u = isM3u;
        this.uri = uri;
        this.uriDownload = uriDownload;
    }

    // Arguments whose bit is set in mask fall back to their default values.
    public /* synthetic */ MiraVideoModel(long id, String name, String img, String createdAt, ArrayList links, String des, String genres, long views, boolean isEpisode, boolean isM3u, String uri, String uriDownload, int mask, DefaultConstructorMarker marker) {
        // Bit 1 (id) has no default. Strings and links default to null, views to 0, isEpisode to
        // true and isM3u to false. Example: cloneModel's mask 3072 is 1024 + 2048, so only uri and
        // uriDownload fall back to null.
        this(id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : img, (mask & 8) != 0 ? null : createdAt, (mask & 16) != 0 ? null : links, (mask & 32) != 0 ? null : des, (mask & 64) != 0 ? null : genres, (mask & 128) != 0 ? 0L : views, (mask & 256) != 0 ? true : isEpisode, (mask & 512) != 0 ? false : isM3u, (mask & 1024) != 0 ? null : uri, (mask & 2048) != 0 ? null : uriDownload);
    }

    public static void getNativeAd$annotations() {
    }

    public static void isFavorite$annotations() {
    }

    public static void isMd5Model$annotations() {
    }

    public final MiraVideoModel cloneModel() {
        // The link list is a new ArrayList holding the same MiraLinkModel objects. Adding or
        // removing links on the copy leaves the source list alone, but edits to a shared link show
        // in both. isMd5Model, isFavorite and nativeAd are not passed and start as false, false
        // and null.
        return new MiraVideoModel(getId(), getName(), getImg(), this.createdAt, this.links != null ? new ArrayList(this.links) : null, this.des, this.genres, this.views, this.isEpisode, this.isM3u, null, null, 3072, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && (obj instanceof MiraVideoModel)) {
            MiraVideoModel other = (MiraVideoModel) obj;
            // Two models with the same id but different isM3u values are not equal. Name, links
            // and every other field are ignored.
            return other.getId() == getId() && other.isM3u == this.isM3u;
        }
        return false;
    }

    @Override
    public String getArtWork(String urlHost) {
        Intrinsics.checkNotNullParameter(urlHost, "urlHost");
        if (getImg() != null) {
            String img = getImg();
            Intrinsics.checkNotNull(img);
            if (img.length() > 0 && !StringsKt.startsWith(getImg(), "http", false)) {
                // Works like the other models' rewrite but under uploads/movies/. A non-empty img
                // without a case-sensitive http prefix becomes urlHost + uploads/movies/ + img,
                // with whitespace runs turned into %20, and the result is stored in img.
                setImg(urlHost + "uploads/movies/" + img.replaceAll("\\s+", "%20"));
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

    public final String getGenres() {
        return this.genres;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public String getImg() {
        return this.img;
    }

    public final MiraLinkModel getLinkModel(String lanCode) {
        Intrinsics.checkNotNullParameter(lanCode, "lanCode");
        ArrayList<MiraLinkModel> links = this.links;
        MiraLinkModel linkModel = null;
        // Returns the first link whose lan equals lanCode exactly, or null when links is null,
        // empty or has no match. Example: for links tagged "en" then "vi", lanCode "vi" returns
        // the second entry and "fr" returns null.
        if (links != null) {
            Iterator<MiraLinkModel> it = links.iterator();
            while (true) {
                if (it.hasNext()) {
                    linkModel = it.next();
                    if (Intrinsics.areEqual(linkModel.getLan(), lanCode)) {
                        break;
                    }
                } else {
                    // Reached when the iterator runs out, so a list with no match returns null
                    // rather than its last element.
                    linkModel = null;
                    break;
                }
            }
        }
        return linkModel;
    }

    public final ArrayList<MiraLinkModel> getLinks() {
        return this.links;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public final BaseNativeAdModel getNativeAd() {
        return this.nativeAd;
    }

    public final String getRealUriDownload() {
        String download = this.uriDownload;
        if (download == null || !StringsKt.startsWith(download, "http", false)) {
            return this.uri;
        }
        return this.uriDownload;
    }

    public final String getUri() {
        return this.uri;
    }

    public final String getUriDownload() {
        return this.uriDownload;
    }

    public final long getViews() {
        return this.views;
    }

    @Override
    public int hashCode() {
        return (super.hashCode() * 31) + Long.hashCode(getId());
    }

    public final boolean isAbleToDownload() {
        String download = this.uriDownload;
        // Picks the same source as getRealUriDownload, then asks HtmlFormatter for its mime type
        // with a true flag. An empty result, application/octet-stream or application/x-mpegURL all
        // give false, and any other type gives true.
        if (download == null || !StringsKt.startsWith(download, "http", false)) {
            String mimeType = HtmlFormatter.INSTANCE.getMimeType(this.uri, true);
            return (TextUtils.isEmpty(mimeType) || Intrinsics.areEqual(mimeType, "application/octet-stream") || Intrinsics.areEqual(mimeType, "application/x-mpegURL")) ? false : true;
        }
        String downloadMimeType = HtmlFormatter.INSTANCE.getMimeType(this.uriDownload, true);
        return (TextUtils.isEmpty(downloadMimeType) || Intrinsics.areEqual(downloadMimeType, "application/octet-stream") || Intrinsics.areEqual(downloadMimeType, "application/x-mpegURL")) ? false : true;
    }

    public final boolean isEpisode() {
        return this.isEpisode;
    }

    public final boolean isFavorite() {
        return this.isFavorite;
    }

    public final boolean isM3u() {
        return this.isM3u;
    }

    public final boolean isMd5Model() {
        return this.isMd5Model;
    }



    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final void setDes(String des) {
        this.des = des;
    }

    public final void setEpisode(boolean isEpisode) {
        this.isEpisode = isEpisode;
    }

    public final void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public final void setGenres(String genres) {
        this.genres = genres;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public void setImg(String img) {
        this.img = img;
    }

    public final void setLinks(ArrayList<MiraLinkModel> links) {
        this.links = links;
    }

    public final void setM3u(boolean isM3u) {
        this.isM3u = isM3u;
    }

    public final void setMd5Model(boolean isMd5Model) {
        this.isMd5Model = isMd5Model;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public final void setNativeAd(BaseNativeAdModel nativeAd) {
        this.nativeAd = nativeAd;
    }

    public final void setUri(String uri) {
        this.uri = uri;
    }

    public final void setUriDownload(String uriDownload) {
        this.uriDownload = uriDownload;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.img);
        parcel.writeString(this.createdAt);
        ArrayList<MiraLinkModel> linkList = this.links;
        // A 0 or 1 flag records whether links is null, so an empty list and a null list come back
        // from the round trip as distinct values. Each link then writes its own three strings
        // inline.
        if (linkList == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(linkList.size());
            Iterator<MiraLinkModel> it = linkList.iterator();
            while (it.hasNext()) {
                it.next().writeToParcel(parcel, flags);
            }
        }
        parcel.writeString(this.des);
        parcel.writeString(this.genres);
        parcel.writeLong(this.views);
        parcel.writeInt(this.isEpisode ? 1 : 0);
        parcel.writeInt(this.isM3u ? 1 : 0);
        parcel.writeString(this.uri);
        parcel.writeString(this.uriDownload);
        // The player reads isMd5Model from the model it gets through its intent.
        parcel.writeInt(this.isMd5Model ? 1 : 0);
    }

    private static final class Creator implements Parcelable.Creator<MiraVideoModel> {
        @Override
        public final MiraVideoModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            long id = parcel.readLong();
            String name = parcel.readString();
            String img = parcel.readString();
            String createdAt = parcel.readString();
            ArrayList<MiraLinkModel> links;
            // A leading 0 marks a null link list
            if (parcel.readInt() == 0) {
                links = null;
            } else {
                // Links are rebuilt through MiraLinkModel.CREATOR, which reads exactly the three
                // strings that MiraLinkModel.writeToParcel wrote, keeping the later reads aligned.
                int size = parcel.readInt();
                links = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    links.add(MiraLinkModel.CREATOR.createFromParcel(parcel));
                }
            }
            String des = parcel.readString();
            String genres = parcel.readString();
            long views = parcel.readLong();
            // Booleans travel as ints, and any non-zero value reads as true.
            boolean isEpisode = parcel.readInt() != 0;
            boolean isM3u = parcel.readInt() != 0;
            String uri = parcel.readString();
            String uriDownload = parcel.readString();
            MiraVideoModel model = new MiraVideoModel(id, name, img, createdAt, links, des, genres, views, isEpisode, isM3u, uri, uriDownload);
            // isMd5Model is not a constructor argument, so it is restored after construction from
            // the last int in the parcel. This read must stay last to match writeToParcel.
            model.setMd5Model(parcel.readInt() != 0);
            return model;
        }

        @Override
        public final MiraVideoModel[] newArray(int size) {
            return new MiraVideoModel[size];
        }
    }
}
