/*
 * Shows a popup for choosing between two controller styles, a rectangle and a circle, plus a close
 * icon. When the content is set up it reports an event through ReportService2. findView highlights
 * the option that matches the controller type stored in PrefsHelper. Tapping the option that is
 * not selected swaps the highlight, writes the new type to PrefsHelper and asks the emulator's
 * InputView to save its values. Closing the popup resumes the emulator.
 */
package com.torsavio.miremex.mame.dialog;

import app.service.ServiceLocator;
import android.view.View;
import android.widget.ImageView;

import com.torsavio.miremex.mame.R;
import com.torsavio.miremex.mame.dialog.base.BaseDialog;
import com.torsavio.miremex.mame.emulator.EmulatorManager;
import com.torsavio.miremex.mame.helpers.PrefsHelper;
import com.torsavio.miremex.mame.views.InputView;


import app.report2.ReportService2;

import cn.bingoogolapple.transformerstip.TransformersTip;

public final class JoystickDialog {

    ImageView mJoystickRectangleBg;
    ImageView mJoystickCircleBg;
    ImageView mJoystickClose;
    private TransformersTip mDialog;

    private View anchorView;

    private boolean isOnline;

    public JoystickDialog(View anchorView, boolean isOnline) {
        this.anchorView = anchorView;
        this.isOnline = isOnline;

    }

    public View getAnchorView() {
        return anchorView;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void onShow() {
        mDialog = new BaseDialog(anchorView, R.layout.mame_dialog_joystick, isOnline) {

            @Override
            public void onInitView(View contentView) {
                ServiceLocator.getService(ReportService2.class).reportEvent("v050_MameSimulator_Setting_GameController_click");
            }

            @Override
            public void findView() {
                mJoystickRectangleBg = getContentView().findViewById(R.id.vJoystickRectangleBg);
                mJoystickCircleBg = getContentView().findViewById(R.id.vJoystickCircleBg);
                mJoystickClose = getContentView().findViewById(R.id.vJoystickClose);
                PrefsHelper instance = PrefsHelper.getInstance();
                // Only type 3 highlights the circle. Every other stored value, including 1,
                // highlights the rectangle.
                if (instance.getControllerType() == 3) {
                    ImageView circleBg = mJoystickCircleBg;
                    if (circleBg != null) {
                        circleBg.setSelected(true);
                    }
                } else {
                    ImageView rectangleBg = mJoystickRectangleBg;
                    if (rectangleBg != null) {
                        rectangleBg.setSelected(true);
                    }
                }

            }

            @Override
            public void onDismiss() {
                super.onDismiss();
                // Emulation resumes whenever this popup closes.
                EmulatorManager.INSTANCE.resume();
            }

            @Override
            public void setListener() {
                if (mJoystickClose != null) {
                    mJoystickClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            dismissTip();
                        }

                    });
                }
                if (mJoystickRectangleBg != null) {
                    mJoystickRectangleBg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // Tapping the option that is already selected does nothing, so the
                            // preferences and the InputView are only touched when the choice
                            // actually changes.
                            if (!it.isSelected()) {
                                ImageView circleBg = mJoystickCircleBg;
                                if (circleBg != null) {
                                    circleBg.setSelected(false);
                                }
                                ImageView rectangleBg = mJoystickRectangleBg;
                                if (rectangleBg != null) {
                                    rectangleBg.setSelected(true);
                                }
                                // The rectangle writes 1, but findView treats any value other than
                                // 3 the same way.
                                PrefsHelper.getInstance().setControllerType(1);
                                InputView inputView = EmulatorManager.INSTANCE.getEmulatorUIManager().getInputView();
                                if (inputView != null) {
                                    // Called after setControllerType, so PrefsHelper already holds
                                    // the new type when the InputView saves.
                                    inputView.saveValues();
                                }
                            }
                        }
                    });
                }
                if (mJoystickCircleBg != null) {
                    mJoystickCircleBg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // Same pattern as the rectangle: a tap on the option that is already
                            // selected changes nothing.
                            if (!it.isSelected()) {
                                ImageView circleBg = mJoystickCircleBg;
                                if (circleBg != null) {
                                    circleBg.setSelected(true);
                                }
                                ImageView rectangleBg = mJoystickRectangleBg;
                                if (rectangleBg != null) {
                                    rectangleBg.setSelected(false);
                                }
                                // Writes the one value findView checks to highlight the circle the
                                // next time the popup opens.
                                PrefsHelper.getInstance().setControllerType(3);
                                InputView inputView = EmulatorManager.INSTANCE.getEmulatorUIManager().getInputView();
                                if (inputView != null) {
                                    inputView.saveValues();
                                }
                            }
                        }
                    });
                }
            }
        }.show();
    }

    /**
     * Only later onShow calls use the new anchor, because a popup already built keeps the view it
     * was given.
     */
    public void setAnchorView(View view) {
        anchorView = view;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }
}
