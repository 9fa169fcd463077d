/*
 * Drives a slide-in banner. bind fills the views from a GameSummary, attaches the click handler
 * and records banner_uv. show runs the shared animator from offset to 0, and its end listener
 * queues message 1000 on hideHandler 5000 ms later. Handling that message runs the same animator
 * from 0 back to offset, and that run's end listener clears hideHandler. release clears pending
 * messages and cancels the animator. show and the hide step retarget and restart one
 * ValueAnimator, so whichever starts last cancels a run still in progress.
 */
package app.ui.gamedetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.common.util.StatisticsManager;
import app.image.ProxyImageLoader;
import app.proto.GameSummary;

public final class BannerHolder {
    public Button button;
    public TextView descView;
    /**
     * Shared by show and the message-1000 hide. Each call replaces its interpolator and float
     * values before starting it again.
     */
    public ValueAnimator animator;
    /**
     * Resting position of the banner while hidden. When it is null, show and hide start the
     * animator with whatever float values it already had.
     */
    public Float offset;
    public View root;

    /**
     * Listener that show adds. After the slide-in ends, it replaces any pending message 1000 with
     * one delayed 5000 ms.
     */
    static final class ShowEndListener extends AnimatorListenerAdapter {
        final BannerHolder holder;

        ShowEndListener(BannerHolder bannerHolder) {
            this.holder = bannerHolder;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            Handler hideHandler = this.holder.hideHandler;
            if (hideHandler.hasMessages(1000)) {
                this.holder.hideHandler.removeMessages(1000);
            }
            this.holder.hideHandler.sendEmptyMessageDelayed(1000, 5000L);
        }
    }

    public ShapeableImageView icon;
    public TextView nameView;
    // message 1000 slides the banner from 0 back out to its offset
    public Handler hideHandler = new Handler(new Handler.Callback() {

        @Override
        public final boolean handleMessage(Message message) {
            int what = message.what;
            // Only what == 1000 is acted on. Returning false lets the Handler continue to its own
            // handleMessage, which does nothing here.
            if (what == 1000) {
                ValueAnimator anim = animator;
                if (anim != null) {
                    // The anticipate curve pulls back briefly before moving out, the counterpart
                    // of show's overshoot.
                    anim.setInterpolator(new AnticipateInterpolator());
                }
                ValueAnimator resetAnim = animator;
                if (resetAnim != null) {
                    // A running slide-in is cancelled before its values are replaced and the
                    // animator restarted.
                    if (resetAnim.isRunning()) {
                        resetAnim.cancel();
                    }
                    Float offsetValue = offset;
                    if (offsetValue != null) {
                        resetAnim.setFloatValues(new float[]{0.0f, offsetValue.floatValue()});
                    }
                    // The added BannerAnimationListener clears hideHandler once this slide-out
                    // ends.
                    resetAnim.addListener(new BannerAnimationListener(BannerHolder.this));
                }
                ValueAnimator startAnim = animator;
                if (startAnim != null) {
                    startAnim.start();
                }
            }
            return false;
        }
    });

    /**
     * Fills only the views that are non-null, wires the button to a BannerClickListener for the
     * same game, and records one banner_uv statistic with code 12 on every call, so binding twice
     * records twice.
     */
    public final void bind(GameSummary gameInfo) {
        ShapeableImageView iconView = this.icon;
        if (iconView != null) {
            ProxyImageLoader.INSTANCE.loadImage(iconView, gameInfo.gameIcon);
        }
        TextView nameText = this.nameView;
        if (nameText != null) {
            nameText.setText(gameInfo.gameName);
        }
        TextView descText = this.descView;
        if (descText != null) {
            descText.setText(gameInfo.simpleDesc);
        }
        Button button = this.button;
        if (button != null) {
            button.setOnClickListener(new BannerClickListener(gameInfo));
        }
        // Uses the same lazy double-checked creation of the shared StatisticsManager as the banner
        // click handler.
        if (StatisticsManager.instance == null) {
            synchronized (StatisticsManager.class) {
                if (StatisticsManager.instance == null) {
                    StatisticsManager.instance = new StatisticsManager();
                }
            }
        }
        StatisticsManager statisticsManager = StatisticsManager.instance;
        if (statisticsManager != null) {
            statisticsManager.recordStatistic(gameInfo.gameId, "banner_uv", 12);
        }
    }

    // slides the banner in from its offset, then sends message 1000 after 5 s
    public final void show() {
        ValueAnimator anim = animator;
        if (anim != null) {
            // The overshoot curve carries the banner slightly past 0 before it settles.
            anim.setInterpolator(new OvershootInterpolator());
        }
        ValueAnimator resetAnim = animator;
        if (resetAnim != null) {
            // A running slide-out is cancelled first so the animator restarts from offset rather
            // than from part of the way through.
            if (resetAnim.isRunning()) {
                resetAnim.cancel();
            }
            Float offsetValue = offset;
            if (offsetValue != null) {
                resetAnim.setFloatValues(new float[]{offsetValue.floatValue(), 0.0f});
            }
            resetAnim.addListener(new ShowEndListener(this));
        }
        ValueAnimator startAnim = animator;
        if (startAnim != null) {
            startAnim.start();
        }
    }


    /** The page is going: no more delayed hide, no running animation. */
    public final void release() {
        // Clearing the handler before cancelling keeps a queued message 1000 from starting the
        // animator again afterwards.
        hideHandler.removeCallbacksAndMessages(null);
        if (animator != null) {
            animator.cancel();
        }
    }
}
