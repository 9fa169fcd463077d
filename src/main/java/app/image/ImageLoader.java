package app.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import com.sd.modules.common.R;

import d.g.a.k_2;
import d.g.a.q.i_2;

import o.s.d.h_2;

/**
 * 基于 Glide 的图片加载实现
 */

@SuppressLint("CheckResult")
public final class ImageLoader implements ImageLoaderApi {
    public final ImageOptions config;
    public boolean gifEnabled;

    public ImageLoader(ImageOptions config) {
        this.config = config;
        // GIF handling through loadUrl is enabled only above API 25.
        this.gifEnabled = Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1;
    }

    @Override
    public void load(Context context, ImageView view, Object e) {
        display(context, view, e, config);
    }

    @Override
    public void loadUrl(ImageView iv, String url) {
        if (iv == null) {
            h_2.h("iv");
            throw null;
        }
        if (url == null) {
            h_2.h(
                    "url"
            );
            throw null;
        }
        // Request is tied to the view's activity, so loading follows its lifecycle.
        k_2 requestManager = i_2.e.a(d.f.a.b.c.c_2.X(iv.getContext()));
        d.g.a.d_2 drawableTypeRequest = requestManager.j(
                String.class
        );
        drawableTypeRequest.h = url;
        drawableTypeRequest.j = true;
        drawableTypeRequest.m();
        // Caches the source data, and uses the same error image for both drawable slots.
        drawableTypeRequest.s = d.g.a.p.i.b.SOURCE;
        drawableTypeRequest.l = R.drawable.base_img_error;
        drawableTypeRequest.k = R.drawable.base_img_error;
        drawableTypeRequest.n(iv);
    }


    @Override
    public void loadRounded(ImageView iv, Object url, int radius) {
        if (config == null) {
            h_2.h("config");
            throw null;
        }
        // Copies the shared options so that the per-call changes never alter config.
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
        this.display(iv.getContext(), iv, url, config);
    }

    @Override
    public void loadBlurred(ImageView iv, Object url, int radius) {
        if (config == null) {
            h_2.h("config");
            throw null;
        }
        // Per-call copy; radius here means blur radius.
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
        this.display(iv.getContext(), iv, url, config);
    }

    @Override
    public void loadAvatar(ImageView iv, Object url) {
        if (config == null) {
            h_2.h("config");
            throw null;
        }
        // Avatar keeps other settings but forces circle crop and the default avatar as placeholder
        // and error image.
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
        // The callback gets null on failure, and the cast assumes the resource is a Bitmap.
        k_2 with = d.g.a.g_2.g(context);
        d.g.a.d_2 drawableTypeRequest = with.h(model);
        k_2.a_2 g = drawableTypeRequest.x;
        d.g.a.e request = new d.g.a.b<>(drawableTypeRequest, drawableTypeRequest.v, drawableTypeRequest.w, g);
        request.e(new d.g.a.t.g.g_2() {
            @Override
            public void b(Object resource, d.g.a.t.f.c transition) {
                Bitmap bitmap = (Bitmap) resource;
                callback.onBitmapLoaded(bitmap);
            }

            @Override
            public void c(Exception e, Drawable errorDrawable) {
                callback.onBitmapLoaded(null);
            }
        });

    }

    /**
     * 默认加载
     */
    public final void display(Context context, ImageView iv, Object url, ImageOptions config) {
        // Skips loading when the hosting activity is finishing, so no request starts for a dying
        // screen.
        Activity activity = d.f.a.b.c.c_2.X(context);
        if (activity != null && activity.isFinishing()) {
            return;
        }
        //gif
        if (this.gifEnabled && (url instanceof String) && o.x.g_2.b((String) url, ".gif", false, 2)) {
            this.loadUrl(iv, url.toString());
            return;
        }
        k_2 with = d.g.a.g_2.g(context);
        d.g.a.d_2 drawableTypeRequest = with.h(url);
        drawableTypeRequest.l = config.errorResId;
        if (config.useDiskCache) {
            drawableTypeRequest.a(d.g.a.t.f.e.b);
        }
        switch (config.scaleType) {
            case CIRCLE_CROP:
                drawableTypeRequest.k(new d.g.a.p.k.d.d_2[]{new CircleCropTransformation(context)});
                break;
            case ROUNDED:

                drawableTypeRequest.k(new d.g.a.p.k.d.d_2[]{new RoundedCornerTransformation(context, config.roundedRadius)});
                break;
            case BLUR:
                // Blur uses roundedRadius as its radius, with a fixed sampling value of 4.
                drawableTypeRequest.k(new n.a.a.a.a_2(context, config.roundedRadius, 4));
                break;
            case FIT_CENTER:
                drawableTypeRequest.m();
                break;
            default:
                drawableTypeRequest.l();
                break;
        }

        drawableTypeRequest.n(iv);
    }
}
