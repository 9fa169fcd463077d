/*
 * Passes a request update to the manager's listener. It looks up the extras for the holder's task
 * and calls onTaskUpdate with the request, doing nothing when the extras are missing or no
 * listener is set.
 */
package app.download.task2;

import app.common.DownloadRequest;
import app.download.request.TaskEventListener;
import app.download.model.TaskExtras;

 public class NotifyListenerTask implements Runnable {
   public final DownloadRequest listener;

   public final DownloadManager2.TaskListener holder;

   public NotifyListenerTask(DownloadManager2.TaskListener holder, DownloadRequest listener) {
     super();
     this.holder = holder;
     this.listener = listener;
   }
   
   public void run() {
     DownloadManager2 owner = holder.owner;
     TaskExtras extras = owner.getTaskExtras(holder.task);
     if(extras != null && owner.listener != null) {
       ((TaskEventListener)owner.listener).onTaskUpdate(
         extras, 
         this.listener);
     }
   }
 }
