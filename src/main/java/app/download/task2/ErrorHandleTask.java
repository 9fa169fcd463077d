/*
 * Decides what happens to a download after a failure. It first copies the head and tail hex text
 * and the network flag from the shared arrays into the extras map, so those arrays must already be
 * filled when run starts. It then compares the retry counters in the task bundle. With retries
 * left, it picks cleanup, a retry, an IP switch or failure from the kind of exception and the last
 * recorded error message, then asks the manager to start the next task. With none left, it either
 * probes the task URL in the background or hands the error to handleError.
 */
package app.download.task2;

import app.util.AppUtils;
import app.common.DownloadConstants;
import app.common.TaskExecutor;
import app.download.model.DownloadUtil;
import app.download.model.TaskExtras;
import app.download.error.EmptyFileException;
import app.download.error.Md5Exception;
import app.download.error.ShaCheckException;
import app.download.error.UnzipException;
import download.task.model.DownloadTask;
import app.util.StringEquals;
import app.text.StringUtils;
import java.io.File;
import java.io.FileNotFoundException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

 public class ErrorHandleTask implements Runnable {
   public final Exception error;

   /**
    * Two slots: index 0 holds the head hex and index 1 the tail hex. They are read only when
    * readHead is set, and a slot that is not a String, such as null after a failed read, is
    * skipped.
    */
   public final Object[] headAndTail;

   /**
    * Receives the "fhead", "ftail" and "wnet" entries written at the start of run.
    */
   public final HashMap extras;

   /**
    * Slot 0 is used only when checkNetwork is set and it holds a Boolean.
    */
   public final Object[] networkState;

   public final Object[] extra;

   public final TaskExtras task;

   public final DownloadTask info;

   public final boolean readHead;

   public final boolean checkNetwork;

   public final DownloadManager2.TaskHandler callback;

   public ErrorHandleTask(DownloadManager2.TaskHandler callback, boolean readHead, Object[] headAndTail, HashMap extras, boolean checkNetwork, Object[] networkState, boolean ensureDir, Object[] extra, TaskExtras task, DownloadTask info, Exception error) {
     super();
     this.callback = callback;
     this.readHead = readHead;
     this.headAndTail = headAndTail;
     this.extras = extras;
     this.checkNetwork = checkNetwork;
     this.networkState = networkState;
     this.extra = extra;
     this.task = task;
     this.info = info;
     this.error = error;
   }
   
   public void run() {
     if(this.readHead) {
       if(this.headAndTail[0] instanceof String) {
         this.extras.put("fhead", (String)this.headAndTail[0]);
       }
       if(this.headAndTail[1] instanceof String) {
         this.extras.put("ftail", (String)this.headAndTail[1]);
       }
     }
     if(this.checkNetwork && (this.networkState[0] instanceof Boolean)) {
       // The flag is stored as the text "1" or "0". The host-error branch below reads "wnet" back
       // from lastErrorInfo and compares it with "1".
       this.extras.put("wnet", ((Boolean)this.networkState[0]).booleanValue() ? "1" : "0");
     }
     // A missing counter reads as -1. With mrtimes 3 and crtimes 2 the retry branch runs. With
     // crtimes 3, or with mrtimes missing or 0, control goes to the final else branch.
     int maxRetryTimes = this.task.bundle.getInt("mrtimes", -1);
     int currentRetryTimes = this.task.bundle.getInt("crtimes", -1);
     if(maxRetryTimes > 0 && maxRetryTimes > currentRetryTimes) {
       // retries left: pick the retry strategy from the kind of error
       if(callback.isUnrecoverable(this.error)) {
         // An error the callback reports as unrecoverable skips every retry strategy but still
         // reaches startNext below.
         callback.handleError(
           this.info, 
           this.task, 
           this.error);
       } else if(this.error instanceof UnzipException) {
         int retryTimes = this.task.bundle.getInt("crtimes", -1);
         // A null info gives a null unzip value, which takes the cleanup-and-reschedule path.
         String unzipValue = this.info != null ? this.info.getString(DownloadConstants.UNZIP_KEY) : null;
         File file = DownloadUtil.getDownloadFile(this.task);
         // Extraction is retried on its own only when the file is known and an unzip value is
         // present. Otherwise the output is cleaned up and the whole download is rescheduled with
         // no delay.
         if(file != null && !AppUtils.isEmpty(unzipValue)) {
           String path = file.getPath();
           boolean deleteSource = this.task.bundle.getInt("unzipdel", -1) == 1;
           String unzipPath = this.task.bundle.getString("unzippath", "");
           // The wait comes from retryDelay of the current crtimes count.
           TaskExecutor.postDelayed(
             0, 
             new UnzipTask(callback, path, unzipPath, deleteSource, this.task, this.info), 
             callback.retryDelay(retryTimes));
         } else {
           callback.cleanupTask(this.info, this.task);
           callback.scheduleRetry(this.task, this.info, true, 0L);
         }
       } else {
         if(this.error != null) {
           this.error.getCause();
         }
         if(this.error instanceof ShaCheckException) {
           callback.cleanupTask(this.info, this.task);
           String lastMessage = callback.lastErrorMessage(this.task);
           // A second mismatch in a row, detected by "ShaCheckError" already being in the last
           // recorded message, fails the task instead of retrying again.
           if(!AppUtils.isEmpty(lastMessage) && lastMessage.contains("ShaCheckError")) {
             callback.failTask(this.task);
           } else {
             callback.scheduleRetry(this.task, this.info, true, 0L);
           }
         } else if(this.error instanceof Md5Exception) {
           callback.cleanupTask(this.info, this.task);
           callback.scheduleRetry(this.task, this.info, true, 0L);
         } else if(this.error instanceof EmptyFileException) {
           callback.cleanupTask(this.info, this.task);
           String lastMessage = callback.lastErrorMessage(this.task);
           // A repeated empty file reschedules with null in place of the current info, while a
           // first empty file keeps the info.
           if(!AppUtils.isEmpty(lastMessage) && lastMessage.contains("EmptyFileError")) {
             callback.scheduleRetry(this.task, null, true, 0L);
           } else {
             callback.scheduleRetry(this.task, this.info, true, 0L);
           }
         } else {
           DownloadManager2 manager = callback.manager;
           // The network-specific checks run only when retry is enabled and not suspended.
           // Otherwise a plain delayed retry with the current info is used.
           if(manager.retryEnabled && !manager.retrySuspended) {
             // A FileNotFoundException, thrown directly or as the cause, skips the host checks and
             // leads to a delayed retry with the same info.
             if(!(this.error instanceof FileNotFoundException) 
               && !(this.error.getCause() instanceof FileNotFoundException)) {
               Throwable cause = this.error.getCause();
               boolean hostError = this.error instanceof UnknownHostException 
                 || this.error instanceof HttpHostConnectException 
                 || cause instanceof UnknownHostException 
                 || cause instanceof HttpHostConnectException;
               if(!hostError) {
                 // For a connect timeout, if the last recorded message already holds the same
                 // timeout text the task fails. Otherwise it gets a delayed retry with null info.
                 if(this.error instanceof ConnectTimeoutException 
                   || this.error.getCause() instanceof ConnectTimeoutException) {
                   String lastMessage = callback.lastErrorMessage(this.task);
                   if(!AppUtils.isEmpty(lastMessage) 
                     && lastMessage.contains("org.apache.com.mewe.wolf.downloadcenter.http.conn.ConnectTimeoutException: Connect to")) {
                     callback.failTask(this.task);
                   } else {
                     callback.scheduleRetry(this.task, null, false, callback.retryDelay(this.task.bundle.getInt("crtimes", -1)));
                   }
                 } else {
                   callback.scheduleRetry(this.task, null, false, callback.retryDelay(this.task.bundle.getInt("crtimes", -1)));
                 }
               } else if(DownloadManager2.netType == 1) {
                 callback.scheduleRetry(this.task, null, false, callback.retryDelay(this.task.bundle.getInt("crtimes", -1)));
               } else {
                 HashMap<String, String> errorInfoMap = callback.lastErrorInfo(this.task);
                 if(errorInfoMap != null && StringEquals.isEqual("1", errorInfoMap.get("wnet"))) {
                   callback.switchIp(this.task, this.info, 0);
                 } else {
                   callback.failTask(this.task);
                 }
               }
             } else {
               callback.scheduleRetry(this.task, this.info, false, callback.retryDelay(this.task.bundle.getInt("crtimes", -1)));
             }
           } else {
             callback.scheduleRetry(this.task, this.info, false, callback.retryDelay(this.task.bundle.getInt("crtimes", -1)));
           }
         }
       }
       // Runs after every outcome of the retry branch, including handleError and failTask.
       callback.manager.startNext();
     } else {
       // no retries left: probe the url when the last three errors all qualify
       ArrayList errorInfoList = null;
       HashMap lastError = null;
       // errorinfo is expected to be a list of maps, one per recorded error; any other type is
       // treated as absent.
       Object errorInfo = this.task.getExtras().get("errorinfo");
       if(errorInfo instanceof ArrayList) {
         errorInfoList = (ArrayList)errorInfo;
       }
       boolean flag = false;
       // At least three entries are needed, and the last three must each pass isValidInfo. The
       // middle check reads index size-2, for example index 3 of five entries.
       if(errorInfoList != null && errorInfoList.size() >= 3) {
         lastError = (HashMap)StringUtils.fromEnd(errorInfoList, 1);
         if(callback.isValidInfo(lastError) 
           && callback.isValidInfo((HashMap)errorInfoList.get(errorInfoList.size() - 2)) 
           && callback.isValidInfo((HashMap)StringUtils.fromEnd(errorInfoList, 3))) {
           flag = true;
         }
       }
       if(flag) {
         String url = this.task.bundle
           .getString("url", "");
         // The one-slot array is shared by the fetch task, which writes the response text or null
         // into it, and by ResultNotifier, which gets the same array along with the last error
         // map.
         Object[] results = new Object[1];
         HttpFetchTask fetchTask = new HttpFetchTask(callback, results, url);
         ResultNotifier callbackRunnable = new ResultNotifier(callback, lastError, results, this.info, this.task, this.error);
         TaskExecutor.postWithCallback(
           0, 
           null, 
           fetchTask, 
           callbackRunnable, 
           true, 
           0L);
       } else {
         // Too few recorded errors, or any of the last three failing the check, ends in
         // handleError without a probe.
         callback.handleError(
           this.info, 
           this.task, 
           this.error);
       }
     }
   }
 }
