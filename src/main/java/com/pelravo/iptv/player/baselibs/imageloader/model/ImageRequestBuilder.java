package com.pelravo.iptv.player.baselibs.imageloader.model;

import a5.l_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.c_2;
import com.bumptech.glide.g_2;
import com.bumptech.glide.j_2;
import com.bumptech.glide.k_2;

import j5.e_2;

import q4.d_2;

/**
 * Every override narrows the return type so chains stay on ImageRequestBuilder<TranscodeType>. The
 * casts are unchecked: because of erasure, only the raw class is tested at runtime, never
 * TranscodeType. A wrong generic type would surface later as a ClassCastException where the result
 * is used, not here. A chainable superclass method without an override here drops the chain back
 * to the base type.
 */
public class ImageRequestBuilder<TranscodeType> extends j_2<TranscodeType> {

    /**
     * All four arguments go to super unchanged; this class adds no state of its own.
     */
    public ImageRequestBuilder(c_2 glide, k_2 requestManager, Class<TranscodeType> cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> q0(e_2<TranscodeType> listener) {
        return (ImageRequestBuilder<TranscodeType>) super.q0(listener);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(j5.a_2<?> other) {
        return (ImageRequestBuilder<TranscodeType>) super.a(other);
    }

    /**
     * The copy must keep this runtime class for the cast to succeed.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> f(Class<?> clazz) {
        return (ImageRequestBuilder<TranscodeType>) super.f(clazz);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> g(t4.j_2 cacheStrategy) {
        return (ImageRequestBuilder<TranscodeType>) super.g(cacheStrategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> h(l_2 downsampleStrategy) {
        return (ImageRequestBuilder<TranscodeType>) super.h(downsampleStrategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> D0(Uri uri) {
        return (ImageRequestBuilder<TranscodeType>) super.D0(uri);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> E0(Integer resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.E0(resourceId);
    }

    /**
     * The model is typed as Object, so any input the base type accepts passes through without a
     * check here.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> F0(Object model) {
        return (ImageRequestBuilder<TranscodeType>) super.F0(model);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> G0(String path) {
        return (ImageRequestBuilder<TranscodeType>) super.G0(path);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> Q() {
        return (ImageRequestBuilder<TranscodeType>) super.Q();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> R() {
        return (ImageRequestBuilder<TranscodeType>) super.R();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> S() {
        return (ImageRequestBuilder<TranscodeType>) super.S();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> X(int width, int height) {
        return (ImageRequestBuilder<TranscodeType>) super.X(width, height);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> Y(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.Y(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> Z(Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.Z(drawable);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a0(g_2 priority) {
        return (ImageRequestBuilder<TranscodeType>) super.a0(priority);
    }

    @Override
    public <Y> ImageRequestBuilder<TranscodeType> h0(d_2<Y> option, Y value) {
        return (ImageRequestBuilder<TranscodeType>) super.h0(option, value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> i0(q4.c_2 strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.i0(strategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> j0(float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.j0(sizeMultiplier);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> k0(boolean flag) {
        return (ImageRequestBuilder<TranscodeType>) super.k0(flag);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> n0(q4.g_2<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.n0(transformation);
    }

    /**
     * The wildcard lets options typed for any supertype of TranscodeType be applied.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> J0(com.bumptech.glide.l_2<?, ? super TranscodeType> options) {
        return (ImageRequestBuilder<TranscodeType>) super.J0(options);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> p0(boolean flag) {
        return (ImageRequestBuilder<TranscodeType>) super.p0(flag);
    }
}
