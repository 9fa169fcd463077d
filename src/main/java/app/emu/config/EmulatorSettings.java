package app.emu.config;

/**
 * Global emulator state shared through static fields; width and height start at DEFAULT_SIZE.
 */
public final class EmulatorSettings {
    public static boolean paused;
    public static final EmulatorSettings placeholder = null;
    /** Size until the core reports the game's screen size (the GBA screen is 240 wide). */
    public static final int DEFAULT_SIZE = 240;
    public static int screenWidth = DEFAULT_SIZE;
    public static int screenHeight = DEFAULT_SIZE;
    public static int frameSkip = 0;
    public static long lastTime = 0;
}
