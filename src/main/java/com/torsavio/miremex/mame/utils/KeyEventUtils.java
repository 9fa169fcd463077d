/*
 * Sends short presses to the emulator's pad at index 0: each click writes a value, waits 40 ms,
 * then writes 0 to release it. The coin click also vibrates.
 */
package com.torsavio.miremex.mame.utils;

import com.torsavio.miremex.mame.emulator.EmulatorManager;

public class KeyEventUtils {

    public static void clickCoin() {
        clickEvent(512);
        VibrateUtil.INSTANCE.vibrate();
    }

    public static void clickStart() {
        clickEvent(256);
    }

    private static void clickEvent(final int value) {
        // Each click gets its own thread, so the 40 ms sleep never blocks the caller.
        Thread timeOutThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EmulatorManager.INSTANCE.setPadData(0, value);
                    Thread.sleep(40);
                    EmulatorManager.INSTANCE.setPadData(0, 0L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        timeOutThread.start();
    }

    public static void clickOption() {
        clickEvent(0x20000);
    }

    public static void clickExit() {

    }
}
