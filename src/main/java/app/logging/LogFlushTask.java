/*
 * Flushes the open xlog appender, if there is one, then counts down the latch, so a thread waiting
 * on the latch is released even when no appender is open.
 */
package app.logging;

import com.tencent.mars.xlog.Log;

import java.util.concurrent.CountDownLatch;

public final class LogFlushTask implements Runnable {
	public final CountDownLatch latch;

	public LogFlushTask(CountDownLatch latch) {
		this.latch = latch;
	}

	@Override
	public void run() {
		if (ChatPresenter.currentAppenderName != null) {
			Log.appenderFlush(true);
		}
		latch.countDown();
	}
}
