/*
 * Forwards every broadcast it receives to the manager's onNetworkChanged, without looking at the
 * intent.
 */
package app.download.task2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

 public class NetworkChangeReceiver extends BroadcastReceiver {
   public final DownloadManager2 manager;
   
   public NetworkChangeReceiver(DownloadManager2 manager) {
     super();
     this.manager = manager;
   }
   
   public void onReceive(Context context, Intent intent) {
     this.manager.onNetworkChanged();
   }
 }
