/*
 * Canvas fallback renderer. Each onDraw pulls the detector's frame, scales it uniformly to fit the
 * view and schedules the next draw.
 */
package app.emulator.base.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import app.emulator.base.detect.BaseDetector;
import app.emulator.base.interfaces.FrameRenderer;

/**
 * Draws the core's frames with the canvas, scaled to fit and centred, when no GL config exists.
 */
public class SoftSurfaceView extends View implements FrameRenderer {
    private final BaseDetector detector;
    private final Rect target = new Rect();

    public SoftSurfaceView(Context context, BaseDetector detector) {
        super(context);
        this.detector = detector;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap frame = detector.getFrame();
        if (frame != null) {
            // The smaller ratio keeps the whole frame visible. Example: a 1080x1920 view and a
            // 256x240 frame give min(4.21875, 8.0) = 4.21875, so the picture is 1080x1012.
            float scale = Math.min(getWidth() / (float) frame.getWidth(), getHeight() / (float) frame.getHeight());
            int w = (int) (frame.getWidth() * scale);
            int h = (int) (frame.getHeight() * scale);
            // Centred horizontally; the top edge sits at 0.
            target.set((getWidth() - w) / 2, 0, (getWidth() + w) / 2, h);
            canvas.drawBitmap(frame, null, target, null);
        }
        // Requests the next draw on the next animation frame even with no picture, so drawing
        // keeps going once the core starts.
        postInvalidateOnAnimation();
    }

    @Override
    public View getView() {
        return this;
    }
}
