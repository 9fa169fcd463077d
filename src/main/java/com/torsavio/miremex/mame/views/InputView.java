/*
 * Draws the on-screen touch controls (a d-pad or analog stick plus a set of buttons) over the
 * emulator and offers a mode for editing their layout. Control positions and states come from the
 * InputHandler held by EmulatorManager. In normal mode onDraw paints each InputValue whose rect
 * meets the clip; in edit mode drawing and touches go to EditInputHelper. Redraws and visibility
 * are gated by notNeedInvalidate, so invalidate, postInvalidate, invalidate(Rect) and
 * setVisibility all consult it. readControllerValues loads saved layouts into both helpers, sets
 * the stick area and ends in updateImages, which hands the drawable tables to EditInputHelper;
 * button images exist only after setMAME4droid has run.
 */
package com.torsavio.miremex.mame.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.AppCompatImageView;

import com.torsavio.miremex.mame.EmulatorConfig;
import com.torsavio.miremex.mame.R;
import com.torsavio.miremex.mame.emulator.EmulatorManager;
import com.torsavio.miremex.mame.helpers.PrefsHelper;
import com.torsavio.miremex.mame.input.AnalogStick;
import com.torsavio.miremex.mame.input.InputHandler;
import com.torsavio.miremex.mame.input.InputValue;
import com.torsavio.miremex.mame.input.OneKeyHelper;
import com.torsavio.miremex.mame.utils.EditInputHelper;

import java.util.ArrayList;
import java.util.List;

public class InputView extends AppCompatImageView {
    public static final int MODE_NORMAL = 0;
    public static final int MODE_EDIT = 1;
    private int viewWidth, viewHeight;
    /**
     * Indexed by InputHandler.getStick_state(): 0 is centred and 1 to 8 follow a 3x3 grid read row
     * by row without the centre (1 up-left, 2 up, 3 up-right, 4 left, 5 right, 6 down-left, 7
     * down, 8 down-right).
     */
    private BitmapDrawable[] stickImages = null;
    /**
     * First index is the control slot and second the state: 1 holds the released image and 0 the
     * pressed one. Slots that initBtnImages never fills stay null, and the whole table stays null
     * until setMAME4droid runs.
     */
    private BitmapDrawable[][] btns_images = null;
    private EditInputHelper mEditInputHelper;
    /**
     * Reused scratch rect for the per-item clip test in onDraw, so drawing allocates nothing per
     * control.
     */
    public Rect rclip = new Rect();
    /**
     * Read once in init; they pick the image for slot 8 and fix the visible button count at 2.
     */
    private boolean isFc = false;
    private boolean isGba = false;
    private OneKeyHelper mOneKeyHelper;

    /**
     * A role of 1 in normal mode hides the overlay (see notNeedInvalidate).
     */
    private int userRole;
    private boolean isDeviceConnected = false;

    private int mCurrentMode = MODE_NORMAL;

    public InputView(Context context) {
        super(context);
        init();
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private InputHandler getInputHandler() {
        return EmulatorManager.INSTANCE.getEmulatorUIManager().getInputHandler();
    }

    private void initBtnImages() {
        if (btns_images == null) {
            // Thirty-two slots by two states; only slots 0 to 5 and 8 to 19 get images below.
            btns_images = new BitmapDrawable[32][2];
            int select, select_press;
            // Slot 8 shows a select image for the FC or GBA types and a recharge image for every
            // other type.
            if (isFc || isGba) {
                select = R.drawable.mame_button_select;
                select_press = R.drawable.mame_button_select_press;
            } else {
                select = R.drawable.mame_button_recharge;
                select_press = R.drawable.mame_button_recharge_press;
            }

            this.initBtn(8, 1, select);
            this.initBtn(8, 0, select_press);
            this.initBtn(9, 1, R.drawable.mame_button_start);
            this.initBtn(9, 0, R.drawable.mame_button_start_press);

            this.initBtn(2, 1, R.drawable.mame_button_a);
            this.initBtn(2, 0, R.drawable.mame_button_a_press);

            this.initBtn(3, 1, R.drawable.mame_button_b);
            this.initBtn(3, 0, R.drawable.mame_button_b_press);

            this.initBtn(1, 1, R.drawable.mame_button_c);
            this.initBtn(1, 0, R.drawable.mame_button_c_press);

            this.initBtn(0, 1, R.drawable.mame_button_d);
            this.initBtn(0, 0, R.drawable.mame_button_d_press);

            this.initBtn(4, 1, R.drawable.mame_button_e);
            this.initBtn(4, 0, R.drawable.mame_button_e_press);

            this.initBtn(5, 1, R.drawable.mame_button_f);
            this.initBtn(5, 0, R.drawable.mame_button_f_press);

            this.initBtn(10, 1, R.drawable.mame_button_x1);
            this.initBtn(10, 0, R.drawable.mame_button_x1_press);
            this.initBtn(11, 1, R.drawable.mame_button_x2);
            this.initBtn(11, 0, R.drawable.mame_button_x2_press);
            this.initBtn(12, 1, R.drawable.mame_button_x3);
            this.initBtn(12, 0, R.drawable.mame_button_x3_press);
            this.initBtn(13, 1, R.drawable.mame_button_x4);
            this.initBtn(13, 0, R.drawable.mame_button_x4_press);

            this.initBtn(14, 1, R.drawable.mame_gba_btn_l);
            this.initBtn(14, 0, R.drawable.mame_gba_btn_l_press);

            this.initBtn(15, 1, R.drawable.mame_gba_btn_r);
            this.initBtn(15, 0, R.drawable.mame_gba_btn_r_press);

            this.initBtn(16, 1, R.drawable.mame_gba_btn_save);
            this.initBtn(16, 0, R.drawable.mame_gba_btn_save_press);

            this.initBtn(17, 1, R.drawable.mame_gba_btn_read);
            this.initBtn(17, 0, R.drawable.mame_gba_btn_read_press);

            this.initBtn(18, 1, R.drawable.mame_gba_btn_speed);
            this.initBtn(18, 0, R.drawable.mame_gba_btn_speed_press);

            this.initBtn(19, 1, R.drawable.mame_button_ab);
            this.initBtn(19, 0, R.drawable.mame_button_ab_press);
        }
    }

    private void initStick(int idx, int img_id) {
        // The cast requires each resource to decode to a bitmap; any other drawable type throws
        // ClassCastException here.
        stickImages[idx] = (BitmapDrawable) getResources().getDrawable(img_id);
    }


    private void initStickImages() {
        if (stickImages == null) {
            stickImages = new BitmapDrawable[9];
            initStick(7, R.drawable.mame_dpad_down);
            initStick(6, R.drawable.mame_dpad_down_left);
            initStick(8, R.drawable.mame_dpad_down_right);
            initStick(4, R.drawable.mame_dpad_left);
            initStick(0, R.drawable.mame_dpad_none);
            initStick(5, R.drawable.mame_dpad_right);
            initStick(2, R.drawable.mame_dpad_up);
            initStick(1, R.drawable.mame_dpad_up_left);
            initStick(3, R.drawable.mame_dpad_up_right);
        }
    }

    /**
     * True when role 1 or an external device is active and the view is not being edited. Edit mode
     * always keeps the overlay drawable and visible so the layout can still be changed.
     */
    private boolean notNeedInvalidate() {
        return (userRole == 1 || isDeviceConnected) && mCurrentMode == MODE_NORMAL;
    }

    @Override
    public void invalidate() {
        // Skipping the super call stops redraws of an overlay that is kept invisible.
        if (notNeedInvalidate()) {
            return;
        }
        super.invalidate();
    }

    public void changeMode() {
        if (mCurrentMode == MODE_NORMAL)
            setMode(MODE_EDIT);
        else
            setMode(MODE_NORMAL);
    }

    public OneKeyHelper getOneKeyHelper() {
        return mOneKeyHelper;
    }

    public List<InputValue> getOneKeyValue() {
        return mOneKeyHelper.getOneKeyValue();
    }

    /**
     * Runs from every constructor. Both helpers share this view, and the game type flags are
     * sampled only here, so a later change of JumpGameModel is not seen.
     */
    public void init() {
        mEditInputHelper = new EditInputHelper(this);
        mOneKeyHelper = new OneKeyHelper(mEditInputHelper);
        setFocusable(true);
        setFocusableInTouchMode(true);
        isFc = EmulatorConfig.getJumpGameModel().isSimulatorType2();
        isGba = EmulatorConfig.getJumpGameModel().isSimulatorType3Or4();
    }

    public void initBtn(int idx_controller, int idx_status, int img_id) {
        btns_images[idx_controller][idx_status] = (BitmapDrawable) getResources().getDrawable(img_id);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Lets the edit helper release what it holds once the view leaves its window.
        mEditInputHelper.onDestroy();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable button = null;
        InputHandler inputHandler = getInputHandler();
        // With no handler or no input data there is nothing to place, so the canvas stays empty.
        if (inputHandler == null) {
            return;
        }
        ArrayList<InputValue> values = inputHandler.getAllInputData();
        if (values == null) {
            return;
        }

        InputValue value;
        // Edit mode hands all drawing to the edit helper, so one-key buttons and live press states
        // are not painted here.
        if (mCurrentMode == MODE_EDIT) {
            mEditInputHelper.onDraw(canvas);
            return;
        }

        mOneKeyHelper.draw(canvas);

        boolean hideStick = false;
        EmulatorManager emulatorManager = EmulatorManager.INSTANCE;
        int orientation = emulatorManager.getOrientation();
        // the stick may only be hidden in landscape (2) or in full-screen portrait (1)
        if ((orientation == 1 && EmulatorConfig.isPortraitFull())
                || orientation == 2) {
            // Within those orientations the stick is hidden if the preference asks for it, a
            // controller device is in use, or a light gun game is running.
            if (!PrefsHelper.getInstance().isHideStick() &&
                    !inputHandler.isControllerDevice() &&
                    !(emulatorManager.isLightgun() && emulatorManager.isRunGame())) {
                hideStick = false;
            } else {
                hideStick = true;
            }
        } else {
            hideStick = false;
        }
        for (int n = 0; n < values.size(); n++) {
            value = values.get(n);
            // The clip is re-read for every item because intersect overwrites rclip with the
            // overlap; without the reload the next control would be tested against a shrunken
            // rect.
            canvas.getClipBounds(rclip);
            if (!rclip.intersect(value.getRect())) continue;
            button = null;
            // Group 8 is the stick entry. Controller type 1 uses the d-pad bitmaps; other types
            // let AnalogStick draw itself, leaving button null so the shared drawBtn call is
            // skipped.
            if (value.getGroup() == 8 && !hideStick) {
                if (emulatorManager.getControllerType() == 1) {
                    if (stickImages != null) {
                        button = stickImages[inputHandler.getStick_state()];
                        if (button != null) {
                            button.setBounds(value.getRect());
                            button.setAlpha(value.getOpacity());
                        }
                    }
                } else {
                    inputHandler.getAnalogStick().draw(canvas, value.getOpacity());
                }
            } else if (value.getGroup() == 5) {
                if (value.isHideBtn()) {
                    continue;
                }
                // i is how many buttons to show: 0 with a controller or a running light gun game,
                // 2 for FC or GBA, otherwise the preference. A preference of -1 derives it from
                // the game: btnNum 2 gives 2, btnNum 3 gives 4, btnNum 5 gives 6.
                int i = 0;
                if (inputHandler.isControllerDevice() || (PrefsHelper.getInstance().isLightgun() && EmulatorManager.INSTANCE.isRunGame())) {
                    i = 0;
                } else if (EmulatorConfig.getJumpGameModel().isSimulatorType2() || isGba) {
                    i = 2;
                } else {
                    i = PrefsHelper.getInstance().getNumButtons();
                    if (i == -1) {
                        int btnNum = EmulatorManager.INSTANCE.getBtnNum();
                        if (btnNum <= 2) {
                            i = 2;
                        } else if (btnNum <= 4) {
                            i = 4;
                        } else {
                            i = 6;
                        }
                    }

                }
                // Each type needs a minimum count. With i = 4, types 4 and 5 are hidden. With i =
                // 2, types 0 and 1 are hidden as well, leaving 3 and 2. With i = 0, all of types 0
                // to 5 are hidden. Types outside 0 to 5 are never filtered here.
                int type = value.getType();
                boolean match_5 = ((type == 4 || type == 5) && i < 5);
                boolean match_4 = (type == 0 && i < 4);
                boolean match_3 = (type == 1 && i < 3);
                boolean match_2 = (type == 3 && i < 2);
                boolean match_1 = (type == 2 && i < 1);
                if (match_1 || match_2 || match_3 || match_4 || match_5) {
                    continue;
                }
                // The helper picks the released or pressed image from the live state of this
                // button type.
                button = mEditInputHelper.getBtnDb(value, inputHandler.getBtnStates(value.getType()));
            }
            if (button == null) continue;
            mEditInputHelper.drawBtn(canvas, button, value);
        }
    }

    @Override
    public void onMeasure(int measureWidth, int measureHeight) {
        // Once the emulator is torn down, the default measuring applies.
        if (EmulatorManager.INSTANCE.isDestroy()) {
            super.onMeasure(measureWidth, measureHeight);
            return;
        }
        // A landscape screen size is cached on first sight and then reused on every later measure,
        // whatever the current display size; a portrait reading is used but not stored.
        if (this.viewWidth > 0) {
            measureWidth = this.viewWidth;
            measureHeight = viewHeight;
        } else {
            DisplayMetrics display = getResources().getDisplayMetrics();
            //横版
            measureWidth = display.widthPixels;
            measureHeight = display.heightPixels;
            if (measureWidth > measureHeight) {
                this.viewWidth = measureWidth;
                this.viewHeight = measureHeight;
            }
        }
        // The incoming measure specs are ignored and the raw pixel size is set directly.
        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Images are rebuilt and handed to the helper whenever the view's size changes.
        updateImages();
    }

    /**
     * This does not override onTouchEvent, so the owner must route events here. It returns false
     * in normal mode so the touch falls through to other handling.
     */
    public boolean onTouch(MotionEvent event) {
        if (mCurrentMode == MODE_NORMAL) {
            return false;
        }
        return mEditInputHelper.onTouchEvent(event);
    }

    @Override
    public void postInvalidate() {
        if (notNeedInvalidate()) {
            return;
        }
        super.postInvalidate();
    }

    public void readControllerValues() {
        InputHandler inputHandler = getInputHandler();
        if (inputHandler == null) {
            return;
        }
        readControllerValues(inputHandler.getAllInputData(), inputHandler.getAnalogStick());
    }

    /**
     * After the helper restores its layout, the values are re-read so the stick area, one-key
     * buttons and images match it.
     */
    public void resetValue() {
        mEditInputHelper.resetValue();
        InputHandler inputHandler = getInputHandler();
        if (inputHandler == null) {
            return;
        }
        readControllerValues(inputHandler.getAllInputData(), inputHandler.getAnalogStick());
    }

    /**
     * Both helpers persist their state first; the reload then applies the stored layout to the
     * handler and images.
     */
    public void saveValues() {
        mEditInputHelper.saveValues();
        mOneKeyHelper.saveValues();
        InputHandler inputHandler = getInputHandler();
        if (inputHandler == null) {
            return;
        }
        readControllerValues(inputHandler.getAllInputData(), inputHandler.getAnalogStick());
    }

    /**
     * The super call bypasses the overridden setVisibility so the new gate result is applied
     * directly.
     */
    public void setDeviceConnected(boolean deviceConnected) {
        isDeviceConnected = deviceConnected;
        if (notNeedInvalidate()) {
            super.setVisibility(INVISIBLE);
        } else {
            super.setVisibility(VISIBLE);
        }
    }

    /**
     * Builds the stick and button image tables; it is the only caller of initBtnImages.
     */
    public void setMAME4droid() {
        initStickImages();

        initBtnImages();
    }

    /**
     * Entering edit mode clears the gate, so VISIBLE goes through and the images refresh. Leaving
     * it reapplies the user role so the overlay can hide again, closes any key setting dialog and
     * redraws.
     */
    public void setMode(@IntRange(from = MODE_NORMAL, to = MODE_EDIT) int currentMode) {
        mCurrentMode = currentMode;
        if (mCurrentMode == MODE_EDIT) {
            setVisibility(VISIBLE);
            updateImages();
        } else {
            setUserRole(userRole);
            mEditInputHelper.hideKeySettingDialog();
            this.invalidate();
        }
    }

    /**
     * Stores the role and at once shows or hides the view by the gate.
     */
    public void setUserRole(int role) {
        userRole = role;
        if (notNeedInvalidate()) {
            super.setVisibility(INVISIBLE);
        } else {
            super.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // While the gate holds, any requested visibility is turned into INVISIBLE.
        if (notNeedInvalidate()) {
            super.setVisibility(INVISIBLE);
        } else {
            super.setVisibility(visibility);
        }
    }

    public void updateComposeBtn() {
        invalidate();
    }


    public void updateImages() {
        InputHandler inputHandler = getInputHandler();
        if (inputHandler == null) {
            return;
        }
        ArrayList<InputValue> values = inputHandler.getAllInputData();

        if (values == null) {
            return;
        }

        // Stick images are created on demand here, but btns_images is passed as it stands, which
        // is null until setMAME4droid.
        initStickImages();


        mEditInputHelper.setData(values, stickImages, btns_images, mOneKeyHelper.getOneKeyValue());
        invalidate();
    }

    @Override
    public void invalidate(Rect dirty) {
        if (notNeedInvalidate()) {
            return;
        }
        super.invalidate(dirty);
    }

    /**
     * The order matters: helpers load values (and their rects) first, the stick area is taken from
     * the first group 8 entry, then the handler resets, one-key buttons are built against this
     * view, and updateImages pushes all of it to the edit helper and redraws.
     */
    public void readControllerValues(List<InputValue> buttons, AnalogStick analogStick) {
        mEditInputHelper.loadValues(buttons);
        mOneKeyHelper.loadValues();
        if (analogStick != null) {
            for (InputValue value : buttons) {
                if (value.getGroup() == 8) {
                    analogStick.setStickArea(value.getRect());
                    break;
                }
            }
        }
        InputHandler inputHandler = getInputHandler();
        if (inputHandler != null) {
            inputHandler.resetLf();
        }
        mOneKeyHelper.initOneKeyBtn(this);
        updateImages();
    }
}
