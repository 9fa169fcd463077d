/*
 * Keeps one dispatcher per ReportType. Each dispatcher owns a LooperThread whose Handler runs
 * posted tasks in order on that thread. Until that thread has created the Handler, tasks run on
 * new threads instead.
 */
package app.tracking;

import android.os.Handler;

import app.sensor.ReportType;

import java.util.concurrent.ConcurrentHashMap;

public class TaskDispatcher {
    public static ConcurrentHashMap<ReportType, TaskDispatcher> instances = new ConcurrentHashMap<>();
    public Handler handler;
    public Thread thread;

    public static TaskDispatcher getInstance(ReportType type) {
        synchronized (TaskDispatcher.class) {
            if (instances == null) {
                instances = new ConcurrentHashMap<>();
            }
        }
        if (!instances.containsKey(type)) {
            instances.put(type, new TaskDispatcher());
        }
        return instances.get(type);
    }

    public TaskDispatcher() {
        // The thread starts inside the constructor, so handler becomes non-null only some time
        // after construction.
        this.thread = new LooperThread(this);
        thread.start();
    }

    /** 将任务添加到任务队列中，并立即执行 */
    public void post(Runnable task) {
        // In this fallback each task gets its own thread, so it is not ordered with the tasks
        // queued on the handler.
        if (handler == null) {
            new Thread(task).start();
        } else {
            handler.post(task);
        }
    }

    /** 将任务添加到任务队列中，并延迟指定时间后执行 */
    public void postDelayed(Runnable task, long delay) {
        if (handler == null) {
            // Without a handler, the delay is handed to DelayedRunThread along with the task.
            new DelayedRunThread(this, delay, task).start();
        } else {
            handler.postDelayed(task, delay);
        }
    }
    
}
