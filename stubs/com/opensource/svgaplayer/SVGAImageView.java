// Stand-in for SVGAPlayer (not served here): an ImageView that plays the SVGADrawable it holds,
// frame by frame at the animation's frame rate, looping until stopped.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private ValueAnimator animator;
    private SVGACallback callback;
    private boolean isAnimating;
    /**
     * This is fixed at true and has no setter. In SVGAPlayer it can be set from attributes or with
     * setClearsAfterStop.
     */
    private final boolean clearsAfterStop = true;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isAnimating() {
        return isAnimating;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem, new SVGADynamicEntity()));
    }

    public void startAnimation() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof SVGADrawable)) {
            return;
        }
        final SVGADrawable svga = (SVGADrawable) drawable;
        stopAnimation(false);
        svga.cleared = false;
        final SVGAVideoEntity video = svga.videoItem;
        final int lastFrame = Math.max(0, video.frames - 1);
        animator = ValueAnimator.ofInt(0, lastFrame);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(Math.max(1, video.frames) * 1000L / Math.max(1, video.fps));
        // Playback always loops forever, so the animator never ends by itself. As a result,
        // onFinished and the clearing done in onAnimationEnd are never reached here. SVGAPlayer
        // takes a loop count and calls onFinished after the last loop.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int frame = (Integer) animation.getAnimatedValue();
                svga.setCurrentFrame(frame);
                if (callback != null) {
                    callback.onStep(frame, (frame + 1) / (double) Math.max(1, video.frames));
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) {
                    callback.onRepeat();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                if (!cancelled) {
                    stopAnimation(clearsAfterStop);
                    if (callback != null) {
                        callback.onFinished();
                    }
                }
            }
        });
        isAnimating = true;
        animator.start();
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
            running.removeAllUpdateListeners();
            running.removeAllListeners();
        }
        isAnimating = false;
        Drawable drawable = getDrawable();
        if (drawable instanceof SVGADrawable && clear) {
            ((SVGADrawable) drawable).cleared = true;
            drawable.invalidateSelf();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterStop);
    }
}
