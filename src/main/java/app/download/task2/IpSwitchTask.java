/*
 * Restarts a task against the first of its resolved IPs, storing the list and index 0 in the
 * task's extras. With no IPs, the task is removed from taskMap and reported finished with null.
 */
package app.download.task2;

import app.download.model.TaskExtras;
import download.task.model.DownloadTask;
import app.service.ServiceLocator;
import java.util.ArrayList;

 public class IpSwitchTask implements Runnable {
   public final TaskExtras task;

   public final ArrayList ips;

   public final DownloadManager2 owner;

   public IpSwitchTask(DownloadManager2 owner, ArrayList ips, TaskExtras task) {
     super();
     this.owner = owner;
     this.ips = ips;
     this.task = task;
   }
   
   public void run() {
     if(!this.ips.isEmpty()) {
       this.task.getExtras().put("ips", this.ips);
       this.task.getExtras().put("lastipindex", 0);
       String ip = (String)this.ips.get(0);
       DownloadTask info = ServiceLocator.createTask(
         this.task, 
         ip);
       // A null result from createTask removes the task without the finish call made in the
       // empty-list case.
       if(info != null) {
         this.owner.taskMap.put(this.task, info);
         this.owner.startDownload(info);
       } else {
         this.owner.taskMap.remove(this.task);
       }
     } else {
       this.owner.taskMap.remove(this.task);
       this.owner.onTaskFinished(this.task, null, this.owner.tasks.size());
     }
   }
 }
