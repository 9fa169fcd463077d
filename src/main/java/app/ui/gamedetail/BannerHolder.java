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

/**
 * Floating banner for a recommended game: slides in, stays for 5 s, then slides out to its offset.
 */
public final class BannerHolder {
    public Button button;
    public TextView descView;
    public ValueAnimator animator;
    public Float offset;
    public View root;

    static final class ShowEndListener extends AnimatorListenerAdapter {
        final BannerHolder holder;

        ShowEndListener(BannerHolder bannerHolder) {
            this.holder = bannerHolder;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Any pending hide is removed before a new one is sent, so a repeated show restarts
            // the 5 s wait rather than hiding early.
            Handler hideHandler = this.holder.hideHandler;
            if (hideHandler.hasMessages(1000)) {
                Handler hideHandler2 = this.holder.hideHandler;
                hideHandler2.removeMessages(1000);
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
            if (what == 1000) {
                ValueAnimator valueAnimator = animator;
                if (valueAnimator != null) {
                    // The interpolator is set before the values are reset, so the slide-out pulls
                    // back a little first, mirroring the overshoot on show.
                    valueAnimator.setInterpolator(new AnticipateInterpolator());
                }
                ValueAnimator valueAnimator2 = animator;
                if (valueAnimator2 != null) {
                    if (valueAnimator2.isRunning()) {
                        valueAnimator2.cancel();
                    }
                    Float f = offset;
                    if (f != null) {
                        valueAnimator2.setFloatValues(new float[]{0.0f, f.floatValue()});
                    }
                    // Each hide adds a new listener to the same animator, so old listeners also
                    // fire on later animations.
                    valueAnimator2.addListener(new BannerAnimationListener(BannerHolder.this));
                }
                ValueAnimator valueAnimator3 = animator;
                if (valueAnimator3 != null) {
                    valueAnimator3.start();
                }
            }
            // Returning false lets the Handler's own handleMessage run too.
            return false;
        }
    });

    /**
     * Fills the banner views that are present; null views are skipped. Each bind adds a banner_uv
     * record.
     */
    public final void bind(GameSummary gameInfo3) {
        ShapeableImageView shapeableImageView = this.icon;
        if (shapeableImageView != null) {
            ProxyImageLoader.INSTANCE.loadImage(shapeableImageView, gameInfo3.gameIcon);
        }
        TextView textView = this.nameView;
        if (textView != null) {
            textView.setText(gameInfo3.gameName);
        }
        TextView textView2 = this.descView;
        if (textView2 != null) {
            textView2.setText(gameInfo3.simpleDesc);
        }
        Button button = this.button;
        if (button != null) {
            button.setOnClickListener(new BannerClickListener(gameInfo3));
        }
        // Double-checked lazy creation of the shared StatisticsManager, which is also used by
        // BannerClickListener.
        if (StatisticsManager.instance == null) {
            synchronized (StatisticsManager.class) {
                if (StatisticsManager.instance == null) {
                    StatisticsManager.instance = new StatisticsManager();
                }
            }
        }
        StatisticsManager statisticsManager = StatisticsManager.instance;
        if (statisticsManager != null) {
            statisticsManager.recordStatistic(gameInfo3.gameId, "banner_uv", 12);
        }
    }

    // slides the banner in from its offset, then sends message 1000 after 5 s
    public final void show() {
        // Each show adds another ShowEndListener, so later animations also schedule a hide from
        // it.
        ValueAnimator valueAnimator = animator;
        if (valueAnimator != null) {
            valueAnimator.setInterpolator(new OvershootInterpolator());
        }
        ValueAnimator valueAnimator2 = animator;
        if (valueAnimator2 != null) {
            if (valueAnimator2.isRunning()) {
                valueAnimator2.cancel();
            }
            Float f = offset;
            if (f != null) {
                // Without an offset, the animator keeps its earlier float values.
                valueAnimator2.setFloatValues(new float[]{f.floatValue(), 0.0f});
            }
            valueAnimator2.addListener(new ShowEndListener(this));
        }
        ValueAnimator valueAnimator3 = animator;
        if (valueAnimator3 != null) {
            valueAnimator3.start();
        }
    }


    /** The page is going: no more delayed hide, no running animation. */
    public final void release() {
        hideHandler.removeCallbacksAndMessages(null);
        if (animator != null) {
            animator.cancel();
        }
    }
}
