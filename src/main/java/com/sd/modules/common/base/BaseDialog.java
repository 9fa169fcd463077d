/*
 * Anchored popup base that fixes a common appearance and splits view setup into three subclass
 * hooks.
 */
package com.sd.modules.common.base;

import android.view.View;

import cn.bingoogolapple.transformerstip.TransformersTip;

public abstract class BaseDialog extends TransformersTip {

    public BaseDialog(View view, int resourceId) {
        super(view, resourceId);

    }

    /**
     * After the base setup, findView, setListener and onInitView run in that order, so listener
     * code can use the views found in findView.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        findView();
        setListener();
        onInitView(view);
    }

    public abstract void findView();

    public abstract void setListener();

    public abstract void onInitView(View view);

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    /**
     * dialog组件属性自定义的入口
     */
    @Override
    public void customAttributes() {
        // The popup dims what is behind it, is not focusable, has no arrow or shadow, and closes
        // on a touch outside it; its gravity and offsets come from the overridable methods below.
        super.customAttributes();
        setFocusable(false);
        setTipOffsetYDp(setTipOffsetY());
        setTipOffsetXDp(setTipOffsetX());
        setArrowHeightDp(0);
        setTipGravity(setGravity());
        setBackgroundDimEnabled(true);
        setShadowSizeDp(0);
        setDismissOnTouchOutside(true);
    }

    public boolean needResume() {
        return true;
    }

    public int setGravity() {
        return 132;
    }

    public int setTipOffsetX() {
        return 0;
    }

    public int setTipOffsetY() {
        return 0;
    }
}
