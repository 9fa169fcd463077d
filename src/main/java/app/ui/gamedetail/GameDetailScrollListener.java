/*
 * Scroll listener for the game detail NestedScrollView. It keeps the MagicIndicator tab in step
 * with the visible section and slides the activity's floating view. The tab comes from comparing
 * scrollY with the tops of the comment and about images, and each selection also reports an event.
 * With isHideGameDetail set, the comment range selects nothing and the about section becomes index
 * 1. It then drives the activity's TranslationAnimHelper, using its reversed flag as shared state
 * and starting nothing while animating is true.
 */
package app.ui.gamedetail;

import app.service.ServiceLocator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import app.report2.ReportService2;
import com.sd.modules.game.R;
import com.sd.modules.game.ui.game_detail.GameDetailActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class GameDetailScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final GameDetailActivity activity;

    public GameDetailScrollListener(GameDetailActivity gameDetailActivity) {
        this.activity = gameDetailActivity;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ImageView commentImage = (ImageView) this.activity._$_findCachedViewById(R.id.vGameDetailImgComment);
        // At or above the comment image's top, index 0 is selected. This runs on every scroll
        // event, so the particulars event is reported again for each step in this range.
        if (scrollY <= commentImage.getTop()) {
            ((MagicIndicator) this.activity._$_findCachedViewById(R.id.vMagicIndicator)).onPageSelected(0);
            ServiceLocator.get(ReportService2.class).reportEvent("v030_GameParticulars_Particulars_click");
        } else {
            // Set when the comment range matched, so the about check below is skipped.
            boolean commentTabSelected = false;
            ImageView commentAnchor = (ImageView) this.activity._$_findCachedViewById(R.id.vGameDetailImgComment);
            // The comment range runs from the comment image's top up to, but not including, the
            // about image's top. With isHideGameDetail set, this range selects no tab.
            if (scrollY >= commentAnchor.getTop()) {
                ImageView aboutImage = (ImageView) this.activity._$_findCachedViewById(R.id.vGameDetailImgAbout);
                if (scrollY < aboutImage.getTop()) {
                    GameDetailActivity detailActivity = this.activity;
                    if (!detailActivity.isHideGameDetail) {
                        ((MagicIndicator) detailActivity._$_findCachedViewById(R.id.vMagicIndicator)).onPageSelected(1);
                        ServiceLocator.get(ReportService2.class).reportEvent("v030_GameParticulars_Comment_click");
                        commentTabSelected = true;
                    }
                }
            }
            if (!commentTabSelected) {
                ImageView aboutImage = (ImageView) this.activity._$_findCachedViewById(R.id.vGameDetailImgAbout);
                // The check is strict, so when scrollY is past the comment image's top and exactly
                // equals the about image's top, neither branch matches and the indicator stays as
                // it was.
                if (scrollY > aboutImage.getTop()) {
                    GameDetailActivity detailActivity = this.activity;
                    // The about section maps to index 1 when the detail part is hidden and to 2
                    // otherwise, matching the click handling in GameDetailTabAdapter.
                    if (detailActivity.isHideGameDetail) {
                        ((MagicIndicator) detailActivity._$_findCachedViewById(R.id.vMagicIndicator)).onPageSelected(1);
                    } else {
                        ((MagicIndicator) detailActivity._$_findCachedViewById(R.id.vMagicIndicator)).onPageSelected(2);
                    }
                    ServiceLocator.get(ReportService2.class).reportEvent("v030_GameParticulars_RelatedGame_click");
                }
            }
        }
        // scrolling down slides the floating view by its offset, scrolling up brings it back to 0
        TranslationAnimHelper translationAnimHelper = this.activity.floatViewHelper;
        // reversed records that a slide-out has been started. Each direction therefore starts at
        // most once until the opposite scroll direction runs, and no new run starts while
        // animating is true.
        if (!translationAnimHelper.animating) {
            if (scrollY > oldScrollY && !translationAnimHelper.reversed) {
                translationAnimHelper.reversed = true;
                translationAnimHelper.prepareAnimator();
                ValueAnimator animator = translationAnimHelper.animator;
                if (animator != null) {
                    if (animator.isRunning()) {
                        animator.cancel();
                    }
                    Float offset = translationAnimHelper.offset;
                    if (offset != null) {
                        // With a null offset, the animator keeps its previous float values.
                        animator.setFloatValues(new float[]{0.0f, offset.floatValue()});
                    }
                    // AutoHideAnimatorListener schedules the 3000 ms message 1000 once this
                    // slide-out ends.
                    animator.addListener(new AutoHideAnimatorListener(translationAnimHelper));
                }
                ValueAnimator startAnimator = translationAnimHelper.animator;
                if (startAnimator != null) {
                    startAnimator.start();
                }
            } else if (scrollY < oldScrollY && translationAnimHelper.reversed) {
                translationAnimHelper.reversed = false;
                translationAnimHelper.prepareAnimator();
                ValueAnimator animator = translationAnimHelper.animator;
                if (animator != null) {
                    if (animator.isRunning()) {
                        animator.cancel();
                    }
                    View root = translationAnimHelper.root;
                    if (root != null) {
                        // Starting from the current translationY lets the return begin wherever
                        // the view is. For example, it begins at 60 if a slide toward an offset of
                        // 120 was cancelled halfway. With a null root, the values stay unchanged.
                        animator.setFloatValues(new float[]{root.getTranslationY(), 0.0f});
                    }
                }
                ValueAnimator startAnimator = translationAnimHelper.animator;
                if (startAnimator != null) {
                    startAnimator.start();
                }
            }
        }
    }
}
