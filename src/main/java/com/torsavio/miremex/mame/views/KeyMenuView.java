/*
 * Builds and drives the floating menu shown while editing the key layout, with exit, size,
 * transparency, reset and save actions. initView stores the activity, inflates the layout once,
 * binds the text views, attaches their listeners, records the panel's resting translationY and
 * slides it in to 0. Actions reach the rest of the app by posting KeyMenuEvent through CoreUtils,
 * by opening dialogs on the activity's fragment manager, or by calling the InputView held by
 * EmulatorManager. onDestroy resumes the emulator.
 */
package com.torsavio.miremex.mame.views;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.torsavio.miremex.mame.EmulatorConfig;
import com.torsavio.miremex.mame.R;
import com.torsavio.miremex.mame.dialog.AccessKeyDialog;
import com.torsavio.miremex.mame.dialog.KeyTransparencyDialog;
import com.torsavio.miremex.mame.dialog.event.KeyMenuEvent;
import com.torsavio.miremex.mame.emulator.EmulatorManager;
import com.sd.modules.common.base.SelfBaseDialog;
import com.sd.modules.common.base.dialog.TwoBtnNormalDialog;

import app.core.CoreUtils;

public final class KeyMenuView {

    private FragmentActivity mActivity;
    private View mFloatView;
    private FrameLayout.LayoutParams mLayoutParams;
    /**
     * Panel offset captured right after inflation: showView animates from it to 0 and the exit
     * action back to it. It is null until initView has inflated the view.
     */
    private Float mFloatViewTranslationY;
    private ConstraintLayout layoutKeyMenu;
    private TextView vMenuKeyExit;
    private TextView vMenuKeyReset;
    private TextView vMenuKeySave;
    private TextView vMenuKeySize;
    private TextView vMenuKeyTransparency;

    /**
     * Needs the views bound first; each listener is attached only if its view was found.
     */
    private final void addListener() {
        TextView textView = this.vMenuKeyExit;
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    // After posting the event, the panel slides from 0 back to the captured offset
                    // over 400 ms.
                    CoreUtils.post(new KeyMenuEvent(com.torsavio.miremex.mame.dialog.event.KeyMenuEvent.Event.KEY_SAVE));
                    Float translationY = KeyMenuView.this.mFloatViewTranslationY;
                    if (translationY != null) {
                        float endY = translationY;
                        ObjectAnimator.ofFloat(KeyMenuView.this.layoutKeyMenu, "translationY", new float[]{0.0F, endY}).setDuration(400L).start();
                    }

                }
            });
        }

        textView = this.vMenuKeySize;
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    // The size and transparency actions open the same dialog class under the same
                    // tag; the boolean picks size (true) or transparency (false).
                    SelfBaseDialog dialog = new KeyTransparencyDialog(true);
                    FragmentActivity activity = KeyMenuView.this.mActivity;
                    dialog.show(activity != null ? activity.getSupportFragmentManager() : null, "KeyTransparencyDialog");
                }
            });
        }

        textView = this.vMenuKeyTransparency;
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    SelfBaseDialog dialog = new KeyTransparencyDialog(false);
                    FragmentActivity activity = KeyMenuView.this.mActivity;
                    dialog.show(activity != null ? activity.getSupportFragmentManager() : null, "KeyTransparencyDialog");
                }
            });
        }

        textView = this.vMenuKeyReset;
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    FragmentActivity activity = KeyMenuView.this.mActivity;
                    // The confirmation dialog is built on the activity, so nothing happens before
                    // initView has stored one.
                    if (activity != null) {
                        KeyMenuView.this.showResetKeyDialog(activity);
                    }

                }
            });
        }

        textView = this.vMenuKeySave;
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    // The layout is saved and the event posted only when EmulatorConfig reports a
                    // key change; the access key dialog opens either way.
                    if (EmulatorConfig.hasKeyInfoChange) {
                        InputView inputView = EmulatorManager.INSTANCE.getEmulatorUIManager().getInputView();
                        if (inputView != null) {
                            inputView.saveValues();
                        }
                        CoreUtils.post(new KeyMenuEvent(KeyMenuEvent.Event.KEY_EXIT));
                    }
                    SelfBaseDialog dialog = new AccessKeyDialog();
                    FragmentActivity activity = KeyMenuView.this.mActivity;
                    dialog.show(activity != null ? activity.getSupportFragmentManager() : null, "AccessKeyDialog");
                }
            });
        }

    }

    /**
     * Shows a two-button confirmation dialog. Its right button resets the key layout through the
     * current InputView, if one exists.
     */
    private final void showResetKeyDialog(FragmentActivity activity) {
        TwoBtnNormalDialog.Builder.Companion builder = TwoBtnNormalDialog.Builder.Companion;
        String content = "是否确定重置所有按键布局";
        String title = "";
        builder.buildByParams(activity, content, title, "取消", "确定", true, new TwoBtnNormalDialog.OnBtnClickListener() {
            @Override
            public boolean clickRightBtn(TwoBtnNormalDialog dialog, View view) {
                InputView inputView = EmulatorManager.INSTANCE.getEmulatorUIManager().getInputView();
                if (inputView != null) {
                    inputView.resetValue();
                }

                return true;
            }
        });
    }

    public final View initView(FragmentActivity activity) {
        this.mActivity = activity;
        // Inflation and binding happen only on the first call. Later calls just replace the stored
        // activity and return the cached view without replaying the slide-in.
        if (this.mFloatView == null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            this.mLayoutParams = new FrameLayout.LayoutParams(-1, -2);
            this.mFloatView = LayoutInflater.from(activity).inflate(R.layout.mame_dialog_key_menu, null);
            View floatView = this.mFloatView;
            if (floatView != null) {
                this.vMenuKeySize = (TextView) floatView.findViewById(R.id.vMenuKeySize);
                floatView = this.mFloatView;
                this.vMenuKeyTransparency = floatView != null ? (TextView) floatView.findViewById(R.id.vMenuKeyTransparency) : null;
                int exitId = R.id.vMenuKeyExit;
                floatView = this.mFloatView;
                this.vMenuKeyExit = floatView != null ? (TextView) floatView.findViewById(exitId) : null;
                floatView = this.mFloatView;
                this.vMenuKeyExit = floatView != null ? (TextView) floatView.findViewById(exitId) : null;
                floatView = this.mFloatView;
                this.vMenuKeyReset = floatView != null ? (TextView) floatView.findViewById(R.id.vMenuKeyReset) : null;
                floatView = this.mFloatView;
                this.vMenuKeySave = floatView != null ? (TextView) floatView.findViewById(R.id.vMenuKeySave) : null;
                floatView = this.mFloatView;
                this.layoutKeyMenu = floatView != null ? (ConstraintLayout) floatView.findViewById(R.id.layoutKeyMenu) : null;
                this.addListener();
                floatView = this.mFloatView;
                // Read before showView runs, so the saved value is the layout's initial offset and
                // not one set by the animation.
                this.mFloatViewTranslationY = floatView != null ? floatView.getTranslationY() : null;
                this.showView();
            }
        }

        return this.mFloatView;
    }

    public final void onDestroy() {
        EmulatorManager.INSTANCE.resume();
    }

    /**
     * Does nothing until initView has captured an offset; otherwise the panel animates from that
     * offset to 0 over 400 ms.
     */
    public final void showView() {
        Float translationY = this.mFloatViewTranslationY;
        if (translationY != null) {
            float startY = translationY;
            ObjectAnimator.ofFloat(this.layoutKeyMenu, "translationY", new float[]{startY, 0.0F}).setDuration(400L).start();
        }

    }
}
