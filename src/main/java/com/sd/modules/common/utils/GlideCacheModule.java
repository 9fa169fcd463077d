/*
 * Glide module that sets global options: bitmaps decode preferring ARGB_8888, and the disk cache
 * goes in the app's internal cache directory.
 */
package com.sd.modules.common.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

public final class GlideCacheModule implements GlideModule {

    /**
     * Left empty, so Glide keeps its default components.
     */
    public void registerComponents(Context context, Glide registry) {
    }

    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
        // 100 MB disk cache in the "glide_cache" directory.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "glide_cache", 104857600));
    }
}
