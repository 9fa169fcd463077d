/*
 * Glide transformation that keeps the source's size and paints it through a shader into a rounded
 * rectangle covering the whole bitmap. The target comes from the bitmap pool when one is
 * available. The corner radius is fixed in pixels at construction.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * 按 dp 半径裁剪圆角
 **/
public class RoundedCornerTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    /**
     * Corner radius in pixels, set once from the dp value.
     */
    public float radius = 0f;

    public RoundedCornerTransformation(Context context, int dp) {
        super(context);
        // Uses the system display density rather than the passed context; e.g. 8 dp at density 3.0
        // gives 24 px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    public Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }

        // The output matches the source dimensions; outWidth and outHeight play no part.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The cache key includes the rounded pixel radius, so each radius is cached separately;
        // e.g. 24.0 px gives the class name followed by 24.
        return RoundedCornerTransformation.class.getName() + Math.round(radius);
    }
}
