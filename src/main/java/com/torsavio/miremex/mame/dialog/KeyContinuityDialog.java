/*
 * Shows a small anchored tip dialog with one toggle image that reflects and edits the saved
 * "enable repeating" preference for on-screen keys. onShow builds an anonymous BaseDialog over the
 * layout, passing the anchor view and online flag. findView seeds the image's selected state from
 * PrefsHelper, the click listener flips that state in the view only, and onDismiss writes it back,
 * posts a SaveKeyStateEvent and resumes the emulator. The preference is written at dismissal, not
 * on each tap.
 */
package com.torsavio.miremex.mame.dialog;

import android.view.View;
import android.widget.ImageView;

import com.torsavio.miremex.mame.R;
import com.torsavio.miremex.mame.dialog.base.BaseDialog;
import com.torsavio.miremex.mame.dialog.event.SaveKeyStateEvent;
import com.torsavio.miremex.mame.emulator.EmulatorManager;
import com.torsavio.miremex.mame.helpers.PrefsHelper;

import app.core.CoreUtils;

import cn.bingoogolapple.transformerstip.TransformersTip;

import kotlin.jvm.internal.Intrinsics;

/**
 * 类描述 : 屏幕按键连续性
 */
public final class KeyContinuityDialog {
    /**
     * Holds the dialog built by the latest onShow call; each call replaces it with a new instance.
     */
    private TransformersTip mDialog;
    /**
     * Toggle image found in findView and shared with setListener and onDismiss, which both skip
     * their work while it is null.
     */
    private ImageView mVKeyContinuityBg;

    private boolean isOnline;
    private View anchorView;

    /**
     * Only stores the anchor and online flag; nothing is shown until onShow.
     */
    public KeyContinuityDialog(View anchorView, boolean isOnline) {
        this.anchorView = anchorView;
        this.isOnline = isOnline;
    }


    public final View getAnchorView() {
        return this.anchorView;
    }

    public final boolean isOnline() {
        return this.isOnline;
    }


    public final void onShow() {
        // The anchor and online flag are read here, so setAnchorView or setOnline only take effect
        // on the next onShow.
        this.mDialog = (new BaseDialog(this.anchorView, R.layout.mame_dialog_key_continuity, this.isOnline) {
            @Override
            public int setGravity() {
                return 34;
            }

            @Override
            public int setTipOffsetX() {
                return 10;
            }

            @Override
            public int setTipOffsetY() {
                return 75;
            }

            @Override
            public void findView() {
                mVKeyContinuityBg = getContentView().findViewById(R.id.vKeyContinuityBg);
                ImageView bgView = mVKeyContinuityBg;
                if (bgView != null) {
                    PrefsHelper prefsHelper = PrefsHelper.getInstance();
                    Intrinsics.checkExpressionValueIsNotNull(prefsHelper, "PrefsHelper.getInstance()");
                    boolean enableRepeat = prefsHelper.getEnableRepeating();
                    bgView.setSelected(enableRepeat);
                }

            }

            @Override
            public void onInitView(@org.jetbrains.annotations.Nullable View view) {
            }

            @Override
            public void setListener() {
                ImageView bgView = mVKeyContinuityBg;
                if (bgView != null) {
                    // If setListener ran before findView, the field would still be null here and
                    // no listener would be attached.
                    bgView.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View it) {
                            if (it != null) {
                                it.setSelected(!it.isSelected());
                            }

                        }
                    });
                }

            }

            @Override
            public void onDismiss() {
                ImageView bgView = mVKeyContinuityBg;
                if (bgView != null) {
                    PrefsHelper prefsHelper = PrefsHelper.getInstance();
                    Intrinsics.checkExpressionValueIsNotNull(prefsHelper, "PrefsHelper.getInstance()");
                    // The selected state at dismissal is what gets saved; e.g. starting selected
                    // and tapping twice saves true.
                    prefsHelper.setEnableRepeating(bgView.isSelected());
                    CoreUtils.post(new SaveKeyStateEvent());
                }
                super.onDismiss();
                // Runs on every dismissal, even when the toggle view was never found.
                EmulatorManager.INSTANCE.resume();
            }
        }).show();
    }

    public final void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public final void setOnline(boolean online) {
        this.isOnline = online;
    }


}
