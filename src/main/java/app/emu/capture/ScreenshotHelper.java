/*
 * Single shared instance; ScreenshotSaver uses this class's name as its log tag.
 */
package app.emu.capture;

public final class ScreenshotHelper {
    public static final ScreenshotHelper INSTANCE = new ScreenshotHelper();
}
