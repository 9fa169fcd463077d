/*
 * Shows a volume popup anchored to a given view, with a 0–100 seek bar that drives the emulator's
 * volume. Each call to onShow reports a click event, then builds and shows a new popup whose seek
 * bar starts at the stored "emulator_volume" value, or 80 if none is stored. Moving the bar sets
 * the emulator volume at once and updates the percent label, and the final position is written
 * back to the preferences when the popup is dismissed.
 */
package com.torsavio.miremex.mame.dialog;

import app.service.ServiceLocator;
import android.annotation.SuppressLint;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torsavio.miremex.mame.R;
import com.torsavio.miremex.mame.dialog.base.BaseDialog;
import com.torsavio.miremex.mame.emulator.EmulatorManager;

import app.common.util.PrefsHelper2;
import app.report2.ReportService2;


import cn.bingoogolapple.transformerstip.TransformersTip;

public final class VolumeDialog {
    private TransformersTip mDialog;
    private View anchorView;
    private boolean isOnline;
    /**
     * Both views are filled by findView of the popup built in onShow and stay null until then,
     * which is why every use checks them for null first.
     */
    SeekBar mVDialogVolumeSeekBar;
    TextView mVDialogVolumeTv;

    public VolumeDialog(View anchorView, boolean isOnline) {
        this.anchorView = anchorView;
        this.isOnline = isOnline;
    }

    public final View getAnchorView() {
        return this.anchorView;
    }

    public final void setAnchorView(View view) {
        this.anchorView = view;
    }

    public final boolean isOnline() {
        return this.isOnline;
    }

    public final void setOnline(boolean b) {
        this.isOnline = b;
    }

    public final void onShow() {
        ServiceLocator.getService(ReportService2.class).reportEvent("v050_MameSimulator_Setting_SoundVolume_click");
        mDialog = new BaseDialog(this.anchorView, R.layout.mame_dialog_volume, isOnline()) {

            @Override
            public void findView() {
                mVDialogVolumeTv = (TextView) this.getContentView().findViewById(R.id.vDialogVolumeTv);
                mVDialogVolumeSeekBar = (SeekBar) this.getContentView().findViewById(R.id.vDialogVolumeSeekBar);
            }

            @Override
            public int setGravity() {
                return 129;
            }

            @Override
            public void onInitView(View anchor) {

                if (mVDialogVolumeSeekBar != null) {
                    // With a maximum of 100 the progress value is the percentage itself, so the
                    // label and the stored value share one 0–100 scale.
                    mVDialogVolumeSeekBar.setMax(100);
                    mVDialogVolumeSeekBar.setProgress(PrefsHelper2.getInt22("emulator_volume", 80));
                }
            }

            @Override
            public void setListener() {
                if (mVDialogVolumeSeekBar != null) {
                    mVDialogVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        @SuppressLint("SetTextI18n")
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            // Converts the percent to the 0–1 range passed to the emulator; e.g.
                            // progress 80 becomes 0.8f and progress 0 becomes 0.0f.
                            EmulatorManager.INSTANCE.setVolume(((float) progress) / 100.0f);
                            if (mVDialogVolumeTv != null) {
                                mVDialogVolumeTv.setText(progress + " %");
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                        }
                    });
                }
            }

            @Override
            public void onDismiss() {
                super.onDismiss();
                // Persists the bar's final position, so the next onShow starts from it; if the
                // seek bar was never found, the default 80 is stored instead.
                PrefsHelper2.putInt2("emulator_volume", mVDialogVolumeSeekBar != null ? mVDialogVolumeSeekBar.getProgress() : 80);
            }
        }.setTipOffsetYDp(100).show();
    }
}
