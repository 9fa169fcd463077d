/*
 * Defines the operations a task handler must support. Wherever DownloadBackgroundService chains a
 * call, a true return means the handler took it and later handlers are not asked.
 */
package app.download.service;

import android.os.Message;

import app.download.model.TaskExtras;

public interface TaskHandler {
    boolean handleMessage(Message msg);

    boolean createTask(TaskExtras extras);

    boolean deleteTask(TaskExtras extras, boolean deleteDownloadFile);

    boolean pauseTask(TaskExtras extras);

    boolean notifyDeleted(TaskExtras extras);

    boolean cacheTask(TaskExtras extras);

    boolean updateState(TaskExtras extras, int state);

    boolean acceptTask(TaskExtras extras);

    boolean onStarted(TaskExtras extras);

    boolean onProgress(TaskExtras extras, long progress);

    boolean canHandle();
}
