/*
 * Tracks across processes whether the app is in the foreground, reports each change to the server,
 * and periodically schedules StartMameServiceIdleKeep. In the main process the init block resets
 * three MMKV visibility keys to the uninitialised value. onAppVisibleChange then records the
 * main-process and remote-process states separately, plus a combined REAL_VIS value, and a report
 * is sent only when REAL_VIS changes. init registers the object with CoreUtils and starts a
 * five-minute handler loop. delayInit removes some asset folders once.
 */
package com.torsavio.miremex.mame

import app.service.ServiceLocator
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.torsavio.miremex.mame.helpers.RomsManager
import com.torsavio.miremex.mame.service.StartMameServiceIdleKeep
import com.sd.modules.common.base.bean.StartMameServiceEvent
import com.dalvenix.core.app.BaseApp
import app.util.FileUtils
import java.io.File
import app.common.util.ProcessTypeUtil
import app.net.api.UserStatusRequest
import app.storage.MmkvStore
import app.user.UserService
import app.core.CoreUtils
import app.lifecycle3.ForegroundState
import app.logging.Logger
import app.module.ModuleLifecycle
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import net.soltetix.EmptyReply
import net.soltetix.EmptyRequest

class MameInit : ModuleLifecycle {

    companion object {
        private const val VIS_STATE_BACK = 0
        private const val VIS_STATE_FORE = 1
        /**
         * Marks a state that has not been written since the main process started. Reads of a
         * missing key default to it as well.
         */
        private const val VIS_STATE_UN_INIT = -1
        private const val MAIN_VIS = "mainVisV1"
        private const val MAME_VIS = "mameVisV1"
        private const val REAL_VIS = "realVisV1"
    }

    init {
        if (ProcessTypeUtil.isMainProcess()) { //主进程
            MmkvStore.INSTANCE.putInt(MAIN_VIS, VIS_STATE_UN_INIT)
            MmkvStore.INSTANCE.putInt(MAME_VIS, VIS_STATE_UN_INIT)
            MmkvStore.INSTANCE.putInt(REAL_VIS, VIS_STATE_UN_INIT)
        }
    }

    private fun deleteIcon(romsDir: String) {
        val sManager = MmkvStore.INSTANCE
        try {
            // The flag is stored only after all three deletions return. If any call throws, the
            // flag stays unset and the next delayInit tries again.
            if (sManager.getBoolean("is_delete_icon_v1", false)) return
            FileUtils.deleteRecursively(File("$romsDir/help/"))
            FileUtils.deleteRecursively(File("$romsDir/icons-svg/"))
            FileUtils.deleteRecursively(File("$romsDir/overlays/"))
            Logger.debugGlobal("deleteIcon success")
            sManager.putBoolean("is_delete_icon_v1", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the main looper and re-posts itself every 300000 ms (five minutes), whether or not
     * the app is in the foreground. Once init starts it, the loop keeps going for the life of the
     * process.
     */
    private var mTaskHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (!ForegroundState.inBackground) {
                startNameService()
            }
            sendEmptyMessageDelayed(0, 5 * 60 * 1000L)
        }
    }

    override fun init() {
        CoreUtils.register(this)
        mTaskHandler.sendEmptyMessageDelayed(0, 5 * 60 * 1000L)
    }

    override fun delayInit() {
        val rootPath = RomsManager.getRootPath()
        deleteIcon(rootPath)
    }

    override fun registerARouter() {

    }

    override fun registerServices() {

    }

    override fun registerRouterAction() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppVisibleChange(event: ForegroundState.ForegroundToken) {
        // Every visibility change that leaves the app in the foreground also tries to schedule the
        // service.
        if (!ForegroundState.inBackground) {
            startNameService()
        }
        val sManager = MmkvStore.INSTANCE
        val isMainProcess = ProcessTypeUtil.isMainProcess()
        // The main process writes only MAIN_VIS and the remote process writes only MAME_VIS. A
        // process that is neither updates only REAL_VIS.
        val visState = if (ForegroundState.inBackground) {
            VIS_STATE_BACK
        } else {
            VIS_STATE_FORE
        }
        if (isMainProcess) {
            sManager.putInt(MAIN_VIS, visState)
        } else if (ProcessTypeUtil.isRemoteProcess()) {
            sManager.putInt(MAME_VIS, visState)
        }
        if (ForegroundState.inBackground) {
            // Example: the remote process shows MAME with MAME_VIS set to 1, and the main process
            // goes to the background. The app still counts as visible, so REAL_VIS is not changed
            // and nothing is reported.
            if (isMainProcess && sManager.getInt(MAME_VIS, VIS_STATE_UN_INIT) == VIS_STATE_FORE) {
                //代表是主进程要进入后台了，但是判断另一个mame进程是前台状态，不用处理
                return
            }
            // Only a change of REAL_VIS triggers a report, so background events arriving from both
            // processes send a single request.
            if (sManager.getInt(REAL_VIS, VIS_STATE_UN_INIT) != visState) {
                //存储前后台状态, 前后台状态变化时候才通知
                sManager.putInt(REAL_VIS, visState)
                postFun(true)
                Logger.debugGlobal("OnAppVisibleChangeC onBackground")
            }
        } else {
            if (isMainProcess) {
                //主进程进入前台时, 重置mame进程的状态
                sManager.putInt(MAME_VIS, VIS_STATE_UN_INIT)
            }
            // Works the same way for the foreground: REAL_VIS moving from 0 or -1 to 1 sends one
            // foreground report.
            if (sManager.getInt(REAL_VIS, VIS_STATE_UN_INIT) != visState) {
                sManager.putInt(REAL_VIS, visState)
                postFun(false)
                Logger.debugGlobal("OnAppVisibleChangeC onForeground")
            }
        }

    }

    /**
     * 已登录时向服务端上报前后台状态
     */
    private fun postFun(isBack:Boolean){
        val userService = ServiceLocator.getService(UserService::class.java)

        // Requests go out only when a UserService is found and reports login. Otherwise the change
        // is dropped, and it is not sent later because REAL_VIS was already updated.
        if (userService != null && userService.isLogin() == true) {
            // Runs the request in GlobalScope, away from the main thread, and its result is not
            // handled.
            GlobalScope.launch {
                if (isBack) {
                    UserStatusRequest.BackendRequest(EmptyRequest()).requestNetOnly()
                } else {
                    UserStatusRequest.FrontendRequest(EmptyReply()).requestNetOnly()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartMameService(event: StartMameServiceEvent) {
        // Uses the same foreground guard as onAppVisibleChange.
        if (!ForegroundState.inBackground) {
            startNameService()
        }
    }

    private fun startNameService() {
        // Scheduling happens only in the main process, and only once can_start_mame_service is
        // true in MMKV. StartMameServiceIdleKeep then runs when the main message queue next
        // becomes idle.
        if (ProcessTypeUtil.isMainProcess()) { //主进程
            val can = MmkvStore.INSTANCE.getBoolean("can_start_mame_service", false)
            if (!can) return
            // From API 23 the queue comes from the global main handler's looper. Below that,
            // Looper.myQueue() uses the calling thread's queue, and every caller here runs on the
            // main thread.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                BaseApp.gMainHandle.looper.queue.addIdleHandler(StartMameServiceIdleKeep())
            } else {
                Looper.myQueue().addIdleHandler(StartMameServiceIdleKeep())
            }
        }
    }


}
