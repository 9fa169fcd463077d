/*
 * Keeps one process-wide instance that stores the input handler, input view and emulator view of
 * the current game so other code can fetch them. init stores the three references, configures the
 * input view and then asks EmulatorManager to detect the device. release detaches touch and key
 * listeners from both views and clears all three references, so the getters return null until init
 * runs again.
 */
package com.torsavio.miremex.mame.emulator;

import android.view.View;
import android.widget.ImageView;

import com.torsavio.miremex.mame.input.InputHandler;
import com.torsavio.miremex.mame.views.InputView;

/**
 * Holds the input handler, the input view and the emulator view of the running game.
 */
public final class EmulatorUIManager {

    /**
     * Exposes the same singleton as getInstance through an instance member, so both routes reach
     * one shared object.
     */
    public static final Companion Companion = new Companion();
    private static final EmulatorUIManager instance = new EmulatorUIManager();
    private InputHandler inputHandler;
    private InputView inputView;
    private View iEmuView;

    public static EmulatorUIManager getInstance() {
        return instance;
    }

    public final View getIEmuView() {
        return iEmuView;
    }

    public final InputHandler getInputHandler() {
        return inputHandler;
    }

    public final InputView getInputView() {
        return inputView;
    }

    public final void init(InputHandler inputHandler, InputView inputView, View iEmuView) {
        this.inputHandler = inputHandler;
        this.inputView = inputView;
        this.iEmuView = iEmuView;
        if (inputView != null) {
            inputView.setMAME4droid();
        }
        EmulatorManager.INSTANCE.detectDevice();
    }

    /**
     * Listeners are detached first, through local copies of the fields, because once the fields
     * are nulled nothing here can reach the views to remove them.
     */
    public final void release() {
        ImageView inputView = this.inputView;
        if (inputView != null) {
            inputView.setOnTouchListener(null);
        }
        if (inputView != null) {
            inputView.setOnKeyListener(null);
        }
        if (iEmuView != null) {
            iEmuView.setOnTouchListener(null);
        }
        if (iEmuView != null) {
            iEmuView.setOnKeyListener(null);
        }

        this.inputView = null;
        this.iEmuView = null;
        this.inputHandler = null;
    }

    public static final class Companion {


        private Companion() {
        }

        public final EmulatorUIManager getInstance() {
            return instance;
        }

    }
}
