/*
 * Shared mutable foreground state written by ActivityLifecycleHelper; the single token instance is
 * the event posted on each foreground or background switch.
 */
package app.lifecycle3;

public class ForegroundState {
    public static ForegroundToken token = new ForegroundToken();
    public static int startedCount = 0;
    public static boolean inBackground = false;
    public static boolean changingConfigurations = false;

    public static class ForegroundToken {
    }
}
