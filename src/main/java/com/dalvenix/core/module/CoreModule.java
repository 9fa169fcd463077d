package com.dalvenix.core.module;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;

import com.dalvenix.core.app.BaseApp;

import lib.base.app.connect.service.ConnectService;
import app.logging.Logger;
import app.module.ModuleLifecycle;
import app.module.NetworkChangeCallback;
import app.service.ServiceManager;
import lib.common.app.util.AppUtils;

public class CoreModule implements ModuleLifecycle {
    
    @Override
    public void registerServices() {
        // 注册ConnectService
        ServiceManager.SingletonHolder.INSTANCE.registry.registerService(ConnectService.class,
                "com.dalvenix.core.connect.service.ConnectService");
        
        // Loading right after registration means the service exists before init runs.
        AppUtils.ServiceLocator.loadService(ConnectService.class);
    }
    
    @Override
    public void registerARouter() {
        
    }
    
    @Override
    public void init() {
        initNetworkChange();
    }
    
    @Override
    public void registerRouterAction() {
    
    }
    
    @Override
    public void delayInit() {
    
    }
    
    private void initNetworkChange() {
        // Below API 24 no network callback is registered here; NetworkReceiver broadcasts cover
        // state changes there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Logger.info("NetworkModule", "registerNetworkChange");
            try {
                ConnectivityManager connMgr =
                        (ConnectivityManager) BaseApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connMgr != null) {
                    // An empty NetworkRequest matches any network, so the callback hears about
                    // every network change.
                    connMgr.requestNetwork(new NetworkRequest.Builder().build(), new NetworkChangeCallback());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.errorFormat("NetworkModule", "registerNetworkChange error %s", e.getMessage());
            }
        }
    }
}
