/*
 * Module lifecycle for the core layer. registerServices binds ConnectService to its implementation
 * class name and then loads it through ServiceLocator. init subscribes a NetworkChangeCallback to
 * connectivity changes. The other lifecycle hooks do nothing.
 */
package com.dalvenix.core.module;

import app.service.ServiceLocator;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;

import com.dalvenix.core.app.BaseApp;

import com.dalvenix.core.connect.service.ConnectService;
import app.logging.Logger;
import app.module.ModuleLifecycle;
import app.module.NetworkChangeCallback;
import app.service.ServiceManager;

public class CoreModule implements ModuleLifecycle {
    
    @Override
    public void registerServices() {
        // 注册ConnectService
        ServiceManager.getInstance().registry.registerService(ConnectService.class,
                "com.dalvenix.core.connect.service.ConnectService");
        
        // This runs only after the class-name mapping above has been registered.
        ServiceLocator.loadService(ConnectService.class);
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
        // The callback is requested only on API 24 and above, so older devices get no network
        // callback from this module.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Logger.info("NetworkModule", "registerNetworkChange");
            try {
                ConnectivityManager connMgr =
                        (ConnectivityManager) BaseApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connMgr != null) {
                    // The request is built with no added criteria. A null ConnectivityManager is
                    // skipped without logging.
                    connMgr.requestNetwork(new NetworkRequest.Builder().build(), new NetworkChangeCallback());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Failures are printed and logged but not rethrown, so module init still
                // completes.
                Logger.errorFormat("NetworkModule", "registerNetworkChange error %s", e.getMessage());
            }
        }
    }
}
