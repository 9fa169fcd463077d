/*
 * Listens for touches and keys and merges three sources into pad 0: bits from on-screen buttons,
 * tracked per pointer; bits from the stick direction; and bits held by hardware keys. Touches are
 * hit-tested against allInputData, and each pointer's bits are kept apart, so lifting one finger
 * releases only its own buttons. After every touch event the union is sent through setPadData,
 * which mirrors pad_data to EmulatorManager. Hardware keys are looked up in the per-game saved
 * mapping first and fall back to the static keyMapping table, which can address pads 0 to 3.
 * LanFaHandler sees each touch before hit-testing, and its state feeds getBtnStates.
 */
package com.torsavio.miremex.mame.input;

import android.graphics.Rect;
import android.util.SparseIntArray;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.torsavio.miremex.mame.EmulatorConfig;
import com.torsavio.miremex.mame.dialog.event.KeyMapping;
import com.torsavio.miremex.mame.emulator.EmulatorManager;
import com.torsavio.miremex.mame.emulator.EmulatorUIManager;
import com.torsavio.miremex.mame.helpers.KeyMappingDefaultValue;
import com.torsavio.miremex.mame.views.InputView;

import java.util.ArrayList;
import java.util.List;

import app.util.JsonUtil;
import app.storage.MmkvStore;

/**
 * Turns touches on the on-screen controller and keys of a gamepad into pad data for the core.
 * Pad bits are the ones KeyMappingDefaultValue lists (up 1, left 4, down 16, right 64, start 256,
 * coin/select 512, E 1024, F 2048, C 4096, A 8192, B 16384, D 32768, L 262144, R 524288).
 * On-screen values come from the input view: group 8 is the stick, group 5 the buttons.
 */
public class InputHandler implements View.OnTouchListener, View.OnKeyListener {
    /** Touch controller shown. */
    public static final int STATE_SHOWING_CONTROLLER = 1;
    /** Touch controller hidden. */
    public static final int STATE_SHOWING_NONE = 3;

    public static final int UP_VALUE = 1;
    public static final int LEFT_VALUE = 4;
    public static final int DOWN_VALUE = 16;
    public static final int RIGHT_VALUE = 64;
    public static final int START_VALUE = 256;
    public static final int COIN_VALUE = 512;
    public static final int E_VALUE = 1024;
    public static final int F_VALUE = 2048;
    public static final int C_VALUE = 4096;
    public static final int A_VALUE = 8192;
    public static final int B_VALUE = 16384;
    public static final int D_VALUE = 32768;
    public static final int L_VALUE = 262144;
    public static final int R_VALUE = 524288;
    private static final int STICK_MASK = UP_VALUE | LEFT_VALUE | DOWN_VALUE | RIGHT_VALUE;

    /** Pad bits in definedKeys order: 4 pads of these 14 keys each. */
    public static final int[] emulatorInputValues = {UP_VALUE, DOWN_VALUE, LEFT_VALUE, RIGHT_VALUE, COIN_VALUE, START_VALUE,
            A_VALUE, B_VALUE, C_VALUE, D_VALUE, E_VALUE, F_VALUE, L_VALUE, R_VALUE};
    /** Android key code per definedKeys index (pad index / 14, bit emulatorInputValues[index % 14]). */
    public static int[] keyMapping = new int[emulatorInputValues.length * 4];

    /**
     * Within this class it is written only through setPadData, so it stays equal to what the core
     * was last given.
     */
    public final int[] pad_data = new int[4];
    /**
     * Direction 0..8 from AnalogStick.getDirection; stickBits turns it into pad bits.
     */
    protected int stick_state;
    protected int inputHandlerState = STATE_SHOWING_CONTROLLER;
    protected boolean controllerDevice;
    protected final ArrayList<InputValue> allInputData = new ArrayList<>();
    protected final AnalogStick analogStick = new AnalogStick();
    protected final TiltSensor tiltSensor = new TiltSensor();
    protected LanFaHandler lanFaHandler;
    protected float trackballSensitivity = 1f;
    protected boolean trackballEnabled = true;
    /** Key code to pad-0 bit from the saved per-game mapping (KeyMappingDialog). */
    private final SparseIntArray savedMapping = new SparseIntArray();
    /** Pad bits each touching pointer holds, by pointer id. */
    private final SparseIntArray pointerBits = new SparseIntArray();
    /**
     * Id of the pointer steering the stick, -1 when there is none; while it is set, that pointer's
     * moves go to the stick instead of button hit-testing.
     */
    private int stickPointerId = -1;
    /** Pad-0 bits held by keys of a gamepad or keyboard. */
    private int keyBits;

    public InputHandler() {
        resetKeyMapping();
    }

    /**
     * Pad bit of an on-screen button type. Compose keys (types 10 to 13) and any value read with
     * useFlags carry their own bits in flags.
     */
    public static int getButtonValue(int type, boolean useFlags, int flags) {
        // Example: type 2 gives A (8192) and type 19 gives A|B, which is 24576; type 11, or any
        // value read with useFlags, returns flags unchanged, so a zero flags value presses
        // nothing.
        if (useFlags || (type >= 10 && type <= 13)) return flags;
        switch (type) {
            case 0: return D_VALUE;
            case 1: return C_VALUE;
            case 2: return A_VALUE;
            case 3: return B_VALUE;
            case 4: return E_VALUE;
            case 5: return F_VALUE;
            case 8: return COIN_VALUE;
            case 9: return START_VALUE;
            case 14: return L_VALUE;
            case 15: return R_VALUE;
            case 19: return A_VALUE | B_VALUE;
            default: return 0;
        }
    }

    public ArrayList<InputValue> getAllInputData() {
        return allInputData;
    }

    public AnalogStick getAnalogStick() {
        return analogStick;
    }

    public TiltSensor getTiltSensor() {
        return tiltSensor;
    }

    public int getStick_state() {
        return stick_state;
    }

    public int getInputHandlerState() {
        return inputHandlerState;
    }

    public boolean isControllerDevice() {
        return controllerDevice;
    }

    /** Toggles between showing and hiding the touch controller. */
    public void changeState() {
        inputHandlerState = inputHandlerState == STATE_SHOWING_CONTROLLER ? STATE_SHOWING_NONE : STATE_SHOWING_CONTROLLER;
    }

    public void setTrackballSensitivity(int sensitivity) {
        trackballSensitivity = sensitivity;
    }

    public void setTrackballEnabled(boolean enabled) {
        trackballEnabled = enabled;
    }

    /** 0 (pressed image) while the button is held or its auto-repeat is on, else 1. */
    public int getBtnStates(int type) {
        if (lanFaHandler != null && lanFaHandler.getBtnState(type) == 0) return 0;
        int bit = getButtonValue(type, false, 0);
        // Every bit of the type must be set, so type 19 shows as pressed only while both A and B
        // are held.
        return bit != 0 && (pad_data[0] & bit) == bit ? 0 : 1;
    }

    public void setPadData(int player, int data) {
        // The local copy is updated first, then the core; onTouch compares against pad_data to
        // skip calls that would change nothing.
        pad_data[player] = data;
        EmulatorManager.INSTANCE.setPadData(player, data);
    }

    public void setInputListeners() {
        InputView inputView = EmulatorUIManager.Companion.getInstance().getInputView();
        View emuView = EmulatorUIManager.Companion.getInstance().getIEmuView();
        if (inputView != null) {
            inputView.setOnTouchListener(this);
            inputView.setOnKeyListener(this);
            // Focus lets the input view receive key events, which then reach onKey.
            inputView.requestFocus();
        }
        if (emuView != null) {
            // The emulator view forwards keys too, so keys still arrive if focus moves to it.
            emuView.setOnKeyListener(this);
        }
    }

    public void unsetInputListeners() {
        InputView inputView = EmulatorUIManager.Companion.getInstance().getInputView();
        View emuView = EmulatorUIManager.Companion.getInstance().getIEmuView();
        if (inputView != null) {
            inputView.setOnTouchListener(null);
            inputView.setOnKeyListener(null);
        }
        if (emuView != null) {
            emuView.setOnKeyListener(null);
        }
    }

    /** Reloads the on-screen layout through the input view. */
    public void readControllerValues() {
        InputView inputView = EmulatorUIManager.Companion.getInstance().getInputView();
        if (inputView != null) {
            inputView.readControllerValues();
        }
    }

    /** Rebuilds the auto-repeat states from the current layout. */
    public void resetLf() {
        // Created once and reused; initState reads the current allInputData, so this should run
        // after the layout has been loaded.
        if (lanFaHandler == null) lanFaHandler = new LanFaHandler(this);
        lanFaHandler.initState(allInputData);
    }

    /** Releases everything held, e.g. after the game comes back to the front. */
    public void resume() {
        resetInput();
    }

    public void resetInput() {
        // Clears every source of held input so nothing stays pressed: pointer bits, the stick, key
        // bits, all four pads and the analog axes.
        pointerBits.clear();
        stickPointerId = -1;
        keyBits = 0;
        stick_state = 0;
        analogStick.reset();
        for (int i = 0; i < pad_data.length; i++) {
            setPadData(i, 0);
        }
        EmulatorManager.INSTANCE.setAnalogData(0, 0f, 0f);
    }

    /**
     * Reads the per-game mapping KeyMappingDialog stores under EmulatorConfig.getKmKey() (JSON list
     * of KeyMapping); nothing stored means the default mapping.
     */
    public void resetKeyMapping() {
        savedMapping.clear();
        List<KeyMapping> items = null;
        try {
            // A read or parse failure is logged and treated as no mapping, which falls back to the
            // defaults below.
            String json = MmkvStore.INSTANCE.getString(EmulatorConfig.getKmKey());
            if (json != null && !json.isEmpty()) {
                items = JsonUtil.parseList(json, KeyMapping.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (items == null || items.isEmpty()) {
            items = KeyMappingDefaultValue.INSTANCE.loadDefaultItem();
        }
        for (KeyMapping item : items) {
            // Key code -1 marks an unassigned entry and is skipped.
            if (item.getKeyCode() != -1) {
                // Bits are ORed, so one key listed for several origins presses them all; a key
                // listed for both A and B yields 8192|16384.
                savedMapping.put(item.getKeyCode(), savedMapping.get(item.getKeyCode()) | item.getOriginKey());
            }
        }
    }

    /** Pad-0 bit of a key code from the saved mapping, 0 if it maps nothing. */
    public int getMappedValue(int keyCode) {
        return savedMapping.get(keyCode);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event == null) return false;
        int source = event.getSource();
        // A key from a gamepad or joystick source marks a controller as present; nothing here
        // clears the flag again.
        if ((source & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD
                || (source & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK) {
            controllerDevice = true;
        }
        int player = 0;
        // The saved mapping wins; the static table is searched only when the key maps to nothing
        // there, and its first match decides the pad.
        int bit = savedMapping.get(keyCode);
        if (bit == 0) {
            for (int i = 0; i < keyMapping.length; i++) {
                if (keyMapping[i] == keyCode && keyCode != 0) {
                    // Example: index 20 is pad 1 (20/14) with bit emulatorInputValues[6], which is
                    // A.
                    player = i / emulatorInputValues.length;
                    bit = emulatorInputValues[i % emulatorInputValues.length];
                    break;
                }
            }
        }
        // Unmapped keys return false, so other handlers can still process them.
        if (bit == 0) return false;
        int action = event.getAction();
        if (action == KeyEvent.ACTION_DOWN) {
            // Only pad-0 bits are remembered in keyBits, because onTouch rebuilds pad 0 from
            // keyBits plus touches; pads 1 to 3 are edited in place.
            if (player == 0) keyBits |= bit;
            setPadData(player, pad_data[player] | bit);
        } else if (action == KeyEvent.ACTION_UP) {
            if (player == 0) keyBits &= ~bit;
            setPadData(player, pad_data[player] & ~bit);
        }
        return true;
    }

    /** Joystick motion; the plain handler does not read axes. */
    public boolean genericMotion(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the controller is hidden, touches are not consumed and pad data is left alone.
        if (inputHandlerState == STATE_SHOWING_NONE || event == null) return false;
        int action = event.getActionMasked();
        int index = event.getActionIndex();
        int id = event.getPointerId(index);
        // LanFaHandler sees the raw action first, independently of the hit-test below.
        if (lanFaHandler != null) {
            lanFaHandler.onTouch(action, (int) event.getX(index), (int) event.getY(index), id);
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                handlePointer(id, (int) event.getX(index), (int) event.getY(index), true);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    handlePointer(event.getPointerId(i), (int) event.getX(i), (int) event.getY(i), false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the last finger, or a cancel, drops every pointer's bits at once, not
                // only this pointer's.
                pointerBits.clear();
                if (stickPointerId != -1) releaseStick();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Only the lifted pointer's buttons are released; other fingers keep theirs.
                pointerBits.delete(id);
                if (id == stickPointerId) releaseStick();
                break;
        }
        // Pad 0 is rebuilt from scratch on each event from key bits, every pointer's buttons and
        // the stick. Example: keyBits A (8192), one finger on B (16384) and stick state 3
        // (up-right, 1|64) give 24641.
        int buttons = keyBits;
        for (int i = 0; i < pointerBits.size(); i++) {
            buttons |= pointerBits.valueAt(i);
        }
        int stickBits = stickBits(stick_state);
        // Sent only when the value changes, so a move that stays on the same buttons does not call
        // the core.
        if (pad_data[0] != (buttons | stickBits)) {
            setPadData(0, buttons | stickBits);
        }
        // Redraws the view so the pressed images follow the new state.
        if (v != null) v.invalidate();
        return true;
    }

    private void handlePointer(int id, int x, int y, boolean down) {
        // Once a pointer owns the stick it keeps it, even when it slides outside the stick area;
        // move clamps the result to the rim.
        if (id == stickPointerId) {
            moveStick(x, y);
            return;
        }
        int bits = 0;
        for (InputValue value : allInputData) {
            Rect rect = value.getRect();
            if (!rect.contains(x, y) || value.isHideBtn()) continue;
            if (value.getGroup() == 8) {
                // A stick area captures only a pointer that lands on it, since sliding onto it
                // does nothing; the return also means a finger on the stick presses no buttons.
                if (down) {
                    stickPointerId = id;
                    moveStick(x, y);
                    return;
                }
            } else if (value.getGroup() == 5) {
                // All buttons under one finger count, so a finger on two overlapping buttons
                // presses both.
                bits |= getButtonValue(value.getType(), false, value.getFlags());
            }
        }
        if (down) {
            // One-key combos fire only on the down event, never on moves.
            clickOneKey(x, y);
        }
        // A move replaces this pointer's bits, so sliding off a button releases it and sliding
        // onto another presses that one.
        pointerBits.put(id, bits);
    }

    /** One-key buttons (type 20 and 25 to 29) run their combo with the stick direction held. */
    private void clickOneKey(int x, int y) {
        InputView inputView = EmulatorUIManager.Companion.getInstance().getInputView();
        if (inputView == null || inputView.getOneKeyHelper() == null) return;
        List<InputValue> oneKeyValues = inputView.getOneKeyValue();
        if (oneKeyValues == null) return;
        for (InputValue value : oneKeyValues) {
            if (!value.isHideBtn() && value.getRect().contains(x, y)) {
                // Only pad 0's direction bits are passed, so the combo gets the current direction
                // without any button bits.
                inputView.getOneKeyHelper().onClick(pad_data[0] & STICK_MASK, value);
            }
        }
    }

    private void moveStick(int x, int y) {
        analogStick.move(x, y);
        stick_state = analogStick.getDirection();
        // The core receives the raw axes here, and the direction bits later through stick_state in
        // onTouch.
        EmulatorManager.INSTANCE.setAnalogData(0, analogStick.getX(), analogStick.getY());
    }

    private void releaseStick() {
        stickPointerId = -1;
        stick_state = 0;
        analogStick.reset();
        EmulatorManager.INSTANCE.setAnalogData(0, 0f, 0f);
    }

    /** Stick image state (1 up-left, 2 up, 3 up-right, 4 left, 5 right, 6 down-left, 7 down, 8 down-right) to pad bits. */
    protected static int stickBits(int state) {
        switch (state) {
            case 1: return UP_VALUE | LEFT_VALUE;
            case 2: return UP_VALUE;
            case 3: return UP_VALUE | RIGHT_VALUE;
            case 4: return LEFT_VALUE;
            case 5: return RIGHT_VALUE;
            case 6: return DOWN_VALUE | LEFT_VALUE;
            case 7: return DOWN_VALUE;
            case 8: return DOWN_VALUE | RIGHT_VALUE;
            default: return 0;
        }
    }
}
