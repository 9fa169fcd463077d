/*
 * Application class that works out which kind of process it is running in, then runs only the
 * startup steps that apply to that process. onCreate compares each running app process with this
 * pid and the package name and stores the result in ProcessTypeUtil. onAppParamInit then chooses a
 * path from that result. Tool processes get a short SDK setup plus push. Main and remote processes
 * set up routing, preferences, HTTP and services, then post module registration to the service
 * handler. Processes that reach the coroutine run three suspend tasks in parallel on
 * Dispatchers.Default, and afterwards the main process starts the task manager and the IM SDK.
 */
package com.sd.modules.common.base

import app.service.ServiceLocator
import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.os.Process
import app.account.identity.DeviceIdProvider
import app.net.proxy.CacheKeyProvider
import app.common.util.AppLog
import app.common.util.DensityConfigCallbacks
import app.common.util.PrefsHelper2
import app.common.util.ProcessTypeUtil
import app.common.util.TaskManager
import app.core.CoreUtils
import app.core.CoreValue
import app.request.DeviceIdUtil
import app.env.EnvSwitcher
import app.im.IMListener
import app.im.IMManager
import app.image.ImageLoader
import app.image.ImageOptions
import app.image.ProxyImageLoader
import app.lifecycle3.ActivityLifecycleHelper
import app.lifecycle3.CrashHandler
import app.lifecycle3.EnvironmentChecker
import app.logging.Logger
import app.module.ModuleManager
import app.net.credential.AppCredential
import net.jalvovia.HttpManager
import app.network.HttpDnsManager.HttpDnsLookup
import app.privacy.PrivacyConfig
import app.refresh.header.SpinnerHeaderView
import app.report2.ReportService2
import app.service.ServiceManager
import app.storage.MmkvStore
import app.util.AppUtils
import app.user.LoginKeys
import app.user.UserService
import app.user.model.Holder
import app.util.ChannelUtil
import app.util.ConfigStore
import app.util.DeviceIds
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.sd.modules.common.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.crash.CrashProxy
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMOfflinePushSettings
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class OtherV2App : BaseApp() {

    /**
     * Set only after the process type has been computed, so a repeated onCreate still rewrites
     * ProcessTypeUtil before it returns early.
     */
    private var sInit = false

    /**
     * One of the three parallel startup tasks. It installs CrashHandler as the default
     * uncaught-exception handler for every thread, then runs the leak helper. It returns 1 only so
     * onAppParamInit can await and add up the three results.
     */
    suspend fun dyTask(): Int {//动态运行
        Logger.enabled = true
        CacheKeyProvider.keyVersion = "20"
        EnvironmentChecker.checkEnvironment()
        Logger.info("", "")
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler())
        initLeakHelper1()
        return 1
    }

    /**
     * Runs on Dispatchers.Default, not the main thread, and only main or remote processes set up
     * anything here; other processes return 1 at once.
     */
    suspend fun mainTask(): Int {
        if (ProcessTypeUtil.isMainOrRemoteProcess()) {
            val application = BaseApp.getApplication()
            application.registerActivityLifecycleCallbacks(ActivityLifecycleHelper())
            // Triggers the autosize init provider of this package
            application.contentResolver.query(
                Uri.parse("content://" + application.packageName + ".autosize-init-provider"),
                null,
                null,
                null,
                null
            )
            // If applyDensity leaves appDensity at 0f, the system density is used instead and
            // config changes are followed. Example: a screen with density 2.75 and no density set
            // gives appDensity 2.75.
            val densityApp = BaseApp.getApplication()
            AppUtils.displayMetrics = densityApp.resources.displayMetrics
            AppUtils.applyDensity(densityApp)
            if (AppUtils.appDensity == 0f) {
                AppUtils.appDensity = AppUtils.displayMetrics.density
                densityApp.registerComponentCallbacks(DensityConfigCallbacks(densityApp))
            }
            // Sets the real loader behind ProxyImageLoader, so image requests made through the
            // proxy reach ImageLoader.
            ProxyImageLoader.INSTANCE.delegate = ImageLoader(ImageOptions())
            // Each SmartRefreshLayout that has no header of its own gets a spinner header with the
            // white and black_four primary colors.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout.setPrimaryColorsId(
                    R.color.white,
                    R.color.black_four
                )
                SpinnerHeaderView(
                    context, null, 0
                )
            }
            // This is a static field, so setting it once changes the loading text of every
            // ClassicsFooter made by the creator below.
            ClassicsFooter.REFRESH_FOOTER_LOADING =
                BaseApp.getContext().resources.getString(R.string.brvah_loading)
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                //指定为经典Footer
                ClassicsFooter(context).apply {
                    setTextSizeTitle(12f)
                    setDrawableSize(12f)
                }
            }
        }
        return 1
    }

    /**
     * The third parallel task: it sets up crash reporting only.
     */
    suspend fun otherTask(): Int {
        initCrash()
        return 1
    }

    override fun onCreate() {
        AppLog.trace("", "onCreate.start")

        // Resolve the type of the current process from the running processes
        val context = BaseApp.getApplication()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = manager.runningAppProcesses
        val pkName = context.packageName
        val pid = Process.myPid()
        // Each entry with a name overwrites ProcessTypeUtil.processName, so after the loop it
        // holds the matching entry, or the last named entry if none matched. A match on pid plus
        // the exact package name gives 1. A match on pid where the name contains the package is
        // checked in this order: channel 3, marsservice 5, downloader 6, mame 4, else 2. Example:
        // "<pkg>:channel" with our pid gives 3. Every entry that does not match sets -1, so with
        // no match the type ends at -1.
        for (processInfo in processes) {
            val processName = processInfo?.processName ?: continue
            ProcessTypeUtil.processName = processName
            if (processInfo.pid == pid && pkName == processName) {//主进程
                ProcessTypeUtil.processType = 1
                break
            } else if (processInfo.pid == pid && processInfo.processName.contains(pkName)) {//子进程
                if (processInfo.processName.contains("channel")) {
                    ProcessTypeUtil.processType = 3
                } else if (processInfo.processName.contains("marsservice")) {
                    ProcessTypeUtil.processType = 5
                } else if (processInfo.processName.contains("downloader")) {
                    ProcessTypeUtil.processType = 6
                } else if(processInfo.processName.contains("mame")){
                    ProcessTypeUtil.processType = 4
                }else {
                    ProcessTypeUtil.processType = 2
                }
                break
            } else {
                ProcessTypeUtil.processType = -1
            }
        }
        if (sInit) {
            Logger.error("", "had onCreate!!")
            return
        }
        sInit = true
        if (ProcessTypeUtil.processType == -2) {
            throw IllegalArgumentException("must init processType")
        }
        // Plain subprocesses (2) and unmatched processes (-1) stop here and skip all later setup.
        if (ProcessTypeUtil.processType == 2
            || ProcessTypeUtil.processType == -1
        ) {
            return
        }
        onAppParamInit()
    }

    /**
     * Runs on the service handler, posted from onAppParamInit. Modules are registered by
     * class-name string, and after that the credential provider is installed.
     */
    override fun onModuleInit() {
        super.onModuleInit()
        ModuleManager.registerModuleByName("com.sd.modules.game.ui.RoomInit")
        ModuleManager.registerModuleByName("com.sd.modules.user.ui.UserInit")
        ModuleManager.registerModuleByName("com.sd.modules.home.ui.HomeInit")
        ModuleManager.registerModuleByName("com.torsavio.miremex.mame.MameInit")
        bindToken()
    }

    override fun onAppParamInit() {
        val serviceManager = ServiceManager.getInstance()
        val application = BaseApp.getApplication()
        CoreValue.channel = ChannelUtil.getChannel(BaseApp.getApplication())
        CoreValue.app = application
        AppUtils.initEnv(BaseApp.getApplication())
        // Tool processes set up config, services and push, then return before the coroutine, so
        // the three parallel tasks never run in them.
        if (ProcessTypeUtil.isToolProcess()) {//非主进程 也要初始化某些 SDK
            MarsAppConfig.init()
            serviceManager.init(CoreValue.isDebugOrTest())
            registerService(serviceManager)
            initPush()
            return
        } else{
            // Runs in the main process only and resets this flag to false on every start.
            if(ProcessTypeUtil.isMainProcess()) MmkvStore.INSTANCE.putBoolean("can_start_mame_service",false)//游戏服务器开启标识
            // Order matters here. PrefsHelper2.init must come before the policy flag is read and
            // before DeviceIdProvider is given PrefsHelper2.instance. serviceManager.init must
            // come before registerService and the ServiceLocator lookup.
            if (ProcessTypeUtil.isMainOrRemoteProcess()) {
                initRouter1()
                MarsAppConfig.init()
                PrefsHelper2.init(BaseApp.getApplication())
                PrivacyConfig.policyRead = PrefsHelper2.getBoolean2("PROLICY_READ", false)
                HttpManager.init(BaseApp.getApplication(), HttpDnsLookup(), !CoreValue.isDebuggable())
                serviceManager.init(CoreValue.isDebugOrTest())
                registerService(serviceManager)
                ServiceLocator[DeviceIdProvider::class.java].initShareData(PrefsHelper2.instance)
                // Module and delayed init go to the service handler's queue, so they run after
                // this method returns and not inline.
                serviceManager.getServiceHandler().post {
                    this@OtherV2App.onModuleInit()
                    this@OtherV2App.onDelayInit()
                }
            }
        }
        // If any of the three tasks throws, withContext throws too, and the task manager and IM
        // setup below are skipped. Only an exception from initIMSDK itself is caught.
        GlobalScope.launch {
            AppLog.trace("", "onAppParamInit init start")
            val startTime = System.currentTimeMillis()
            withContext(Dispatchers.Default) {
                val dy = async { dyTask() }
                val main = async { mainTask() }
                val other = async { otherTask() }
                dy.await() + main.await() + other.await()
            }
            val endTime = System.currentTimeMillis()
            if (CoreValue.isMainProcess()) {
                TaskManager.instance.init(BaseApp.getContext())
                try {
                    initIMSDK()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            AppLog.trace("", "onAppParamInit init end")

        }
        // Push is set up on the calling thread without waiting for the coroutine above to finish.
        if (ProcessTypeUtil.isMainProcess() || ProcessTypeUtil.isToolProcess()) {
            this@OtherV2App.initPush()
        }
    }

    /**
     * Hook that is called right after serviceManager.init on both the tool path and the
     * main/remote path; it does nothing by default.
     */
    open fun registerService(service: ServiceManager) {
        // Subclasses register their own services here
    }

    /**
     * Any exception from the report service lookup or from its push init is printed and swallowed,
     * so startup goes on.
     */
    open fun initPush() {
        try {
            ServiceLocator[ReportService2::class.java].initPush()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindToken() {
        // In the main process, getToken uses the session token. It falls back to the guest token
        // when there is no session or the token is empty. Other processes read key_token from
        // ConfigStore and get "" if it is missing.
        DeviceIdUtil.authProvider = object : AppCredential {
            private var uniId: String? = null

            override fun getToken(): String {
                return if (CoreValue.isMainProcess()) {
                    val token = ServiceLocator[UserService::class.java].userSession?.token ?: ""
                    if (token.isEmpty()) {
                        ServiceLocator[UserService::class.java].guestInfo.guestToken
                    } else {
                        token
                    }
                } else {
                    ConfigStore.getInstance(BaseApp.gContext)
                        .getString("key_token", "")
                }
            }

            fun getUid(): Long {
                return ServiceLocator[UserService::class.java].userSession?.uid
                    ?: 0L
            }

            override fun getUniqueId(): String {
                if (!uniId.isNullOrEmpty()) {
                    return uniId ?: ""
                }
                uniId = MmkvStore.INSTANCE.getString("UniqueId")
                if (!uniId.isNullOrEmpty()) {
                    return uniId ?: ""
                }
                uniId = ServiceLocator[DeviceIdProvider::class.java].oaid
                if (uniId.isNullOrEmpty()) uniId = DeviceIdUtil.getDeviceId2()
                if (!uniId.isNullOrEmpty()) {
                    uniId = uniId?.filter { it in ' '..'~' }
                    MmkvStore.INSTANCE.putString("UniqueId", uniId ?: "")
                }
                return uniId ?: ""
            }
        }
    }

    /**
     * If CrashProxy.init throws, no user id is set. Otherwise the id comes from the first that
     * applies: a stored account id above 0, then the stored oaid, then a resolved device id.
     * Example: account id 0 and no oaid gives the device id.
     */
    private fun initCrash() {
        try {
            CrashProxy.init(BaseApp.gContext)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            val uid = MmkvStore.INSTANCE.getLong(LoginKeys.accountIdKey, 0L)
            if (uid > 0) {
                CrashProxy.setUserId(uid.toString())
            } else {
                val oaid = PrefsHelper2.getString2("_oaid")
                if (oaid.isNullOrEmpty()) {
                    CrashProxy.setUserId(DeviceIds.resolveDeviceId(BaseApp.getContext()))
                } else {
                    CrashProxy.setUserId(oaid)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Offline push settings are applied before initSDK. EnvSwitcher.appId must be numeric text, or
     * toInt throws a NumberFormatException, which the caller's catch prints.
     */
    fun initIMSDK(
    ) {
        IMManager.INSTANCE.listener = IMListener()
        if (IMManager.INSTANCE.listener == null) {
            return
        }
        //设置离线推送配置
        val settings = TIMOfflinePushSettings()
        settings.isEnabled = true
        TIMManager.getInstance().offlinePushSettings = settings
        //初始化配置
        val sdkConfig = V2TIMSDKConfig()
        sdkConfig.logLevel = 3
        V2TIMManager.getInstance().initSDK(
            BaseApp.gContext,
            EnvSwitcher.appId.toInt(),
            sdkConfig,
            object : V2TIMSDKListener() {
                override fun onConnecting() {
                    // SDK 正在连接到腾讯云服务器
                }

                override fun onConnectSuccess() {
                    // SDK 已经成功连接到腾讯云服务器
                    Logger.debug("", "")
                }

                override fun onConnectFailed(code: Int, error: String) {
                    // SDK 连接服务器失败
                    Logger.debug("", "" + error + "" + code)
                }

                // When the session is taken over elsewhere, this tells the login manager (if there
                // is one) that login is starting and posts a Holder event through CoreUtils.
                override fun onKickedOffline() {
                    super.onKickedOffline()
                    val loginManager =
                        ServiceLocator[UserService::class.java].loginManager
                    loginManager?.onLoginStart()
                    CoreUtils.post(Holder())
                    Logger.debug("", "")
                }
            })
    }

    /**
     * Router logging and debug mode are switched on before init, and only in debug or test builds.
     */
    private fun initRouter1() {
        if (CoreValue.isDebugOrTest()) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(BaseApp.getApplication())
    }

    /**
     * Only debuggable builds try this. It loads a class by reflection and calls its static
     * install. Any failure is logged at level 3 when that level is loggable, and is otherwise
     * ignored.
     */
    private fun initLeakHelper1() {
        if (CoreValue.isDebuggable()) {
            try {
                val clazz = Class.forName("")
                val method = clazz.getMethod("install")
                method.invoke(null)
            } catch (e: Exception) {
                if (Logger.isLoggable(3)) {
                    Logger.write(
                        3,
                        "",
                        "initLeakHelper error",
                        e,
                        true
                    )
                }
            }
        }
    }

}
