// Stand-in for SuperTextView (chenBingX, JitPack only): a TextView that can draw a drawable as its
// rounded background (with optional stroke) under the text, and takes Adjusters that draw on it
// and see its touches.
package com.coorchice.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class SuperTextView extends TextView {
    /**
     * Nothing in this stub sets corner or strokeWidth, so getCorners always gives eight zeros and
     * getStrokeWidth gives 0. The library sets these from the view's attributes and setters.
     */
    private float corner;
    private float strokeWidth;
    private Drawable drawable;
    private boolean drawableAsBackground;
    private boolean showState;

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /** The eight corner radii (x, y per corner), all the same here. */
    public float[] getCorners() {
        return new float[]{corner, corner, corner, corner, corner, corner, corner, corner};
    }

    public SuperTextView setDrawable(Drawable drawable) {
        if (this.drawable != null) {
            this.drawable.setCallback(null);
            unscheduleDrawable(this.drawable);
        }
        this.drawable = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
        }
        postInvalidate();
        return this;
    }

    public SuperTextView setDrawableAsBackground(boolean drawableAsBackground) {
        this.drawableAsBackground = drawableAsBackground;
        postInvalidate();
        return this;
    }

    public SuperTextView setShowState(boolean showState) {
        this.showState = showState;
        postInvalidate();
        return this;
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == drawable || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The drawable is drawn only as a full-size background, and no Adjuster is ever run. The
        // library can also draw the drawable as an icon beside the text, and it calls each
        // Adjuster at its Opportunity while drawing.
        if (drawable != null && showState && drawableAsBackground) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
        }
        super.onDraw(canvas);
    }

    /** Draws extra content on a SuperTextView and may take its touches. */
    public abstract static class Adjuster {
        public enum Opportunity { BEFORE_DRAWABLE, BEFORE_TEXT, AT_LAST }

        protected Opportunity opportunity = Opportunity.BEFORE_TEXT;

        protected abstract void adjust(SuperTextView v, Canvas canvas);

        public boolean onTouch(SuperTextView v, MotionEvent event) {
            return false;
        }
    }
}
