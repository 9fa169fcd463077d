// Stand-in for TransformersTip (bingoogolapple BGATransformersTip-Android, JitPack only): a popup
// tip anchored to a view. The layout is inflated at once; on the first show() the subclass's
// customAttributes() and initView(content) run, then the tip is placed by its gravity around the
// anchor (low 4 bits horizontal, next 4 vertical: 1 outside start/top, 2 aligned start/top,
// 4 centred, 8 outside end/bottom) plus the offsets and the arrow's height, on a rounded
// background, dimming behind it when asked.
package cn.bingoogolapple.transformerstip;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

public class TransformersTip extends PopupWindow {
    private final View anchorView;
    private boolean initialized;
    private int tipGravity = 0x84;
    private int offsetXDp;
    private int offsetYDp;
    private int arrowHeightDp = 6;
    private int shadowSizeDp = 4;
    private int shadowColor = 0x33000000;
    private int bgColor = 0xFFFFFFFF;
    private boolean backgroundDimEnabled;
    private float dimAmount = 0.6f;

    public TransformersTip(View anchorView, int layoutId) {
        super(LayoutInflater.from(anchorView.getContext()).inflate(layoutId, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.anchorView = anchorView;
        setOnDismissListener(this::onDismiss);
    }

    /** Called once, before the first show, to set the tip's attributes. */
    public void customAttributes() {
    }

    /** Called once, before the first show, with the inflated content. */
    public void initView(View contentView) {
    }

    public void onDismiss() {
    }

    public TransformersTip show() {
        if (!initialized) {
            initialized = true;
            customAttributes();
            initView(getContentView());
        }
        Context context = anchorView.getContext();
        // No arrow is drawn in this stub, only its height is left as a gap; the library paints an
        // arrow pointing at the anchor.
        GradientDrawable background = new GradientDrawable();
        background.setColor(bgColor);
        background.setCornerRadius(dp(context, 6));
        if (shadowSizeDp > 0) {
            // The shadow is only approximated here by a 1 dp stroke plus elevation, where the
            // library paints a shadow of shadowSizeDp around the tip.
            background.setStroke((int) dp(context, 1), shadowColor);
        }
        getContentView().setBackground(background);
        getContentView().setElevation(dp(context, shadowSizeDp));
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = getContentView().getMeasuredWidth();
        int height = getContentView().getMeasuredHeight();
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int x = place(tipGravity & 0xF, location[0], anchorView.getWidth(), width) + (int) dp(context, offsetXDp);
        int vertical = (tipGravity >> 4) & 0xF;
        int y = place(vertical, location[1], anchorView.getHeight(), height) + (int) dp(context, offsetYDp);
        // The arrow's height is the gap between anchor and tip when the tip sits above or below.
        y += vertical == 8 ? (int) dp(context, arrowHeightDp) : vertical == 1 ? -(int) dp(context, arrowHeightDp) : 0;
        showAtLocation(anchorView, android.view.Gravity.NO_GRAVITY, x, y);
        if (backgroundDimEnabled) {
            dimBehind();
        }
        return this;
    }

    private static int place(int mode, int anchorStart, int anchorSize, int size) {
        switch (mode) {
            case 1:
                return anchorStart - size;
            case 2:
                return anchorStart;
            case 8:
                return anchorStart + anchorSize;
            default:
                return anchorStart + (anchorSize - size) / 2;
        }
    }

    private void dimBehind() {
        View root = getContentView().getRootView();
        if (!(root.getLayoutParams() instanceof WindowManager.LayoutParams)) {
            return;
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = dimAmount;
        WindowManager windowManager = (WindowManager) root.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.updateViewLayout(root, params);
        }
    }

    public void dismissTip() {
        dismiss();
    }

    public TransformersTip setTipGravity(int tipGravity) {
        this.tipGravity = tipGravity;
        return this;
    }

    public TransformersTip setTipOffsetXDp(int offsetXDp) {
        this.offsetXDp = offsetXDp;
        return this;
    }

    public TransformersTip setTipOffsetYDp(int offsetYDp) {
        this.offsetYDp = offsetYDp;
        return this;
    }

    public TransformersTip setArrowHeightDp(int arrowHeightDp) {
        this.arrowHeightDp = arrowHeightDp;
        return this;
    }

    public TransformersTip setShadowSizeDp(int shadowSizeDp) {
        this.shadowSizeDp = shadowSizeDp;
        return this;
    }

    public TransformersTip setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        return this;
    }

    public TransformersTip setBgColorRes(int colorRes) {
        this.bgColor = ContextCompat.getColor(anchorView.getContext(), colorRes);
        return this;
    }

    public TransformersTip setBackgroundDimEnabled(boolean enabled) {
        this.backgroundDimEnabled = enabled;
        return this;
    }

    public TransformersTip setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public TransformersTip setDismissOnTouchOutside(boolean dismiss) {
        setOutsideTouchable(dismiss);
        return this;
    }

    private static float dp(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
