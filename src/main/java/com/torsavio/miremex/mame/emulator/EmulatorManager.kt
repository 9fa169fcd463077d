/*
 * Holds one emulator backend installed through setEmulator and forwards every IEmulatorV2 call to
 * it, returning fallback values such as an empty string, -1 or a blank View when no backend is
 * set. It also keeps its own state that the backend does not track: a pause flag, a short screen
 * recording and the detected device model. Game-state and orientation answers come from
 * EmulatorConfig and EmulatorUIManager. setEmulator must run before the forwarding calls do
 * anything. release clears the backend, the UI manager and the config together, and detectDevice
 * fills in the value that isDevice compares against.
 */
package com.torsavio.miremex.mame.emulator

import app.util.AppUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.preference.PreferenceManager
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import app.common.util.ProcessTypeUtil
import app.logging.Logger
import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.MarsEmulator
import com.torsavio.miremex.mame.callback.JNIMultipleCallBack
import com.torsavio.miremex.mame.callback.JNIRemoteStartGameCallback
import com.torsavio.miremex.mame.callback.JNIResultCallback
import com.torsavio.miremex.mame.helpers.ContextHelper
import com.torsavio.miremex.mame.helpers.PrefsHelper
import com.torsavio.miremex.mame.helpers.RomsManager
import com.torsavio.miremex.mame.onekey.ScreenRecordHelper
import com.dalvenix.core.app.BaseApp

object EmulatorManager : IEmulatorV2 {
    /**
     * Null until setEmulator runs and again after release; every forwarding call is skipped safely
     * while it is null.
     */
    private var mEmulator: IEmulatorV2? = null
    private var mScreenRecordHelper: ScreenRecordHelper? = null
    /**
     * Only pause and resume change this, and release clears it. It records that the call was made,
     * so it flips even when no backend is set.
     */
    var isPaused = false
        private set
    /**
     * Keeps startRecord from starting a second recording while one is running; stopRecord clears
     * it.
     */
    private var isRecording = false
    /**
     * Stays 1 unless detectDevice matches a known model, which sets it to 2 through 5.
     */
    private var deviceDetected = 1

    fun setEmulator(emulator: IEmulatorV2?) {
        mEmulator = emulator
    }

    /**
     * Example: after detectDevice runs on a device whose model is "SHIELD", isDevice(3) returns
     * true and isDevice(1) returns false.
     */
    fun isDevice(devIndex: Int): Boolean {
        return deviceDetected == devIndex
    }

    val context: Context
        get() = ContextHelper.getContext()

    /**
     * 当inputHandler为null时表示模拟器环境已销毁
     * @return
     */
    val isDestroy: Boolean
        get() = EmulatorUIManager.getInstance().inputHandler == null

    /**
     * 开始录像，4s后自动停止
     */
    fun startRecord(saveName: String) {
        if (isRecording) return
        // Asterisks are removed from the save name before it becomes the video file name.
        initScreenRecordHelper(saveName.replace("*", ""))
        // If there is no top activity, no helper is built, nothing starts and isRecording stays
        // false.
        mScreenRecordHelper?.let {
            it.startRecord()
            isRecording = true
            Logger.warnGlobal("ScreenRecordHelper${isRecording}")
            // Schedules mRecordTask on the main handler 4000 ms later, so each recording stops by
            // itself after four seconds.
            BaseApp.gMainHandle.postDelayed(mRecordTask, 1000 * 4L)
        }
    }

    /**
     * 停止录像
     */
    fun stopRecord() {
        // Does nothing unless a recording is running. Nulling the helper makes the next
        // startRecord build a new one with the new file name.
        if (isRecording) {
            Logger.warnGlobal("ScreenRecordHelper stopRecord${isRecording}")
            mScreenRecordHelper?.stopRecord()
            isRecording = false;
            mScreenRecordHelper = null;
        }
    }

    private fun initScreenRecordHelper(fileName: String) {
        // Reuses an existing helper. Because stopRecord drops the helper, each recording normally
        // gets a fresh helper tied to the current top activity.
        if (mScreenRecordHelper == null) {
            val activity = BaseApp.gStack.topActivity
            if (activity != null) {
                // The listener callbacks are empty, so recording progress is tracked only through
                // isRecording. Videos are written under the video folder of RomsManager's root
                // path.
                mScreenRecordHelper = ScreenRecordHelper(activity, object : ScreenRecordHelper.OnVideoRecordListener {
                    override fun onBeforeRecord() {}
                    override fun onStartRecord() {}
                    override fun onEndRecord() {}
                    override fun onCancelRecord() {}
                }, "${RomsManager.getRootPath()}/video/", fileName)
            }
        }
    }

    /**
     * True while a game runs or when the game is an FC or GBA one, even before the engine
     * reports running.
     */
    fun isRunGame(): Boolean {
        return EmulatorConfig.isRun() || EmulatorConfig.getJumpGameModel().isSimulatorType3Or4() || EmulatorConfig.getJumpGameModel().isSimulatorType2()
    }

    override fun initAndStartEmulator(
        type: Int,
        emuMode: Int,
        jp: String?,
        rom: String?,
        path: String?
    ) {
        mEmulator?.initAndStartEmulator(type, emuMode, jp, rom, path)
    }


    /**
     * The backend is paused first, then the flag is set.
     */
    override fun pause() {
        mEmulator?.pause()
        isPaused = true
    }

    override fun resume() {
        mEmulator?.resume()
        isPaused = false
    }

    /**
     * Releases the backend before dropping the reference. It then releases the UI manager and
     * resets the config. If no game info remains after the reset, it schedules the process to be
     * killed with a delay of 200.
     */
    override fun release() {
        mEmulator?.release()
        isPaused = false
        mEmulator = null
        emulatorUIManager.release()
        EmulatorConfig.reset()
        if (EmulatorConfig.getGameInfo() == null) {
            ProcessTypeUtil.killProcessDelayed(200)
        }
    }

    override fun setHolder(holder: SurfaceHolder?) {
        mEmulator?.setHolder(holder)
    }

    override fun loadFile(name: String) {
        mEmulator?.loadFile(name)
    }

    /**
     * Returns an empty string when no backend is set; getCheatItemValue, getStateFilePath and
     * cutPic do the same.
     */
    override fun saveFile(name: String): String {
        return mEmulator?.saveFile(name) ?: ""
    }

    override fun cheatExecuteAction(cheatItemName: String?, number: Int, value: String?): String? {
        return mEmulator?.cheatExecuteAction(cheatItemName, number, value)
    }

    override fun getCheatItemValue(desc: String): String {
        return mEmulator?.getCheatItemValue(desc) ?: ""
    }

    override fun getStateFilePath(gameName: String, gameCharacteristic: Int): String {
        return mEmulator?.getStateFilePath(gameName, gameCharacteristic) ?: ""
    }

    override fun createEmuView(context: Activity, parent: ViewGroup): View {
        // Returns a blank View when no backend is set, so the caller always gets a View it can add
        // to the parent.
        return mEmulator?.createEmuView(context, parent) ?: View(context)
    }

    override fun setPadData(index: Int, data: Long) {
        mEmulator?.setPadData(index, data)
    }

    override fun setAnalogData(index: Int, x: Float, y: Float) {
    }

    override fun setValue(key: Int, value: Int) {
        mEmulator?.setValue(key, value)
    }

    override fun resetGame() {
        mEmulator?.resetGame()
    }

    override fun refreshConfig() {
        mEmulator?.refreshConfig()
    }

    override fun netConnectChange(issOneself: Int) {
        mEmulator?.netConnectChange(issOneself)
    }

    override fun setWindowSize(width: Int, height: Int) {
        mEmulator?.setWindowSize(width, height)
    }

    override fun cutPic(emuData: Int): String {
        return mEmulator?.cutPic(emuData) ?: ""
    }

    override fun setVolume(vol: Float) {
        mEmulator?.setVolume(vol)
    }

    override fun setSpeed(speed: Int) {
        mEmulator?.setSpeed(speed)
    }

    override fun exitGameJava() {
        mEmulator?.exitGameJava()
    }

    override fun setJNIResultCallback(resultListener: JNIResultCallback?) {
        mEmulator?.setJNIResultCallback(resultListener)
    }

    override fun setJNIMultipleCallBack(multipleCallBack: JNIMultipleCallBack?) {
        mEmulator?.setJNIMultipleCallBack(multipleCallBack)
    }

    override fun setJniRemoteStartGameCallback(jniResultListener: JNIRemoteStartGameCallback?) {
        mEmulator?.setJniRemoteStartGameCallback(jniResultListener)
    }

    /**
     * -1 means no backend is set; getNumWays uses the same fallback.
     */
    override fun getBtnNum(): Int = mEmulator?.getBtnNum() ?: -1

    override fun getNumWays(): Int = mEmulator?.getNumWays() ?: -1

    /**
     * Read from preferences rather than from the backend, so it works even when no emulator is
     * set.
     */
    override fun getControllerType(): Int = PrefsHelper.getInstance().controllerType

    val isLightgun: Boolean
        get() = PrefsHelper.getInstance().isLightgun

    override fun reMultiInit() {
        mEmulator?.reMultiInit()
    }

    val emulatorUIManager: EmulatorUIManager
        get() = EmulatorUIManager.getInstance()
    /**
     * Because && binds tighter than ||, the engine flag is checked only for MAME games; FC
     * and GBA games count as in-game on their own.
     */
    val isInMAME: Boolean
        get() = EmulatorConfig.getJumpGameModel()
            .isSimulatorType1() && EmulatorConfig.isInMAME() || EmulatorConfig.getJumpGameModel().isSimulatorType2()
                || EmulatorConfig.getJumpGameModel().isSimulatorType3Or4()
    /**
     * Defaults to landscape when there is no input view. It uses the activity configuration's
     * orientation, and only when that is undefined does it compare the display size. For example,
     * 1080x1920 gives portrait, 1920x1080 gives landscape and equal sides give square.
     */
    val orientation: Int
        get() {
            var rotation: Int = Configuration.ORIENTATION_LANDSCAPE
            val mInputView = emulatorUIManager.inputView

            if (mInputView != null) {
                val ac = AppUtils.findActivity(mInputView.context)
                val display = ac.windowManager.defaultDisplay

                val displayInfoOrientation =
                    ac.resources.configuration.orientation

                if (displayInfoOrientation == Configuration.ORIENTATION_UNDEFINED) {
                    val configurationOrientation = ac.resources.configuration.orientation

                    if (configurationOrientation == Configuration.ORIENTATION_UNDEFINED) {
                        if (display.width == display.height) {
                            rotation = Configuration.ORIENTATION_SQUARE
                        } else if (display.width < display.height) {
                            rotation = Configuration.ORIENTATION_PORTRAIT
                        } else {
                            rotation = Configuration.ORIENTATION_LANDSCAPE
                        }
                    } else {
                        rotation = configurationOrientation
                    }

                } else {
                    rotation = displayInfoOrientation
                }
            }

            return rotation
        }

    /**
     * Posted by startRecord. Calling stopRecord here does nothing if the recording was already
     * stopped by hand.
     */
    private var mRecordTask: Runnable = Runnable {
        Logger.warnGlobal("ScreenRecordHelper mRecordTask${EmulatorManager.isRecording}")
        EmulatorManager.stopRecord()
    }

    /**
     * Passes activity results to the current recording helper; they are ignored when no helper
     * exists.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        mScreenRecordHelper?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 检测当前设备
     */
    fun detectDevice() {
        MarsEmulator.setMAME4droid()
        val isOUYALLARGE = Build.MODEL == "OUYA Console"
        val isShield = Build.MODEL == "SHIELD"
        val isS7800 = Build.MODEL == "S7800"
        val isGamepad2 = Build.MODEL == "ARCHOS GAMEPAD2"

        // Default shared preferences are read here, and each model's defaults are written here.
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)

        // Each model branch writes its defaults only once, guarded by its own marker key. Later
        // changes the user makes to those preferences are therefore not overwritten on the next
        // detection.
        if (isOUYALLARGE) {
            if (!preferences.getBoolean("ouya_2", false)) {
                val prefsEditor = preferences.edit()
                prefsEditor.putBoolean("ouya_2", true)
                prefsEditor.putBoolean("PREF_LANDSCAPE_TOUCH_CONTROLLER", false)
                prefsEditor.putBoolean("PREF_LANDSCAPE_BITMAP_FILTERING", true)
                prefsEditor.putString("PREF_GLOBAL_NAVBAR_MODE", "0")
                prefsEditor.putString("PREF_GLOBAL_RESOLUTION_3", "11")
                prefsEditor.putString("PREF_AUTOMAP_OPTIONS_4", "3")
                // apply writes asynchronously; deviceDetected is set straight away without waiting
                // for the write to finish.
                prefsEditor.apply()
            }
            deviceDetected = 2
        } else if (isShield) {
            if (!preferences.getBoolean("shield_3", false)) {
                val prefsEditor = preferences.edit()
                prefsEditor.putBoolean("shield_3", true)
                prefsEditor.putBoolean("PREF_LANDSCAPE_TOUCH_CONTROLLER", false)
                prefsEditor.putString("PREF_GLOBAL_NAVBAR_MODE", "0")
                prefsEditor.putBoolean("PREF_LANDSCAPE_BITMAP_FILTERING", true)
                prefsEditor.putString("PREF_GLOBAL_RESOLUTION_3", "14")
                prefsEditor.apply()
            }
            deviceDetected = 3
        } else if (isS7800) {
            if (!preferences.getBoolean("S7800", false)) {
                val prefsEditor = preferences.edit()
                prefsEditor.putBoolean("S7800", true)
                prefsEditor.putBoolean("PREF_LANDSCAPE_TOUCH_CONTROLLER", false)
                prefsEditor.putString("PREF_GLOBAL_NAVBAR_MODE", "0")
                prefsEditor.apply()
            }
            deviceDetected = 4
        }
        // A separate if rather than an else-if. Build.MODEL is a single string, so at most one
        // model check can match and deviceDetected ends as exactly one of 1 through 5.
        if (isGamepad2) {
            if (!preferences.getBoolean("GAMEPAD2", false)) {
                val prefsEditor = preferences.edit()
                prefsEditor.putBoolean("GAMEPAD2", true)
                prefsEditor.putBoolean("PREF_LANDSCAPE_TOUCH_CONTROLLER", false)
                prefsEditor.apply()
            }
            deviceDetected = 5
        }
    }
}
