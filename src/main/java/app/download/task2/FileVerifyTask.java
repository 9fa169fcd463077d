/*
 * Checks a finished download and reports the verdict. The file must exist and be non-empty, then
 * optionally match an expected SHA-1 or MD5 hash, then optionally be unzipped. Each later step
 * runs only while the earlier ones passed, so the reported exception comes from the first failing
 * step. The verdict is posted to executor queue 2. There, success removes the task from taskMap,
 * notifies the listener and starts the next task, while failure goes to handleFailure.
 */
package app.download.task2;

import app.util.AppUtils;
import app.common.Md5Util;
import app.common.TaskExecutor;
import app.download.request.TaskEventListener;
import app.download.model.DownloadUtil;
import app.download.model.TaskExtras;
import app.download.error.EmptyFileException;
import app.download.error.ShaCheckException;
import app.download.error.UnzipException;
import download.task.model.DownloadTask;
import app.util.StringEquals;
import app.text.StringUtils;
import java.io.File;

 public class FileVerifyTask implements Runnable {
   public final File file;

   /**
    * Compared against "sha1" and "md5"; any other value, null included, skips hashing.
    */
   public final String hashAlgorithm;

   public final String expectedHash;

   public final boolean unzip;

   public final String unzipDir;

   public final boolean deleteSource;

   public final TaskExtras task;

   public final DownloadManager2 manager;

   public final DownloadTask info;

   public FileVerifyTask(DownloadManager2 manager, File file, String hashAlgorithm, String expectedHash, boolean unzip, String unzipDir, boolean deleteSource, TaskExtras task, DownloadTask info) {
     super();
     this.manager = manager;
     this.file = file;
     this.hashAlgorithm = hashAlgorithm;
     this.expectedHash = expectedHash;
     this.unzip = unzip;
     this.unzipDir = unzipDir;
     this.deleteSource = deleteSource;
     this.task = task;
     this.info = info;
   }
   
   public void run() {
     boolean success = false;
     String path = this.file.getPath();
     Exception exception = null;
     // A missing file and a zero-length file both fail with EmptyFileException, and the message
     // tells the two cases apart.
     boolean flag = this.file.exists();
     if(!flag) {
       exception = new EmptyFileException(StringUtils.concat(
         "downloaded file:", 
         path, 
         "not existed"));
       success = false;
     } else if(this.file.length() > 0L) {
       success = true;
     } else {
       exception = new EmptyFileException(StringUtils.concat(
         "downloaded file:", 
         path, 
         "size is 0"));
       success = false;
     }
     if(StringEquals.isEqual(
       this.hashAlgorithm, 
       "sha1")) {
       // The hash is checked only after the size check passes and when an expected hash is given,
       // so an empty expected hash accepts any non-empty file. The comparison ignores case, so
       // "AB12" matches "ab12".
       if(success && !AppUtils.isEmpty(
         this.expectedHash)) {
         try {
           String hash = AppUtils.sha1(path);
           if(!this.expectedHash.equalsIgnoreCase(
             hash)) {
             exception = new ShaCheckException(new StringBuilder().append(
               "check SHA1 Hash failed, size:").append(this.file.length())
               .append(" real hash:")
               .append(this.expectedHash)
               .append(" wrong hash:")
               .append(hash != null ? hash : "null")
               .toString());
             success = false;
           }
         } catch (Exception e) {
           exception = new ShaCheckException(StringUtils.newBuilder(
             "check SHA1 Hash failed: size:").append(this.file.length())
             .append(" ")
             .append(e.toString())
             .toString());
           success = false;
         }
       }
     } else if(StringEquals.isEqual(
       this.hashAlgorithm, 
       "md5") && success && !AppUtils.isEmpty(
       this.expectedHash)) {
       try {
         String hash = Md5Util.fileMd5(path);
         if(!this.expectedHash.equalsIgnoreCase(
           hash)) {
           // MD5 mismatches are also wrapped in ShaCheckException, not Md5Exception.
           exception = new ShaCheckException(new StringBuilder().append(
             "check Md5 Hash failed, size:").append(this.file.length())
             .append(" real hash:")
             .append(this.expectedHash)
             .append(" wrong hash:")
             .append(hash != null ? hash : "null")
             .toString());
           success = false;
         }
       } catch (Exception e) {
         exception = new ShaCheckException(StringUtils.newBuilder(
           "check Md5 Hash failed: size:").append(this.file.length())
           .append(" ")
           .append(e.toString())
           .toString());
         success = false;
       }
     }
     // Extraction runs only after every check has passed. An UnzipException marks the download
     // failed and becomes the reported exception.
     if(success && this.unzip) {
       try {
         DownloadUtil.unzipFile(
           path, 
           this.unzipDir, 
           this.deleteSource);
       } catch (UnzipException e) {
         success = false;
         exception = e;
       }
     }
     // Final copies are needed because the anonymous Runnable captures them.
     final boolean success2 = success;
     final Exception exception2 = exception;
     TaskExecutor.post(2, new Runnable() {
       
       public void run() {
         if(success2) {
           // Success is announced only when the task is still in taskMap, but startNext runs
           // either way.
           if(manager.taskMap.containsKey(task)) {
             manager.taskMap.remove(task);
             if(manager.listener != null) {
               ((TaskEventListener)manager.listener).onTaskSuccess(
                 task);
             }
           }
           manager.startNext();
         } else {
           manager.taskHandler.handleFailure(
             task, 
             info, 
             exception2);
         }
       }
     });
   }
 }
