/*
 * Gives Glide request chains a builder whose setters all return ImageRequestBuilder, so a caller
 * can mix load, sizing, caching and transformation calls in one chain without losing the subclass
 * type. Each override does no work of its own: it calls the same method on RequestBuilder and
 * casts the result back. The casts hold only while the superclass returns this instance or a copy
 * of it. Cloning keeps the runtime class, so copies cast back as well.
 */
package com.pelravo.iptv.player.baselibs.imageloader.model;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.Option;

public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Passes the Glide instance, the manager that will own the request, the class of result to
     * produce (for example Drawable or Bitmap) and a Context straight to RequestBuilder. No field
     * is added, so all request state lives in the superclass.
     */
    public ImageRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        // Appends to the listeners already attached rather than replacing them.
        return (ImageRequestBuilder<TranscodeType>) super.addListener(listener);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> other) {
        // Merges the given options over the ones this builder already holds, so where both set the
        // same option, the value passed here wins.
        return (ImageRequestBuilder<TranscodeType>) super.apply(other);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        // Copy for reusing one base request across several targets; changing the copy leaves this
        // builder as it was.
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> decode(Class<?> clazz) {
        return (ImageRequestBuilder<TranscodeType>) super.decode(clazz);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy cacheStrategy) {
        return (ImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(cacheStrategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> downsample(DownsampleStrategy downsampleStrategy) {
        return (ImageRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }

    /**
     * The four load overloads only choose the model type. The Uri, resource id, path String or
     * other Object is handed to Glide, whose registered loaders decide how to fetch it.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> load(Uri uri) {
        return (ImageRequestBuilder<TranscodeType>) super.load(uri);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Object model) {
        return (ImageRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(String path) {
        return (ImageRequestBuilder<TranscodeType>) super.load(path);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalCenterInside() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalFitCenter() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> override(int width, int height) {
        // Fixes the decode size in pixels instead of taking it from the target view's measured
        // size.
        return (ImageRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> priority(Priority priority) {
        return (ImageRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public <Y> ImageRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        // Y ties the value's type to the option's type, so a mismatched pair fails to compile
        // instead of failing at decode time.
        return (ImageRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> signature(Key signature) {
        return (ImageRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Scales the target size by this factor, for example 0.5 on a 400x300 target asks for a
        // 200x150 decode. Glide rejects values outside 0 to 1.
        return (ImageRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
        return (ImageRequestBuilder<TranscodeType>) super.skipMemoryCache(flag);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> options) {
        // The ? super TranscodeType bound lets a transition written for a supertype such as
        // Drawable serve a narrower result type.
        return (ImageRequestBuilder<TranscodeType>) super.transition(options);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return (ImageRequestBuilder<TranscodeType>) super.useAnimationPool(flag);
    }
}
