package app.emu.config;

import app.common.AppUtils;

/**
 * Global emulator state shared through static fields; width and height start at the app's default
 * size.
 */
public final class EmulatorSettings {
    public static boolean paused;
    public static final EmulatorSettings placeholder = null;
    public static int screenWidth = AppUtils.Companion.getDefaultSize();
    public static int screenHeight = AppUtils.Companion.getDefaultSize();
    public static int frameSkip = 0;
    public static long lastTime = 0;
}
