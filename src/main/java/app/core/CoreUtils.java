/*
 * Owns one lazily built EventBus for the app and wraps register, post and unregister so bus errors
 * are logged or reported instead of reaching callers. The static debug flag shapes the bus at
 * build time and turns on send logging in post. crashIfDebug formats a message, logs it and hands
 * a throwable to Logger.reportUncaught, and EventBusLogger routes the bus's own log output into
 * Logger.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.logging.Level;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.android.AndroidLogger;
import app.logging.Logger;

public class CoreUtils {
    /**
     * Null until the first getEventBus call; read it through that method rather than directly.
     */
    public static EventBus eventBus;

    /**
     * Read only once for the bus options, at the first getEventBus call, so setting it later
     * changes post logging but not the built bus.
     */
    public static boolean debug;

    static {
        new Handler(Looper.getMainLooper());
    }

    /**
     * msg is used as a format string with args, so a literal percent sign must be written as %%.
     */
    public static void crashIfDebug(Throwable e, String msg, Object... args) {

        if (e != null) {
            e.printStackTrace();
        }


        if (msg == null) {
            msg = "";
        }

        msg = String.format(msg, args);
        Logger.errorFormat("CoreUtils", "crashIfDebug: %s.exception:%s", msg, e != null ? e.getMessage() : "");

        // No debug flag is checked here; the given throwable, or a RuntimeException carrying the
        // formatted message when none was given, is passed to Logger.reportUncaught.
        Logger.reportUncaught(e == null ? new RuntimeException(msg) : e);
    }

    /**
     * Builds the bus once with double-checked locking on the class; later calls return the same
     * instance.
     */
    public static EventBus getEventBus() {
        if (eventBus == null) {
            synchronized (CoreUtils.class) {
                if (eventBus == null) {
                    EventBusBuilder builder = EventBus.builder();
                    // Subscriber exceptions are always logged, but turned into
                    // SubscriberExceptionEvents only when debug is set.
                    builder.sendSubscriberExceptionEvent(debug);
                    builder.logSubscriberExceptions(true);
                    builder.logNoSubscriberMessages(debug);
                    builder.logger(new EventBusLogger("CoreEventBus"));
                    eventBus = builder.build();
                }
            }
        }
        return eventBus;
    }

    /**
     * EventBusException is swallowed without logging. NoClassDefFoundError is only logged, not reported.
     */
    public static <T> void register(T object) {
        try {
            getEventBus().register(object);
        } catch (EventBusException subException) {
        } catch (NoClassDefFoundError error) {
            Logger.errorThrowable("CoreUtils", "register error", error);
        } catch (Exception e) {
            crashIfDebug(null, "register error", e);
        }
    }

    /**
     * Non-sticky post whose send logging follows the static debug flag.
     */
    public static <T> void post(T moduleCallback) {
        CoreUtils.postEvent(moduleCallback, false, debug);
    }

    /**
     * The debug parameter shadows the static field, so each caller decides whether this send is
     * logged.
     */
    public static <T> void postEvent(T moduleCallback, boolean sticky, boolean debug) {
        if (debug) {
            Logger.debugFormat(CoreUtils.class, "send callback: %s, sticky: %b",
                    moduleCallback, sticky);
        }

        // A null event is reported through crashIfDebug and never reaches the bus.
        if (moduleCallback == null) {
            crashIfDebug(null, "moduleCallback == null");
            return;
        }

        try {
            if (sticky) {
                // keep the event as sticky before posting it
                // Sticky events are keyed by class, so a later sticky event of the same class
                // replaces the earlier one. It is stored before posting.
                getEventBus().postSticky(moduleCallback);
            } else {
                getEventBus().post(moduleCallback);
            }
        } catch (Exception e) {
            // Exceptions raised while posting are reported here and not propagated to the caller.
            crashIfDebug(e, "EventBus exception");
        }
    }

    /**
     * Only EventBusException is caught, unlike register; other exceptions reach the caller.
     */
    public static <T> void unregister(T object) {
        try {
            getEventBus().unregister(object);
        } catch (EventBusException subException) {

        }
    }

    /**
     * Sends EventBus log output to Logger under the fixed tag CoreEventBus, whatever tag is passed
     * to the constructor.
     */
    public static class EventBusLogger extends AndroidLogger {
        public EventBusLogger(String tag) {
            super(tag);
        }

        @Override
        public void log(Level level, String message) {
            // Maps the java.util.logging level through mapLevel and drops messages Logger would not keep.
            int logLevel = mapLevel(level);
            if (!Logger.isLoggable(logLevel)) {
                return;
            }

            Logger.write(logLevel, "CoreEventBus", message, null, true);
        }

        @Override
        public void log(Level level, String message, Throwable exception) {
            // Same filtering as the two-argument form, with the throwable passed on to
            // Logger.write.
            int logLevel = mapLevel(level);
            if (!Logger.isLoggable(logLevel)) {
                return;
            }

            Logger.write(logLevel, "CoreEventBus", message, exception, true);
        }

        // The library's own level mapping (AndroidLogger.mapLevel) is private.
        private int mapLevel(Level level) {
            // Worked values with the standard java.util.logging levels: FINER 400 gives VERBOSE,
            // FINE 500 and CONFIG 700 give DEBUG, INFO 800 gives INFO, WARNING 900 gives WARN,
            // SEVERE 1000 gives ERROR.
            int value = level.intValue();
            if (value < 800) {
                return value < 500 ? android.util.Log.VERBOSE : android.util.Log.DEBUG;
            } else if (value < 900) {
                return android.util.Log.INFO;
            }
            return value < 1000 ? android.util.Log.WARN : android.util.Log.ERROR;
        }
    }
}
