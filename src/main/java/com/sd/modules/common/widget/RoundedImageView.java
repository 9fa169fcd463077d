package com.sd.modules.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.sd.modules.common.R;


public class RoundedImageView extends AppCompatImageView {

    /**
     * Clip outline, rebuilt on every size change and corner change; until the first layout it is empty.
     */
    public final Path path;
    public float radius = 0;
    public float[] radii;


    public RoundedImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        path = new Path();

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
            radius = a.getDimension(R.styleable.RoundedImageView_riv_corner_size, radius);
            a.recycle();
        }

        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    public void draw(Canvas canvas) {
        // Clipping in draw, before super, also clips the background and foreground, not just the
        // image.
        canvas.clipPath(path);
        super.draw(canvas);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        path.reset();
        // Per-corner radii take priority over the single radius when set.
        if (null != radii)
            path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        else
            path.addRoundRect(new RectF(0, 0, width, height), radius, radius, Path.Direction.CW);
    }
    
    public void setRadius(float radius) {
        // Takes dp and stores pixels, and clears per-corner radii so the uniform radius applies.
        this.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, getResources().getDisplayMetrics());
        radii = null;
        // The size is unchanged once laid out, so onSizeChanged would not come: the outline is
        // rebuilt here and redrawn.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        invalidate();
    }


    /**
     * Array follows Path.addRoundRect, eight values as x/y pairs per corner; it is stored as
     * given, not copied.
     */
    public void setRii(float[] ii) {
        this.radii = ii;
        radius = 0;
        // The size is unchanged once laid out, so onSizeChanged would not come: the outline is
        // rebuilt here and redrawn.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        invalidate();
    }

    
}
