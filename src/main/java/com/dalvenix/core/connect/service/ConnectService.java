/*
 * Runs the long-link connection: onStart tears down any earlier binding, then wires the
 * MarsServiceProxy, LongLinkTransport and MarsTransmitter singletons together, registers this
 * object as their status watcher and reporter, and starts the task queue. Status, long-link status
 * and connect callbacks are compared with the last value and posted as LongLinkEvents through
 * CoreUtils.post only on change. Heartbeat RTT and miss reports are debounced on the handler for
 * two seconds, after which calculateNetworkQuality turns them into a level stored in one shared
 * ConnectStatus. Token and uid are held as plain fields read through static accessors.
 */
package com.dalvenix.core.connect.service;

import android.app.Application;
import android.content.Intent;
import android.os.RemoteException;

import com.dalvenix.core.connect.TaskQueue;
import com.dalvenix.core.connect.mars.service.MarsServiceNative;

import app.core.CoreUtils;
import app.core.CoreValue;
import app.env.EnvSwitcher;
import app.logging.Logger;
import app.network.MarsTransmitter;
import app.network.LongLinkTransport;
import app.network.TransportCallbackAdapter;
import app.network.Transmitter;
import app.service.connect.ConnectServiceBinder;
import app.service.connect.ConnectServiceHolder;
import base.framework.core.network.event.LongLinkEvents;
import app.service.connect.ConnectController;
import app.service.connect.ConnectModels;
import mars.service.MarsService;
import mars.service.MarsServiceProxy;
import mars.service.SetAuthedTask;
import app.network.mars.profile.MarsProfile;
import app.service.BaseService;
import app.service.ServiceLifecycle;

public class ConnectService extends BaseService implements ConnectController, Transmitter.StatusWatcher, LongLinkTransport.LongLinkReporter {

    private static final String TAG = "ConnectService";
    /**
     * Starts at the normal type; changeHeartbeatType replaces it only when it switches to a
     * shorter interval.
     */
    private int mCurrentHearbeatType = TYPE_HEART_BEAT_NORMAL;
    private boolean mConnectServiceInit = false;
    /**
     * Starts at -1, so the first onStatus call is posted unless the status it reports is itself
     * -1.
     */
    private int mCurStatus = -1;
    private int mCurLongStatus = -1;
    /**
     * Makes the 60000 ms noop interval get set once, the first time the long link is seen
     * connected.
     */
    private boolean mHeartBeatIntervalInit = false;
    private static final int HEART_BEAT_INTERVAL_NORMAL = 60000;
    private static final int TYPE_HEART_BEAT_NORMAL = 1;
    /**
     * One instance is posted for every reportLongLinkError call; none of the reported values are
     * put into it.
     */
    private  LongLinkEvents.LinkError  mLongLinkError= new LongLinkEvents.LinkError();
    /**
     * Shared object: calculateNetworkQuality overwrites its status and posts this same instance,
     * and getNetworkQuality returns it.
     */
    private ConnectModels.ConnectStatus mNetworkQuality = new ConnectModels.ConnectStatus();
    /**
     * The last two noop RTT samples and the latest miss flag are the inputs to
     * calculateNetworkQuality.
     */
    private int mLastNoopRtt = 0;
    private int mCurNoopRtt = 0;
    private boolean mLastNoopMiss = false;

    private String mToken = "";
    private long mUid = 0;

    /**
     * Kept in a field so removeCallbacks can cancel a pending run before a new one is posted.
     */
    private Runnable mCalNetworkQualityRunner = new Runnable() {
        @Override
        public void run() {
            calculateNetworkQuality(ConnectService.this);
        }
    };

    public class ServiceCallback implements MarsTransmitter.TransmitListener {
    }

    /**
     * onStart also assigns channelFactory, so a factory set before onStart is replaced there.
     */
    public void setTransmitParamProxy(LongLinkTransport.ChannelFactory transmitFactoryProxy) {
        LongLinkTransport.InstanceHolder.instance.channelFactory = transmitFactoryProxy;
    }

    @Override
    public void checkAndStartService() {
        LongLinkTransport.InstanceHolder.instance.checkAndStartService();
    }

    @Override
    public ConnectModels.ConnectStatus getNetworkQuality() {
        return mNetworkQuality;
    }

    @Override
    public boolean isLongLinkConnected() {
        // Only transport status 1 counts as connected.
        return LongLinkTransport.InstanceHolder.instance.getConnectStatus() == 1;
    }

    public void measureLongConnect() {
        // Resetting to -1 makes the next onLongLinkStatus with any real status count as a change
        // and be posted again.
        mCurLongStatus = -1;
        CoreUtils.post(new LongLinkEvents.LongLinkStatusEvent(mCurLongStatus));
    }

    @Override
    public void onConnected(boolean connect) {
        // mConnectServiceInit starts false, so an initial onConnected(false) posts nothing.
        if (connect != mConnectServiceInit) {
            mConnectServiceInit = connect;
            CoreUtils.post(new LongLinkEvents.ConnectedEvent(connect));
        }
    }

    @Override
    public void onLongLinkStatus(int status) {
        if (mCurLongStatus == status) {
            Logger.infoFormat(TAG, "same long status:%d", status);
            return;
        }
        Logger.infoFormat(TAG, "onLongLinkStatus change %d", status);
        mCurLongStatus = status;
        // Checks the transport's own status, not the status argument.
        if (isLongLinkConnected() && !mHeartBeatIntervalInit) {
            mHeartBeatIntervalInit = true;
            MarsServiceProxy.SingletonHolder.instance.setNoopInterval(HEART_BEAT_INTERVAL_NORMAL);
        }
        CoreUtils.post(new LongLinkEvents.LongLinkStatusEvent(status));
    }

    @Override
    public void onStart(ServiceLifecycle... lifecycles) {
        super.onStart();
        MarsServiceProxy mMarsService = MarsServiceProxy.SingletonHolder.instance;
        Application app = CoreValue.app;
        String packageName = app.getPackageName();
        Logger.info(mMarsService, "Mars init");
        mMarsService.context = app.getApplicationContext();
        mMarsService.packageName = packageName == null ? app.getPackageName() : packageName;
        // Unbinds and stops any previous service before the proxy and transport are rewired.
        stopConnect();
        // The long link's settings are built at start from the app's settings.
        MarsServiceProxy.Config.settings.longLinkEnabled = EnvSwitcher.isLongLinkRequests();
        setMarsProfile(new MarsProfile(EnvSwitcher.getLongLinkUrl(), EnvSwitcher.getHost(), EnvSwitcher.getPort()));
        LongLinkTransport transport = LongLinkTransport.InstanceHolder.instance;
        transport.transmitter = mMarsService;
        transport.channelFactory = new ConnectServiceHolder(this);
        transport.channelConfig = new ConnectServiceBinder(this);
        if (mMarsService == null) {
            Logger.error(transport, "addStatusWatcher Error,mTransmit == null");
        } else {
            mMarsService.addStatusWatcher(this);
        }
        transport.reporter = this;
        MarsTransmitter request = MarsTransmitter.SingletonHolder.INSTANCE;
        request.connected = true;
        request.owner = new ServiceCallback();

        // The queue is created once and reused across starts, then started on the transmitter
        // assigned above.
        if (LongLinkTransport.taskQueue == null) {
            LongLinkTransport.taskQueue = TaskQueue.instance();
        }
        LongLinkTransport.taskQueue.start(transport.transmitter);

        mMarsService.setAccountInfo(LongLinkTransport.accountInfo);
        // The contains check keeps a repeated onStart from registering the transmitter twice.
        if (!mMarsService.pushListeners.contains(request)) {
            mMarsService.pushListeners.add(request);
        }

        TransportCallbackAdapter callback = new TransportCallbackAdapter(transport);
        mMarsService.callback = callback;
        // The callback reaches the remote service only if it is already bound; a RemoteException
        // is logged and start continues.
        try {
            MarsService service = mMarsService.service;
            if (service != null) {
                service.setStnCallback(callback);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            Logger.errorFormat(mMarsService, "setStnCallback error:%s", e.getMessage());
        }
    }

    @Override
    public void onStatus(int status) {
        if (mCurStatus != status) {
            mCurStatus = status;
            Logger.debugFormat(TAG, "onStatus change %d", status);
            CoreUtils.post(new LongLinkEvents.StatusEvent(status));
        }
    }


    @Override
    public void reportLongLinkError(int type, int code, String msg, int subCode, int rtt, int recv) {
        Logger.infoFormat(TAG, "reportLongLinkError %d-%d-%s-%d,rtt:%d,recv:%d", type, code, msg, subCode, rtt, recv);
        // The same LinkError object is posted each time; the details exist only in the log line
        // above.
        CoreUtils.post(mLongLinkError);
    }

    @Override
    public void reportLongLinkNoopMiss(boolean miss) {
        Logger.debugFormat(this, "reportLongLinkNoopMiss:%b", miss);
        mLastNoopMiss = miss;
        // Cancel-then-post debounces reports: a burst within 2000 ms yields one quality
        // calculation, run 2000 ms after the last report.
        getHandler().removeCallbacks(mCalNetworkQualityRunner);
        getHandler().postDelayed(mCalNetworkQualityRunner, 2000);
    }

    @Override
    public void reportLongLinkNoopRtt(int value) {
        Logger.debugFormat(this, "reportLongLinkNoopRtt:%d", value);
        // Shifts the previous sample down so the average always covers the two most recent RTTs.
        mLastNoopRtt = mCurNoopRtt;
        mCurNoopRtt = value;
        getHandler().removeCallbacks(mCalNetworkQualityRunner);
        getHandler().postDelayed(mCalNetworkQualityRunner, 2000);
    }

    public void setMarsProfile(MarsProfile profile) {
        Logger.info(TAG, "setMarsProfile");
        // The profile becomes the global instance before HTTP DNS is initialized from it.
        MarsProfile.instance = profile;
        LongLinkTransport.InstanceHolder.instance.initHttpDns(profile);
    }

    @Override
    public void stopConnect() {
        Logger.info(TAG, "stopConnect");
        MarsServiceProxy mMarsService = MarsServiceProxy.SingletonHolder.instance;
        // Locks on the proxy singleton so stop and any other work synchronized on it don't
        // interleave.
        synchronized (mMarsService) {
            Logger.info("Mars.MarsServiceProxy", "stopService");
            // With a stored intent the service is unbound, stopped and the intent cleared;
            // onServiceDisconnected runs even if that threw. Without one, MarsServiceNative is
            // stopped by an explicit intent.
            if (mMarsService.intent != null) {
                try {
                    mMarsService.context.unbindService(mMarsService);
                    mMarsService.context.stopService(mMarsService.intent);
                    mMarsService.intent = null;
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.errorFormat("Mars.MarsServiceProxy", "stopService exception:%s", e.getMessage());
                }
                mMarsService.onServiceDisconnected(null);
            } else {
                mMarsService.context.stopService(new Intent(mMarsService.context, MarsServiceNative.class));
            }
        }
    }

    /**
     * Averages the two samples with integer division, e.g. 80 and 200 give 140, level 2. On the
     * first sample the previous one is 0, so 150 gives 75, level 1. An average of 0 or below, or
     * over 20000, leaves 0. A noop miss forces level 3 whatever the RTT.
     */
    public static void calculateNetworkQuality(ConnectService service) {
        int quality = 0;
        int averageRtt = (service.mLastNoopRtt + service.mCurNoopRtt) / 2;
        if (averageRtt > 0) {
            if (averageRtt <= 100) {
                quality = 1;
            } else if (averageRtt <= 300) {
                quality = 2;
            } else if (averageRtt <= 800) {
                quality = 3;
            } else if (averageRtt <= 3000) {
                quality = 4;
            } else if (averageRtt <= 20000) {
                quality = 5;
            }
        }
        if (service.mLastNoopMiss) {
            quality = 3;
        }
        service.mNetworkQuality.status = quality;
        Logger.debugFormat(service, "NetworkQuality %d", quality);
        CoreUtils.post(service.mNetworkQuality);
    }

    public void changeHeartbeatType(int type) {
        int currentInterval = getHeartbeatInterval(mCurrentHearbeatType);
        int newInterval = getHeartbeatInterval(type);
        // Only a switch to a shorter interval is applied. A type with a longer or equal interval,
        // or an unknown type that maps to 0, leaves the interval and the stored type unchanged.
        if (newInterval > 0 && currentInterval > newInterval) {
            // Sets the interval before triggering a heartbeat, then records the type so later
            // calls compare against it.
            int alarmInterval = getHeartbeatInterval(type);
            Logger.infoFormat(TAG, "setNoopInterval %d", alarmInterval);
            MarsServiceProxy.SingletonHolder.instance.setNoopInterval(alarmInterval);
            MarsServiceProxy.SingletonHolder.instance.triggerHeartBeat();
            mCurrentHearbeatType = type;
        }
    }

    /**
     * Only TYPE_HEART_BEAT_NORMAL maps to an interval (60000 ms); every other type gives 0.
     */
    public final int getHeartbeatInterval(int type) {
        switch (type) {
            case TYPE_HEART_BEAT_NORMAL:
                return HEART_BEAT_INTERVAL_NORMAL;
        }
        return 0;
    }

    @Override
    public void setIsAuthed(boolean isAuthed) {
        MarsServiceProxy mMarsService = MarsServiceProxy.SingletonHolder.instance;
        // The flag reaches the proxy as a task on its main handler, while the event is posted at
        // once, so listeners may see the event before the task has run.
        mMarsService.mainHandler.post(new SetAuthedTask(mMarsService, isAuthed));
        CoreUtils.post(new LongLinkEvents.AuthedEvent(isAuthed));
    }

    @Override
    public void setToken(String token){
        mToken = token;
    }

    /**
     * Returns whatever setToken last stored, or the initial value if it was never called.
     */
    public static String getToken(ConnectService service){
        return service.mToken;
    }

    public void setUid(long uid){
        mUid = uid;
    }

    /**
     * Returns whatever setUid last stored, or 0 if it was never called.
     */
    public static long getUid(ConnectService service){
        return service.mUid;
    }

    public void triggerHeartBeat() {
        MarsServiceProxy.SingletonHolder.instance.triggerHeartBeat();
    }
}
