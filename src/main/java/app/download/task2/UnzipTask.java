/*
 * Retries extraction of an already downloaded archive and posts the outcome to executor queue 2.
 * On success the task leaves taskMap, the listener gets onTaskSuccess and the next task starts. On
 * failure the task is cleaned up and rescheduled with no delay.
 */
package app.download.task2;

import app.common.TaskExecutor;
import app.download.request.TaskEventListener;
import app.download.model.DownloadUtil;
import app.download.model.TaskExtras;
import app.download.error.UnzipException;
import download.task.model.DownloadTask;

 public class UnzipTask implements Runnable {
   public final String path;

   public final boolean deleteSource;

   public final TaskExtras task;

   public final DownloadManager2.TaskHandler callback;

   public final String outDir;

   public final DownloadTask info;

   public UnzipTask(DownloadManager2.TaskHandler callback, String path, String outDir, boolean deleteSource, TaskExtras task, DownloadTask info) {
     super();
     this.callback = callback;
     this.path = path;
     this.outDir = outDir;
     this.deleteSource = deleteSource;
     this.task = task;
     this.info = info;
   }
   
   public void run() {
     boolean success = false;
     try {
       DownloadUtil.unzipFile(
         this.path, 
         this.outDir, 
         this.deleteSource);
       success = true;
     } catch (UnzipException e) {
       success = false;
     }
     final boolean success2 = success;
     TaskExecutor.post(2, new Runnable() {
       
       public void run() {
         if(success2) {
           // Success is announced only for a task still in taskMap, but startNext runs regardless.
           if(callback.manager.taskMap.containsKey(task)) {
             callback.manager.taskMap.remove(task);
             if(callback.manager.listener != null) {
               ((TaskEventListener)callback.manager.listener).onTaskSuccess(
                 task);
             }
           }
           callback.manager.startNext();
         } else {
           // Cleanup runs before scheduleRetry, the same order ErrorHandleTask uses when no unzip
           // value is known.
           callback.cleanupTask(
             info, 
             task);
           callback.scheduleRetry(
             task, 
             info, 
             true, 
             0L);
         }
       }
     });
   }
 }
