/*
 * Dialog driving one SeekBar that edits either the on-screen keys' scale or their opacity, chosen
 * by the flag passed to the constructor. The constructor takes the input handler's list of key
 * data; setView titles the dialog and restores the bar from the saved size or progress string in
 * PrefsHelper. While the user drags, each change is applied live to the keys, persisted per key
 * through EditInputHelper and redrawn on the InputView. On dismissal the bar's final position is
 * saved as a string to the preference matching the mode. Views are looked up through a
 * per-fragment cache cleared with the view.
 */
package com.torsavio.miremex.mame.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torsavio.miremex.mame.R;
import com.torsavio.miremex.mame.emulator.EmulatorManager;
import com.torsavio.miremex.mame.emulator.EmulatorUIManager;
import com.torsavio.miremex.mame.helpers.PrefsHelper;
import com.torsavio.miremex.mame.input.InputHandler;
import com.torsavio.miremex.mame.input.InputValue;
import com.torsavio.miremex.mame.utils.EditInputHelper;
import com.torsavio.miremex.mame.views.InputView;
import com.sd.modules.common.base.SelfBaseDialog;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * 类描述 : 虚拟按键大小，透明度
 */
public final class KeyTransparencyDialog extends SelfBaseDialog {
    /**
     * Saved opacity progress read in setView; an empty string means nothing is saved.
     */
    private String localProgress;
    private String localSize;
    private boolean isSize;
    /**
     * Key data taken at construction; null when there was no input handler then, in which case the
     * drag handlers change nothing.
     */
    private ArrayList<InputValue> allInputData;


    @Override
    public int getContentViewId() {
        return R.layout.mame_dialog_key_transparency;
    }

    @Override
    public void setView() {
        if (this.isSize) {
            TextView titleView = (TextView) this._$_findCachedViewById(R.id.tvContent);
            if (titleView != null) {
                titleView.setText((CharSequence) "按键大小设置");
            }
        } else {
            TextView titleView = (TextView) this._$_findCachedViewById(R.id.tvContent);
            if (titleView != null) {
                titleView.setText((CharSequence) "按键透明度设置");
            }
        }

        PrefsHelper prefsHelper = PrefsHelper.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(prefsHelper, "PrefsHelper.getInstance()");
        String progress = prefsHelper.getProgress();
        Intrinsics.checkExpressionValueIsNotNull(progress, "PrefsHelper.getInstance().progress");
        this.localProgress = progress;
        prefsHelper = PrefsHelper.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(prefsHelper, "PrefsHelper.getInstance()");
        String size = prefsHelper.getSize();
        Intrinsics.checkExpressionValueIsNotNull(size, "PrefsHelper.getInstance().size");
        this.localSize = size;
        boolean hasSavedSize;
        // Only size mode with a non-empty saved size uses the size value; e.g. size mode with
        // saved size "40" puts the bar at 40.
        if (this.isSize && this.localSize.length() > 0) {
            hasSavedSize = true;
        } else {
            hasSavedSize = false;
        }

        SeekBar bar;
        // Integer.parseInt throws NumberFormatException if the stored string is not a decimal
        // integer.
        if (hasSavedSize) {
            bar = (SeekBar) this._$_findCachedViewById(R.id.btnOpacity);
            Intrinsics.checkExpressionValueIsNotNull(bar, "btnOpacity");
            bar.setProgress(Integer.parseInt(this.localSize));
        } else if (this.localProgress.length() > 0) {
            bar = (SeekBar) this._$_findCachedViewById(R.id.btnOpacity);
            Intrinsics.checkExpressionValueIsNotNull(bar, "btnOpacity");
            bar.setProgress(Integer.parseInt(this.localProgress));
        }
    }

    @Override
    public void onDismiss(@Nullable DialogInterface dialog) {
        super.onDismiss(dialog);
        // The position is stored as a decimal string, e.g. 75 becomes "75", which setView parses
        // back.
        if (this.isSize) {
            PrefsHelper prefsHelper = PrefsHelper.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(prefsHelper, "PrefsHelper.getInstance()");
            SeekBar btnOpacity = (SeekBar) _$_findCachedViewById(R.id.btnOpacity);
            Intrinsics.checkExpressionValueIsNotNull(btnOpacity, "btnOpacity");
            String progress = String.valueOf(btnOpacity.getProgress());
            prefsHelper.setSize(progress);
        } else {
            PrefsHelper prefsHelper = PrefsHelper.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(prefsHelper, "PrefsHelper.getInstance()");
            SeekBar btnOpacity = (SeekBar) this._$_findCachedViewById(R.id.btnOpacity);
            Intrinsics.checkExpressionValueIsNotNull(btnOpacity, "btnOpacity");
            String progress = String.valueOf(btnOpacity.getProgress());
            prefsHelper.setProgress(progress);
        }

    }


    @Override
    public void setListener() {
        super.setListener();
        SeekBar btnOpacity = (SeekBar) this._$_findCachedViewById(R.id.btnOpacity);
        btnOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            /**
             * 当拖动条的滑块位置发生改变时触发该方法
             */
            @Override
            public void onProgressChanged(@Nullable SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags apply changes, so the setProgress calls in setView restore the
                // bar without re-applying anything to the keys.
                if (fromUser) {
                    if (isSize()) {
                        // Progress maps linearly to scale 0.5 + progress * 0.015: 0 gives 0.5, 50
                        // gives 1.25, 100 gives 2.0.
                        changeTouchInputScale(0.5F + (float) progress * 1.5f / (float) 100);
                    } else {
                        // Integer arithmetic multiplies before the truncating division: 50 gives
                        // 12750 / 100 = 127, 100 gives 255.
                        changeTouchInputOpacity(progress * 255 / 100, allInputData);
                    }
                }

            }

            /**
             * 当拖动条开始拖动的时候回调
             */
            @Override
            public void onStartTrackingTouch(@Nullable SeekBar seekBar) {
            }

            /**
             * 当拖动条停止拖动的时候回调
             */
            @Override
            public void onStopTrackingTouch(@Nullable SeekBar seekBar) {
            }
        });
    }

    public final boolean isSize() {
        return this.isSize;
    }

    public final void setSize(boolean isSize) {
        this.isSize = isSize;
    }

    /**
     * 类型描述 : 透明度
     *
     * @param opacity   透明度
     * @param allInputData 按键data
     */
    public final void changeTouchInputOpacity(int opacity, @Nullable ArrayList<InputValue> allInputData) {
        // Does nothing without an input view or a list; keys already at the requested opacity are
        // skipped, so only changed keys are written and redrawn.
        InputView inputView = EmulatorUIManager.Companion.getInstance().getInputView();
        if (inputView != null) {
            EditInputHelper editInputHelper = new EditInputHelper(inputView);
            if (allInputData != null) {
                Iterator iterator = allInputData.iterator();

                while (iterator.hasNext()) {
                    InputValue data = (InputValue) iterator.next();
                    Intrinsics.checkExpressionValueIsNotNull(data, "data");
                    if (opacity != data.getOpacity()) {
                        data.setOpacity(opacity);
                        Intrinsics.checkExpressionValueIsNotNull(data, "this");
                        // Persists the key first, then invalidates only that key's rectangle.
                        editInputHelper.updateBtnDb(data);
                        inputView.invalidate(data.getRect());
                    }
                }
            }
        }


    }

    public final void changeTouchInputScale(float scale) {
        // Applies the scale to each key in allInputData, under the same no-op rules as the opacity
        // method.
        InputView inputView = EmulatorUIManager.Companion.getInstance().getInputView();
        if (inputView != null) {
            EditInputHelper editInputHelper = new EditInputHelper(inputView);
            Context context = inputView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
            Resources resources = context.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "view.context.resources");
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            int w = displayMetrics.widthPixels;
            int h = displayMetrics.heightPixels;
            // Screen width and height divided by 667 and 375 give the per-axis factors passed to
            // fixValue; e.g. a 1334x750 screen gives x = 2.0 and y = 2.0.
            float x = (float) w * 1.0F / 667.0F;
            float y = (float) h * 1.0F / 375.0F;
            if (allInputData != null) {
                Iterator iterator = allInputData.iterator();

                while (iterator.hasNext()) {
                    InputValue data = (InputValue) iterator.next();
                    Intrinsics.checkExpressionValueIsNotNull(data, "this");
                    // Exact float comparison; keys already at this scale are skipped.
                    if (scale != data.getScale()) {
                        Intrinsics.checkExpressionValueIsNotNull(data, "data");
                        // setScale runs before fixValue, updateBtnDb and invalidate, so the key
                        // that is persisted and redrawn carries the new scale.
                        data.setScale(scale);
                        data.fixValue(x, y);
                        editInputHelper.updateBtnDb(data);
                        inputView.invalidate(data.getRect());
                    }
                }
            }
        }

    }

    public KeyTransparencyDialog(boolean size) {
        super();
        this.isSize = size;
        this.localProgress = "";
        this.localSize = "";
        // The key list is captured once here; keys added to the handler later are not touched by
        // this dialog.
        InputHandler inputHandler = EmulatorManager.INSTANCE.getEmulatorUIManager().getInputHandler();
        this.allInputData = inputHandler != null ? inputHandler.getAllInputData() : null;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The map is created lazily on the first lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            // Before the fragment has a view this returns null without caching; a null result from
            // findViewById is stored but still reads as a miss, so the lookup is repeated next
            // time.
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(id);
                this._$_findViewCache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed keeps a recreated view from being served stale View
        // objects.
        this._$_clearFindViewByIdCache();
    }


    private HashMap _$_findViewCache;

}
