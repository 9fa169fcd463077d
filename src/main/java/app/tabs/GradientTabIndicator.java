/*
 * Replaces LineIndicatorView's drawing with a horizontal gradient fill that has fully rounded
 * ends.
 */
package app.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Tab indicator: the sliding line of LineIndicatorView, painted as a left-to-right gradient of the
 * given colours instead of its drawable.
 */
public class GradientTabIndicator extends LineIndicatorView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Two white stops make the default a plain white line; a LinearGradient needs at least two
     * colours.
     */
    private int[] gradientColors = {Color.WHITE, Color.WHITE};

    public GradientTabIndicator(Context context) {
        super(context);
    }

    public void setGradientColors(int[] colors) {
        // The caller's array is kept, not copied, and invalidate redraws with it.
        gradientColors = colors;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        RectF rect = getLineRect();
        // A zero-width rect, such as before layout, draws nothing.
        if (rect.width() <= 0) {
            return;
        }
        // A new shader is made on each draw so the gradient follows the line's current left and
        // right edges as it slides. A null positions array spreads the colours evenly.
        paint.setShader(new LinearGradient(rect.left, 0, rect.right, 0, gradientColors, null, Shader.TileMode.CLAMP));
        // Half the height gives semicircular ends; for example, a 6 px tall line gets a 3 px
        // radius.
        float radius = rect.height() / 2;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
