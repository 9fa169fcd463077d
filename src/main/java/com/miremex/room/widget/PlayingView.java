/*
 * Draws three rounded vertical bars that rise and fall while the view is attached. A ValueAnimator
 * sweeps phase from 0 to 1 and back, and each update triggers a redraw. onDraw grows each bar from
 * its base offset by phase times its scale. onSizeChanged rebuilds the bar geometry from the view
 * size.
 */
package com.miremex.room.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class PlayingView extends View implements ValueAnimator.AnimatorUpdateListener {

    public static class Bar {
        public float offset;
        public float scale;

        public Bar(float offset, float scale) {
            this.offset = offset;
            this.scale = scale;
        }
    }

    public Paint paint;

    /**
     * Must not exceed the three bars built in onSizeChanged, since onDraw indexes the list up to
     * this count.
     */
    public int barCount = 3;
    public List<Bar> bars;
    public float barSpacing;
    public int barHeight;
    public float startX;
    public float strokeWidth;

    public ValueAnimator animator;
    public float phase = 0;

    public PlayingView(Context context, @Nullable AttributeSet attrs) {
        super (context, attrs, 0);

        paint = new Paint (Paint.ANTI_ALIAS_FLAG);
        paint.setColor (Color.BLACK);
        paint.setStyle (Paint.Style.FILL);

        barSpacing = TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_DIP, 3, getResources ().getDisplayMetrics ());

        paint.setStrokeCap (Paint.Cap.ROUND); //设置笔刷样式为圆头
        strokeWidth = TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_DIP, 2, getResources ().getDisplayMetrics ());
        paint.setStrokeWidth (strokeWidth);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast holds because the animator is built with ofFloat.
        this.phase = (float) animator.getAnimatedValue ();
        invalidate ();//重绘
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow ();

        // Built once and restarted on each attach; detaching only cancels it, so phase keeps its
        // last value.
        if (animator == null) {
            animator = ValueAnimator.ofFloat (0, 1f);
            animator.setDuration (500);
            animator.setRepeatCount (ValueAnimator.INFINITE);
            // 500 ms up, then 500 ms back, forever, so the bars bounce instead of jumping from
            // full to empty.
            animator.setRepeatMode (ValueAnimator.REVERSE);
            animator.addUpdateListener (this);
        }
        animator.start ();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow ();

        if (animator != null) {
            animator.cancel ();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw (canvas);
        float x = startX;
        for (int i = 0; i < barCount; i++) {
            Bar bar = bars.get (i);
            float offset = bar.offset;
            float value = phase * bar.scale;
            float endY = offset + value;
            // Each line runs upward from the baseline at barHeight, because y grows downward.
            canvas.drawLine (x, barHeight - endY, x, barHeight, paint);
            x = x + barSpacing;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged (w, h, oldw, oldh);
        barHeight = (int) (0.6f * h);
        // Bars spaced barSpacing apart from here put the middle bar on the centre; for w = 100
        // they sit at 50-s, 50 and 50+s.
        startX = (w >> 1) - barSpacing;
        bars = new ArrayList<> ();
        // Example for h = 100: barHeight is 60, and as phase goes 0→1 the bars run 12→36, 42→18
        // (negative scale) and 18→48.
        bars.add (new Bar (barHeight * 0.2f, barHeight * 0.4f));
        bars.add (new Bar (barHeight * 0.7f, barHeight * (-0.4f)));
        bars.add (new Bar (barHeight * 0.3f, barHeight * 0.5f));
    }
}
