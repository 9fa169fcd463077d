/*
 * Wraps one call to the manager's resumeTask for the given task, so it can be posted to an
 * executor as a Runnable.
 */
package app.download.task2;

import download.task.model.DownloadTask;

 public class ResumeTask implements Runnable {
   public final DownloadManager2 manager;

   public final DownloadTask info;

   public ResumeTask(DownloadManager2 manager, DownloadTask info) {
     super();
     this.manager = manager;
     this.info = info;
   }
   
   public void run() {
     this.manager.resumeTask(this.info);
   }
 }
