/*
 * Connects download requests to the scheduler and to the stored task list. The constructor hands a
 * TaskEventListener back to this manager, so scheduler callbacks reach the shared store, listener
 * and host fields. startTask looks up the stored copy of a task by URL, submits it if needed and
 * saves state 1. releaseWakeLockIfIdle lets the host's CPU wake lock go once no submitted tasks
 * remain.
 */
package app.download.request;

import app.util.AppUtils;
import com.galdador.downloadcenter.backgroundprocess.RemoteBackgroundProcess;

import app.download.model.TaskExtras;
import app.download.request.store.TaskStore;
import app.download.service.DownloadBackgroundService;
import app.download.service.DownloadListener;
import app.download.task2.DownloadManager2;
import app.logging.Logger;
import app.service2.ServiceHost;

/**
 * 请求管理器，负责处理下载请求的存储、监听和任务调度
 */
public class RequestManager implements DownloadListener {
    // 任务存储对象
    public TaskStore store;
    // 任务调度管理器
    public DownloadManager2 scheduler;
    // 下载服务监听器
    public DownloadBackgroundService listener;
    public ServiceHost host; // 服务主机

    /**
     * RequestManager 构造函数
     *
     * @param host     服务主机
     * @param listener 下载服务监听器
     */
    public RequestManager(ServiceHost host, DownloadBackgroundService listener) {
        // 初始化TaskEventListener对象
        TaskEventListener schedulerListener = new TaskEventListener(this);
        // 使用TaskEventListener对象创建DownloadManager2对象
        scheduler = new DownloadManager2(schedulerListener);
        // 使用ServiceLocator获取Context对象
        store = new TaskStore(AppUtils.appContext);
        // 保存下载服务监听器
        this.listener = listener;
        this.host = host;

    }

    /**
     * 当没有已提交的任务时，释放 CPU 唤醒锁。
     *
     * @param requestManager 请求管理器。
     */
    public static void releaseWakeLockIfIdle(RequestManager requestManager) {
        DownloadManager2 scheduler = requestManager.scheduler;
        Logger.debugFormat("DownloadCenter_RequestManager", "mSubmitedTasks size: %d", scheduler.submitted.size());
        // Returns while any task is still submitted, so the lock is released only when the
        // scheduler is idle.
        if (!scheduler.submitted.isEmpty()) return;
        ServiceHost host = requestManager.host;
        if (host != null) {
            // The cast is outside the try, so a host that is not a RemoteBackgroundProcess throws
            // here.
            RemoteBackgroundProcess process = (RemoteBackgroundProcess) host;
            // The counter is decremented inside the log argument, so the decrement happens even
            // when the release below fails.
            Logger.debugFormat("bgprocess:RemoteBackgroundProcess", "releaseCpuWakeLock mWakeLockCount : %d",
                    --process.wakeLockCount);
            try {
                process.wakeLock.release();
                process.updateWakeLockState(false);
            } catch (Throwable e) {
                // 释放失败时忽略
            }
        }
    }

    /**
     * 启动任务：按URL查找已存储的任务，按其状态重新提交并更新状态。
     *
     * @param newTask 要启动的任务
     */
    public void startTask(TaskExtras newTask) {
        if (newTask == null) {
            return;
        }

        // 在任务存储中根据URL查找任务
        TaskExtras existingTask = this.store.findTaskByUrl(newTask.bundle.getString("url", ""));
        if (existingTask == null) {
            return;
        }

        // 获取任务的当前状态
        int oldState = existingTask.bundle.getInt("state", 1);
        int state = oldState;

        // Example: a stored task in state 4 that the scheduler does not hold is submitted, saved
        // as state 1 and reported with old state 4. A state 3 task the scheduler already holds is
        // left unchanged, as is any state outside 1 to 4, and neither is reported.
        switch (oldState) {
            case 3:
                // 状态为3时，仅在任务尚未提交时重新提交并将状态置为1
                if (!this.scheduler.containsTask(existingTask)) {
                    this.scheduler.submitTask(existingTask);
                    this.store.updateState(existingTask, 1);
                    state = 1;
                }
                break;
            case 1:
            case 2:
            case 4:
                // 状态为1、2或4时，任务尚未提交则提交，并将状态置为1
                if (!this.scheduler.containsTask(existingTask)) {
                    this.scheduler.submitTask(existingTask);
                }
                // State 1 is written even when the task is already submitted. For a task already
                // in state 1, updateState sees no change and nothing is reported.
                this.store.updateState(existingTask, 1);
                state = 1;
                break;
        }

        // 如果任务状态发生了变化，则更新服务监听器中的任务状态
        if (state != oldState && this.listener != null) {
            this.listener.notifyStateChanged(newTask, oldState);
        }
    }

}
