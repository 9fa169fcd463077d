package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.logging.Level;

import v.b.a.c;
import v.b.a.d_2;
import v.b.a.g_2;
import app.logging.Logger;

public class CoreUtils {
    public static c eventBus;

    public static boolean debug;

    static {
        new Handler(Looper.getMainLooper());
    }

    /**
     * Logs and reports the error but never rethrows. When e is null, a RuntimeException built from
     * the formatted msg is reported instead. A null msg becomes empty.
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

        Logger.reportUncaught(e == null ? new RuntimeException(msg) : e);
    }

    /**
     * Double-checked lazy creation. The builder flags take debug as it is at the first call; later
     * changes to debug don't reach the bus.
     */
    public static c getEventBus() {
        if (eventBus == null) {
            synchronized (CoreUtils.class) {
                if (eventBus == null) {
                    d_2 builder = new d_2();
                    builder.c = debug;
                    builder.a = true;
                    builder.b = debug;
                    builder.e = new EventBusLogger("CoreEventBus");
                    eventBus = new c(builder);
                }
            }
        }
        return eventBus;
    }

    /**
     * v.b.a.e is swallowed without logging. NoClassDefFoundError is only logged, not reported.
     */
    public static <T> void register(T object) {
        try {
            getEventBus().i(object);
        } catch (v.b.a.e subException) {
        } catch (NoClassDefFoundError error) {
            Logger.errorThrowable("CoreUtils", "register error", error);
        } catch (Exception e) {
            crashIfDebug(null, "register error", e);
        }
    }

    public static <T> void post(T moduleCallback) {
        CoreUtils.postEvent(moduleCallback, false, debug);
    }

    /**
     * The debug argument controls only the log line here.
     */
    public static <T> void postEvent(T moduleCallback, boolean sticky, boolean debug) {
        if (debug) {
            Logger.debugFormat(CoreUtils.class, "send callback: %s, sticky: %b",
                    moduleCallback, sticky);
        }

        if (moduleCallback == null) {
            crashIfDebug(null, "moduleCallback == null");
            return;
        }

        try {
            if (sticky) {
                // keep the event as sticky before posting it
                c bus = getEventBus();
                // Sticky events are keyed by class, so a later sticky event of the same class
                // replaces the earlier one. It is stored before posting.
                synchronized (bus.c) {
                    bus.c.put(moduleCallback.getClass(), moduleCallback);
                }
                bus.e(moduleCallback);
            } else {
                getEventBus().e(moduleCallback);
            }
        } catch (Exception e) {
            crashIfDebug(e, "EventBus exception");
        }
    }

    public static <T> void unregister(T object) {
        try {
            getEventBus().k(object);
        } catch (v.b.a.e subException) {

        }
    }

    public static class EventBusLogger extends g_2.a_2 {
        public EventBusLogger(String tag) {
            super(tag);
        }

        @Override
        public void a(Level level, String message) {
            // Maps the java.util.logging level through c and drops messages Logger would not keep.
            int logLevel = c(level);
            if (!Logger.isLoggable(logLevel)) {
                return;
            }

            Logger.write(logLevel, "CoreEventBus", message, null, true);
        }

        @Override
        public void b(Level level, String message, Throwable exception) {
            int logLevel = c(level);
            if (!Logger.isLoggable(logLevel)) {
                return;
            }

            Logger.write(logLevel, "CoreEventBus", message, exception, true);
        }
    }
}
