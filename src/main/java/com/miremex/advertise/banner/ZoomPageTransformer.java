package com.miremex.advertise.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Zoom形式
 */
public class ZoomPageTransformer implements ViewPager.PageTransformer {
    // 最小透明度
    public float minAlpha = 1.0f;

    /**
     * @param page     the view that should be shown or hidden
     * @param position the position of page relative to the current front-and-center
     */
    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setScaleX(0.85f);
            page.setScaleY(0.85f);
            page.setAlpha(minAlpha);
        } else if (position < 1) {
            // Scale goes linearly from 1.0 at the centre to 0.85 at one page away, e.g. position
            // 0.5 gives 0.925.
            float factor = 0.85f + (1 - 0.85f) * (1 - Math.abs(position));
            if (position > 0) {
                // factor is at most 1, so this shift is at most one pixel toward the centre.
                page.setTranslationX(-factor);
            } else if (position < 0) {
                page.setTranslationX(factor);
            }

            page.setScaleY(factor);
            page.setScaleX(factor);

            // With minAlpha at 1.0 this always yields 1; a lower minAlpha would fade pages as they
            // move off centre.
            page.setAlpha(minAlpha + (1 - minAlpha) * (1 - Math.abs(position)));
        } else {
            page.setScaleX(0.85f);
            page.setScaleY(0.85f);
            page.setAlpha(minAlpha);
        }
    }
}
