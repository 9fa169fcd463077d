/*
 * Gives a SuperTextView press feedback. Touch events set a pressed flag and swap the text color,
 * and while the view is pressed the adjuster paints a filled rounded rectangle in the chosen color
 * before the view's drawable. The value -99 means a color is not set.
 */
package ui.press;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.coorchice.library.SuperTextView;

public class PressBackground extends SuperTextView.Adjuster {

    public Paint paint;
    public Path path;
    public RectF rect;
    public int color = 0;
    /**
     * Both text colors start at -99; normalTextColor is captured from the view on the first press,
     * while pressedTextColor is only ever set from outside this class.
     */
    public int pressedTextColor = -99;
    public int normalTextColor = -99;
    public boolean pressed = false;

    public PressBackground(int color) {
        this.color = color;
        opportunity = SuperTextView.Adjuster.Opportunity.BEFORE_DRAWABLE;

        if (paint == null) {
            paint = new Paint();
        }
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    @Override
    public void adjust(SuperTextView stv, Canvas canvas) {
        if (pressed && color != -99) {
            if (path == null) {
                path = new Path();
            } else {
                path.reset();
            }

            if (rect == null) {
                rect = new RectF();
            } else {
                rect.setEmpty();
            }

            float strokeWidth = stv.getStrokeWidth();
            // Insets the rectangle by the stroke width so the fill stays inside the border; for
            // example, a 200x80 view with stroke 2 gives the rectangle (2, 2, 198, 78).
            rect.set(strokeWidth, strokeWidth, stv.getWidth() - strokeWidth, stv.getHeight() - strokeWidth);
            path.addRoundRect(rect, stv.getCorners(), Path.Direction.CW);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouch(SuperTextView stv, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                if (normalTextColor == -99) {
                    //获取当前文字颜色，用于恢复
                    normalTextColor = stv.getCurrentTextColor();
                }

                // When the text color changes, the method returns before postInvalidate and relies
                // on the color change to redraw the view.
                if (pressedTextColor != -99 && stv.getCurrentTextColor() != pressedTextColor) {
                    stv.setTextColor(pressedTextColor);
                    return true;
                }

                if (color != -99) {
                    stv.postInvalidate();
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = false;

                if (normalTextColor != -99 && stv.getCurrentTextColor() != normalTextColor) {
                    stv.setTextColor(normalTextColor);
                    return true;
                }

                if (color != -99) {
                    stv.postInvalidate();
                }
                break;
        }
        // Every touch event is consumed, whatever its action.
        return true;
    }
}
