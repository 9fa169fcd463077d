/*
 * Receives scheduler callbacks and turns them into stored task state and handler notifications
 * through the shared RequestManager. On each progress callback it writes size and cursize to the
 * task held by the store and to its row. It forwards progress to the service's TaskHandlers only
 * when throttling allows. A success callback moves the task to state 5, notifies the service and
 * may release the wake lock.
 */
package app.download.request;

import android.content.ContentValues;
import android.database.sqlite.SQLiteOpenHelper;

import app.download.core.DownloadRequest;
import app.download.model.TaskExtras;
import app.download.request.store.TaskDatabaseHelper;
import app.download.service.TaskHandler;
import app.download.task2.DownloadManager2;
import app.logging.Logger;

import java.util.Map;
import java.util.Objects;

public class TaskEventListener implements DownloadManager2.SchedulerListener {
    public final RequestManager manager;

    /**
     * 构造函数，用于初始化TaskEventListener对象，并接收外部传入的RequestManager对象。
     *
     * @param requestManager 外部传入的RequestManager对象
     */
    public TaskEventListener(RequestManager requestManager) {
        manager = requestManager;
    }

    /**
     * 当下载任务进度更新时触发
     *
     * @param task    下载任务相关信息，包括额外参数等
     * @param request 下载请求信息，包括总大小、当前大小等
     */
    @Override
    public void onProgressUpdate(TaskExtras task, DownloadRequest request) {
        // [START] step1 关于本次进度更新的逻辑判断
        // 获取额外参数
        Map<String, Object> extras = task.getExtras();

        // 获取上次更新的时间戳
        long lastUpdateTime = extras.get("lastProgressUpdateTime") instanceof Long ?
                (Long) extras.get("lastProgressUpdateTime") : -1;
        // 获取当前时间戳
        long currentTime = System.currentTimeMillis();
        // 判断本次是否需要回调进度
        boolean needNotify = !(lastUpdateTime > 0 && Math.abs(currentTime - lastUpdateTime) < 1000);

        // 获取总大小和当前大小
        long totalSize = request.size;
        long currentSize = request.currentSize;
        // 获取历史大小
        long historySize = task.bundle.getLong("cursize", -1);

        // 如果当前大小小于0，则本次不进行进度回调
        if (currentSize < 0) {
            // A negative current size suppresses the callback whatever the timing, but the size is
            // still saved below.
            needNotify = false;
        }

        // 如果总大小小于等于0，则判断当前大小与历史大小的差是否小于50000，小于则不回调
        if (needNotify && totalSize <= 0 && Math.abs(currentSize - historySize) < 50000) {
            // When the total size is zero or less, the change against the saved cursize must reach
            // 50000. For example, saved 120000 and now 150000 differ by 30000, so there is no
            // callback. A callback is also skipped when the last delivered one was under 1000 ms
            // ago, as with 10000 then 10400.
            needNotify = false;
        }
        // [END] step1
        // ---------------------------------------------------------------------------------------------
        // [START] step2 将最新进度更新到数据库
        // 判断任务是否存在于任务存储中
        if (manager.store.tasks.contains(task)) {
            // 更新任务的总大小
            task.bundle.putLong("size", totalSize);
            // 更新任务的当前大小
            task.bundle.putLong("cursize", currentSize);

            // 获取SQLite数据库的帮助类
            SQLiteOpenHelper dbHelper = manager.store.dbHelper;
            // historySize was read before cursize was overwritten above, so handlers get the
            // previous value.
            Objects.requireNonNull(dbHelper);
            // 创建一个数据库操作对象
            ContentValues values = new ContentValues();
            // 更新数据库表中的总大小
            values.put("size", task.bundle.getLong("size", -1));
            // 更新数据库表中的当前大小
            values.put("cursize", task.bundle.getLong("cursize", -1));

            // 更新数据库表中的任务进度
            try {
                // Rows are matched by url, so every row with that url gets the new sizes. A failed
                // write is only logged, and the bundle keeps the new values.
                dbHelper.getWritableDatabase()
                        .update(TaskDatabaseHelper.DOWNLOADTASK_LIST_TABLE_NAME,
                                values,
                                "url = ?",
                                new String[]{task.bundle.getString("url", "")});
            } catch (Exception e) {
                Logger.errorException("DownloadTask SQL updateProgress:", e);
            }

        }

        // [END] step2
        // [START] step3 更新进度
        // 如果需要更新进度并获取了服务对象的引用，则调用回调方法更新进度等信息
        if (needNotify && manager.listener != null) {
            // Handlers run in list order. The timestamp is stored only after a notification goes
            // out, so the 1000 ms window counts from the last delivered callback.
            for (TaskHandler taskHandler : manager.listener.handlers) {
                // 某个处理器返回true时停止分发
                if (taskHandler.handleProgress(task, historySize)) {
                    break;
                }
            }
            // 更新上次进度更新时间戳
            extras.put("lastProgressUpdateTime", currentTime);
        }
        // [END] step3
        Logger.debug(manager, "task fileName:" + task.bundle.getString("filename", "") +
                " size:" + totalSize + "cursize:" + currentSize);
    }


    /**
     * 任务成功完成时的回调方法
     *
     * @param task 任务信息
     */
    @Override
    public void onTaskSuccess(TaskExtras task) {
        if (task == null) {
            return;
        }

        int oldState = task.bundle.getInt("state", 1);
        // The old state is read first because updateState changes the bundle in place and the
        // service needs the prior state.
        manager.store.updateState(task, 5);

        if (manager.listener != null) {
            manager.listener.notifyStateChanged(task, oldState);
        }
        // Runs after the notification and releases the lock only if the scheduler's submitted set
        // is already empty.
        RequestManager.releaseWakeLockIfIdle(manager);

        Logger.debug(manager, "task fileName:" + task.bundle.getString("path", "") + task.bundle.getString("filename", "") + " success!");
    }


}
