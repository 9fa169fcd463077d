/*
 * Holds DEFAULT_INDEX. It is set to 0 in the static block, not in an initializer, so it is no
 * compile-time constant and reading it runs that block.
 */
package app.logging;

import java.text.SimpleDateFormat;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class LogConstants {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        // objects are created but not kept
        new SimpleDateFormat("yyyy:MM:dd HH:mm:ss.SSS");
        new ConcurrentLinkedQueue<StringBuilder>();
        new AtomicInteger(0);
        new SimpleDateFormat("MM-dd_HH-mm-ss");
    }
}
