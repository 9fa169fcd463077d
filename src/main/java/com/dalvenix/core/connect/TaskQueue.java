/*
 * Keeps a process-wide queue that routes network Tasks to a Transmitter. start registers as the
 * transmitter's status watcher and runs a SenderThread that drains the priority send queue. add
 * stamps each task with a sequence id. It then puts the task straight into the send queue if the
 * service is usable, parks it in a cache and asks the transmitter to start its service if only the
 * network is up, or fails it at once. Status callbacks move cached tasks into the send queue when
 * the link becomes ready and fail waiting tasks when it is lost. start must be called before add,
 * and stop clears all three collections.
 */
package com.dalvenix.core.connect;

import android.os.SystemClock;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.DontProguardClass;

import app.net.error.ApiError;
import app.logging.Logger;
import app.network.DefaultLooperThread;
import app.network.MonitorThread;
import app.network.QueuedTask;
import app.network.SenderThread;
import app.network.Task;
import app.network.Transmitter;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

@DontProguardClass
public class TaskQueue implements Transmitter.StatusWatcher {

    /**
     * Volatile so the double-checked locking in instance() never publishes a half-built object.
     */
    private static volatile TaskQueue INSTANCE;
    /**
     * The counter starts here and is incremented before use, so the first request id is 1001.
     */
    private static final int DEFAULT_SEQ = 1000;

    private DefaultLooperThread mDispatcher;
    private SenderThread mSender;
    private MonitorThread mMonitor;

    /**
     * 网络请求发送队列，
     */
    private final PriorityBlockingQueue<QueuedTask> mSendQueue =
            new PriorityBlockingQueue<QueuedTask>();
    /**
     * 等待队列
     *
     * @see #clearWaittigTask(String)
     */
    private final Map<Integer, QueuedTask> mWaiting = new HashMap<Integer, QueuedTask>();

    /**
     * Holds tasks until the service link is ready. Callers also synchronize on it, so draining it
     * in moveTask and searching it in cancel cannot interleave with add.
     */
    private final Queue<QueuedTask> mCache = new PriorityBlockingQueue<QueuedTask>();

    private Transmitter mTransmit;

    private AtomicInteger mSequenceGenerator = new AtomicInteger(DEFAULT_SEQ);

    /**
     * Set last in start and cleared by stop; add throws while it is false.
     */
    private boolean mInit = false;

    private TaskQueue() {}

    /**
     * Fails every waiting task that is not ready with an ApiError carrying the cause (null becomes
     * ""). It then empties the map, so ready tasks are removed too, without an error.
     */
    private void clearWaittigTask(String cause) {
        if (cause == null) cause = "";
        if (mWaiting != null) {
            synchronized (mWaiting) {
                for (QueuedTask t : mWaiting.values()) {
                    if (t.task.isReady()) continue;
                    t.task.onError(new ApiError(cause));
                    Logger.infoFormat("TaskQueue", "task has been removed , reason : %s , requestId : %d", cause, t.task.getRequestId());
                }
                mWaiting.clear();
            }
        }
    }

    private int getSequence() {
        return mSequenceGenerator.incrementAndGet();
    }

    public static TaskQueue instance() {
        if (INSTANCE == null) {
            synchronized (TaskQueue.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TaskQueue();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 移动 CACHE 里面的 TASK 到 SEND 队列
     */
    private void moveTask() {
        // The cache is drained into a local list under its lock and moved to the send queue
        // outside it. The count logged is the cache size before draining.
        List<QueuedTask> cacheTaskList = new ArrayList<QueuedTask>();
        int cacheTaskCount = 0;
        synchronized (mCache) {
            cacheTaskCount = mCache.size();
            while (mCache.size() > 0) {
                QueuedTask task = mCache.poll();
                if (task != null) {
                    cacheTaskList.add(task);
                }
            }
        }

        for (QueuedTask task : cacheTaskList) {
            mSendQueue.put(task);
        }

        Logger.infoFormat("TaskQueue", "ProxyTransmitModule is ready ! %d Cache Task has been moved to sendQueue", cacheTaskCount);
    }

    /**
     * Throws if start has not run. A cancelled task is dropped before any id is assigned, so it
     * uses no sequence number.
     */
    public void add(Task task) {
        Logger.debugFormat(this, "add task:%s", task.toString());
        if (!mInit) {
            throw new RuntimeException("you should call start() first!");
        }
        if (task.isCancelled()) {
            Logger.info("TaskQueue", "task is cancel , drop it");
            return;
        }
        task.setRequestId(getSequence());

        if (needMonitor()) {
            mMonitor.watch(task);
        }


        QueuedTask queuedTask = new QueuedTask(task);
        queuedTask.enqueueTime = SystemClock.elapsedRealtime();


        // Example: the service is connected but the status is not 1 and the task is not ready, so
        // the task falls through to the cache branch.
        if (mTransmit.isServiceConnected() && (queuedTask.task.isReady() || mTransmit.getConnectStatus() == 1)) {
            mSendQueue.put(queuedTask);//加入发送队列
        } else if (AppUtils.isNetworkAvailable(BaseApp.getContext())) {//判断是否存在网络
            synchronized (mCache) {//mCache synchronized 缓存队列 在ProxyTransmitModule服务连接时出队并放入发送队列
                mCache.add(queuedTask);
            }
            mTransmit.checkAndStartService();
        } else {//如果没网络
            // Failure is reported on the caller's thread before add returns.
            Exception t = new RuntimeException("network error");
            task.onError(t);
        }
    }

    /**
     * Looks in the cache, then the send queue, then the waiting map, and stops at the first task
     * matching isSameTask. That task is cancelled and removed and true is returned; false is
     * returned if nothing matches.
     */
    public boolean cancel(Task task) {
        //find in cache
        synchronized (mCache) {
            for (QueuedTask queued : mCache) {
                if (queued.task.isSameTask(task)) {
                    queued.task.cancel();
                    mCache.remove(queued);
                    return true;
                }
            }
        }

        //find in send queue
        synchronized (mSendQueue) {
            for (QueuedTask queued : mSendQueue) {
                if (queued.task.isSameTask(task)) {
                    queued.task.cancel();
                    mSendQueue.remove(queued);
                    return true;
                }
            }
        }

        if (mWaiting == null) return false;
        //find in waiting queue
        synchronized (mWaiting) {
            for (QueuedTask queued : mWaiting.values()) {
                if (queued.task.isSameTask(task)) {
                    queued.task.cancel();
                    mWaiting.remove(queued);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onStatus(int status) {
    }

    @Override
    public void onConnected(boolean connected) {
        if (connected) {
            moveTask();
        } else {
            clearWaittigTask("lost service connect");
        }
    }

    @Override
    public void onLongLinkStatus(int status) {
        Logger.infoFormat("TaskQueue", "ProxyTransmitModule status change ! status code = %d", status);
        // Any status other than 1 fails the waiting tasks. Status 1 releases the cache on the next
        // branch.
        if (status != 1) {
            clearWaittigTask(String.format(Locale.CHINA, "ProxyTransmitModule status error, status = %d", mTransmit.getServiceStatus()));
        }

        if (status == 1) {
            moveTask();//ProxyTransmitModule is ready ! 将cache 里面的事件载入 发送队列
        }
    }

    /**
     * Calls stop first, so calling start again tears down the earlier threads and queues before
     * wiring the new transmitter. The sender is given the waiting map only when monitoring is on.
     */
    public void start(Transmitter transmitter) {
        stop();
        mTransmit = transmitter;
        mTransmit.addStatusWatcher(this);
        mSender = new SenderThread(mSendQueue , needMonitor() ? mWaiting : null, new SenderThread.SenderCallback() {

        }, mTransmit);

        mSender.start();
        if (needMonitor()) {
            mMonitor = new MonitorThread(this,mWaiting,mCache);
            mMonitor.start();
        }
        mInit = true;
    }

    /**
     * Tasks still in the send queue or cache are discarded without onError; only waiting tasks are
     * failed, through clearWaittigTask.
     */
    public void stop() {
        if (mSender != null) {
            mSender.quit();
        }
        if (mDispatcher != null) {
            mDispatcher.quit();
        }
        if (mMonitor != null && needMonitor()) {
            mMonitor.quit();
        }
        mSendQueue.clear();
        synchronized (mCache) {
            mCache.clear();
        }
        clearWaittigTask("Task Queue Stop Called");
        if (mTransmit != null) {
            mTransmit.removeStatusWatcher(this);
        }
        mInit = false;
    }

    /**
     * Always returns false, so start creates no MonitorThread and passes null as the sender's
     * waiting map.
     */
    private boolean needMonitor() {
        return false;
    }

}
