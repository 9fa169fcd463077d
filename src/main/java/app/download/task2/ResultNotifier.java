/*
 * Runnable that hands a finished task, its extras and any error to a DownloadManager2.TaskHandler,
 * after optionally copying the first value into the shared headers map.
 */
package app.download.task2;

import app.download.model.TaskExtras;
import download.task.model.DownloadTask;

import java.util.HashMap;

public class ResultNotifier implements Runnable {
	public final DownloadManager2.TaskHandler handler;
	public final HashMap headers;
	public final DownloadTask task;
	public final Exception error;
	public final Object[] values;
	public final TaskExtras extras;

	public ResultNotifier(DownloadManager2.TaskHandler handler, HashMap headers, Object[] values, DownloadTask task, TaskExtras extras, Exception error) {
		this.handler = handler;
		this.headers = headers;
		this.values = values;
		this.task = task;
		this.extras = extras;
		this.error = error;
	}

	@Override
	public void run() {
		// The first value, when it is a string, is stored as the "fhead" header.
		if(this.headers != null) {
			// Whenever headers is non-null, values must hold at least one element, or the indexing
			// throws.
			if(this.values[0] instanceof String) {
				this.headers.put("fhead", this.values[0]);
			}
		}
		this.handler.onResult(this.task,this.extras, this.error);
	}
}
