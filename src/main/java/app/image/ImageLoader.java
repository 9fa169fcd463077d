/*
 * Glide-backed implementation of ImageLoaderApi built around one default ImageOptions. Most entry
 * points funnel into display: the rounded, blurred and avatar variants copy the default options
 * field by field, override shape, radius or drawables, and pass the copy, so the default stays
 * unchanged. display skips finishing activities, sends .gif strings to loadUrl when GIF support is
 * on, and otherwise builds a Glide request whose error image, animation and transformation come
 * from the options. loadBitmap skips display and reports through a callback.
 */
package app.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import com.sd.modules.common.R;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import kotlin.jvm.internal.Intrinsics;

/**
 * 基于 Glide 的图片加载实现
 */

@SuppressLint("CheckResult")
public final class ImageLoader implements ImageLoaderApi {
    /**
     * Default options used by load and loadImage, and the base that the variant loaders copy from.
     */
    public final ImageOptions config;
    /**
     * Set at construction to true only above API level N_MR1 (Android 7.1); it decides whether
     * .gif URLs take the loadUrl path in display.
     */
    public boolean gifEnabled;

    public ImageLoader(ImageOptions config) {
        this.config = config;
        this.gifEnabled = Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1;
    }

    @Override
    public void load(Context context, ImageView view, Object e) {
        display(context, view, e, config);
    }

    @Override
    public void loadUrl(ImageView iv, String url) {
        if (iv == null) {
            Intrinsics.checkNotNullParameter(iv, "iv");
            throw null;
        }
        if (url == null) {
            Intrinsics.checkNotNullParameter(url, 
                    "url"
            );
            throw null;
        }
        // The request manager is bound to the activity found from the view's context, so the
        // request follows that activity's lifecycle.
        RequestManager requestManager = RequestManagerRetriever.get().get(app.util.AppUtils.findActivity(iv.getContext()));
        DrawableTypeRequest<String> drawableTypeRequest = requestManager.from(
                String.class
        );
        drawableTypeRequest.load(url);
        drawableTypeRequest.fitCenter();
        // SOURCE caching keeps the original download on disk rather than resized copies.
        drawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        // No ImageOptions apply on this path; the same error drawable also serves as placeholder.
        drawableTypeRequest.error(R.drawable.base_img_error);
        drawableTypeRequest.placeholder(R.drawable.base_img_error);
        drawableTypeRequest.into(iv);
    }


    @Override
    public void loadRounded(ImageView iv, Object url, int radius) {
        // The copy keeps the default cache flag and drawables, then scaleType becomes ROUNDED and
        // roundedRadius the caller's value, which RoundedCornerTransformation treats as dp.
        if (config == null) {
            Intrinsics.checkNotNullParameter(config, "config");
            throw null;
        }
        ImageOptions copy = new ImageOptions();
        copy.useDiskCache = config.useDiskCache;
        copy.placeholderResId = config.placeholderResId;
        copy.errorResId = config.errorResId;
        copy.scaleType = config.scaleType;
        copy.roundedRadius = config.roundedRadius;
        copy.scaleType = ScaleType.ROUNDED;
        copy.roundedRadius = radius;
        this.display(iv.getContext(), iv, url, copy);
    }

    @Override
    public void loadImage(ImageView iv, Object url) {
        // Uses the default config as it is, with the context taken from the view.
        this.display(iv.getContext(), iv, url, config);
    }

    @Override
    public void loadBlurred(ImageView iv, Object url, int radius) {
        // Same copy-then-override as loadRounded, but with BLUR, so radius becomes the blur radius
        // in display.
        if (config == null) {
            Intrinsics.checkNotNullParameter(config, "config");
            throw null;
        }
        ImageOptions copy = new ImageOptions();
        copy.useDiskCache = config.useDiskCache;
        copy.placeholderResId = config.placeholderResId;
        copy.errorResId = config.errorResId;
        copy.scaleType = config.scaleType;
        copy.roundedRadius = config.roundedRadius;
        copy.scaleType = ScaleType.BLUR;
        copy.roundedRadius = radius;
        this.display(iv.getContext(), iv, url, copy);
    }

    @Override
    public void loadWithOptions(ImageView iv, Object url, ImageOptions config) {
        // The caller's options are used as given, without copying.
        this.display(iv.getContext(), iv, url, config);
    }

    @Override
    public void loadAvatar(ImageView iv, Object url) {
        if (config == null) {
            Intrinsics.checkNotNullParameter(config, "config");
            throw null;
        }
        // The avatar copy switches to circle crop and uses the default avatar drawable for both
        // placeholder and error.
        ImageOptions copy = new ImageOptions();
        copy.useDiskCache = config.useDiskCache;
        copy.placeholderResId = config.placeholderResId;
        copy.errorResId = config.errorResId;
        copy.scaleType = config.scaleType;
        copy.roundedRadius = config.roundedRadius;
        copy.scaleType = ScaleType.CIRCLE_CROP;
        copy.errorResId = R.drawable.common_ic_avatar_default;
        copy.placeholderResId = R.drawable.common_ic_avatar_default;
        this.display(iv.getContext(), iv, url, copy);
    }

    @Override
    public void loadBitmap(Context context, Object model, BitmapLoadCallback callback) {
        // A plain Glide request decoded as a bitmap into a SimpleTarget; none of the config
        // options apply, and the callback receives the bitmap on success or null when Glide
        // reports failure.
        RequestManager with = Glide.with(context);
        DrawableTypeRequest<Object> drawableTypeRequest = with.load(model);
        BitmapTypeRequest<Object> request = drawableTypeRequest.asBitmap();
        request.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                Bitmap bitmap = (Bitmap) resource;
                callback.onBitmapLoaded(bitmap);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                callback.onBitmapLoaded(null);
            }
        });

    }

    /**
     * 默认加载
     */
    public final void display(Context context, ImageView iv, Object url, ImageOptions config) {
        // Nothing is loaded for a finishing activity; when no activity is found, the load still
        // goes ahead.
        Activity activity = app.util.AppUtils.findActivity(context);
        if (activity != null && activity.isFinishing()) {
            return;
        }
        //gif
        if (this.gifEnabled && (url instanceof String) && kotlin.text.StringsKt.endsWith((String) url, ".gif", false)) {
            // GIF URLs ignore the given options and get loadUrl's fixed fit-center request.
            this.loadUrl(iv, url.toString());
            return;
        }
        RequestManager with = Glide.with(context);
        DrawableTypeRequest<Object> drawableTypeRequest = with.load(url);
        drawableTypeRequest.error(config.errorResId);
        // A true useDiskCache turns off Glide's crossfade through dontAnimate.
        if (config.useDiskCache) {
            drawableTypeRequest.dontAnimate();
        }
        // CENTER_CROP, and any value without its own case, falls to centerCrop.
        switch (config.scaleType) {
            case CIRCLE_CROP:
                drawableTypeRequest.bitmapTransform(new BitmapTransformation[]{new CircleCropTransformation(context)});
                break;
            case ROUNDED:

                // roundedRadius is in dp here, and RoundedCornerTransformation converts it to
                // pixels.
                drawableTypeRequest.bitmapTransform(new BitmapTransformation[]{new RoundedCornerTransformation(context, config.roundedRadius)});
                break;
            case BLUR:
                // roundedRadius serves as the blur radius, so the default of 4 applies unless a
                // caller changed it.
                drawableTypeRequest.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(context, config.roundedRadius, 4));
                break;
            case FIT_CENTER:
                drawableTypeRequest.fitCenter();
                break;
            default:
                drawableTypeRequest.centerCrop();
                break;
        }

        drawableTypeRequest.into(iv);
    }
}
