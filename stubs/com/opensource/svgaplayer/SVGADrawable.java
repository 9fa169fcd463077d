// Stand-in for SVGAPlayer (not served here): draws one frame of a decoded animation, scaled to fit
// the bounds and centred.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class SVGADrawable extends Drawable {
    final SVGAVideoEntity videoItem;
    private final SVGADynamicEntity dynamicItem;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private int currentFrame;
    boolean cleared;

    public SVGADrawable(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
    }

    void setCurrentFrame(int frame) {
        if (currentFrame != frame) {
            currentFrame = frame;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (cleared || videoItem.width <= 0 || videoItem.height <= 0) {
            return;
        }
        Rect bounds = getBounds();
        float scale = Math.min(bounds.width() / videoItem.width, bounds.height() / videoItem.height);
        float dx = bounds.left + (bounds.width() - videoItem.width * scale) / 2f;
        float dy = bounds.top + (bounds.height() - videoItem.height * scale) / 2f;
        // Only each sprite's bitmap is drawn, stretched into its frame layout with the frame's
        // alpha. SVGAPlayer also applies each frame's transform and draws vector shapes and masks.
        for (SVGAVideoEntity.Sprite sprite : videoItem.sprites) {
            if (currentFrame >= sprite.frames.size()) {
                continue;
            }
            SVGAVideoEntity.Frame frame = sprite.frames.get(currentFrame);
            Bitmap bitmap = videoItem.images.get(sprite.imageKey);
            if (bitmap == null || frame.layout == null || frame.alpha <= 0f) {
                continue;
            }
            RectF dst = new RectF(dx + frame.layout.left * scale, dy + frame.layout.top * scale,
                    dx + frame.layout.right * scale, dy + frame.layout.bottom * scale);
            paint.setAlpha((int) (Math.min(1f, frame.alpha) * 255));
            canvas.drawBitmap(bitmap, null, dst, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) videoItem.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) videoItem.height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
