/*
 * Click wrapper for the sign-in button: it collapses the sign-in layout horizontally, slides the
 * share bar up from below, and then passes the click to the wrapped listener. The layouts swap
 * only when the collapse ends, through AnimatorEndListener.
 */
package app.sign.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miremex.share.R;
import com.miremex.share.dialog.SharePictureDialog;

import kotlin.jvm.internal.Intrinsics;

public final class SignInShareClickListener2 implements View.OnClickListener {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout successLayout;
    public final SharePictureDialog dialog;
    /**
     * Called synchronously at the end of onClick, while both animations are still running.
     */
    public final View.OnClickListener originalListener;

    @Override
    public final void onClick(View v) {
        SignInDialogHelper.Companion companion = SignInDialogHelper.companion;
        ConstraintLayout clRoot = this.rootLayout;
        Intrinsics.checkExpressionValueIsNotNull(clRoot, "clRoot");
        ConstraintLayout clSuccess = this.successLayout;
        Intrinsics.checkExpressionValueIsNotNull(clSuccess, "clSuccess");
        // 签到布局横向收起后切换到成功布局
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat((Object) clRoot, "scaleX", new float[]{1.0F, 0.0F});
        Intrinsics.checkExpressionValueIsNotNull(scaleAnimator, "animator");
        scaleAnimator.setDuration(300L);
        scaleAnimator.addListener((Animator.AnimatorListener) (new AnimatorEndListener(clRoot, clSuccess, scaleAnimator)));
        scaleAnimator.start();
        // 分享栏从底部滑入
        View flShare = (View) this.dialog._$_findCachedViewById(R.id.flShare);
        Intrinsics.checkExpressionValueIsNotNull(flShare, "flShare");
        // The share bar is made visible before its slide starts, so the movement can be seen.
        flShare.setVisibility(0);
        // translationY animates from 1920 pixels down to 0, bringing the bar to its laid-out
        // position.
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat((Object) (View) this.dialog._$_findCachedViewById(R.id.flShare), "translationY", new float[]{1920.0F, 0.0F});
        Intrinsics.checkExpressionValueIsNotNull(translateAnimator, "animator");
        translateAnimator.setDuration(300L);
        translateAnimator.addListener((Animator.AnimatorListener) (new ShareAnimatorEndListener(translateAnimator)));
        translateAnimator.start();
        this.originalListener.onClick(v);
    }

    /**
     * The view argument is not stored.
     */
    public SignInShareClickListener2(ConstraintLayout rootLayout, ConstraintLayout successLayout, View view, SharePictureDialog dialog, View.OnClickListener listener) {
        this.rootLayout = rootLayout;
        this.successLayout = successLayout;
        this.dialog = dialog;
        this.originalListener = listener;
    }
}
