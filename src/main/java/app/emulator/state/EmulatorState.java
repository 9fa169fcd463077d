/*
 * Process-wide static state shared by the audio, emulation and render threads, with no
 * synchronization of its own.
 */
package app.emulator.state;

public final class EmulatorState {

    public static String gameName = "";

    public static int frameWidth;

    public static int frameHeight;

    public static int pixelFormat = 1;

    public static int audioSampleRate;

    public static long lastFrameTime;

    public static int audioBufferSize;

    public static int frameTotal;

    public static int renderCount;

    /**
     * At -1 the renderer calls init, 1 means EmulatorBridge.run is in progress, and 0 lets the
     * renderer upload.
     */
    public static int videoState = -1;

    public static int audioState;

    public static int runState;

    public static boolean paused;

    public static String savePath = "";

    public static String[] romList;

    public static int dirtyTop = -1;

    public static int dirtyLeft = -1;

    public static final class LogTag {
    }
}
