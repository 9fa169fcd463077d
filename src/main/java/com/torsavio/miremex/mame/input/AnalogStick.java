/*
 * Holds the on-screen stick's area and its current deflection. move maps a touch point to x and y
 * relative to the area's centre, getDirection turns that deflection into one of eight sectors, and
 * draw paints the base and a knob at the last touch point. InputHandler's moveStick and
 * releaseStick drive this state, and reset puts the knob back in the centre.
 */
package com.torsavio.miremex.mame.input;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * On-screen analog stick: the stick area comes from the layout (group 8), a touch inside it gives
 * x/y in -1..1 and one of the 8 directions InputView draws (0 none).
 */
public class AnalogStick {
    private final Rect stickArea = new Rect();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float x;
    private float y;
    /**
     * -1 means no touch; draw then puts the knob in the centre.
     */
    private float touchX = -1;
    private float touchY = -1;

    public void setStickArea(Rect rect) {
        // The rect is copied into the owned Rect, so later changes to the caller's rect do not
        // move the stick.
        stickArea.set(rect);
    }

    public Rect getStickArea() {
        return stickArea;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /** Moves the stick to a touch point; values are clamped to the unit circle. */
    public void move(int px, int py) {
        // The radius is half the shorter side, and at least 1, so an empty area cannot cause a
        // division by zero.
        float radius = Math.max(1f, Math.min(stickArea.width(), stickArea.height()) / 2f);
        float dx = (px - stickArea.exactCenterX()) / radius;
        float dy = (py - stickArea.exactCenterY()) / radius;
        float len = (float) Math.sqrt(dx * dx + dy * dy);
        // Example: a 200x200 area centred at (100,100) has radius 100; a touch at (300,100) gives
        // dx 2 and len 2, which is clamped to x 1, y 0, and the knob is drawn on the rim at
        // (200,100).
        if (len > 1f) {
            dx /= len;
            dy /= len;
        }
        x = dx;
        y = dy;
        touchX = stickArea.exactCenterX() + dx * radius;
        touchY = stickArea.exactCenterY() + dy * radius;
    }

    public void reset() {
        x = 0;
        y = 0;
        touchX = -1;
        touchY = -1;
    }

    /** 1 up-left, 2 up, 3 up-right, 4 left, 5 right, 6 down-left, 7 down, 8 down-right; 0 inside the dead zone. */
    public int getDirection() {
        // 0.09 is 0.3 squared, so deflections under 0.3 of the radius give no direction.
        if (x * x + y * y < 0.09f) return 0;
        // y is negated because screen y grows downward; atan2 then gives 0 degrees to the right
        // and 90 degrees upward.
        double angle = Math.toDegrees(Math.atan2(-y, x));
        if (angle < 0) angle += 360;
        // Adding 22.5 centres each 45-degree sector on its direction: 350 degrees becomes 12.5,
        // which is sector 0 (right, 5); 100 degrees becomes 122.5, which is sector 2 (up, 2).
        int sector = (int) (((angle + 22.5) % 360) / 45);
        switch (sector) {
            case 0: return 5;
            case 1: return 3;
            case 2: return 2;
            case 3: return 1;
            case 4: return 4;
            case 5: return 6;
            case 6: return 7;
            default: return 8;
        }
    }

    public void draw(Canvas canvas, int opacity) {
        if (stickArea.isEmpty()) return;
        float radius = Math.min(stickArea.width(), stickArea.height()) / 2f;
        paint.setColor(Color.GRAY);
        paint.setAlpha(opacity);
        canvas.drawCircle(stickArea.exactCenterX(), stickArea.exactCenterY(), radius, paint);
        paint.setColor(Color.WHITE);
        paint.setAlpha(opacity);
        float cx = touchX < 0 ? stickArea.exactCenterX() : touchX;
        float cy = touchY < 0 ? stickArea.exactCenterY() : touchY;
        canvas.drawCircle(cx, cy, radius / 3f, paint);
    }
}
