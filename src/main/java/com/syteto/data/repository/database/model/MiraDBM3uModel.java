/*
 * The entry's content (name, image, address, group, duration, created date) is set once by the
 * constructor and never changes; only bundleId and the row id can change afterwards. id is not a
 * constructor argument, so it starts at 0 and stays there until setId is called.
 */
package com.syteto.data.repository.database.model;

/**
 * A row of mira_m3u_movies: one entry of a stored M3U playlist, kept under its package's id
 * (bundleId). duration is in seconds, -1 for a live stream.
 */
public final class MiraDBM3uModel {
    private final String name;
    private final String img;
    private final String uri;
    private final String group;
    private final int duration;
    private long bundleId;
    private final String createdDate;
    private long id;

    public MiraDBM3uModel(String name, String img, String uri, String group, int duration, long bundleId, String createdDate) {
        this.name = name;
        this.img = img;
        this.uri = uri;
        this.group = group;
        this.duration = duration;
        this.bundleId = bundleId;
        this.createdDate = createdDate;
    }

    public final String getName() {
        return this.name;
    }

    public final String getImg() {
        return this.img;
    }

    public final String getUri() {
        return this.uri;
    }

    public final String getGroup() {
        return this.group;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final long getBundleId() {
        return this.bundleId;
    }

    /**
     * Lets entries be tied to a package id chosen after they were built.
     */
    public final void setBundleId(long bundleId) {
        this.bundleId = bundleId;
    }

    public final String getCreatedDate() {
        return this.createdDate;
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }
}
