/*
 * Configures this process at start-up. onAppParamInit fills CoreValue, installs the config loader,
 * hands this object to MarsAppConfig and registers ARouter's route maps, then lets the parent
 * class continue. registerService binds service interfaces to implementation classes by name, and
 * the run-mode hooks are empty. The order inside onAppParamInit matters, because later steps read
 * values set by earlier ones.
 */
package com.sd.marsgame;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.dalvenix.core.app.BaseApp;
import com.sd.modules.common.base.MarsAppConfig;
import com.sd.modules.common.base.OtherV2App;

import app.account.identity.DeviceIdProvider;
import app.account.identity.IAppService;
import app.ad.reward.AdInitializer;
import app.common.util.ProcessTypeUtil;
import app.core.ArkConfigLoader;
import app.core.CoreValue;
import app.core.DebugValueInitializer;
import app.fragment.nav.FragmentNameProvider;
import app.game.load.MameLoadCallback;
import app.lifecycle3.ConfigProvider;
import app.message.MessageFragmentNames;
import app.pay2.PayService;
import app.report2.ReportService2;
import app.service.ServiceManager;
import app.share3.ShareMarker;
import app.user.UserService;

import java.lang.reflect.Method;

/**
 * The app delegate named by BaseApplication.appClassName: fills CoreValue for this process, gives
 * MarsAppConfig its provider and registers the app's services.
 */
public class MarsApp extends OtherV2App implements ConfigProvider {
    /**
     * The route maps arouter-compiler generates for this app (module name "app") and the ones
     * arouter-api brings for its own services.
     */
    private static final String[] ROUTE_MAPS = {
            "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi",
            "ARouter$$Root$$app", "ARouter$$Providers$$app", "ARouter$$Interceptors$$app"};

    @Override
    public void onAppParamInit() {
        Application application = BaseApp.getApplication();
        // the config loader below reads CoreValue.app, which the parent class sets only later
        CoreValue.app = application;
        // Reads whatever ProcessTypeUtil holds at this moment.
        CoreValue.processName = ProcessTypeUtil.processName;
        // Tests a single bit, FLAG_DEBUGGABLE, whose value is 2. Flags of 6 have that bit and give
        // true; flags of 4 give false.
        CoreValue.debuggable = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            CoreValue.version = info.versionName;
            CoreValue.versionName = info.versionName;
            CoreValue.versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        CoreValue.config = new ArkConfigLoader();
        new DebugValueInitializer(application).run();
        // Set before super.onAppParamInit, so the provider is in place by the time the parent's
        // step runs.
        MarsAppConfig.setProvider(this);
        // Done before the parent's step, so the maps are registered before any parent start-up
        // work.
        registerRouteMaps();
        super.onAppParamInit();
    }

    /**
     * Hands ARouter its route maps before ARouter.init, through LogisticsCenter.register, the call
     * the arouter-register build plugin writes into LogisticsCenter.loadRouterMap. Without it
     * ARouter.init looks for the maps by scanning the APK's dex files, which a JVM run (Robolectric)
     * does not have.
     */
    private static void registerRouteMaps() {
        try {
            // register is private in LogisticsCenter, so it is reached by reflection. It takes the
            // full name of a generated class.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String map : ROUTE_MAPS) {
                // For example, ARouter$$Root$$app becomes
                // com.alibaba.android.arouter.routes.ARouter$$Root$$app. An exception from one
                // call ends the loop, so the maps after it are not registered.
                register.invoke(null, "com.alibaba.android.arouter.routes." + map);
            }
        } catch (ReflectiveOperationException e) {
            // Failures are printed and swallowed, so start-up continues with whatever maps were
            // registered.
            e.printStackTrace();
        }
    }

    @Override
    public void registerService(ServiceManager service) {
        // Each line maps an interface to an implementation class named as a string, so the class
        // is found by name rather than referenced at compile time.
        service.registry.registerService(UserService.class, "com.sd.service.impl.user.UserServiceImpl");
        service.registry.registerService(DeviceIdProvider.class, "com.sd.service.impl.app.AppService");
        // AppService is named for two interfaces, DeviceIdProvider and IAppService.
        service.registry.registerService(IAppService.class, "com.sd.service.impl.app.AppService");
        service.registry.registerService(ReportService2.class, "com.miremex.report.ReportService");
        service.registry.registerService(FragmentNameProvider.class, "com.sd.modules.game.service.GameServiceImpl");
        service.registry.registerService(PayService.class, "com.miremex.pay.PayServiceImpl");
        service.registry.registerService(MessageFragmentNames.class, "com.miremex.notice.NoticesServiceImpl");
        service.registry.registerService(AdInitializer.class, "com.miremex.advertise.impl.AdvertiseServiceImpl");
        service.registry.registerService(ShareMarker.class, "com.sd.modules.home.impl.HomeServiceImpl");
        service.registry.registerService(MameLoadCallback.class, "com.sd.service.impl.room.RoomServiceImpl");
    }

    // The backend address is a run setting (app.env.EnvSwitcher), the same in every run
    // mode, so no mode has anything of its own to configure.
    @Override
    public void prepare() {
    }

    @Override
    public void configureTest() {
    }

    @Override
    public void configureStaging() {
    }

    @Override
    public void configureProduct() {
    }

    @Override
    public void finishConfig() {
    }
}
