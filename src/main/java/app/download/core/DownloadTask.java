/*
 * Downloads one URL as four byte ranges in parallel into a preallocated .tmp file, keeping each
 * segment's resume offset in its own .cache file and the total length in MMKV, so a later task for
 * the same URL resumes where it stopped. start() takes the length from MMKV or from a first
 * request, then startDownload queues one ranged OkHttp call per unfinished segment. handleMessage
 * treats message 1 as progress, 2 as a finished segment, 3 as a paused one and 4 as a cancelled
 * one, and once all four segments are accounted for it renames the file or tells listeners and
 * leaves the manager's maps.
 */
package app.download.core;

import app.util.AppUtils;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.storage.MmkvStore;

import com.tencent.mmkv.MMKV;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Built with the no-argument Handler constructor, it handles messages on the Looper of the thread
 * that created it, so listener callbacks run there.
 */
public class DownloadTask extends Handler {
    //下载文件信息
    public final TaskInfo taskInfo;
    //下载文件总长度
    public long totalLength;
    //用于记录每条线程下载的大小
    public long[] threadProgress;
    // 每条线程的缓存文件
    public final File[] threadFiles;
    //用于记录下载的进度值
    public int percent;
    //下载中的任务请求对象
    public final HttpClient httpClient;
    //标志是否已经开始
    public volatile boolean started = false;
    //标志是否已经暂停
    public volatile boolean paused = false;
    //待下载的临时文件
    public File tempFile;
    //计数器，用于标记操作完成的下载线程数
    public final AtomicInteger cancelCounter = new AtomicInteger(0);
    /**
     * startDownload resets this and finishCounter; handleMessage acts on a pause only when the
     * pause count, alone or added to finishCounter, reaches a multiple of four.
     */
    public final AtomicInteger pauseCounter = new AtomicInteger(0);
    public final AtomicInteger finishCounter = new AtomicInteger(0);

    //标志任务已被取消
    public volatile boolean cancelRequested;
    //恢复请求标志
    public volatile boolean resumeRequested;

    /**
     * When MMKV holds a saved total length, percent is rebuilt from the four .cache files before
     * any request runs.
     */
    public DownloadTask(TaskInfo taskInfo) {
        this.percent = 0;
        this.taskInfo = taskInfo;
        threadProgress = new long[4];
        threadFiles = new File[4];
        if (HttpClient.instance == null) {
            synchronized (HttpClient.class) {
                if (HttpClient.instance == null) {
                    HttpClient.instance = new HttpClient();
                }
            }
        }
        httpClient = HttpClient.instance;
        long length = MmkvStore.INSTANCE.getLong(getKey(), 0);
        if (length != 0) {
            this.totalLength = length;
            long step = totalLength / 4;
            long progress = 0;
            for (int i = 0; i < 4; i++) {
                // Each .cache file holds an absolute offset, so subtracting the segment start
                // gives bytes done: with totalLength 1000 the step is 250, and a line of 400 in
                // thread1's file adds 400 - 250 = 150.
                long segmentStart = i * step;
                File tmpFile = new File(taskInfo.dir, "thread" + i + "_" + taskInfo.fileName + ".cache");
                try {
                    // Mode rwd creates a missing file, so the exists check passes; an empty file
                    // reads as null and adds nothing, as does an unparsable line.
                    RandomAccessFile raf = new RandomAccessFile(tmpFile, "rwd");
                    if (tmpFile.exists()) {
                        String line = raf.readLine();
                        try {
                            if (!TextUtils.isEmpty(line)) {
                                progress += (Integer.parseInt(line) - segmentStart);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Example: 150 of 1000 bytes gives (int) 15.0 = 15 percent.
            percent = (int) (progress * 100.0f / totalLength);
        }
    }

    public final void cancelTask() {
        this.paused = false;

        DownloadManager2 manager = DownloadManager2.getInstance();
        String key = taskInfo.url;
        Set<DownloadStateListener> listeners = manager.getListeners(key);
        // Listeners are told only when any are registered; the task leaves the manager maps either way.
        if (listeners != null && !listeners.isEmpty()) {
            for (DownloadStateListener listener : listeners) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        }
        manager.tasks.remove(key);
        manager.activeTasks.remove(key);
        manager.notifyIfAllIdle();
    }

    /**
     * Always drops the .tmp file and the saved length, so a later start probes the server again; a
     * task that is not running is cleared from the maps at once, otherwise the rest waits for
     * message 4 in handleMessage.
     */
    public void cancel() {
        cancelRequested = true;

        // tempFile is null until startDownload runs; deleteFiles skips null entries.
        deleteFiles(tempFile);
        MmkvStore store = MmkvStore.INSTANCE;
        String key = getKey();
        store.initMmkv();
        MMKV mmkv = store.mmkv;
        if (mmkv != null) {
            mmkv.remove(key);
        }
        if (!this.started) {
            deleteFiles(threadFiles);
            resetState();
            cancelTask();
        }
    }

    /**
     * Closes each non-null entry, and in finally nulls every slot of the array whatever happened.
     */
    public static void closeAll(DownloadTask task, Closeable[] closeables) {
        try {
            for (Closeable closeable : closeables) {
                if (closeable != null) {
                    closeable.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            for (int i = 0, len = closeables.length; i < len; i++) {
                closeables[i] = null;
            }
        }
    }

    public final void deleteFiles(File... files) {
        for (int i = 0, len = files.length; i < len; i++) {
            if (files[i] != null) {
                files[i].delete();
            }
        }
    }

    /**
     * True when both counts add up to a multiple of four, e.g. 3 paused plus 1 finished = 4,
     * meaning every segment has reported.
     */
    public final boolean allThreadsReached(AtomicInteger aInt, AtomicInteger bInt) {
        int finished = aInt.get();
        int interrupted = bInt.get();
        return (finished + interrupted) % 4 == 0;
    }

    public final boolean incrementAndCheck(AtomicInteger aInt) {
        int finished = aInt.incrementAndGet();
        return (finished % 4 == 0);
    }

    /**
     * Sets up one run: preallocates the .tmp file to the full length, clears messages left from an
     * earlier run, and queues up to four ranged requests that report to the same counters.
     */
    public final void startDownload(long length) throws IOException {
        this.tempFile = new File(taskInfo.dir, taskInfo.fileName + ".tmp");
        if (!tempFile.getParentFile().exists()) {
            tempFile.getParentFile().mkdirs();
        }
        boolean existed = tempFile.exists();
        RandomAccessFile raf = new RandomAccessFile(tempFile, "rw");
        raf.setLength(length);
        // For length 1003 the step is 250, giving 0-249, 250-499 and 500-749, and the last range
        // runs to 1002 so the remainder of the division is not lost.
        long step = length / 4;
        this.removeCallbacksAndMessages(null);
        // The finish and pause counters are reset here; the cancel counter relies on modulo 4
        // across runs.
        finishCounter.set(0);
        pauseCounter.set(0);
        for (int i = 0; i < 4; i++) {
            long start = i * step;
            long end = ((i + 1) * step) - 1;
            if (i == 3) {
                end = length - 1;
            }
            File file = new File(this.taskInfo.dir, "thread" + i + "_" + taskInfo.fileName + ".cache");
            // 临时文件已存在而缓存文件不存在时，该段视为已下载完成
            if (!existed || file.exists()) {
                //存储每条线程的缓存文件，用于还原下载进度
                this.threadFiles[i] = file;
                // Mode rwd creates a missing .cache file, so the exists check below holds for
                // every fetched segment, and an empty file leaves from at the segment start.
                raf = new RandomAccessFile(file, "rwd");
                long from = start;
                if (file.exists()) {
                    String line = raf.readLine();
                    try {
                        if (!TextUtils.isEmpty(line)) {
                            // The stored offset is absolute, so it becomes the first byte of the
                            // Range header directly.
                            from = Integer.parseInt(line);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                SegmentCallback callback = new SegmentCallback(this, from, raf, file, i, start);
                Request.Builder builder = new Request.Builder();
                builder.header("RANGE", "bytes=" + from + "-" + end);
                builder.url(taskInfo.url);
                Request request = builder.build();
                OkHttpClient client = httpClient.client;
                // enqueue returns at once, and OkHttp calls SegmentCallback on its own threads.
                client.newCall(request).enqueue(callback);
            } else {
                // A skipped segment counts toward the four that message 2 waits for, e.g. one
                // skipped plus three reported.
                finishCounter.incrementAndGet();
            }
        }
    }

    /**
     * Running segments stop at their next chunk and report message 3.
     */
    public void pause() {
        this.started = false;
    }

    public final void resetState() {
        this.resumeRequested = false;
        this.cancelRequested = false;
        this.started = false;
    }

    @Override
    public void handleMessage(Message msg) {
        int finished;
        switch (msg.what) {
            //单个线程下载完成
            case 2:
                // Because skipped segments were pre-counted in startDownload, the fourth finish,
                // whether counted there or here, triggers completion.
                finished = finishCounter.incrementAndGet();
                if (finished % 4 != 0) {
                    //线程没有全部完成，则等待所有线程完成后再更删除记录和改名
                    break;
                }
                //全部下载完成
                //删除下载记录
                MmkvStore store = MmkvStore.INSTANCE;
                // The saved length is removed first, so a later start probes the server afresh;
                // the rename below gives the .tmp file its plain name, the file getCacheFile and
                // isCached look for.
                String recordKey = getKey();
                store.initMmkv();
                MMKV mmkv = store.mmkv;
                if (mmkv != null) {
                    mmkv.remove(recordKey);
                }
                //更改文件临时名称
                tempFile.renameTo(new File(this.taskInfo.dir, this.taskInfo.fileName));
                //重置状态值
                resetState();
                this.paused = false;

                DownloadManager2 manager = DownloadManager2.getInstance();
                String key = this.taskInfo.url;
                Set<DownloadStateListener> listeners = manager.getListeners(key);
                // Only the first non-null listener gets true, which LaunchButtonDownloadListener
                // uses to show the install prompt once; HashSet order decides which listener that
                // is.
                if (listeners != null && !listeners.isEmpty()) {
                    boolean complete = true;
                    for (DownloadStateListener listener : listeners) {
                        if (listener != null) {
                            listener.onComplete(complete);
                            complete = false;
                        }
                    }
                }
                manager.tasks.remove(key);
                manager.activeTasks.remove(key);
                manager.notifyIfAllIdle();
                break;
            case 3:
                finished = pauseCounter.incrementAndGet();
                // Proceeds once every segment has paused or finished: with 1 finished and 3 paused
                // the pause count 3 is not a multiple of four, but 3 + 1 = 4.
                if (finished % 4 != 0 && !allThreadsReached(pauseCounter, finishCounter)) {
                    break;
                }
                resetState();
                this.paused = true;

                DownloadManager2 dManager = DownloadManager2.getInstance();
                String dKey = this.taskInfo.url;
                dManager.notifyIfAllIdle();
                Set<DownloadStateListener> downloadStateListeners = dManager.getListeners(dKey);
                if (downloadStateListeners == null || downloadStateListeners.isEmpty()) {
                    return;
                }
                for (DownloadStateListener listener : downloadStateListeners) {
                    if (listener != null) {
                        listener.onPause();
                    }
                }
                break;
            case 4:
                finished = cancelCounter.incrementAndGet();
                // Same rule as pause: cancelled plus finished segments must reach a multiple of
                // four.
                if (finished % 4 != 0 && !allThreadsReached(cancelCounter, finishCounter)) {
                    break;
                }
                resetState();
                this.threadProgress = new long[4];
                this.cancelTask();
                break;
            case 1:
                long progress = 0;
                for (long p : this.threadProgress) {
                    progress += p;
                }
                synchronized (this) {
                    //记录完成度
                    this.percent = (int) (progress * 100.0f / this.totalLength);
                    // A 0 becomes 1, e.g. 5 of 1000 bytes gives (int) 0.5 = 0; a
                    // DownloadProgressShape already at 0 would report no change, and
                    // LaunchButtonDownloadListener would leave the text as it was.
                    if (this.percent == 0) {
                        this.percent = 1;
                    }
                    DownloadManager2 progressManager = DownloadManager2.getInstance();
                    String progressKey = this.taskInfo.url;
                    int progressInfo = this.percent;
                    Set<DownloadStateListener> listenerInfo = progressManager.getListeners(progressKey);
                    if (listenerInfo != null && !listenerInfo.isEmpty()) {
                        for (DownloadStateListener listener : listenerInfo) {
                            if (listener != null) {
                                listener.onProgress(progressInfo);
                            }
                        }
                    }
                }
                break;
            default:
        }
    }

    //对于新任务，则从头开始下载，如果是已经开始的任务，则从上次点进行下载
    public void start() {
        // The task lock lets concurrent calls start at most one run, and started is set before any
        // request goes out, so pause or cancel can see it.
        synchronized (this) {
            try {
                if (this.started) {
                    return;
                }
                this.started = true;
                final DownloadTask task = this;
                // A saved length means an earlier run already learned the size, so the ranged
                // requests go out directly.
                long length = MmkvStore.INSTANCE.getLong(getKey(), 0);
                if (length <= 0) {
                    httpClient.request(taskInfo.url, new okhttp3.Callback() {
                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // Any other status clears started so the task can be started again; no
                            // listener is told.
                            if (response.code() != 200) {
                                closeAll(task, new Closeable[]{response.body()});
                                resetState();
                                return;
                            }
                            try {
                                totalLength = response.body().contentLength();
                                closeAll(task, new Closeable[]{response.body()});
                                // The length is saved before the segment requests, so a later run,
                                // or a new task for the same URL, skips this probe and resumes
                                // from its .cache offsets.
                                MmkvStore.INSTANCE.putLong(getKey(), totalLength);
                                startDownload(totalLength);
                            } catch (Exception e) {
                                e.printStackTrace();
                                resetState();
                            }
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            resetState();
                        }
                    });
                } else {
                    totalLength = length;
                    try {
                        startDownload(length);
                    } catch (Exception e) {
                        e.printStackTrace();
                        resetState();
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                resetState();
            }
        }
    }

    /**
     * MMKV key for the saved total length, derived from the URL.
     */
    public final String getKey() {
        return AppUtils.toKey(this.taskInfo.url);
    }
}
