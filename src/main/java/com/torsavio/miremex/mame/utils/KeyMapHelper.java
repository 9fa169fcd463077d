/*
 * Slides a bar holding exit, reset and save buttons in and out of view by animating its vertical
 * translation. The bar moves between 0 and a hidden offset. One click listener is wired to all
 * three buttons.
 */
package com.torsavio.miremex.mame.utils;

import app.util.AppUtils;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.torsavio.miremex.mame.R;


import org.jetbrains.annotations.NotNull;

/**
 * Description:退出重置保存按钮辅助类
 */
public final class KeyMapHelper {

    private final android.view.View vMenuKeyContainer;
    private float defaultTranslationY;

    public final void hide() {
        ViewPropertyAnimator animator = this.vMenuKeyContainer.animate();
        if (animator != null) {
            animator.translationY(this.defaultTranslationY);
        }

    }

    /**
     * One listener serves all three buttons, so it has to tell them apart by view id. The
     * container must hold each id, or findViewById returns null here.
     */
    public final void setOnClickListener(@NotNull View.OnClickListener listener) {

        this.vMenuKeyContainer.findViewById(R.id.vMenuKeyExit).setOnClickListener(listener);
        this.vMenuKeyContainer.findViewById(R.id.vMenuKeyReset).setOnClickListener(listener);
        this.vMenuKeyContainer.findViewById(R.id.vMenuKeySave).setOnClickListener(listener);
    }

    public final void show() {
        ViewPropertyAnimator animator = this.vMenuKeyContainer.animate();
        if (animator != null) {
            animator.translationY(0f);

        }

    }

    public KeyMapHelper(View vMenuKeyContainer) {

        super();
        this.vMenuKeyContainer = vMenuKeyContainer;
        // The hidden position is 64 dp above the resting place, converted to pixels with this
        // view's context.
        this.defaultTranslationY = -1.0F * AppUtils.dp2px(this.vMenuKeyContainer.getContext(), 64F);

    }
}
