/*
 * Single-method callback through which ImageLoader.loadBitmap hands back its decoded result.
 */
package app.image;

import android.graphics.Bitmap;

/**
 * Bitmap 加载结果回调，失败时为 null
 **/

public interface BitmapLoadCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
