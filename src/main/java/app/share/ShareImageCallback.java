/*
 * Sets the loaded image as the launcher's thumbnail, then shares and calls the optional callback.
 * Large images are shrunk by dividing both sides by one integer.
 */
package app.share;

import android.graphics.Bitmap;

import app.image.BitmapLoadCallback;
import social.share.ShareLauncher;

/**
 * 加载分享图片后缩放到不超过 150 像素并执行分享
 */
public final class ShareImageCallback implements BitmapLoadCallback {
    public final ShareLauncher builder;
    public final ShareCallback callback;

    public ShareImageCallback(ShareLauncher builder, ShareCallback callback) {
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public void onBitmapLoaded(Bitmap originBitmap) {
        // A null bitmap ends here: nothing is shared and callback is not called.
        if (null == originBitmap) {
            return;
        }
        if (originBitmap.getWidth() > 150 || originBitmap.getHeight() > 150) {
            int width = originBitmap.getWidth();
            int height = originBitmap.getHeight();
            int max = width >= height ? width : height;
            int sampleSize = 1;
            // Finds the smallest integer divisor that brings the longer side to 150 or less, e.g.
            // 1000x600 gives 7 (1000/6 is 166), scaling to 142x85.
            while (max / sampleSize > 150) {
                sampleSize++;
            }
            Bitmap bitmap = Bitmap.createScaledBitmap(originBitmap, originBitmap.getWidth() / sampleSize, originBitmap.getHeight() / sampleSize, true);
            builder.shareHelper.thumb = bitmap;
        } else {
            builder.shareHelper.thumb = originBitmap;
        }
        builder.share();
        if (callback != null) {
            callback.onShareDone();
        }
    }
}
