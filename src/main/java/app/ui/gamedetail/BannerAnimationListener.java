/*
 * When a banner animation ends, this listener clears every pending callback and message on the
 * BannerHolder's hideHandler, including any queued message 1000.
 */
package app.ui.gamedetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class BannerAnimationListener extends AnimatorListenerAdapter {
    public final BannerHolder banner;

    public BannerAnimationListener(BannerHolder bannerHolder) {
        this.banner = bannerHolder;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.banner.hideHandler.removeCallbacksAndMessages(null);
    }
}
