/*
 * Overrides genericMotion so that joystick move events also drive pad 0: the axes become direction
 * bits and are sent as analog data, while button bits from touches or keys are kept. The static
 * autodetected flag is shared by every instance; it is set only here and cleared by
 * resetAutodetected.
 */
package com.torsavio.miremex.mame.input;

import android.view.InputDevice;
import android.view.MotionEvent;

import com.torsavio.miremex.mame.emulator.EmulatorManager;

/**
 * Input handler for systems with MotionEvent.getAxisValue: also reads a gamepad's stick and hat
 * axes.
 */
public class InputHandlerExt extends InputHandler {
    /** Set once a joystick has sent motion; cleared when the game comes to the front. */
    protected static boolean autodetected = false;

    public static void resetAutodetected() {
        autodetected = false;
    }

    @Override
    public boolean genericMotion(MotionEvent event) {
        // Only joystick-source move events are consumed; any other event returns false for the
        // caller to handle.
        if (event == null || (event.getSource() & InputDevice.SOURCE_JOYSTICK) != InputDevice.SOURCE_JOYSTICK
                || event.getAction() != MotionEvent.ACTION_MOVE) {
            return false;
        }
        autodetected = true;
        controllerDevice = true;
        float x = event.getAxisValue(MotionEvent.AXIS_X);
        float y = event.getAxisValue(MotionEvent.AXIS_Y);
        float hatX = event.getAxisValue(MotionEvent.AXIS_HAT_X);
        float hatY = event.getAxisValue(MotionEvent.AXIS_HAT_Y);
        // The hat wins on an axis only when it is pushed further than the stick, so a released hat
        // (0) never masks the stick.
        if (Math.abs(hatX) > Math.abs(x)) x = hatX;
        if (Math.abs(hatY) > Math.abs(y)) y = hatY;
        int bits = 0;
        // The threshold is 0.5: x -0.7 presses left and -0.3 presses nothing, while the raw value
        // is still sent as analog data.
        if (x < -0.5f) bits |= LEFT_VALUE;
        if (x > 0.5f) bits |= RIGHT_VALUE;
        if (y < -0.5f) bits |= UP_VALUE;
        if (y > 0.5f) bits |= DOWN_VALUE;
        int mask = UP_VALUE | DOWN_VALUE | LEFT_VALUE | RIGHT_VALUE;
        // Only the four direction bits are replaced; the button bits already in pad 0 are kept.
        setPadData(0, (pad_data[0] & ~mask) | bits);
        EmulatorManager.INSTANCE.setAnalogData(0, x, y);
        return true;
    }
}
