/*
 * An Android Service that hosts two background handlers, one for downloads and one for push, and
 * routes work to them. Clients bind to it and send Messages, or start it with intents. Each
 * Message goes to the handler whose serviceId equals the message's arg1, except one control
 * message that instead copies settings into BackgroundPrefs. The service puts itself in the
 * foreground with a notification on create and on every start command. On destroy it schedules the
 * process to be killed after three seconds, and a later onCreate cancels that kill.
 */
package com.galdador.downloadcenter.backgroundprocess;

import app.util.AppUtils;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.PowerManager;
import android.os.Process;
import android.text.TextUtils;

import com.dalvenix.core.app.BaseApp;
import com.galdador.downloadcenter.R;

import lib.core.base.CoreEnv;
import app.logging.Logger;
import app.background.prefs.BasePrefs;
import lib.download.center.core.common.TaskExecutor;
import app.background.prefs.BackgroundPrefs;
import app.service.util.ServiceResources;
import app.service2.AbstractBackgroundService;
import app.service2.ServiceHost;
import app.download.service.DownloadBackgroundService;
import app.download.model.MessageCodes;
import app.push.service.PushServiceHandler;
import app.service.ServiceLocator;
import app.text.StringUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class RemoteBackgroundProcess extends Service implements ServiceHost {
    public final ArrayList<AbstractBackgroundService> handlers;
    public final Messenger messenger;
    /**
     * Static so that a new instance's onCreate can cancel the kill that an earlier instance's
     * onDestroy scheduled.
     */
    public static Runnable killRunnable;
    public static boolean needsInit = true;
    public ServiceResources foregroundUtil;
    public PowerManager.WakeLock wakeLock;
    public int pendingCount;

    /**
     * Zero means no start command has arrived yet; the first command's type is stored here, and
     * only later commands of type 1 reach the handlers.
     */
    public int startType = 0;

    @Override
    public IBinder onBind(Intent intent) {
        Logger.debug("bgprocess:RemoteBackgroundProcess", "service bind:" + intent.toString());
        // Binders created from this Messenger deliver client Messages to MessageHandler, and from
        // there to dispatchMessage.
        return messenger.getBinder();
    }

    public RemoteBackgroundProcess() {
        handlers = new ArrayList<>();
        // The no-argument Handler binds to the looper of the constructing thread, so messages are
        // handled on that thread.
        messenger = new Messenger(new MessageHandler());
        foregroundUtil = null;
        wakeLock = null;
        pendingCount = 0;
    }

    @Override
    public void onCreate() {
        Logger.debug("bgprocess:RemoteBackgroundProcess", "service onCreate.");
        // onDestroy clears the locator, so every instance sets it again, also one created again
        // within the kill delay.
        if (ServiceLocator.hostService == null) {
            ServiceLocator.hostService = this;
        }
        // Static flag, so the environment is set up once per process even if the service is
        // destroyed and created again within the kill delay.
        if (needsInit) {
            Context appContext = getApplicationContext();
            if (appContext != null) {
                AppUtils.appContext = appContext;
            }

            AppUtils.initEnv(BaseApp.gContext);
            needsInit = false;
        }

        // Only fills an empty list, so handlers are not duplicated; the ids 1 and 2 are the arg1
        // values that dispatchMessage matches.
        if (handlers.size() == 0) {
            PowerManager powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this.getClass().getCanonicalName());
            handlers.add(new DownloadBackgroundService(1, this));
            handlers.add(new PushServiceHandler(2, this));
        }
        if(foregroundUtil == null){
            foregroundUtil = new ServiceResources(this);
        }
        ServiceResources util = foregroundUtil;
        // API 26 and up needs the channel to exist before a notification names it; the id must
        // match the one set in updateForeground.
        if (util.service != null && Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("DY_download_center",
                    util.service.getString(R.string.download_center_notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(util.service.getString(R.string.download_center_notification_channel_description));
            NotificationManager manager = (NotificationManager) util.service.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
        updateForeground(true);
        // A re-created service within the three-second delay cancels the pending process kill.
        if(killRunnable != null) {
            TaskExecutor.cancel(killRunnable);
        }
    }

    @Override
    public void onDestroy() {
        Logger.debug("bgprocess:RemoteBackgroundProcess", "service onDestroy.");
        for(AbstractBackgroundService svr : handlers){
        }
        // Cleared so the locator does not keep pointing at a destroyed service; the next onCreate
        // sets it again.
        ServiceLocator.hostService = null;
        // One Runnable is kept and reused so that TaskExecutor.cancel can find the same object; if
        // one exists, any pending run is cancelled first, leaving one scheduled kill.
        if(killRunnable == null) {
            killRunnable = new Runnable() {
                @Override
                public void run() {
                    Process.killProcess(Process.myPid());
                }
            };
        } else {
            TaskExecutor.cancel(killRunnable);
        }
        // The process is killed 3000 ms after destroy unless onCreate cancels it first.
        TaskExecutor.schedule(2, killRunnable, 3000L);
    }

    public class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if(msg != null) {
                Logger.debug("bgprocess:RemoteBackgroundProcess", "handleMessage:" + msg.toString());
                RemoteBackgroundProcess.this.dispatchMessage(msg);
            }
        }
    }

    public final void dispatchMessage(Message msg) {
        if (msg == null) {
            return;
        }
        AbstractBackgroundService bSvr = null;
        int svrId = msg.arg1;
        // arg1 of 0 with MSG_LAST is a settings message for this host, not for a handler, and it
        // returns without reaching any handler.
        if (svrId == 0 && msg.what == MessageCodes.MSG_LAST) {
            Bundle data = msg.getData();
            if (data == null) {
                return;
            }

            // The instanceof checks skip keys that are absent or have another type, so only the
            // keys present are applied.
            if (data.get("uid") instanceof Long) {
                long uid = data.getLong("uid");
                long storedUid = getStoredUid();
                // Writes only on change, as a string; for example, with nothing stored
                // getStoredUid gives -1, so an incoming uid of 42 is written as "42", and a later
                // 42 writes nothing.
                if (storedUid != uid) {
                    BasePrefs prefs = BackgroundPrefs.getInstance();
                    StringUtils.putString(prefs.preferences, "uid", String.valueOf(uid));
                }
            }

            if (data.get("devver") instanceof Boolean) {
                boolean devver = data.getBoolean("devver");
                // If the build is debuggable, existvar is always true, so an incoming true is
                // never written and only false is.
                boolean existvar = CoreEnv.isDebuggable() || BackgroundPrefs.getInstance().getBoolean("devVer", false);
                if (existvar != devver) {
                    BasePrefs prefs = BackgroundPrefs.getInstance();
                    StringUtils.putString(prefs.preferences, "devVer", String.valueOf(devver));
                }
            }
            if (data.get("cdswitch") instanceof Boolean) {
                boolean cdswitch = data.getBoolean("cdswitch");
                boolean existvar = BackgroundPrefs.getInstance().getBoolean("dc_switch", false);
                if (existvar != cdswitch) {
                    BasePrefs prefs = BackgroundPrefs.getInstance();
                    StringUtils.putString(prefs.preferences, "dc_switch", String.valueOf(cdswitch));
                }
            }
            return;
        }

        // The first handler with a matching id wins; a message whose id matches no handler is
        // dropped.
        for(AbstractBackgroundService svr : handlers) {
            if(svr != null && svr.serviceId == svrId) {
                bSvr = svr;
                break;
            }
        }

        if(bSvr != null) {
            bSvr.handleMessage(msg);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Defaults to type 2 when there is no intent or it has no extras, as with a sticky restart
        // that delivers a null intent.
        int intentType = 2;
        int broadCastType = -1;
        if(intent != null && intent.getExtras() != null){
            intentType = intent.getIntExtra("startType", 2);
            if(intentType == 1){
                broadCastType = intent.getIntExtra("broadcast_type", 0);
            }
        }
        Logger.debug("bgprocess:RemoteBackgroundProcess", "onStartCommand intentType:" + intentType + " broadcastType:"+broadCastType + " mStartType =" +startType);

        // The first command only records its type; its intent is not forwarded even when the type
        // is 1.
        if (startType == 0) {
            startType = intentType; // 第一次启动
        }else if(intentType == 1){
            for(AbstractBackgroundService svr : handlers) {
                if(svr != null) {
                    svr.handleIntent(intent);
                }
            }
        }

        // A Message passed in the intent under this key is dispatched in the same way as one sent
        // through the binder.
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("startMessege")) {
            Message msg = intent.getExtras().getParcelable("startMessege");
            if(msg != null) {
                dispatchMessage(msg);
            }
        }

        // Foreground is requested again on every start command, not only in onCreate.
        updateForeground(true);
        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to re-create the service after it is killed, which may call
        // this again with a null intent.
        return START_STICKY;
    }

    /**
     * Returns -1 when the stored uid is missing, empty or not a valid long.
     */
    public long getStoredUid() {
        BasePrefs prefs = BackgroundPrefs.getInstance();
        String value = prefs.preferences.getString("uid", null);
        long uid = -1L;
        if (!TextUtils.isEmpty(value)) {
            try {
                uid = Long.parseLong(value);
            } catch (NumberFormatException e) {
                Logger.warn(prefs, "xyz failed to parse %s as long, for key %s, ex : %s", value, "uid", e);
            }
        }
        return uid;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.debug("bgprocess:RemoteBackgroundProcess", "service onUnBind:" + intent.toString());
        return super.onUnbind(intent);
    }

    /**
     * True builds the notification and calls startForeground; false calls stopForeground and
     * removes the notification.
     */
    public final void updateForeground(boolean mode){
        if(mode)
        {
            if(foregroundUtil == null){
                foregroundUtil = new ServiceResources(this);
            }
            ServiceResources util = foregroundUtil;
            if (util.service != null) {
                Logger.debug("ServiceForgroundUtil", "startForeground");
                Service service = util.service;
                // The notification id comes from ServiceResources, so every call replaces the same
                // foreground notification.
                int notificationId = util.notificationId;
                Intent intent = new Intent(util.service, RemoteBackgroundProcess.class);
                PendingIntent contentIntent = PendingIntent.getActivity(util.service, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                Notification.Builder builder = new Notification.Builder(util.service);
                Service resService = util.service;
                // Title, text and icon are looked up by resource name through ServiceResources
                // rather than by R constants.
                if (resService != null) {
                    builder.setContentTitle(resService.getResources()
                            .getString(util.getResourceId("download_center_notify_title", "string")));
                    builder.setContentText(util.service.getResources()
                            .getString(util.getResourceId("download_center_notify_content", "string")));
                    builder.setSmallIcon(util.getResourceId("ic_download_notify", "drawable"));
                }
                builder.setContentIntent(contentIntent);
                if (Build.VERSION.SDK_INT >= 26) {
                    builder.setChannelId("DY_download_center");
                }
                Notification notification = builder.build();
                Integer priority = -2;
                // Lower the notification priority through reflection; any failure is ignored
                try {
                    Field priorityField;
                    try {
                        // Tries the field declared on the runtime class first, then falls back to
                        // a public field, which may be inherited.
                        priorityField = notification.getClass().getDeclaredField("priority");
                    } catch (Exception e) {
                        priorityField = notification.getClass().getField("priority");
                    }
                    priorityField.setAccessible(true);
                    priorityField.set(notification, priority);
                } catch (Exception ignored) {
                }
                // Called whenever the service is present, even if the reflective priority change
                // above failed.
                service.startForeground(notificationId, notification);
            }
        }else{
            ServiceResources util = foregroundUtil;
            if(util != null && util.service != null){
                Logger.debug("ServiceForgroundUtil", "stopForeground");
                // Passing true removes the notification as well as leaving the foreground state.
                util.service.stopForeground(true);
            }
        }
    }
}
