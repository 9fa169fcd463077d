/*
 * Shows a text warning as a tip anchored to a view, built on BaseDialog with a dimless background
 * that ignores outside touches. onShow creates and shows a new tip and keeps it in mDialog.
 * dismiss hides it, and the tip's own onDismiss clears mDialog as well, so a later dismiss does
 * nothing.
 */
package com.torsavio.miremex.mame.dialog;

import android.view.View;
import android.widget.TextView;

import com.torsavio.miremex.mame.R;
import com.sd.modules.common.base.BaseDialog;

import kotlin.jvm.internal.Intrinsics;

import cn.bingoogolapple.transformerstip.TransformersTip;

/**
 * 防沉迷弹窗
 */
public final class AntiAddictionDialog {
    private View anchorView;
    private String text;
    /**
     * Null whenever no tip is showing; set by onShow and cleared by either dismiss path.
     */
    private TransformersTip mDialog;

    /**
     * Text must not be null; the Kotlin intrinsic rejects null, while anchorView is accepted as
     * given.
     */
    public AntiAddictionDialog(View anchorView, String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        this.anchorView = anchorView;
        this.text = text;
    }

    /**
     * If the tip is null or already hidden, this returns without touching mDialog.
     */
    public final void dismiss() {
        TransformersTip tipDialog = mDialog;
        if (tipDialog == null || !tipDialog.isShowing()) {
            return;
        }
        if (tipDialog != null) {
            tipDialog.dismissTip();
        }
        mDialog = null;
    }

    public final View getAnchorView() {
        return anchorView;
    }

    public final String getText() {
        return text;
    }

    public final AntiAddictionDialog onShow() {
        mDialog = new BaseDialog(anchorView, R.layout.mame_dialog_anti_addiction) {
            @Override
            public void onInitView(View view) {
            }

            // Reads getText() at the moment findView runs, so setText after that point does not
            // change a tip already on screen.
            public void findView() {
                View content = getContentView();
                if (content != null) {
                    TextView textView = (TextView) content.findViewById(R.id.vDialogWarning1);
                    if (textView != null) {
                        textView.setText(AntiAddictionDialog.this.getText());
                    }
                }
            }

            // Clears the outer reference when the tip closes by any route, not only through
            // dismiss.
            public void onDismiss() {
                super.onDismiss();
                AntiAddictionDialog.this.mDialog = null;
            }

            public void setListener() {
            }

            public int setGravity() {
                return 129;
            }
        }
                .setBackgroundDimEnabled(false)
                .setDismissOnTouchOutside(false)
                .setBgColorRes(R.color.color_ad0)
                .show();
        return this;
    }

    public final void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public final void setText(String text) {
        Intrinsics.checkParameterIsNotNull(text, "<set-?>");
        this.text = text;
    }
}
