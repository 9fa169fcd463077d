/*
 * Binds to the Mars network service running as a separate Android service and relays work to it
 * through the MarsService binder interface. On first use, checkAndStartService starts and binds
 * the service. Later, onServiceConnected stores the binder, marks the proxy connected, registers
 * remoteListener for pushes and status, installs the STN callback and replays the stored account.
 * Until that binder is stored, send, setNoopInterval and triggerHeartBeat only start binding and
 * return without calling through, while enqueue, setForeground and setAccountInfo read the service
 * field directly. Status changes from the remote side and from connect or disconnect are written
 * to fields and then broadcast to every status watcher.
 */
package mars.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.dalvenix.core.connect.TaskQueue;
import com.dalvenix.core.connect.mars.service.MarsServiceNative;
import com.tencent.mars.app.AppLogic;

import app.logging.Logger;
import app.network.QueuedTask;
import app.network.LongLinkTransport;
import app.network.Transmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class MarsServiceProxy extends Transmitter implements ServiceConnection {
    /**
     * Process-wide map from task path to command id, consulted by path in send, where a hit is
     * logged.
     */
    public static final ConcurrentHashMap<String, Integer> cmdIdMap;

    static {
        cmdIdMap = new ConcurrentHashMap<>();
    }

    /**
     * Remote service state as written by setStatus from remoteListener: 1 when the remote reports
     * 4, otherwise 0; it starts at 0.
     */
    public int status;
    /**
     * Set true in onServiceConnected and false in onServiceDisconnected, both through
     * setConnected, which also notifies watchers.
     */
    public boolean connected;
    public Context context;
    public MarsService service;
    /**
     * Rebuilt on each bind attempt in checkAndStartService; volatile so a read from another thread
     * sees the latest Intent.
     */
    public volatile Intent intent;
    public String packageName;
    /**
     * Kept so onServiceConnected can replay it to a service that binds after setAccountInfo was
     * called.
     */
    public AppLogic.AccountInfo accountInfo;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public Handler mainHandler;
    /**
     * Long-link state: 1 when the remote reports 4, otherwise 0, and reset to 0 on disconnect.
     */
    public int longLinkStatus;
    /**
     * Handed to the remote service in onServiceConnected; whatever it holds at connect time is
     * what the service receives.
     */
    public MarsStnCallback callback;
    /**
     * Every push received by remoteListener is delivered to these listeners in list order.
     */
    public List<MarsPushListener> pushListeners;

    /**
     * Binder-side listener registered with the remote service on connect and unregistered on
     * disconnect; its methods run when the remote service calls back.
     */
    public MarsPushWatcher remoteListener = new MarsPushWatcher.Stub() {
        @Override
        public boolean onPushData(final int cmd, final byte[] data) {
            // Each listener gets the same array instance, so a listener that changes its contents
            // affects the listeners after it.
            for (MarsPushListener next : pushListeners) {
                next.onPush(cmd, data);
            }
            // Reports the push as handled whatever the listeners did.
            return true;
        }

        @Override
        public void onStatusChanged(int status, int longLinkStatus) {
            // remote state 4 is reported as 1, any other state as 0
            if (status == 4) {
                setStatus(MarsServiceProxy.this, 1);
            } else {
                setStatus(MarsServiceProxy.this, 0);
            }
            // Same 4-to-1 mapping for the long link, routed through setLongLinkStatus so watchers
            // hear of it.
            if (longLinkStatus == 4) {
                MarsServiceProxy.this.setLongLinkStatus(1);
            } else {
                MarsServiceProxy.this.setLongLinkStatus(0);
            }
        }
    };

    /**
     * Private so only SingletonHolder creates the instance; both status fields start at 0 and no
     * service is bound.
     */
    private MarsServiceProxy() {
        this.status = 0;
        this.longLinkStatus = 0;
        this.service = null;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.pushListeners = new ArrayList<MarsPushListener>();
    }

    /**
     * Wraps the task and hands it to the service without checking the binding; if service is still
     * null, the resulting exception is caught and only logged, so the task is dropped.
     */
    @Override // app.network.Transmitter
    public void enqueue(QueuedTask task) {
        final MarsTaskImpl marsTaskWrapper = new MarsTaskImpl();
        marsTaskWrapper.task = task;

        try {
            Logger.debug("Mars.MarsServiceProxy", "addTaskWrapper");
            this.service.addTask(marsTaskWrapper);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn("Mars.MarsServiceProxy", "add mars task wrapper in remote service failed");
        }
    }

    @Override // app.network.Transmitter
    public synchronized boolean checkAndStartService() {
        if (service == null) {
            try {
                Logger.infoFormat("Mars.MarsServiceProxy", "try to bind remote mars service, packageName: %s", packageName);
                intent = new Intent(context, MarsServiceNative.class);
                TaskQueue taskQueue = LongLinkTransport.taskQueue;
                // Passes the long-link transport's profile to the service through the intent
                // extras.
                intent.putExtra("profile", LongLinkTransport.InstanceHolder.instance.marsProfile);
                // Starting before binding keeps the service running even after this connection
                // unbinds.
                context.startService(intent);
                // A false result means the system could not bind the service, so
                // onServiceConnected will not be called for this attempt.
                if(!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                    Logger.error("Mars.MarsServiceProxy", "remote mars service bind failed");
                }
            } catch (Exception e) {
                Logger.error("Mars.MarsServiceProxy", "checkAndStartService Exception:" + android.util.Log.getStackTraceString(e));
            }

            // False even after a successful bind request, because the binder only arrives later in
            // onServiceConnected.
            return false;
        }
        return true;
    }

    @Override // app.network.Transmitter
    public int getConnectStatus() {
        return this.longLinkStatus;
    }

    @Override // app.network.Transmitter
    public int getServiceStatus() {
        return this.status;
    }

    @Override // app.network.Transmitter
    public boolean isServiceConnected() {
        return this.connected;
    }

    @Override // app.network.Transmitter
    public void send(QueuedTask task) {
        final MarsTaskImpl marsTaskWrapper = new MarsTaskImpl();
        marsTaskWrapper.task = task;

        Logger.debugFormat(this, "doSend %s", marsTaskWrapper.toString());

        try {
            boolean isServiceConnected = this.checkAndStartService();
            if(isServiceConnected) {
                try {
                    Logger.debugFormat("Mars.MarsServiceProxy", "sending task = %s,host:%s path:%s cmd:%d", marsTaskWrapper, marsTaskWrapper.getHost(), marsTaskWrapper.getPath(), marsTaskWrapper.getCmd());
                    String key = marsTaskWrapper.getPath();
                    Integer num = cmdIdMap.get(key);
                    if(num != null) {
                        Logger.infoFormat("Mars.MarsServiceProxy", "overwrite cmdID with global cmdID Map: %s -> %d", key, num);
                    }

                    this.service.addTask(marsTaskWrapper);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Null is ignored and keeps any earlier account. Otherwise the account is stored first so a
     * later connect replays it, then pushed at once if a service is bound.
     */
    public void setAccountInfo(AppLogic.AccountInfo accountInfo) {
        if(accountInfo == null) {
            return;
        }

        try {
            this.accountInfo = accountInfo;
            // Reads the field once, so a disconnect on another thread between the null check and
            // the call cannot leave a null to call on.
            MarsService service = this.service;
            if(service != null) {
                service.setAccount(accountInfo.uin, accountInfo.userName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.errorFormat(this, "setAccountInfo error %s", e.getMessage());
        }
    }

    /**
     * Sends 1 for foreground and 0 for background, and does nothing while unbound rather than
     * starting a bind.
     */
    public void setForeground(boolean foreground) {
        try {
            MarsService service = this.service;
            if(service == null) {
                return;
            }

            service.setForeground((!foreground ? 0 : 1));
        }
        catch (RemoteException e) {
            e.printStackTrace();
            Logger.errorFormat(this, "setForeground error:%s", e.getMessage());
        }
    }

    /**
     * Starts binding if needed and only forwards the interval once a service is already bound; a
     * call made before connection is not replayed later.
     */
    public void setNoopInterval(int secs) {
        try {
            boolean isServiceConnected = this.checkAndStartService();
            if(!isServiceConnected) {
                return;
            }

            this.service.setNoopInterval(secs);
        } catch (RemoteException e) {
            e.printStackTrace();
            Logger.errorFormat(this, "setNoopInterval error:%s", e.getMessage());
        }
    }

    /**
     * Same pattern as setNoopInterval: the heartbeat is requested only if a service is already
     * bound.
     */
    public void triggerHeartBeat() {
        try {
            boolean isServiceConnected = this.checkAndStartService();
            if(!isServiceConnected) {
                return;
            }

            this.service.triggerHeartbeat();
        } catch (RemoteException e) {
            e.printStackTrace();
            Logger.errorFormat(this, "triggerHeartBeat error:%s", e.getMessage());
        }
    }

    /**
     * Stores the flag before notifying, so a watcher that reads isServiceConnected sees the new
     * value.
     */
    public final void setConnected(boolean connected) {
        this.connected = connected;

        for (StatusWatcher next : statusWatchers) {
            next.onConnected(this.connected);
        }
    }

    /**
     * Stores before notifying, so getConnectStatus inside a watcher returns the new value.
     */
    public final void setLongLinkStatus(int status) {
        this.longLinkStatus = status;

        for (StatusWatcher statusWatcher : statusWatchers) {
            statusWatcher.onLongLinkStatus(this.longLinkStatus);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger.info("Mars.MarsServiceProxy", "remote mars service connected");

        try {
            MarsService remoteService;
            if (service == null) {
                remoteService = null;
            } else {
                IInterface iface = service.queryLocalInterface("com.dalvenix.core.connect.mars.remote.MarsService");
                remoteService = iface != null && iface instanceof MarsService ? (MarsService) iface : new MarsService.Stub.Proxy(service);
            }
            this.service = remoteService;
            setConnected(true);
            this.service.registerPushWatcher(remoteListener);
            this.service.setStnCallback(callback);
            setAccountInfo(accountInfo);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.errorFormat(this, "onServiceConnected exception %s", e.getMessage());
            this.service = null;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger.warn("Mars.MarsServiceProxy", "remote mars service disconnected");

        MarsService service = this.service;
        if(service != null) {
            try {
                service.unregisterPushWatcher(remoteListener);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.errorFormat("Mars.MarsServiceProxy", "onServiceDisconnected exception:%s", e.getMessage());
            }
        }

        this.service = null;
        this.setConnected(false);
        this.setLongLinkStatus(0);
    }

    /**
     * Static helper used by remoteListener to write status and then notify every watcher with the
     * new value.
     */
    public static void setStatus(MarsServiceProxy proxy, int status) {
        proxy.status = status;

        for(StatusWatcher watcher : proxy.statusWatchers) {
            watcher.onStatus(proxy.status);
        }
    }

    /**
     * The long-link switch: when on, requests that are not cacheable go over the long link.
     */
    public static class Config {
        /**
         * Shared default instance; longLinkEnabled starts false, like any Java boolean field.
         */
        public static Config settings = new Config();
        public boolean longLinkEnabled;
    }

    /**
     * Holder idiom: the instance is built when SingletonHolder is first touched, and JVM class
     * initialization makes that happen once.
     */
    public static class SingletonHolder {
        public static final MarsServiceProxy instance = new MarsServiceProxy();
    }
}
