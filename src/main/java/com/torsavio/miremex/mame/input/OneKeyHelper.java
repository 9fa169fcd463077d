/*
 * Keeps the list of one-key combo buttons and links it to loading, saving, drawing and clicks.
 * loadValues fills the list from saved preferences or, when none are saved, from a default layout
 * resource, then has EditInputHelper fix the coordinates; saveValues writes it back. initOneKeyBtn
 * registers two images each for types 20 and 25 to 29 on the InputView. draw paints only the first
 * entry when the combo type is 1 and every entry of type 25 or more otherwise, and onClick turns a
 * touch on those buttons into a combo id for OneKeyBigMove.
 */
package com.torsavio.miremex.mame.input;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.torsavio.miremex.mame.EmulatorConfig;
import com.torsavio.miremex.mame.R;
import com.torsavio.miremex.mame.emulator.EmulatorManager;
import com.torsavio.miremex.mame.helpers.PrefsHelper;
import com.torsavio.miremex.mame.onekey.OneKeyBigMove;
import com.torsavio.miremex.mame.utils.EditInputHelper;
import com.torsavio.miremex.mame.views.InputView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OneKeyHelper {
    private EditInputHelper editInputHelper;
    /**
     * Handed out as is by getOneKeyValue, so a caller editing the returned list edits this one.
     */
    private ArrayList<InputValue> mOneKeyValues;

    public OneKeyHelper(EditInputHelper editInputHelper) {
        if (editInputHelper == null) {
            Intrinsics.checkNotNullParameter(editInputHelper, "editInputHelper");
            throw null;
        }
        this.editInputHelper = editInputHelper;
        mOneKeyValues = new ArrayList<InputValue>();
    }

    public final EditInputHelper getEditInputHelper() {
        return editInputHelper;
    }

    public final void setEditInputHelper(EditInputHelper editInputHelper) {
        if (editInputHelper == null) {
            Intrinsics.checkNotNullParameter(editInputHelper, "<set-?>");
            throw null;
        }
        this.editInputHelper = editInputHelper;
    }

    public final List<InputValue> getOneKeyValue() {
        return mOneKeyValues;
    }


    public final void loadValues() {
        int comboType = EmulatorConfig.getComboType();
        // Returning before the clear keeps any earlier loaded values while the combo type is zero
        // or less.
        if (comboType <= 0) {
            return;
        }
        mOneKeyValues.clear();

        Collection savedValues = PrefsHelper.getInstance().readOneKeyInfo();
        Intrinsics.checkExpressionValueIsNotNull(savedValues, "instance.readOneKeyInfo()");
        // Saved values take priority; the raw resource is read only when nothing has been saved.
        if (!savedValues.isEmpty()) {
            mOneKeyValues.addAll(savedValues);
        } else {
            editInputHelper.readInputValues(R.raw.controller_landscape_onekey, mOneKeyValues);
        }
        // Runs on saved and default values alike.
        editInputHelper.fixControllerCoords(mOneKeyValues);
    }

    public final void saveValues(List<InputValue> list) {
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "list");
            throw null;
        }
        // An empty list is ignored, so an earlier saved layout is never replaced with nothing.
        if (list.isEmpty()) {
            return;
        }

        PrefsHelper.getInstance().saveOneKeyInfo(list);
    }

    public final void saveValues() {
        if (mOneKeyValues == null || mOneKeyValues.isEmpty()) return;
        // Each value goes through applyChange before the whole list is persisted.
        for (InputValue value : this.mOneKeyValues) {
            editInputHelper.applyChange(value);
        }
        PrefsHelper.getInstance().saveOneKeyInfo(mOneKeyValues);
    }

    public final void initOneKeyBtn(InputView view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        int comboType = EmulatorConfig.getComboType();
        if (0 >= comboType) {
            return;
        }
        // Each type gets an image for state 1 and one for state 0; per the comments below, 20 is Y
        // and 25 to 29 are Y1 to Y5.
        view.initBtn(20, 1, R.drawable.mame_button_y_press);
        view.initBtn(20, 0, R.drawable.mame_button_y);

        //y1== 25
        view.initBtn(25, 1, R.drawable.mame_button_y1_press);
        view.initBtn(25, 0, R.drawable.mame_button_y1);
        //y2== 26
        view.initBtn(26, 1, R.drawable.mame_button_y2_press);
        view.initBtn(26, 0, R.drawable.mame_button_y2);
        //y3== 27
        view.initBtn(27, 1, R.drawable.mame_button_y3_press);
        view.initBtn(27, 0, R.drawable.mame_button_y3);
        //y4== 28
        view.initBtn(28, 1, R.drawable.mame_button_y4_press);
        view.initBtn(28, 0, R.drawable.mame_button_y4);
        //y5== 29
        view.initBtn(29, 1, R.drawable.mame_button_y5_press);
        view.initBtn(29, 0, R.drawable.mame_button_y5);
    }

    public final void draw(Canvas canvas) {
        if (canvas == null) {
            Intrinsics.checkNotNullParameter(canvas, "canvas");
            throw null;
        }
        // Nothing is drawn while combos are closed or no InputHandler is available.
        if (!EmulatorConfig.isIsOpenCombo()) {
            return;
        }
        InputHandler inputHandler = EmulatorManager.INSTANCE.getEmulatorUIManager().getInputHandler();
        if (inputHandler != null) {
            int comboType = EmulatorConfig.getComboType();
            if (comboType == 1) {
                //只显示y键
                InputValue value = CollectionsKt.getOrNull(mOneKeyValues, 0);
                if (value != null) {
                    // The image is chosen from the button's current state in InputHandler; a null
                    // drawable is skipped.
                    Drawable btnDb = editInputHelper.getBtnDb(value, inputHandler.getBtnStates(value.getType()));
                    if (btnDb != null) {
                        editInputHelper.drawBtn(canvas, btnDb, value);
                    }
                }
            } else {
                //显示y1,y2,y3,y4,y5
                for (Object element : mOneKeyValues) {
                    InputValue value = (InputValue) element;

                    // Every entry of type 25 or above is drawn, so lower types such as 20 are
                    // skipped.
                    if (value.getType() >= 25) {
                        Drawable btnDb = editInputHelper.getBtnDb(value, inputHandler.getBtnStates(value.getType()));
                        if (btnDb != null) {
                            editInputHelper.drawBtn(canvas, btnDb, value);
                        }
                    }

                }
            }
        }

    }

    public final void onClick(int action, InputValue iv) {
        if (iv == null) {
            Intrinsics.checkNotNullParameter(iv, "iv");
            throw null;
        }
        // Clicks are ignored whenever OneKeyBigMove reports that a combo cannot start.
        if (OneKeyBigMove.INSTANCE.checkCantClickCombo()) {
            return;
        }
        if (iv.getType() == 20) {
            // For type 20 the action picks the combo: 0 gives 20, 4 gives 21, 16 gives 23, 64
            // gives 22, and 80, which is 16 plus 64, gives 24; any other value does nothing.
            switch (action) {
                case 0:
                    OneKeyBigMove.INSTANCE.executeCombo(20);
                    break;
                case 4:
                    OneKeyBigMove.INSTANCE.executeCombo(21);
                    break;
                case 16:
                    OneKeyBigMove.INSTANCE.executeCombo(23);
                    break;
                case 64:
                    OneKeyBigMove.INSTANCE.executeCombo(22);
                    break;
                case 80:
                    OneKeyBigMove.INSTANCE.executeCombo(24);
                    break;
            }
        } else if (iv.getType() >= 25 && iv.getType() <= 29) {
            // Types 25 to 29 pass their own type as the combo id, so type 27 runs combo 27.
            OneKeyBigMove.INSTANCE.executeCombo(iv.getType());
        }

    }
}
