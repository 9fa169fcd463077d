/*
 * Level-gated logging front end. Each public method checks isLoggable, then write builds the
 * message and posts a LogWriteTask for the "logs" appender to ChatPresenter.handler, so file
 * writes run on that handler's thread in the order posted. reportUncaught takes its own path: it
 * posts the stack trace under the "uncaught_exception" appender, flushes, and hands the throwable
 * to the crash handler when a listener is set.
 */
package app.logging;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.core.CoreValue;
import app.crash.CrashReportTask;
import com.dalvenix.core.crash.CrashProxy;
import app.text.StringUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Simple logging utility class to simplify logging error
 *
 */
public class Logger {
	/**
	 * Default log level
	 */
	public static int level = Log.INFO;
	public static String tag = "ark";

	/**
	 * LogArchiver collects the log files from rootPath + subDir: the folder LogWriteTask opens the
	 * xlog appender in (external storage plus logDir).
	 */
	public static String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
	public static String subDir = "/log";
	/**
	 * Passed as a directory argument to Xlog.appenderOpen by LogWriteTask, apart from subDir,
	 * which LogArchiver scans; both start as /log.
	 */
	public static String logDir = "/log";

	/**
	 * Evaluated once when the class loads, so reportUncaught does not see a card that is mounted
	 * later.
	 */
	public static boolean sdcardMounted = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);
	/**
	 * Off by default, so nothing is logged until it is set to true.
	 */
	public static boolean enabled = false;

	public static CrashListener crashListener;

	public static void debug(Object obj, String msg) {
		if (isLoggable(Log.DEBUG)) {
			write(Log.DEBUG, obj, msg, null, true);
		}
	}

	/**
	 * Formatting runs only after the level check passes, so a suppressed level costs no
	 * String.format call.
	 */
	public static void debugFormat(Object obj, String format, Object... args) {
		if (isLoggable(Log.DEBUG)) {
			write(Log.DEBUG, obj, String.format(format, args), null, true);
		}
	}

	public static void debugGlobal(String msg) {
		if (isLoggable(Log.DEBUG)) {
			write(Log.DEBUG, null, msg, null, true);
		}
	}

	/**
	 * With debug set, frame 4 of the current stack is taken as the caller. That frame is right
	 * when write is reached through exactly one wrapper such as info; a direct call reports a
	 * different frame. For Logger.info(this, "start") in process 1234 on thread 1, the message
	 * begins start(P:1234)(T:1)(C: and is followed by the class name, at ( and the file name, then
	 * :line).
	 */
	public static void write(int level, Object obj, String msg, Throwable tr, boolean debug) {
		String fileName = "";
		int lineNumber = 0;
		if (debug) {
			StackTraceElement[] trace = Thread.currentThread().getStackTrace();
			StackTraceElement ste = null;
			if (trace != null && trace.length > 4) {
				ste = trace[4];
			}
			if (ste != null) {
				fileName = ste.getFileName();
				lineNumber = ste.getLineNumber();
			}
		}

		final StringBuilder header = StringUtils.toBuilder(msg);
		if (debug) {
			header.append("(P:")
					.append(android.os.Process.myPid()).append(")")
					.append("(T:")
					.append(Thread.currentThread().getId()).append(")")
					.append("(C:");
			StringUtils.appendParts(header,
					obj == null ? "Global" : obj instanceof String ? (String) obj : obj instanceof Class<?> ? ((Class<?>) obj).getSimpleName() : obj.getClass().getSimpleName(),
					")",
					"at (",
					fileName);
			header.append(":")
					.append(lineNumber).append(")");
		}

		if (tr != null) {
			header.append('\n')
					.append(android.util.Log.getStackTraceString(tr));
		}

		msg = header.toString();
		final String logTag = tag;
		// reading the field makes sure the holder class is initialised
		final LogAppenderHolder.LogAppender appender = LogAppenderHolder.defaultAppender;
		ChatPresenter.handler.post(new LogWriteTask("logs", level, msg, logTag));
	}

	public static void error(Object obj, String msg) {
		if (isLoggable(Log.ERROR)) {
			write(Log.ERROR, obj, msg, null, true);
		}
	}

	public static void errorThrowable(Object obj, String msg, Throwable tr) {
		if (isLoggable(Log.ERROR)) {
			write(Log.ERROR, obj, msg, tr, true);
		}
	}

	public static void errorFormat(Object obj, String format, Object... args) {
		if (isLoggable(Log.ERROR)) {
			write(Log.ERROR, obj, String.format(format, args), null, true);
		}
	}

	public static void errorException(Object obj, Throwable throwable) {
		if (isLoggable(Log.ERROR)) {
			write(Log.ERROR, obj, "Exception occurs at", throwable, true);
		}
	}

	public static void errorGlobal(String msg) {
		if (isLoggable(Log.ERROR)) {
			write(Log.ERROR, null, msg, null, true);
		}
	}

	public static void info(Object obj, String msg) {
		if (isLoggable(Log.INFO)) {
			write(Log.INFO, obj, msg, null, true);
		}
	}

	public static void infoFormat(Object obj, String format, Object... args) {
		if (isLoggable(Log.INFO)) {
			write(Log.INFO, obj, String.format(format, args), null, true);
		}
	}

	public static void infoGlobal(String msg) {
		if (isLoggable(Log.INFO)) {
			write(Log.INFO, null, msg, null, true);
		}
	}

	/**
	 * Android levels rise from VERBOSE 2 to ERROR 6. With level at INFO (4), warn (5) passes and
	 * debug (3) is dropped.
	 */
	public static boolean isLoggable(int i) {
		return level <= i && enabled;
	}

	public static void reportUncaught(Throwable ex) {
		if (!sdcardMounted) { // no sdcard mounted
			return;
		}

		StringWriter result = new StringWriter();
		result.write("\n");

		PrintWriter printWriter = new PrintWriter(result);
		ex.printStackTrace(printWriter);
		try {
			String trace = result.toString();
			String logTag = tag;
			// reading the field makes sure the holder class is initialised
			LogAppenderHolder.LogAppender appender = LogAppenderHolder.defaultAppender;
			String pattern = "uncaught_exception";
			ChatPresenter.handler.post(new LogWriteTask(pattern, Log.ERROR, trace, logTag));
			LogAppenderHolder.flush();

			// The listener must also be a CrashProxy.CrashHandler; any other type fails the cast
			// and falls into the catch, where only the stack trace is printed.
			CrashListener listener = crashListener;
			if (listener != null) {
				CrashProxy.CrashHandler crashHandler = (CrashProxy.CrashHandler) listener;
				CrashProxy.postCatchedException(ex);
				if (CoreValue.testMode) {
					Handler handler = new Handler(Looper.getMainLooper());
					handler.post(new CrashReportTask(crashHandler, ex));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Verbose messages reach logcat only, because LogWriteTask does not pass VERBOSE to the xlog
	 * file.
	 */
	public static void verbose(Object obj, String msg) {
		if (isLoggable(Log.VERBOSE)) {
			write(Log.VERBOSE, obj, msg, null, true);
		}
	}

	public static void warn(Object obj, String msg) {
		if (isLoggable(Log.WARN)) {
			write(Log.WARN, obj, msg, null, true);
		}
	}

	public static void warnThrowable(Object obj, String msg, Throwable tr) {
		if (isLoggable(Log.WARN)) {
			write(Log.WARN, obj, msg, tr, true);
		}
	}

	public static void warnFormat(Object obj, String format, Object... args) {
		if (isLoggable(Log.WARN)) {
			write(Log.WARN, obj, String.format(format, args), null, true);
		}
	}

	public static void warnGlobal(String msg) {
		if (isLoggable(Log.WARN)) {
			write(Log.WARN, null, msg, null, true);
		}
	}

	/**
	 * Declares no methods; reportUncaught casts the instance to CrashProxy.CrashHandler.
	 */
	public interface CrashListener {
	}
}
