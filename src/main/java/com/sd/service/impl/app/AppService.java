/*
 * Builds the device and basic managers when the service starts, and exposes the basic manager
 * through getAppBasicMgr. It keeps one delayed task on the service handler, armed 5000 ms after
 * each move to the foreground and dropped on each move to the background. Three advertising ids
 * are written to and read from the shared AdvertisingStore.INSTANCE singleton.
 */
package com.sd.service.impl.app;

import app.logging.Logger;
import app.service.BaseService;
import app.service.ServiceLifecycle;
import app.account.identity.DeviceIdProvider;
import app.account.identity.config.IdentityConfigMarker;
import app.storage.KeyValueStore;
import app.service.impl.app.AppBasicMgr;
import app.device.DeviceManager;
import app.store.AdvertisingStore;

public class AppService extends BaseService implements DeviceIdProvider {


    public static final String TAG = "AppService";
    private DeviceManager mDeviceManager;
    /**
     * Null until onStart runs, so getAppBasicMgr returns null before then.
     */
    private AppBasicMgr mAppBasicMgr;

    /**
     * The same instance must be used for every post and removal, because removeCallbacks matches
     * on this object.
     */
    private Runnable mUpdateDynamicConfig = new Runnable() {
        @Override
        public void run() {

        }
    };

    public AppService() {
    }

    @Override
    public IdentityConfigMarker getAppBasicMgr() {
        return mAppBasicMgr;
    }

    @Override
    public void onBackground() {
        super.onBackground();
        Logger.debugGlobal(" systemMaitain app--后台");
        // Drops any still-pending run so that it cannot fire after the app has gone to the
        // background.
        getHandler().removeCallbacks(mUpdateDynamicConfig);

    }

    @Override
    public void onForeground() {
        super.onForeground();
        Logger.debugGlobal(" systemMaitain app--前台");
        // Clearing first keeps at most one run pending: two onForeground calls 2 s apart give a
        // single run 5000 ms after the second call.
        getHandler().removeCallbacks(mUpdateDynamicConfig);
        getHandler().postDelayed(mUpdateDynamicConfig, 5000);
    }

    @Override
    public void onStart(final ServiceLifecycle... lifecycles) {
        super.onStart(lifecycles);
        mDeviceManager = new DeviceManager();
        mAppBasicMgr = new AppBasicMgr();
        // The device manager is attached before initCommonInfo runs on the next lines.
        mAppBasicMgr.deviceManager = mDeviceManager;
        Logger.info(TAG, "initBefore");
        mAppBasicMgr.initCommonInfo();
    }

    @Override
    public void onLogin() {
        super.onLogin();
    }

    @Override
    public void initShareData(KeyValueStore sharedData) {
        // The delegate is a field on the singleton, so every user of AdvertisingStore.INSTANCE,
        // including the id getters below, shares the store set here.
        AdvertisingStore.INSTANCE.delegate = sharedData;
    }

    @Override
    public void saveOAParams(String str, String str2, String str3, boolean z) {
        AdvertisingStore sharedPrefManager = AdvertisingStore.INSTANCE;
        // A null argument leaves that id's stored value untouched rather than clearing it.
        if (str != null) {
            sharedPrefManager.putString("_oaid", str);
        }
        if (str2 != null) {
            sharedPrefManager.putString("_vaid", str2);
        }
        if (str3 != null) {
            sharedPrefManager.putString("_aaid", str3);
        }
    }

    @Override
    public String getAaid() {
        return AdvertisingStore.INSTANCE.getString("_aaid");

    }

    @Override
    public String getOaid() {
        return AdvertisingStore.INSTANCE.getString("_oaid");

    }

    @Override
    public String getVaid() {
        return AdvertisingStore.INSTANCE.getString("_vaid");
    }
}
