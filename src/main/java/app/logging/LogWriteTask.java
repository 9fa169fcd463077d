/*
 * Writes one log message on the thread that runs it, first making sure the xlog appender named by
 * the task is the open one. ChatPresenter.currentAppenderName records the open appender across
 * tasks, so tasks that alternate between "logs" and "uncaught_exception" close and reopen the
 * appender each time.
 */
package app.logging;

import android.os.Environment;

import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

import java.io.File;

public final class LogWriteTask implements Runnable {
	public final String appenderName;
	public final int level;
	public final String message;
	public final String tag;

	public LogWriteTask(String appenderName, int level, String message, String tag) {
		this.appenderName = appenderName;
		this.level = level;
		this.message = message;
		this.tag = tag;
	}

	@Override
	public void run() {
		// When the name differs, the current appender is closed first. The new directory is
		// ChatPresenter.logFileDir, or external storage when that is null, with
		// ChatPresenter.dirSuffix appended.
		if (!appenderName.equals(ChatPresenter.currentAppenderName)) {
			final String appenderName = this.appenderName;
			if (ChatPresenter.currentAppenderName != null) {
				Log.appenderClose();
				ChatPresenter.currentAppenderName = null;
			}

			final StringBuilder logPathBuilder = new StringBuilder();
			final File logFileDir = ChatPresenter.logFileDir;
			final String logPath = logPathBuilder.append(
					logFileDir == null ? Environment.getExternalStorageDirectory().getAbsolutePath() : logFileDir.getAbsolutePath()).append(ChatPresenter.dirSuffix).toString();
			final File logDir = new File(logPath);
			// A failed mkdirs is only logged to logcat; the appender is still opened on that path.
			if (!logDir.exists() && !logDir.mkdirs()) {
				android.util.Log.e("XLogProxy", "make dir failed !!! dir " + logPath);
			}
			Xlog.appenderOpen(1, 0, Logger.logDir, logPath, appenderName, "");
			ChatPresenter.currentAppenderName = appenderName;
		}

		final int level = this.level;
		final String message = this.message;
		final String tag = this.tag;
		// Each level goes to both logcat and xlog except VERBOSE, which goes to logcat only; any
		// other level value is dropped.
		switch (level) {
			case android.util.Log.DEBUG:
				android.util.Log.d(tag, message);
				Log.d(tag, message);
				break;
			case android.util.Log.INFO:
				android.util.Log.i(tag, message);
				Log.i(tag, message);
				break;
			case android.util.Log.WARN:
				android.util.Log.w(tag, message);
				Log.w(tag, message);
				break;
			case android.util.Log.ERROR:
				android.util.Log.e(tag, message);
				Log.e(tag, message);
				break;
			case android.util.Log.VERBOSE:
				android.util.Log.v(tag, message);
				break;
		}
	}
};
