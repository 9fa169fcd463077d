/*
 * Reports the stored value for the holder's task through DownloadManager2.notifyTaskResult, as a
 * Runnable that can be posted to an executor.
 */
package app.download.task2;

 public class ReportTask implements Runnable {
   public final Object value;

   public final DownloadManager2.TaskListener holder;

   public ReportTask(DownloadManager2.TaskListener holder, Object value) {
     super();
     this.holder = holder;
     this.value = value;
   }
   
   public void run() {
     DownloadManager2.notifyTaskResult(holder.owner, holder.task, value);
   }
 }
