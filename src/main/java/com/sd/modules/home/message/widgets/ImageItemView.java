/*
 * A LinearLayout that inflates message_view_image_item into itself and fills its llRoot child with
 * rounded ImageViews on demand. The adapter picks a height constant by how many images it will
 * add, and id lookups go through a lazily built HashMap cache.
 */
package com.sd.modules.home.message.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sd.modules.home.R;

import app.image.ImageLoaderApi;
import app.image.ProxyImageLoader;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ImageItemView extends LinearLayout {
    /**
     * Heights the adapter passes to AppUtils.dp2px, set in the constructor: 138 for one image, 92
     * for two, 72 for three.
     */
    public final float doubleImageSize;
    public final float singleImageSize;
    public final float tripleImageSize;
    public final int singleImageCount = 1;
    public final int doubleImageCount = 2;
    public final int tripleImageCount = 3;
    public HashMap viewCache;

    public ImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.singleImageSize = 138.0f;
        this.doubleImageSize = 92.0f;
        this.tripleImageSize = 72.0f;
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        LayoutInflater.from(context).inflate(R.layout.message_view_image_item, this);
    }

    /**
     * The url is also kept as a tag under the layout id; loading is skipped when ProxyImageLoader
     * has no delegate, yet the view is still added to llRoot.
     */
    public final void addImage(LinearLayout.LayoutParams params, String url) {
        ImageView imageView = new ImageView(getContext());
        imageView.setTag(R.layout.message_view_image_item, url);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(params);
        ProxyImageLoader proxyImageLoader = ProxyImageLoader.INSTANCE;
        int radiusDp = 1;
        ImageLoaderApi imageLoaderApi = proxyImageLoader.delegate;
        if (imageLoaderApi != null) {
            imageLoaderApi.loadRounded(imageView, url, radiusDp);
        }
        ((LinearLayout) findCachedView(R.id.llRoot)).addView(imageView);
    }

    /**
     * Caches each child by id after the first lookup; a null result is stored too, and since get
     * then returns null, the next call searches again.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
