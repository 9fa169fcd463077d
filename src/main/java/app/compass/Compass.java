/*
 * Holds a single instance in the nested InstanceHolder, created when that holder is first used;
 * constructing it starts a background HandlerThread named "compass".
 */
package app.compass;

import android.os.Handler;
import android.os.HandlerThread;

public class Compass {
    public HandlerThread handlerThread;

    private Compass() {
        handlerThread = new HandlerThread("compass");
        handlerThread.start();
        new Handler(handlerThread.getLooper());
    }

    public static final class InstanceHolder {
        public static Compass instance = new Compass();
    }
}
