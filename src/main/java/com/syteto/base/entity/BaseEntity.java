/*
 * Subclasses hold their own id and name and supply those accessors; the base keeps a transient
 * img, which Gson skips, and the artwork and share texts fall back to getImg and getName.
 */
package com.syteto.base.entity;

import android.content.Context;

/**
 * An entity the lists show and open: a video, series, season, episode, genre or package. Two
 * entities of one kind with the same id stand for the same thing, so the hash follows the id.
 */
public abstract class BaseEntity implements AppEntity {

    private transient String img;

    public abstract long getId();

    public abstract void setId(long id);

    public abstract String getName();

    public abstract void setName(String name);

    public String getImg() {
        return this.img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * The image to show. Kinds whose server path differs override this; here the image is taken as
     * it is.
     */
    public String getArtWork(String urlHost) {
        return getImg();
    }

    /**
     * The text a share of this entity carries.
     */
    public String getShareStr(Context context) {
        return getName();
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the upper 32 bits into the lower ones with XOR, so an id of 5 hashes
        // to 5.
        return Long.hashCode(getId());
    }
}
