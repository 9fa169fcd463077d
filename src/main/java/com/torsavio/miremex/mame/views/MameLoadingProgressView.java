/*
 * Draws a horizontal progress bar with rounded ends: a black track across the full width and an
 * amber fill whose width is the progress as a percentage. setProgress triggers redraws, and
 * onSizeChanged builds the rects that onDraw needs.
 */
package com.torsavio.miremex.mame.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class MameLoadingProgressView extends View {
    private int progress;

    private Paint mPaint;

    private RectF mFullRect;
    private RectF mFinishRect;
    private float radius;

    private int finishColor = 0xFFFDAF00;
    private int unFinishColor = 0xFF000000;

    public MameLoadingProgressView(Context context) {
        this(context, null);
    }

    public MameLoadingProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MameLoadingProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setColor(unFinishColor);
        canvas.drawRoundRect(mFullRect, radius, radius, mPaint);

        mPaint.setColor(finishColor);
        // The fill is scaled from the track width; for example, width 300 at progress 40 gives a
        // right edge of 120.
        mFinishRect.right = mFullRect.right * progress / 100;
        canvas.drawRoundRect(mFinishRect, radius, radius, mPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the height makes both ends semicircular; the shift halves as an integer, so a
        // height of 9 gives a radius of 4.
        radius = h >> 1;
        mFullRect = new RectF(0, 0, w, h);
        mFinishRect = new RectF(0, 0, 0, h);
    }

    public void setProgress(int progress) {
        // Negative values and unchanged values are ignored, and anything above 100 is stored as
        // 100.
        if (progress != this.progress && progress >= 0) {
            this.progress = progress;

            if (progress > 100) {
                this.progress = 100;
            }
            invalidate();
        }
    }
}
