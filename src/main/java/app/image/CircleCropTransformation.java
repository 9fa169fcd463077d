/*
 * Glide bitmap transformation that cuts the largest centred square from the source and paints it
 * as an anti-aliased circle onto a square ARGB_8888 bitmap, taken from Glide's pool when one of
 * that size is available.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 居中裁剪为圆形
 */
public class CircleCropTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {


    public CircleCropTransformation(Context context) {
        super(context);
    }

    @Override
    public Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }

        // The square's side is the shorter edge, and the offsets centre it; e.g. a 300x200 source
        // gives size 200, x 50, y 0, so 50 px are dropped from each side.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap bitmap = Bitmap.createBitmap(toTransform, x, y, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        // When the pool has no bitmap of this size, a fresh one is created.
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The circle is centred in the square with radius size/2; e.g. size 200 gives centre
        // (100,100) and radius 100, filled from the cropped square through the CLAMP shader.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public String getId() {
        // The cache key is the class name alone, since the output depends on no constructor
        // parameter.
        return CircleCropTransformation.class.getName();
    }
}
