/*
 * Each subclass wraps one ad; onDestroyAds frees whatever that ad holds.
 */
package com.syteto.data.model;

/**
 * A native ad placed among the items of a list. The list releases it when it is torn down.
 */
public abstract class BaseNativeAdModel {

    public abstract void onDestroyAds();
}
