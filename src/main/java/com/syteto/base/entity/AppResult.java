/*
 * Gson fills the three fields from the keys named in the annotations. The helpers treat a null
 * datas as empty, so getResultSize, isNotEmpty and firstModel never throw on it.
 */
package com.syteto.base.entity;

import com.google.gson.annotations.SerializedName;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The envelope of every server answer: an HTTP-like status, a message and the page of items.
 * 200 is a fresh answer; 204 marks items read back from the local cache.
 */
public final class AppResult<T> {
    @SerializedName("status")
    private final int status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("datas")
    private ArrayList<T> datas;

    public AppResult(int status, String msg, ArrayList<T> datas) {
        this.status = status;
        this.msg = msg;
        this.datas = datas;
    }

    // Bit 4 of mask leaves datas null.
    public /* synthetic */ AppResult(int status, String msg, ArrayList datas, int mask, DefaultConstructorMarker marker) {
        this(status, msg, (mask & 4) != 0 ? null : datas);
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final ArrayList<T> getDatas() {
        return this.datas;
    }

    public final void setDatas(ArrayList<T> datas) {
        this.datas = datas;
    }

    public final int getResultSize() {
        return this.datas == null ? 0 : this.datas.size();
    }

    public final boolean isResultOnlineOk() {
        // Only 200 counts: a cached answer with status 204 and 3 items gives false here while
        // isNotEmpty gives true.
        return this.status == HttpURLConnection.HTTP_OK;
    }

    public final boolean isNotEmpty() {
        return getResultSize() > 0;
    }

    public final T firstModel() {
        // null both when datas is null and when it is empty.
        return isNotEmpty() ? this.datas.get(0) : null;
    }
}
