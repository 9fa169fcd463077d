/*
 * ImageView that paints a filled, anti-aliased circle in bgColor behind its image, sized from the
 * view's width.
 */
package com.sd.modules.home.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

@SuppressLint({"AppCompatCustomView"})
public class SimulatorImgView extends ImageView {
    public Paint paint;
    public int bgColor;
    public float radius;

    public SimulatorImgView(Context contex, @Nullable AttributeSet attrs) {
        super(contex, attrs, 0);
        this.radius = 0.0F;
        // Flag 1 turns on anti-aliasing; the paint uses bgColor's default of 0 until setBgColor is
        // called.
        this.paint = new Paint(1);
        this.paint.setColor(this.bgColor);
    }

    // Draws a filled circular background behind the image
    @Override
    public void onDraw(Canvas canvas) {
        // The circle is centred at (radius, radius), so it spans the width from the top-left
        // corner; drawing it before super.onDraw keeps the image on top.
        canvas.drawCircle(this.radius, this.radius, this.radius, this.paint);
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the width, rounded down by the shift: a width of 101 gives 50.
        this.radius = (float) (w >> 1);
    }

    public void setBgColor(int colorInt) {
        this.bgColor = colorInt;
        this.paint.setColor(colorInt);
        // postInvalidate schedules a redraw and can be called from a thread other than the UI
        // thread.
        this.postInvalidate();
    }
}
