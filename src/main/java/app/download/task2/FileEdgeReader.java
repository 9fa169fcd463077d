/*
 * Collects diagnostics for a failed download: the hex of up to 64 bytes from each end of the file,
 * a network reachability flag, and optionally the file's parent directory. Results are written
 * into the caller's arrays, so headAndTail needs at least two slots and networkState at least one.
 */
package app.download.task2;

import app.download.model.DownloadUtil;
import app.logging.Logger;
import app.text.StringUtils;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

 public class FileEdgeReader implements Runnable {
   public final File file;

   public final boolean readHead;

   public final Object[] headAndTail;

   public final boolean checkNetwork;

   public final Object[] networkState;

   public final boolean ensureDir;

   public final Object[] extra;

   public final DownloadManager2.TaskHandler callback;

   public FileEdgeReader(DownloadManager2.TaskHandler callback, boolean readHead, Object[] headAndTail, File file, boolean checkNetwork, Object[] networkState, boolean ensureDir, boolean verifyFile, Object[] extra) {
     super();
     this.callback = callback;
     this.readHead = readHead;
     this.headAndTail = headAndTail;
     this.file = file;
     this.checkNetwork = checkNetwork;
     this.networkState = networkState;
     this.ensureDir = ensureDir;
     this.extra = extra;
   }
   
   public void run() {
     // hex of up to 64 bytes from the start and the end of the file
     if(this.readHead) {
       Object[] array = this.headAndTail;
       File file = this.file;
       int i = 0;
       String head = null;
       if(file != null) {
         // The read size is the smaller of 64 and the file length. A 10-byte file gives 10, a
         // 1000-byte file gives 64, and an empty file gives an empty array.
         int headSize = 64;
         if(file.length() > headSize) {
           i = headSize;
         } else {
           i = (int)file.length();
         }
         byte[] bytes = new byte[i];
         boolean success = false;
         FileInputStream fis = null;
         try {
           fis = new FileInputStream(file);
           fis.read(bytes, 0, i);
           success = true;
         } catch (Exception e) {
           // Any failure, a missing file included, leaves the head as null.
           success = false;
         } finally {
           if(fis != null) {
             try {
               fis.close();
             } catch (IOException e) {
             }
           }
         }
         if(success) {
           head = DownloadUtil.HexEncoder.encode(
             bytes, 
             false);
         }
       }
       array[0] = head;
       array = this.headAndTail;
       file = this.file;
       boolean success = false;
       String tail = null;
       // The tail offset is the length minus 64, floored at 0. A 100-byte file is read from byte
       // 36, giving 64 bytes. A 40-byte file is read whole from byte 0, so its head and tail
       // overlap.
       if(file != null && file.length() > 0L) {
         int i2 = 64;
         long tailOffset = file.length() - i2;
         long offset = 0L;
         if(tailOffset > 0L) {
           offset = tailOffset;
         }
         int tailSize = (int)(file.length() - 
           offset);
         byte[] bytes = new byte[tailSize];
         RandomAccessFile raf = null;
         try {
           raf = new RandomAccessFile(
             file, 
             "r");
           raf.seek(offset);
           raf.read(bytes, 0, tailSize);
           success = true;
         } catch (Exception e) {
           success = false;
         } finally {
           if(raf != null) {
             try {
               raf.close();
             } catch (IOException e) {
             }
           }
         }
         if(success) {
           tail = DownloadUtil.HexEncoder.encode(
             bytes, 
             false);
         }
       }
       // Slot 1 stays null when the file is null, empty or cannot be read.
       array[1] = tail;
     }
     if(this.checkNetwork) {
       // Stores true when the fixed probe address is not reachable and false when it is.
       this.networkState[0] = !DownloadUtil.isUrlReachable("com.mewe.wolf.downloadcenter.http://www.baidu.com");
     }
     if(this.ensureDir) {
       File dir = this.file.getParentFile();
       if(dir != null) {
         // mkdirs returns false both on failure and when the directory already exists, so both
         // cases are logged.
         boolean flag = dir.mkdirs();
         if(!flag && dir.getPath() != null) {
           Logger.error(
             this.callback.manager, 
             StringUtils.newBuilder("ensureDownloadDir error:").append(dir.getPath())
               .toString());
         }
       }
     }
   }
 }
