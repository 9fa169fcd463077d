/*
 * Refresh header for SmartRefreshLayout that wraps one horizontally centered HeaderDrawView. Drag
 * progress arrives in onMoving, which stretches the drawn line and forwards the same values to an
 * optional SpinnerMovingListener. onStartAnimator starts a repeating swing. onReleased, onFinish
 * and detaching the draw view each cancel it. The header's own height, recorded after construction
 * by HeaderHeightUpdater, is subtracted from the offset, so the line grows only once the drag
 * passes that height.
 */
package app.refresh.header;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public final class SpinnerHeaderView extends LinearLayout implements RefreshHeader {
    public SpinnerMovingListener movingListener;
    public final HeaderDrawView headerView;
    public int headerHeight;

    public final void setOnSrfMovingListener(SpinnerMovingListener listener) {
        this.movingListener = listener;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height,
                  int maxDragHeight) {
        if (headerView != null) {
            // E.g. a header of 80 px with offset 120 gives 40; offsets below the header height
            // become 0 inside setOffsetHeight.
            headerView.setOffsetHeight(offset - headerHeight);
        }

        if (movingListener != null) {
            movingListener.onSrfMoving(isDragging, percent, offset, height, maxDragHeight);
        }
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int i, int i2) {
        if (headerView != null) {
            headerView.cancelRotation();
        }
    }

    @Override
    public void onHorizontalDrag(float v, int i, int i2) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int i, int i2) {
        // 启动摆动动画
        if (headerView != null) {
            // The animator is built once and reused on later refreshes. Cancel ends any current
            // run, which through HeaderAnimatorListener resets the angle to 0.
            headerView.cancelRotation();
            if (headerView.rotateAnimator == null) {
                // Angles are in degrees: each 400 ms cycle swings to -15, back, to 15 and back,
                // repeating until cancelled (-1 is infinite).
                ValueAnimator animator = ValueAnimator.ofFloat(0.0F, -15.0F, 0.0F, 15.0F, 0.0F);
                headerView.rotateAnimator = animator;
                if (animator != null) {
                    animator.addUpdateListener(new FloatAnimationUpdater(headerView));
                    animator.addListener(new HeaderAnimatorListener(headerView));
                    animator.setDuration(400L);
                    animator.setRepeatCount(-1);
                    animator.setInterpolator(new LinearInterpolator());
                }
            }
            ValueAnimator rotateAnimator = headerView.rotateAnimator;
            if (rotateAnimator != null) {
                rotateAnimator.start();
            }
        }
    }

    @Override
    public final int onFinish(RefreshLayout layout, boolean success) {
        if (headerView != null) {
            headerView.cancelRotation();
        }
        // Returns 0 ms as the finish duration, so the layout has no finish animation to wait for
        // before closing.
        return 0;
    }

    @Override
    public final void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // FixedBehind keeps the header fixed behind the content while it is pulled down.
        SpinnerStyle spinnerStyle = SpinnerStyle.FixedBehind;
        return spinnerStyle;
    }

    public SpinnerHeaderView(Context context, AttributeSet attrs, int defStyle) {
        // attrs and defStyle are not passed on, so the header is always built with defaults.
        super(context, null, 0);
        headerView = new HeaderDrawView(context, null, 0, 6);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
        Resources resources = getResources();

        lp.topMargin = (int)TypedValue.applyDimension(1, 4.0F, resources.getDisplayMetrics());
        addView(this.headerView, lp);
        this.setGravity(1);
        this.setClipChildren(false);
        // Deferred so that getHeight is read after layout rather than during construction, when it
        // is still 0.
        this.post((Runnable)(new HeaderHeightUpdater(this)));
    }

}
