/*
 * During Glide setup, applyOptions rewrites Downsampler's three public static strategy fields by
 * reflection. registerComponents then sends GlideUrl-to-InputStream loads through OkHttp, using
 * the client held by HttpManager.timeSync. Reflection errors are logged and reported, so they
 * never stop Glide's configuration.
 */
package com.dalvenix.core.glide;

import android.content.Context;

import com.dalvenix.core.util.DontProguardClass;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.module.GlideModule;
import net.jalvovia.HttpManager;
import app.logging.Logger;
import net.jalvovia.OkHttpStack;

import java.io.InputStream;
import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

@DontProguardClass
public class HttpGlideModule implements GlideModule {
    
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Glide calls this before registerComponents, so the field rewrite comes before the loader
        // registration below.
        fixDownsampler();
    }
    
    // 通过反射替换Downsampler中的静态字段
    private void fixDownsampler() {
        // Each field is found with getField, so only public fields qualify. Any lookup or write
        // exception lands in the catch below.
        try {
            setStaticField(Downsampler.class.getField("AT_LEAST"), Downsampler.AT_LEAST);
            setStaticField(Downsampler.class.getField("AT_MOST"), Downsampler.AT_MOST);
            setStaticField(Downsampler.class.getField("NONE"), Downsampler.NONE);
            Logger.info("GlideIssueFixForV3", "fixDownsampler success");
        } catch (Exception e) {
            Logger.error("GlideIssueFixForV3", "fixDownsampler fail: 请在proguard中keep glide Downsampler ");
            Logger.reportUncaught(e);
        }
    }
    
    /**
     * The field is made accessible first, then written with a null receiver, which is how
     * reflection sets a static field.
     */
    private static void setStaticField(Field field, Object value) throws IllegalAccessException {
        field.setAccessible(true);
        field.set(null, value);
    }

    @Override
    public void registerComponents(Context context, Glide registry) {
        // Register different components here.
        OkHttpStack timeSyncConfig = HttpManager.timeSync;
        // When no timeSync stack is configured, the factory is given null instead of a client.
        OkHttpClient subDir = timeSyncConfig != null ? timeSyncConfig.subDir : null;
        // Replaces the loader used for GlideUrl models producing InputStream with one built from OkHttpUrlLoader.Factory.
        registry.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(subDir));
    }
}
