/*
 * Picks an input handler by probing MotionEvent for getAxisValue(int) via reflection, returning
 * InputHandlerExt when it exists, otherwise InputHandler.
 */
package com.torsavio.miremex.mame.input;

import android.view.MotionEvent;

public class InputHandlerFactory {

    public static InputHandler createInputHandler() {
        try {
            MotionEvent.class.getMethod("getAxisValue", int.class);
            return new InputHandlerExt();
        } catch (NoSuchMethodException ignores) {
        }

        return new InputHandler();
    }

}
