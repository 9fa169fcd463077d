/*
 * Draws a pull-down indicator: a circle at the top, a line hanging from it whose length grows with
 * the drag offset, and a hand drawable at the line's lower end. SpinnerHeaderView feeds the offset
 * in through setOffsetHeight and starts rotateAnimator, whose listeners change rotationAngle and
 * isIdle. onDraw reads that shared state on every frame. When fixedHeight is zero the measured
 * height follows the offset; otherwise the height stays fixed.
 */
package app.refresh.header;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sd.modules.common.R;

public final class HeaderDrawView extends View {
    public final Paint paint;
    public int fixedHeight;
    public int offsetHeight;
    /**
     * True from construction and while the swing animator runs; while it is true, offset changes
     * are ignored and the release drawable is drawn instead of the down one.
     */
    public boolean isIdle;
    public float rotationAngle;
    public final Drawable handDownDrawable;
    public final Drawable handReleaseDrawable;
    public ValueAnimator rotateAnimator;
    public final int circleRadius;
    public final int circleColor;
    public final int strokeWidth;
    public final int topOffset;
    public final int lineColor;
    public final int width;
    public final int height;

    public final void setFixedHeight(int fixedHeight) {
        this.fixedHeight = fixedHeight;
        this.requestLayout();
    }

    public final void setOffsetHeight(int offsetHeight) {
        int max;
        if (!this.isIdle) {
            // Negative offsets clamp to zero, and an unchanged value causes no layout or redraw. A
            // non-zero fixedHeight keeps the size constant, so a redraw is enough.
            max = Math.max(offsetHeight, 0);
            if (this.offsetHeight != max) {
                this.offsetHeight = max;
                if (this.fixedHeight == 0) {
                    this.requestLayout();
                } else {
                    this.invalidate();
                }

            }

        }
    }

    public final void cancelRotation() {
        if (this.rotateAnimator != null) {
            this.rotateAnimator.cancel();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.cancelRotation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float diameter = (float)circleRadius * 2.0F;
        float centerX = (float)(this.getWidth() >> 1);
        // Example at density 2: radius 10, topOffset 24 and offset 30 give diameter 20 and centerY
        // 74. That is the line's lower end and the rotation pivot, so the circle and line swing
        // about it, while the hand, drawn after restore, stays upright.
        int centerY = (int)(diameter + (float)topOffset + offsetHeight);
        canvas.save();
        canvas.rotate(rotationAngle, centerX, (float)centerY);
        paint.setColor(circleColor);
        canvas.drawCircle(centerX, (float)circleRadius, (float)circleRadius, paint);
        paint.setColor(lineColor);
        paint.setStrokeWidth((float)strokeWidth);
        canvas.drawLine(centerX, diameter, centerX, (float)centerY, paint);
        canvas.restore();
        Drawable drawable = handDownDrawable;
        if (drawable != null) {
            // The 12 is in pixels, not dp, and lifts the hand slightly onto the line's end; the
            // release drawable reuses these bounds.
            drawable.setBounds(0, centerY - 12, width, centerY + height - 12);
            if (isIdle) {
                if (handReleaseDrawable != null) {
                    handReleaseDrawable.setBounds(drawable.getBounds());
                    handReleaseDrawable.draw(canvas);
                }
            } else {
                drawable.draw(canvas);
            }

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the same sum as centerY in onDraw, plus the hand's height; e.g. 20 + 24 + 30 + 66 =
        // 140 at density 2.
        int measureHeight = circleRadius * 2 + topOffset + offsetHeight;
        if (fixedHeight == 0) {
            this.setMeasuredDimension(width, measureHeight + height);
        } else {
            this.setMeasuredDimension(width, fixedHeight);
        }

    }

    // paramCount 是默认参数的位掩码，第 3 位置位时 defStyleAttr 取 0
    public HeaderDrawView(Context context, AttributeSet attrs, int defStyleAttr, int paramCount) {
        // SpinnerHeaderView passes 6, so 6 & 4 is non-zero and defStyleAttr becomes 0; attrs is
        // never forwarded to the superclass.
        super(context, null, (paramCount & 4) != 0 ? 0 : defStyleAttr);
        this.paint = new Paint(1);
        this.isIdle = true;
        Resources resources = this.getResources();
        // Unit 1 is dp; each size is converted to whole pixels once here, and the cast truncates
        // any fraction.
        circleRadius = (int)TypedValue.applyDimension(1, 5.0F, resources.getDisplayMetrics());
        circleColor = Color.parseColor("#F62D2C");
        resources = this.getResources();
        strokeWidth = (int)TypedValue.applyDimension(1, 2.0F, resources.getDisplayMetrics());
        resources = this.getResources();
        topOffset = (int)TypedValue.applyDimension(1, 12.0F, resources.getDisplayMetrics());
        lineColor = Color.parseColor("#A5A5A5");
        this.handDownDrawable = ContextCompat.getDrawable(context, R.drawable.hand_down);
        this.handReleaseDrawable = ContextCompat.getDrawable(context, R.drawable.hand_release);
        resources = this.getResources();
        width = (int)TypedValue.applyDimension(1, 56.0F, resources.getDisplayMetrics());
        resources = this.getResources();
        height = (int)TypedValue.applyDimension(1, 33.0F, resources.getDisplayMetrics());
    }


}
