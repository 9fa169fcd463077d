/*
 * Keeps one download's URL, target file name, request headers, ETag and an int-keyed extras table,
 * and passes responses to a parser picked at construction. start, onError, execute, reset and the
 * weak runnable all cast the listener to DownloadManager2.TaskCallback, so that is the listener
 * type they need. Work that must reach the manager runs at once when
 * DownloadManager2.isWorkerThread() is true; otherwise it is posted to TaskExecutor queue 2. reset
 * clears the extras and refills them with URL info, a size of -1 and start timestamps.
 */
package download.task.model;

import android.os.SystemClock;
import android.util.SparseArray;

import app.common.TextChecks;
import app.download.core.DownloadConstants;
import app.download.core.DownloadRequest;
import app.download.core.TaskExecutor;
import app.download.error.DownloadException;
import app.download.model.TaskExtras;
import app.download.parse.ChunkedResponseParser;
import app.download.parse.DownloadResponseParser;
import app.download.parse.FileDownloadParser;
import app.download.request.TaskEventListener;
import app.download.task2.DownloadManager2;
import app.download.task2.NotifyListenerTask;
import app.download.task2.ResumeTask;
import app.download.task2.StartTask;
import app.net.Response;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Concrete implementation of a DownloadTask.
 */
public class DownloadTaskImpl implements DownloadTask {
  public String url;
  public String fileName;
  public Map<String, String> headers;
  /**
   * Keyed by DownloadConstants ids; this class writes it through putExtra, which drops empty
   * strings.
   */
  public final SparseArray<Object> extras = new SparseArray<>();
  public String etag;
  public DownloadResponseParser storage;
  public TaskListener listener;
  /**
   * Setting this alone does not make the task active, because isActive also needs a listener.
   */
  public boolean active = false;

  /**
   * A parser flag of true selects ChunkedResponseParser and false selects FileDownloadParser; the
   * chosen parser gets this task and handles every execute call.
   */
  public DownloadTaskImpl(String url, String fileName, boolean parser) {
    this.url = url;
    this.fileName = fileName;
    this.headers = new ConcurrentHashMap<>();
    new ConcurrentHashMap<>();

    if (parser) {
      this.storage = new ChunkedResponseParser(this);
    } else {
      this.storage = new FileDownloadParser(this);
    }
  }

  @Override public TaskListener getListener() {
    return listener;
  }

  @Override public void setListener(TaskListener listener) {
    this.listener = listener;
  }

  @Override public void setActive(boolean active) {
    this.active = active;
  }

  @Override public boolean isActive() {
    return this.active && this.listener != null;
  }

  @Override public boolean isPaused() {
    return false;
  }

  @Override public String getUrl() {
    return url;
  }

  @Override public Map<String, String> getHeaders() {
    return headers;
  }

  @Override public void fetchInfo(DownloadRequest httpDownloader) {

    // Posted to executor queue 0 with only weak references, so if the task or the request is
    // collected before it runs, nothing is reported.
    TaskExecutor.execute(0, new DownloadTaskImpl.WeakTaskRunnable(this, httpDownloader));
  }

  @Override public void putExtra(int key, Object value) {

    // An empty string is dropped and any value already under the key stays; other values, Long and
    // Integer included, replace it.
    if (value instanceof String && (value == null || "".equals(value))) {
      return;
    }
    this.extras.put(key, value);
  }

  @Override public long getLongInfo(int key) {

    // Returns 0 for every key; the extras table is not read.
    return 0L;
  }

  @Override public int getIntInfo(int key) {

    return 0;
  }

  @Override public String getStringInfo(int key) {

    return null;
  }

  @Override public void start() {
    DownloadManager2.TaskCallback callback = (DownloadManager2.TaskCallback) this.listener;
    // Throws NullPointerException when no listener is set, before any start work is queued.
    Objects.requireNonNull(callback);
    // run directly on the worker thread, otherwise post to it
    if (DownloadManager2.isWorkerThread()) {
      // Already on the manager's worker thread, so the task starts at once; otherwise a StartTask
      // carries the same callback to queue 2.
      DownloadManager2.startTask(callback.manager, callback.task, null);
    } else {
      TaskExecutor.execute(2, new StartTask(callback, null));
    }
  }

  @Override public void onError(Exception e) {
    ((DownloadManager2.TaskCallback) this.listener).onError(e);
  }

  /**
   * Hands the response to the parser; failures go to the listener.
   *
   * @param resp the network response
   */
  @Override public void execute(Response resp) {

    try {
      // DownloadException and any other Exception take the same path: a stack trace, then the
      // listener's onError. The response is not retried.
      storage.parse(resp);
    } catch (DownloadException e0) {
      e0.printStackTrace();
      ((DownloadManager2.TaskCallback) this.listener).onError(e0);
    } catch (Exception e1) {
      e1.printStackTrace();
      ((DownloadManager2.TaskCallback) this.listener).onError(e1);
    }
  }

  /**
   * Stores the ETag in the extras.
   *
   * @param etag the etag, ignored when null
   */
  @Override public void setEtag(String etag) {

    if (etag != null) {
      this.etag = etag;
      // A null ETag leaves both the field and the extras entry unchanged.
      putExtra(DownloadConstants.ETAG, etag);
    }
  }

  /**
   * @param resume   resume or not
   * @param resumeFg resume offset
   */
  @Override public void setResumed(boolean resume, long resumeFg) {

    // RESUMED is set to 1 either way. A resume of false adds NOT_RESUMABLE=1 and true stores the
    // offset, so setResumed(true, 4096) leaves RESUMED=1 and RESUME_OFFSET=4096L.
    putExtra(DownloadConstants.RESUMED, 1);
    if (!resume) {
      putExtra(DownloadConstants.NOT_RESUMABLE, 1);
    } else {
      putExtra(DownloadConstants.RESUME_OFFSET, resumeFg);
    }
  }

  @Override public void setCurrentSize(long len) {

    // Stored as text, so 2048 becomes "2048" and is never dropped as empty by putExtra.
    putExtra(DownloadConstants.CURRENT_SIZE, String.valueOf(len));
  }

  @Override public String getFileName() {

    return fileName;
  }

  @Override public String getEtag() {

    return etag;
  }

  @Override public void reset() {

    TaskListener taskListener = this.listener;
    if (taskListener != null) {
      DownloadManager2.TaskCallback callback = (DownloadManager2.TaskCallback) taskListener;
      DownloadManager2 manager = callback.manager;
      DownloadTask task = callback.task;
      // The resume request goes out before the extras are cleared, so a posted ResumeTask may run
      // after the clear below.
      if (task != null) {
        if (DownloadManager2.isWorkerThread()) {
          manager.resumeTask(task);
        } else {
          TaskExecutor.execute(2, new ResumeTask(manager, task));
        }
      }
    }
    extras.clear();
    // With a Host header the URL info joins both, so url U and Host H give "U host: H"; an empty
    // URL leaves URL_INFO unset.
    if (!TextChecks.isEmpty(this.url)) {
      if (headers.containsKey("Host")) {
        StringBuilder builder = new StringBuilder();
        builder.append(this.url);
        builder.append(" host: ");
        builder.append(headers.get("Host"));
        putExtra(DownloadConstants.URL_INFO, builder.toString());
      } else {
        putExtra(DownloadConstants.URL_INFO, this.url);
      }
    }
    //If the task has been reset. the current size should be -1
    putExtra(DownloadConstants.CURRENT_SIZE, String.valueOf(-1));
    // Time since boot and this thread's CPU time are both captured at reset as start marks.
    putExtra(DownloadConstants.ELAPSED_START, SystemClock.elapsedRealtime());
    putExtra(DownloadConstants.THREAD_START, SystemClock.currentThreadTimeMillis());
  }

  /**
   * Deletes the temporary download file.
   */
  @Override public boolean deleteFile() {

    // Only a regular file at the parser's temp path is removed. A missing path or a directory
    // returns false, and so does a failed delete.
    File tbase = new File(this.storage.tempPath);
    if (tbase.exists() && tbase.isFile()) {
      return tbase.delete();
    }
    return false;
  }

  /**
   * 弱引用的Runnable
   */
  public static class WeakTaskRunnable implements Runnable {

    // 持有弱引用HttpDownloader,GC回收时会被回收掉.
    public final WeakReference<DownloadTaskImpl> taskRef;
    public final WeakReference<DownloadRequest> downloaderRef;

    public WeakTaskRunnable(DownloadTaskImpl taskImpl, DownloadRequest httpDownloader) {

      this.taskRef = new WeakReference<>(taskImpl);
      this.downloaderRef = new WeakReference<>(httpDownloader);
    }

    @Override public void run() {
      // Both weak references must still resolve and a listener must be set; otherwise the update
      // is dropped.
      DownloadTaskImpl downloadTask = this.taskRef.get();
      DownloadRequest downloader = this.downloaderRef.get();
      if (downloadTask != null && downloader != null) {
        TaskListener taskListener = downloadTask.listener;
        if (taskListener != null) {
          DownloadManager2.TaskCallback callback = (DownloadManager2.TaskCallback) taskListener;
          // On the worker thread the manager's TaskExtras for this task is looked up and the
          // request is reported to its event listener; off it, a NotifyListenerTask carries the
          // callback and request to queue 2.
          if (DownloadManager2.isWorkerThread()) {
            DownloadManager2 manager = callback.manager;
            TaskExtras info = manager.findTaskInfo(callback.task);
            if (info != null) {
              DownloadManager2.EventListener eventListener = manager.eventListener;
              if (eventListener != null) {
                ((TaskEventListener) eventListener).notifyUpdated(info, downloader);
              }
            }
          } else {
            TaskExecutor.execute(2, new NotifyListenerTask(callback, downloader));
          }
        }
      }
    }
  }
}
