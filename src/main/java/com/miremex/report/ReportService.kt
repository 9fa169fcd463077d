/*
 * Wires the app's reporting together. onStart configures ReportManager, Umeng, the attribution SDK
 * and the Insight stat manager, and fills the shared DeviceInfo parameter map. Most event methods
 * wrap a task in ReportHandler.PostRunnable and post it to ReportManager.handler, so these tasks
 * run on that handler in the order they were posted. Insight events take a separate path: they go
 * as messages to the handler of StatConfig.insightManager. onStart must run before the login and
 * payment methods, because only onStart assigns mUserService.
 */
package com.miremex.report

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.os.Message
import android.view.WindowManager
import app.account.identity.DeviceIdProvider
import app.compass.CompassConstants
import app.core.CoreValue
import app.request.DeviceIdUtil
import app.service.ServiceLocator
import app.logging.LogArchiver
import app.logging.Logger
import app.report.BindCodeReportCoroutine
import app.report.RealReportLogCoroutine
import app.report2.AppEnvConfig
import app.report2.ModuleException
import app.report2.ReportService2
import app.report3.FlushRunnable
import app.report3.OaidFetchTask
import app.report3.ProfileSignInTask
import app.report3.ReportConfig
import app.report3.EventReportTask
import app.report3.ReportEventTask
import app.report3.ReportHandler
import app.report3.ReportManager
import app.report3.UmengInitializer
import app.service.BaseService
import app.service.DependsOn
import app.service.ServiceLifecycle
import app.stat.core.ReportPayload
import app.stat.core.StatConfig
import app.stat.device.AppConfig
import app.stat.device.DeviceInfo
import app.stat.insight.InsightStatManager
import app.storage.MmkvStore
import app.text.StringUtils
import app.user.UserService
import app.util.DeviceIds
import app.push.message.UmengClickHandler
import app.push.message.UmengMessageCallback
import app.push.message.UmengPushHandler
import cn.net.shoot.sharetracesdk.AppData
import cn.net.shoot.sharetracesdk.ShareTrace
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener
import com.miremex.report.push.RouterActivity
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.crash.CrashProxy
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent
import com.umeng.message.UTrack
import com.ut.device.UTDevice
import com.zygote.lib.report.bean.ReportEntry
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import d.j.a.push.PushConfig
import d.j.a.push.PushManager
import d.j.a.push.PushRegisterCallback
import upload.error.UploadException
import upload.listener.UploadListener
import upload.listener.UploadManager
import java.util.HashMap

/**
 * onStart casts its first lifecycle argument to UserService, so the first argument must be the
 * UserService instance.
 */
@DependsOn(
    depend = [
        UserService::class
    ]
)
class ReportService : BaseService(), ReportService2 {

    /**
     * Long-link login timing entry. markLongLoginStartTime creates it on its first call and reuses
     * it after that; until then reportLongLoginResult reports nothing.
     */
    private var mLoginEntry: ReportEntry? = null

    /**
     * Assigned only in onStart. While it is null, onLogin skips all its work and payment events
     * carry userid "null".
     */
    private var mUserService: UserService? = null

    /**
     * Created on the first reportLogToService call and reused by later calls.
     */
    private var mLogHelper: LogArchiver? = null

    companion object {

        const val TAG = "ReportService"
    }

    /**
     * Per-user MMKV key: the fixed prefix with the user id appended, so each user has a separate
     * flag.
     */
    fun getStKey(userId: Long) = "DalroVio_085$userId"

    fun bindInviteCode(userId: Long) {
        val bindStatKey = getStKey(userId)
        // Returns early when the flag stored under this user's key is true; this method only reads
        // the flag.
        if (MmkvStore.INSTANCE.getBoolean(bindStatKey, false)){
            return
        }

        // The install trace arrives asynchronously through the listener. Binding is attempted only
        // when the trace's parsed URL params are non-null and contain a non-empty invite code.
        ShareTrace.getInstallTrace(object : ShareTraceInstallListener {
            override fun onInstall(appData: AppData) {
                Logger.info(TAG, "DalroVio appData=$appData")
                val params = ShareTrace.parseUrlParams(appData.paramsData)
                if (params != null) {
                    val inviteCode = params["yqcode"]
                    if (!inviteCode.isNullOrEmpty()) {
                        // Launched on GlobalScope, so the coroutine is not tied to any service or
                        // screen lifecycle.
                        GlobalScope.launch { BindCodeReportCoroutine(this@ReportService, inviteCode, userId) }
                    }
                }
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                Logger.info(TAG, "DalroVio Get install trace info error. code=$errorCode,msg=$errorMsg")
            }
        })
    }

    /**
     * Deletes the alias under the "UserID" alias type; DelAliasCallback only logs the result.
     */
    override fun delAlias(aliasId: String) {
        PushManager.getInstance().pushAgent.deleteAlias(aliasId, "UserID", DelAliasCallback(aliasId))
    }

    override fun enableTaskWork() {
        Logger.info("ZReport", "enableTaskWork run!!")
        val handler = ReportManager.handler
        // FlushRunnable is queued on ReportManager.handler behind any report tasks already posted
        // there.
        handler.post(FlushRunnable(handler))
    }

    override fun getExtraCrashData(): MutableMap<String, String>? {
        return try {
            // getCrashData is called by reflection as a static method (null receiver). A missing
            // class or method, or any exception it throws, is printed and yields null.
            val clazz = Class.forName("com.dalvenix.core.bugly.BuglyCrash")
            val crashData = clazz.getMethod("getCrashData").invoke(null)
            // A Map result is cast unchecked to MutableMap<String, String>; any other result,
            // including null, gives null.
            if (crashData is Map<*, *>) crashData as MutableMap<String, String> else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun initPush() {
        try {
            val application = BaseApp.getApplication()
            val manager = PushManager.getInstance()
            val config = PushConfig.Builder()
                .application(application)
                .appKey(AppEnvConfig.appKey)
                .appSecret(AppEnvConfig.appSecret)
                .resourcePackageName(application.packageName)
                .channel(DeviceIdUtil.getDeviceId2())
                .logEnabled(CoreValue.isDebugOrTest())
                .listener(UmengMessageCallback())
                .noticeFactory(UmengPushHandler())
                .extra(RouterActivity::class.java.name)
                .build()
            // The manager is initialised before register, so the PushRegisterCallback built from
            // it already holds this config. Exceptions anywhere in this block are printed and not
            // rethrown.
            manager.init(config)
            val pushAgent = PushAgent.getInstance(application)
            pushAgent.register(PushRegisterCallback(manager))
            PushAgent.getInstance(application).setNotificationClickHandler(UmengClickHandler())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun markLongLoginStartTime() {
        if (mLoginEntry == null) {
            mLoginEntry = ReportEntry("LONGLINK_LOGIN")
        }
        // Only the first call creates the entry; each later call runs markStartTime again on that
        // same entry.
        mLoginEntry?.markStartTime()
    }

    override fun onLogin() {
        super.onLogin()
        Logger.info(TAG, "longLogin 2 ReportService")
        // If mUserService or its session is null, nothing beyond the log line happens.
        val user = mUserService?.getUserSession()
        if (user != null) {
            // A session without a user falls back to id 0, and that 0 is still used for sign-in,
            // the alias and invite binding.
            val userId = user.getSessionUser()?.id ?: 0L
            val loginState = user.getLoginState()

            val handler = ReportManager.handler
            // Sign-in runs on ReportManager.handler, ordered after any report tasks posted
            // earlier.
            handler.post(ReportHandler.PostRunnable(handler, ProfileSignInTask(userId, loginState)))

            // resetAlias deletes the alias and then sets it again to this user id.
            resetAlias(userId.toString())
            bindInviteCode(userId)

            // Has an effect only if markLongLoginStartTime created mLoginEntry earlier.
            reportLongLoginResult(true)
            val userIdText = userId.toString()
            Logger.info("Insight", "onLogin userId=$userIdText")
            // Replaces the empty user_id that onStart put into the shared params, so later Insight
            // events carry this id.
            DeviceInfo.DeviceInfoHolder.INSTANCE.getParams().put("user_id", userIdText)
        }
    }

    override fun onLogout() {
        super.onLogout()
        Logger.info(TAG, "report onProfileSignOff")
        val handler = ReportManager.handler
        // Only signs off the Umeng profile; the user_id in the shared DeviceInfo params keeps its
        // last value.
        MobclickAgent.onProfileSignOff()
    }

    override fun onStart(vararg args: ServiceLifecycle) {
        super.onStart(*args)
        // Throws if args is empty or if its first element is not a UserService.
        mUserService = args[0] as UserService
        val channel: String = CoreValue.channel

        // User name, user id, device id and token all start empty in this config.
        val config: ReportConfig = ReportConfig()
        config.setAppKey(AppEnvConfig.appKey)
        config.setAppSecret(AppEnvConfig.appSecret)
        config.setChannel(channel)
        config.setDebug(CoreValue.isDebugOrTest())
        config.setUserName("")
        config.setUserId("")
        config.setDeviceId("")
        config.setToken("")

        val context = BaseApp.getContext()

        // The config is published before the UmengInitializer task below is posted, so it is in
        // place before that task can run.
        ReportManager.config = config

        //初始化友盟相关
        ReportManager.handler.post(ReportHandler.PostRunnable(ReportManager.handler, UmengInitializer(context)))

        //初始化归因sdk
        ShareTrace.init(BaseApp.getApplication())

        // StatConfig and DeviceInfo are process-wide holders. reportInsightEvent and
        // reportInsightActive later read the manager stored into StatConfig.insightManager here.
        val statConfig: StatConfig = StatConfig.StatConfigHolder.INSTANCE
        val appConfig: AppConfig = AppConfig()
        appConfig.setApplication(BaseApp.getContext())
        appConfig.setSecretKey(AppEnvConfig.pushSecret)
        appConfig.setProjectName(AppEnvConfig.serverName)
        appConfig.setFlavor(AppEnvConfig.env)
        appConfig.setChannel(AppEnvConfig.platformVersion)
        appConfig.setEnv(AppEnvConfig.platformName)
        appConfig.setAppId(AppEnvConfig.platformId)
        appConfig.setServerHost(AppEnvConfig.statHost)
        appConfig.setServerName(null)
        Logger.info("Insight", "init")
        statConfig.setAppConfig(appConfig)
        val manager = InsightStatManager(appConfig.getApplication())
        StatConfig.insightManager = manager

        //初始化插入埋点相关
        val deviceInfo: DeviceInfo = DeviceInfo.DeviceInfoHolder.INSTANCE
        val appContext = appConfig.getApplication()
        deviceInfo.setContext(appContext)
        val core = deviceInfo.getParams()

        // The value is computed once and cached in keySecondary. For example, a device with
        // release "13" gives "Android13".
        val cachedSys = CompassConstants.keySecondary
        core.put("sys", (if (cachedSys != null) cachedSys else {
            val regionCode = String.format("Android%s", Build.VERSION.RELEASE)
            CompassConstants.keySecondary = regionCode
            regionCode
        }))
        val regionDisplay = CompassConstants.keyTertiary
        var screenResolution: String? = ""
        // The resolution is read once and cached in keyTertiary. A 1080 by 2340 display gives
        // "1080x2340"; a null WindowManager caches "".
        if (regionDisplay == null) {
            try {
                val wm = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                if (wm == null) {
                    CompassConstants.keyTertiary = ""
                } else {
                    val resolution = Point()
                    val display = wm.defaultDisplay
                    resolution.x = display.width
                    resolution.y = display.height
                    CompassConstants.keyTertiary = "${resolution.x}x${resolution.y}"
                }
            } catch (e: Throwable) {
                Logger.warnThrowable(CompassConstants::class.java, "exception on getScreenResolution info: %s", e)
            }
            // If reading the display throws, keyTertiary stays null, so sr is stored as null and
            // the resolution is read again on the next start.
            screenResolution = CompassConstants.keyTertiary
        }else {
            screenResolution = regionDisplay
        }
        core.put("sr", screenResolution)

        core.put("platform", "Android")
        // app_id is the project name, which appConfig took from AppEnvConfig.serverName above.
        core.put("app_id", statConfig.getAppConfig().getProjectName())
        // A failed package lookup stores an empty app_ver instead of failing start-up.
        val verName = try {
            val packageManager = appContext.getPackageManager()
            val packageName = appContext.getPackageName()
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
        core.put("app_ver", verName)
        core.put("device_brand", Build.BRAND)
        core.put("insight_version", "0.2.6-SNAPSHOT")
        core.put("is_virtual_device", if (CoreValue.emulator) "1" else "0")
        // Starts empty; onLogin fills it with the logged-in user id.
        core.put("user_id", "")

        // Empty placeholders; reportInsightActive later replaces them with the real device ids.
        deviceInfo.setDeviceIds("", "", "")
        deviceInfo.collectDeviceInfo()
    }

    fun putExtraCrashData(key: String, value: String) {
        val data = getExtraCrashData()
        // Writes into the map that getExtraCrashData returns; when that is null, nothing happens.
        data?.put(key, value)
    }

    fun reportAdActive(eventType: Int) {
        val handler = ReportManager.handler
        // The OaidFetchTask gets the event type and a null second argument, and runs on
        // ReportManager.handler.
        handler.post(ReportHandler.PostRunnable(handler, OaidFetchTask(eventType, null)))
    }

    override fun reportError(e: Exception) {
        CrashProxy.postCatchedException(e)
    }

    override fun reportEvent(eventId: String) {
        val handler = ReportManager.handler
        val task = EventReportTask(eventId)
        handler.post(ReportHandler.PostRunnable(handler, task))
    }

    override fun reportException(moduleName: String, tag: String, msg: String) {
        // Passes a null stack, so only the message is reported and no frames are appended.
        reportException(moduleName, tag, msg, null)
    }

    override fun reportFinishPay(orderId: String?, item: String?, amount: Long) {
        val eventParams = HashMap<String, String>()
        val user = mUserService?.getUserSession()
        val userId = user?.getUid()

        // A missing user session gives "null" here, not "", because toString on a null Long?
        // returns "null".
        eventParams.put("userid", userId.toString())
        eventParams.put("orderid", orderId ?: "")
        eventParams.put("item", item ?: "")
        eventParams.put("amount", amount.toString())

        // reportSubmitPay builds the same four fields; the two methods differ only in event id.
        this.reportValuesEvent("__finish_payment", eventParams)
    }

    override fun reportInsightActive() {
        val _clientActiveKey = "client_activate_event"
        val mmkvStore: MmkvStore = MmkvStore.INSTANCE

        // Activation is reported only while the MMKV flag is unset. The flag is set only after the
        // event has been handed off, so the event is sent at most once while the flag persists.
        if (mmkvStore.getBoolean(_clientActiveKey, false)) {
            return
        }

        try {
            val deviceIdService = ServiceLocator.get(DeviceIdProvider::class.java)
            val oaid = deviceIdService.getOaid()
            val oaidOrEmpty = if (oaid != null) oaid else ""
            val deviceId = DeviceIds.resolveDeviceId(BaseApp.getContext())
            val deviceId2 = DeviceIdUtil.getDeviceId2()
            val deviceType = UTDevice.getUtdid(BaseApp.getContext())
            Logger.info("Insight", "onActive")
            val deviceInfo: DeviceInfo = DeviceInfo.DeviceInfoHolder.INSTANCE
            // Real device ids replace the onStart placeholders before the activation event is
            // built.
            deviceInfo.setDeviceIds(deviceId, deviceId2, deviceType)

            val params = deviceInfo.getParams()
            params.put("oaid", oaidOrEmpty)

            // Returns before the flag is set, so a later call tries again once Insight is
            // initialised; an exception thrown in the try block also leaves the flag unset.
            if (StatConfig.insightManager == null) {
                return
            }
            this.reportInsightEvent(_clientActiveKey, null)

            // Set only after reportInsightEvent returns, so a failure earlier in this block leaves
            // the activation to be retried.
            mmkvStore.putBoolean(_clientActiveKey, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun reportInsightEvent(eventKey: String?, params: Map<String, String>?) {
        try {
            // A null key is sent as an empty event key.
            val eventKey = eventKey ?: ""

            val sharedInstance: InsightStatManager? = StatConfig.insightManager
            // Without an initialised manager, the event is logged as an error and dropped.
            if (sharedInstance == null) {
                Logger.error("Insight", "please init first")
                return
            }

            val statPayload = ReportPayload(eventKey)

            // Params are copied one entry at a time into the payload; a null or empty map adds
            // nothing.
            if (!params.isNullOrEmpty()) {
                params.entries.forEach { entry ->
                    statPayload.params.put(entry.key, entry.value)
                }
            }

            Logger.debugFormat("InsightStatManager", "stat:%s", statPayload.toJson())

            // Message what = 0 carries the payload to the Insight manager's handler.
            val msg = Message.obtain()
            msg.what = 0
            msg.obj = statPayload
            sharedInstance.handler.sendMessage(msg)
            val s = StatConfig.insightManager
            val handler = s.handler
            // An empty message with what = 3 follows. It goes to the same handler, so it is queued
            // behind the payload message.
            handler.sendEmptyMessage(3)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 从 "upload/" 处截取上传地址，找不到时原样返回
    private fun splitUrl(url: String): String {
        var result = url
        try {
            result = url.substring(url.indexOf("upload/"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    override fun reportLogToService(throwable: Throwable?) {
        try {
            // Lazily creates the archiver and keeps it in mLogHelper for later calls.
            val logHelper: LogArchiver = mLogHelper ?: LogArchiver().also { mLogHelper = it }

            val config = UploadManager.InstanceHolder.INSTANCE.config
            config.apply {
                // Uploads go to the mizacommon bucket with encryption enabled.
                bucket = "mizacommon"
                encrypted = true
            }
            val uploadConfig = UploadManager.InstanceHolder.INSTANCE.config
            uploadConfig.enabled = false

            // The boolean passed to collectAndZip depends on whether a throwable was given: true when
            // none, false otherwise.
            val file = if (throwable == null) logHelper.collectAndZip(true) else logHelper.collectAndZip(false)

            UploadManager.InstanceHolder.INSTANCE.upload(4, file.absolutePath, object : UploadListener {
                override fun onProgress(info: String, url: String) {
                }

                override fun onSuccess(url: String?, info: String?) {
                    // The summary is "auto" when no throwable was given; otherwise it holds the
                    // throwable's message after a fixed prefix.
                    val summary = if (throwable == null) {
                        "auto"
                    } else {
                        "接口报错:${throwable.message}"
                    }
                    // A null url becomes "", which splitUrl returns unchanged.
                    GlobalScope.launch { RealReportLogCoroutine(splitUrl(url ?: ""), summary) }
                }

                override fun onFailure(bucket: String?, key: String?, exception: UploadException) {
                    // A null bucket appears as "null" in the tag, because of toString on a
                    // nullable value.
                    reportException("reportLogToService", bucket.toString(), "${exception.errorCode} ${exception.message}")
                }
            })
        } catch (r: Exception) {
            r.printStackTrace()
        }
    }

    override fun reportLongLoginFail(errorCode: Int) {
        // Each failure builds a new entry with network state and the error code; mLoginEntry is
        // not involved.
        ReportManager.reportEntry(
            ReportEntry("LONGLINK_LOGIN_FAIL").netState().errorCode(errorCode)
        )
    }

    override fun reportLongLoginResult(isSuccess: Boolean) {
        // Nothing happens if mLoginEntry was never created. Otherwise the same entry object is
        // updated and reported on every call.
        mLoginEntry?.apply {
            if (isSuccess) {
                costTime().success()
            } else {
                success().fail()
            }
            // Inside apply, this is mLoginEntry, so the shared entry itself is what gets reported.
            ReportManager.reportEntry(this)
        }
    }

    override fun reportSubmitPay(orderId: String?, item: String?, amount: Long) {
        val eventParams = HashMap<String, String>()
        val user = mUserService?.getUserSession()
        val userId = user?.getUid()

        eventParams.put("userid", userId.toString())
        eventParams.put("orderid", orderId ?: "")
        eventParams.put("item", item ?: "")
        eventParams.put("amount", amount.toString())

        // Carries the same four fields as reportFinishPay, sent under the submit event id.
        this.reportValuesEvent("__submit_payment", eventParams)
    }

    override fun reportValuesEvent(eventId: String, map: Map<String, String>) {
        val handler = ReportManager.handler
        val task = ReportEventTask(eventId, map)
        val handlerRunnable = ReportHandler.PostRunnable(handler, task)
        // Runnables posted to a Handler run in post order, so value events keep their call order
        // relative to other tasks on ReportManager.handler.
        handler.post(handlerRunnable)
    }

    fun resetAlias(alias: String?) {
        // Deletes the old alias first; the set happens from the delete callback.
        PushManager.getInstance().pushAgent.deleteAlias(alias, "UserID", object : UTrack.ICallBack {
            override fun onMessage(isSuccess: Boolean, message: String?) {
                Logger.warnGlobal(StringUtils.newBuilder("resetAlias:").append(alias).append(" ").append(isSuccess).append(" ").append(message).toString())
                // Runs whether or not the delete succeeded; a null alias is set as an empty
                // string.
                setAlias(alias ?: "")
            }
        })
    }

    fun setAlias(aliasId: String) {
        // SetAliasCallback only logs the result.
        PushManager.getInstance().pushAgent.setAlias(aliasId, "UserID", SetAliasCallback(aliasId))
    }

    /**
     * 手动上报模块内捕获的异常；传入堆栈时，把每一帧的类名和方法名追加到消息后面。
     */
    fun reportException(moduleName: String, tag: String, msg: String, stackWrapkarr: Array<StackTraceElement>?) {
        try {
            // With no stack, msg is reported as is inside a ModuleException.
            if (stackWrapkarr == null) {
                CrashProxy.postCatchedException(ModuleException(moduleName, tag, msg))
            } else {
                val sb: StringBuilder = StringBuilder()
                sb.append(msg).append("\n")
                // Frames are appended with no separator between them. For example, frames A.run
                // and B.call after message m give "m\nA 。runB 。call".
                for (s: StackTraceElement in stackWrapkarr) {
                    sb.append(s.className).append(" 。").append(s.methodName)
                }
                CrashProxy.postCatchedException(ModuleException(moduleName, tag, sb.toString()))
            }
        } catch (e: Exception) {
            // Any exception while building or posting the report is printed and not rethrown.
            e.printStackTrace()
        }
    }
}
