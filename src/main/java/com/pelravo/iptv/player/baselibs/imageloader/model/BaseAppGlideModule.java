package com.pelravo.iptv.player.baselibs.imageloader.model;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.i_2;
import com.bumptech.glide.load.b_2;

import j5.f_2;

/**
 * Every request starts from options carrying PREFER_ARGB_8888; b adds no registry entries, so the
 * library's own stay in place.
 */
public final class BaseAppGlideModule extends h5.a_2 {

    @Override
    public void a(Context context, d_2 builder) {
        builder.c(new f_2().j(b_2.PREFER_ARGB_8888));
    }

    @Override
    public void b(Context context, c_2 glide, i_2 registry) {
    }
}
