package com.pelravo.iptv.player.baselibs.imageloader.model;

import a5.l_2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.g_2;
import com.bumptech.glide.load.b_2;

import j5.f_2;

import q4.c_2;
import q4.d_2;

import t4.j_2;

/**
 * Each override only narrows the return type so chained calls keep returning ImageRequestOptions.
 * The cast holds only while super returns this object or an object of the same runtime class;
 * anything else fails with a ClassCastException at the call site. Any new chainable method added
 * to the superclass needs a matching override here, or chains through it fall back to the base
 * type.
 */
public final class ImageRequestOptions extends f_2 {

    @Override
    public ImageRequestOptions i() {
        return (ImageRequestOptions) super.i();
    }

    @Override
    public ImageRequestOptions j(b_2 format) {
        return (ImageRequestOptions) super.j(format);
    }

    @Override
    public ImageRequestOptions P() {
        return (ImageRequestOptions) super.P();
    }

    @Override
    public ImageRequestOptions Q() {
        return (ImageRequestOptions) super.Q();
    }

    @Override
    public ImageRequestOptions R() {
        return (ImageRequestOptions) super.R();
    }

    @Override
    public ImageRequestOptions S() {
        return (ImageRequestOptions) super.S();
    }

    @Override
    public ImageRequestOptions X(int width, int height) {
        return (ImageRequestOptions) super.X(width, height);
    }

    @Override
    public ImageRequestOptions Y(int resourceId) {
        return (ImageRequestOptions) super.Y(resourceId);
    }

    @Override
    public ImageRequestOptions Z(Drawable drawable) {
        return (ImageRequestOptions) super.Z(drawable);
    }

    @Override
    public ImageRequestOptions a0(g_2 priority) {
        return (ImageRequestOptions) super.a0(priority);
    }

    @Override
    public <Y> ImageRequestOptions h0(d_2<Y> option, Y value) {
        return (ImageRequestOptions) super.h0(option, value);
    }

    @Override
    public ImageRequestOptions i0(c_2 strategy) {
        return (ImageRequestOptions) super.i0(strategy);
    }

    @Override
    public ImageRequestOptions j0(float sizeMultiplier) {
        return (ImageRequestOptions) super.j0(sizeMultiplier);
    }

    @Override
    public ImageRequestOptions k0(boolean flag) {
        return (ImageRequestOptions) super.k0(flag);
    }

    @Override
    public ImageRequestOptions n0(q4.g_2<Bitmap> transformation) {
        return (ImageRequestOptions) super.n0(transformation);
    }

    @Override
    public ImageRequestOptions p0(boolean flag) {
        return (ImageRequestOptions) super.p0(flag);
    }

    @Override
    public ImageRequestOptions a(j5.a_2<?> other) {
        return (ImageRequestOptions) super.a(other);
    }

    @Override
    public ImageRequestOptions b() {
        return (ImageRequestOptions) super.b();
    }

    @Override
    public ImageRequestOptions c() {
        return (ImageRequestOptions) super.c();
    }

    /**
     * Returns a copy, not this object. The cast works only if the copy keeps this runtime class.
     */
    @Override
    public ImageRequestOptions clone() {
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public ImageRequestOptions f(Class<?> clazz) {
        return (ImageRequestOptions) super.f(clazz);
    }

    @Override
    public ImageRequestOptions g(j_2 cacheStrategy) {
        return (ImageRequestOptions) super.g(cacheStrategy);
    }

    @Override
    public ImageRequestOptions h(l_2 downsampleStrategy) {
        return (ImageRequestOptions) super.h(downsampleStrategy);
    }
}
