/*
 * A mutable holder for one stored package, with a setter for every field so it can be filled step
 * by step. The no-arg constructor and resetData both leave it empty, with null texts, isM3u 0 and
 * id 0.
 */
package com.syteto.data.repository.database.model;

/**
 * A row of mira_packages: a stored package. isM3u is 1 for an M3U playlist and 0 for an IPTV
 * server; an id of 0 means not stored yet.
 */
public final class MiraDBPackageModel {
    private String name;
    private String uri;
    private String apiKey;
    private String sha1;
    private int isM3u;
    private int versionCode;
    private long id;

    public MiraDBPackageModel() {
    }

    /**
     * The parameter isM3u8 lands in isM3u; id is not a parameter and stays 0, not stored, until
     * setId.
     */
    public MiraDBPackageModel(String name, String uri, String apiKey, String sha1, int isM3u8, int versionCode) {
        this.name = name;
        this.uri = uri;
        this.apiKey = apiKey;
        this.sha1 = sha1;
        this.isM3u = isM3u8;
        this.versionCode = versionCode;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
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

    public final void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public final String getSha1() {
        return this.sha1;
    }

    public final void setSha1(String sha1) {
        this.sha1 = sha1;
    }

    public final int isM3u() {
        return this.isM3u;
    }

    public final void setM3u(int isM3u) {
        this.isM3u = isM3u;
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    public final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    /**
     * Empties the form's package so that the next one starts new.
     */
    public final void resetData() {
        this.name = null;
        this.uri = null;
        this.apiKey = null;
        this.sha1 = null;
        // 0 makes an emptied package read as an IPTV server, not a playlist, until it is set
        // again.
        this.isM3u = 0;
        this.versionCode = 0;
        // Back to 0, so the package counts as not stored again.
        this.id = 0L;
    }

    @Override
    public String toString() {
        // Prints every field, the type flag under the label isM3u8, e.g.
        // MiraDBPackageModel(name=A, uri=B, apiKey=null, sha1=null, isM3u8=1, versionCode=0,
        // id=0).
        return "MiraDBPackageModel(name=" + this.name + ", uri=" + this.uri + ", apiKey=" + this.apiKey
                + ", sha1=" + this.sha1 + ", isM3u8=" + this.isM3u + ", versionCode=" + this.versionCode
                + ", id=" + this.id + ')';
    }
}
