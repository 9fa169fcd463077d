/*
 * Resolves a host to IP strings through DownloadManager2.resolveIps and appends them to the
 * caller's list. An empty host leaves the list untouched.
 */
package app.download.task2;

import app.util.AppUtils;
import java.util.ArrayList;

 public class IpResolveTask implements Runnable {
   public final String host;

   public final ArrayList resolvedIps;

   public final DownloadManager2 owner;

   public IpResolveTask(DownloadManager2 owner, String host, ArrayList resolvedIps) {
     super();
     this.owner = owner;
     this.host = host;
     this.resolvedIps = resolvedIps;
   }
   
   public void run() {
     if(!AppUtils.isEmpty(this.host)) {
       ArrayList<String> ips = DownloadManager2.resolveIps(this.owner, this.host);
       resolvedIps.addAll(ips);
     }
   }
 }
