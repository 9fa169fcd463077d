/*
 * Adapts the IEmulatorV2 interface to the native MarsEmulator bridge, and most calls are forwarded
 * as they are. refreshConfig reads the emu view, input view and input handler from
 * EmulatorManager.emulatorUIManager and pushes the PrefsHelper settings into the emulator and the
 * input layer. createEmuView inflates the software or GL view chosen by the video render mode. It
 * then starts a background read of the game's cheat file, which decides what kind of result
 * tracking is registered with the native side. That registration hands over mJNIResultCallback,
 * which turns native result notifications into report events posted through CoreUtils.
 */
package com.torsavio.miremex.mame.emulator

import app.util.AppUtils
import android.app.Activity
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Point
import android.os.AsyncTask
import android.text.TextUtils
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.MarsEmulator
import com.torsavio.miremex.mame.R
import com.torsavio.miremex.mame.callback.JNIMultipleCallBack
import com.torsavio.miremex.mame.callback.JNIRemoteStartGameCallback
import com.torsavio.miremex.mame.callback.JNIResultCallback
import com.torsavio.miremex.mame.constant.DeviceConstant
import com.torsavio.miremex.mame.helpers.PrefsHelper
import com.torsavio.miremex.mame.helpers.RomsManager
import com.torsavio.miremex.mame.input.InputHandler
import com.torsavio.miremex.mame.model.CheatModel
import com.torsavio.miremex.mame.model.EmulatorResultModel
import com.torsavio.miremex.mame.model.ReportCancelEvent
import com.torsavio.miremex.mame.model.ReportResultEvent
import com.torsavio.miremex.mame.model.ReportStartEvent
import com.torsavio.miremex.mame.onekey.OneKeyBigMove
import com.torsavio.miremex.mame.utils.SaveFileTask
import com.torsavio.miremex.mame.utils.Xml2Obj
import com.torsavio.miremex.mame.views.IEmuView
import app.core.CoreUtils
import app.logging.Logger
import app.text.StringUtils
import java.io.File

/**
 * MAME's [IEmulatorV2] implementation.
 */
class MameEmulatorImpl : IEmulatorV2, DeviceConstant {

    /**
     * Level from the most recent updateResult callback; it stays -1 until the first callback
     * arrives.
     */
    private var lastLevel = -1
    /**
     * Snapshot of native value 52, taken at the end of each full refreshConfig pass; it stays 0
     * until the first pass completes.
     */
    private var oldInMAME = 0

    override fun setJNIResultCallback(callback: JNIResultCallback?) {
    }

    override fun setAnalogData(playerNumber: Int, x: Float, y: Float) {
        MarsEmulator.setAnalogData(playerNumber, x, y)
    }

    override fun setJNIMultipleCallBack(JNIMultipleCallBack: JNIMultipleCallBack?) {
        MarsEmulator.getInstance().setJNIMultipleCallBack(JNIMultipleCallBack)
    }

    override fun setJniRemoteStartGameCallback(jniRemoteStartGameCallback: JNIRemoteStartGameCallback?) {
        MarsEmulator.getInstance()
            .setJniRemoteStartGameCallback(jniRemoteStartGameCallback)
    }

    /**
     * A stored stick-ways preference wins, and -1 means none is stored, so the native value 26 is
     * used instead; a preference of 4 returns 4, while -1 returns whatever getValue(26) reports.
     */
    override fun getNumWays(): Int {
            val prefsStickWays =
                PrefsHelper.getInstance().stickWays
            return if (prefsStickWays != -1) prefsStickWays else MarsEmulator.getValue(26)
        }
    override fun getControllerType(): Int = PrefsHelper.getInstance().controllerType
    override fun getBtnNum(): Int = MarsEmulator.getValue(25)

    override fun release() {
        MarsEmulator.getInstance().exitGameJava()
    }

    /**
     * Skips everything while a restart is pending or the manager is destroyed, and also returns
     * before touching any setting if the input view, input handler or emu view is missing.
     * Settings are then applied in a fixed order: render mode and overlay, key mappings, native
     * flags, sensors, scale, touch-controller state, and finally layout.
     */
    override fun refreshConfig() {
        if (!MarsEmulator.isRestartNeeded()
            && !EmulatorManager.isDestroy) {

            val emulatorUIManager = EmulatorManager.emulatorUIManager
            val imuView = emulatorUIManager.iEmuView
            val inputView = emulatorUIManager.inputView
            val inputHandler = emulatorUIManager.inputHandler
            val prefsHelper = PrefsHelper.getInstance()

            if (inputView == null || inputHandler == null) {
                return
            }
            if (imuView == null) {
                return
            }
            // The activity comes from the input view's context and is used only for the display
            // query in touch-controller state 1.
            val activity = AppUtils.findActivity(inputView.getContext())
            MarsEmulator.setVideoRenderMode(PrefsHelper.getInstance().videoRenderMode)

            updateOverlayFilter()

            // Update the button mappings
            try {
                val definedKeys: String = prefsHelper.getDefinedKeys()
                Logger.debugGlobal("definedKeys:$definedKeys")
                // Mappings are a colon-separated list of integers, one per slot in order:
                // "10:20:30" sets slots 0, 1 and 2 to 10, 20 and 30. A non-numeric entry, or more
                // entries than keyMapping holds, throws; the catch keeps the slots already written
                // and skips the rest.
                val mapStr = definedKeys.split(":")
                val numMap = mapStr.size
                for (i in 0 until numMap) {
                    InputHandler.keyMapping[i] = mapStr[i].toInt()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            MarsEmulator.setDebug(prefsHelper.isDebugEnabled)
            // Threaded sound is the inverse of the sound-sync preference.
            MarsEmulator.setThreadedSound(!prefsHelper.isSoundSync)
            MarsEmulator.updateEmuValues()
            if (prefsHelper.isTiltSensor) {
                inputHandler.tiltSensor.enable()
            } else {
                inputHandler.tiltSensor.disable()
            }
            inputHandler.setTrackballSensitivity(prefsHelper.trackballSensitivity)
            // Trackball movement stays enabled unless the no-move preference is set.
            inputHandler.setTrackballEnabled(!prefsHelper.isTrackballNoMove)

            // Raises the input view above its siblings so the touch controls draw over the
            // emulator view.
            inputView.bringToFront()

            // The state is captured before either toggle, so both checks below test the state as
            // it was on entry.
            val inputMode = inputHandler.inputHandlerState
            if (imuView is IEmuView) {
                val emulatorView = imuView as IEmuView
                emulatorView.setScaleType(prefsHelper.landscapeScaleMode)
            }

            MarsEmulator.setFrameFiltering(prefsHelper.isLandscapeBitmapFiltering)
            // State 1 shows the touch controller, state 3 hides it
            if (inputMode == 1 && !prefsHelper.isLandscapeTouchController) {
                inputHandler.changeState()
            }

            // Because inputMode cannot be both 1 and 3, at most one of these two toggles fires per
            // pass. Any other state is left alone.
            if (inputMode == 3 && prefsHelper.isLandscapeTouchController
            ) {
                inputHandler.changeState()
            }

            // Apply any changes made to the inputMode
            val newInputMode = inputHandler.inputHandlerState
            // Visibility reads the state again after any changeState call, and only state 3 hides
            // the input view.
            if (newInputMode == 3) {
                inputView.setVisibility(View.GONE)
            } else {
                inputView.setVisibility(View.VISIBLE)
            }
            // In state 1 the input view's drawable is cleared and the controller values are
            // re-read through readControllerValues.
            if (newInputMode == 1) {
                inputView.setImageDrawable(null)

                val wm = activity.windowManager
                val dp = wm.defaultDisplay
                val width = dp.width
                val height = dp.height
                val realSize: Point = Point()
                dp.getRealSize(realSize)
                val heightSign = if (realSize.y.toFloat() < 0) -1 else if (realSize.y.toFloat() == 0f) 0 else 1
                inputHandler.readControllerValues()
            }

            oldInMAME = MarsEmulator.getValue(52)

            // The emu view must be a View for this cast. Both views are then re-laid out and
            // redrawn so that the new scale mode and visibility take effect.
            val emuView = imuView as View
            inputView.requestLayout()
            emuView.requestLayout()
            inputView.invalidate()
            emuView.invalidate()
        }
    }

    override fun resume() {
        MarsEmulator.resume()
    }

    override fun setPadData(player: Int, data: Long) {
        // While OneKeyBigMove reports that a combo cannot be clicked, pad input is dropped rather
        // than queued.
        if (OneKeyBigMove.checkCantClickCombo()) {
            return
        }
        Logger.warnGlobal("按下按键:setPadData.$data")
        MarsEmulator.setPadData(player, data)
    }

    override fun setHolder(holder: SurfaceHolder?) {
        MarsEmulator.setHolder(holder)
    }

    override fun setSpeed(speed: Int) {
        // Speeds below 100 are raised to 100 before being stored as native value 30; 50 becomes
        // 100, and 150 stays 150.
        MarsEmulator.setValue(30, if (speed < 100) 100 else speed)
    }

    override fun setWindowSize(width: Int, height: Int) {
        MarsEmulator.setWindowSize(width, height)
    }

    override fun pause() {
        MarsEmulator.pause()
    }

    override fun exitGameJava() {
        MarsEmulator.getInstance().exitGameJava()
    }

    override fun netConnectChange(netState: Int) {
        // The network state is passed through unchanged as native value 201.
        MarsEmulator.setValue(201, netState)
    }

    /**
     * The state is written natively first, and then the path of that slot's file for the current
     * jump game is returned. name must parse as an integer slot index. If parsing or the lookup
     * throws, the save has still happened and an empty string is returned.
     */
    override fun saveFile(name: String): String {
        MarsEmulator.saveFile(name, 1)
        var jumpPath: String = ""
        try {
            jumpPath =
                RomsManager.getGameSavePathByGameNameAndIndex(
                    EmulatorConfig.sJumpGameModel.extra,
                    name.toInt()
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return jumpPath
    }

    override fun loadFile(name: String) {
        MarsEmulator.loadFile(name)
    }

    override fun getStateFilePath(gameName: String, index: Int): String {
        return RomsManager.getGameSavePathByGameNameAndIndex(gameName, index)
    }

    override fun initAndStartEmulator(
        screenWidth: Int,
        screenHeight: Int,
        game: String?,
        bios: String?,
        rompath: String?
    ) {
        MarsEmulator.getInstance().initAndStartEmulator(
            screenWidth,
            screenHeight,
            game,
            bios,
            rompath
        )
    }

    override fun setVolume(volume: Float) {
        MarsEmulator.getInstance().setVolume(volume)
    }

    /**
     * The screenshot is saved under the number as text, but the returned value is RomsManager's
     * cut path, not a path derived from name.
     */
    override fun cutPic(name: Int): String {
        SaveFileTask.cutGamePicture(name.toString())
        return RomsManager.getGameCutPath()
    }

    override fun getCheatItemValue(desc: String): String {
        // A null cheat value from the native side becomes an empty string.
        return MarsEmulator.getCheatItemValue(desc) ?: ""
    }

    /**
     * The old multi state is cleared before it is initialised again.
     */
    override fun reMultiInit() {
        MarsEmulator.getInstance().clearMultiInit()
        MarsEmulator.getInstance().multiInit()
    }

    /**
     * inflate with a non-null parent attaches the layout to it, so the view is then found in
     * parent by id. Render mode 1 selects the software view. Any other mode selects a GL view,
     * using the _ext layout when navBarMode is non-zero. A layout without the expected id throws
     * at the !!.
     */
    override fun createEmuView(context: Activity, parent: ViewGroup): View {

        val emuView: View = if (PrefsHelper.getInstance().videoRenderMode == 1) {
            context.getLayoutInflater().inflate(
                R.layout.emuview_sw,
                parent
            )
            parent.findViewById<View>(R.id.EmulatorViewSW)!!
        } else {
            if (PrefsHelper.getInstance().navBarMode != 0) {
                context.getLayoutInflater().inflate(
                    R.layout.emuview_gl_ext,
                    parent
                )
            } else {
                context.getLayoutInflater().inflate(
                    R.layout.emuview_gl,
                    parent
                )
            }
            parent.findViewById<View>(R.id.EmulatorViewGL)!!
        }
        // The cast requires parent to hand out FrameLayout.LayoutParams. The view is pinned to the
        // top and centred horizontally.
        val emuViewParams = emuView.getLayoutParams() as FrameLayout.LayoutParams
        emuViewParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL

        emuView.setLayoutParams(emuViewParams)
        // Cheat parsing starts only once the view exists; it runs on AsyncTask's executor, so this
        // call returns immediately.
        getCheatValue();
        return emuView
    }

    override fun setValue(mameValue: Int, value: Int) {
        MarsEmulator.setValue(mameValue, value)
    }

    override fun resetGame() {
        // Reset from the first frame, i.e. set index -1
        if (StringUtils.isTrue(
                RomsManager.getFirstFrameState(EmulatorConfig.getJumpGameModel().extra)
            )
        ) {
            EmulatorManager.loadFile((-1).toString())
        } else {
            // Without a true first-frame flag for the jump game, the native reset is used instead.
            MarsEmulator.resetGame()
        }
    }

    /**
     * Reads the cheat XML of the current jump game off the main thread and classifies it by cheat
     * descriptions. A null model or null cheat list means setPkScoreCallback is never called.
     * Entries are scanned in list order and empty descriptions are skipped.
     */
    private fun getCheatValue() {
        AsyncTask.execute(object : Runnable {
            override fun run() {
                val cheatModel = Xml2Obj.readXmlToBean(
                    RomsManager.getCheatFileName(EmulatorConfig.getJumpGameModel().extra)
                )
                if (cheatModel != null) {
                    if (cheatModel.cheat == null) {
                        return
                    }
                    val resultModel = EmulatorResultModel()
                    for (j in cheatModel.cheat.indices) {
                        val cheatInfo: CheatModel.CheatItemModel = cheatModel.cheat[j]
                        if (TextUtils.isEmpty(cheatInfo.desc)) {
                            continue
                        }
                        // The first two descriptions match as substrings and set type 2 with fixed
                        // per-player strings; the remaining ones must match exactly. Type 2 or
                        // type 3 stops the scan.
                        if (cheatInfo.desc.contains("选择失败比赛数")) {
                            resultModel.gameType = 2
                            resultModel.p1FailStr = "选择失败比赛数 PL1"
                            resultModel.p2FailStr = "选择失败比赛数 PL2"
                            break
                        } else if (cheatInfo.desc.contains("选择胜利比赛数")) {
                            resultModel.gameType = 2
                            resultModel.p1FailStr = "选择胜利比赛数 PL1"
                            resultModel.p2FailStr = "选择胜利比赛数 PL2"
                            break
                        } else if (TextUtils.equals("选择当前关卡", cheatInfo.desc)) {
                            // The current-stage entry only records roundStr and keeps scanning, so
                            // a later stage-selection entry overwrites it. If nothing else
                            // matches, gameType keeps whatever EmulatorResultModel starts with.
                            resultModel.roundStr = cheatInfo.desc
                        } else if (TextUtils.equals("选择开始关卡", cheatInfo.desc)
                            || TextUtils.equals("选择关卡", cheatInfo.desc)
                            || TextUtils.equals("选择当前世界关卡", cheatInfo.desc)
                            || TextUtils.equals("选择开始任务阶段", cheatInfo.desc)
                        ) {
                            resultModel.gameType = 3
                            resultModel.roundStr = cheatInfo.desc
                            break
                        }
                    }
                    Logger.debugGlobal("EmulatorResultModel $resultModel")
                    // Registered whenever the cheat list is non-null, even if no description
                    // matched, so the native side then receives the model's initial values.
                    MarsEmulator.setPkScoreCallback(
                        mJNIResultCallback, resultModel.gameType,
                        resultModel.roundStr, resultModel.p1FailStr,
                        resultModel.p2FailStr
                    )
                }
            }
        })
    }

    override fun cheatExecuteAction(
        cheatSelectItem: String?,
        cheatUITextViewType: Int,
        value: String?
    ): String? {
        return MarsEmulator.cheatExecuteAction(cheatSelectItem, cheatUITextViewType, value)
    }

    /**
     * Receives native result notifications, and type selects the action. Natives 75 and 76 are
     * read fresh on every call, and 76 serves as the target score.
     */
    private val mJNIResultCallback: JNIResultCallback = object:JNIResultCallback {

        override fun updateResult(
            type: Int,
            score1: Int,
            score2: Int,
            level: Int,
            coins: Int
        ) {
            // Recorded before type is examined, so it reflects every callback, including ignored
            // types.
            lastLevel = level
            val coinsVal =
                MarsEmulator.getValue(75)
            val targetScore: Int =
                MarsEmulator.getValue(76)
            val coinsTargetStr =
                (("当前硬币:" + coins + ",消耗硬币:"
                        + coinsVal) + ",maxValue=" + targetScore + " "
                        )
            when (type) {
                0 -> {
                    // A coin callback only refreshes the combo state and logs.
                    OneKeyBigMove.updateCombo()
                    Logger.debugGlobal("$coinsTargetStr 投币回调")
                }

                1 ->                      //消耗币
                {
                    // Posts a start event carrying no scores.
                    CoreUtils.post(
                        ReportStartEvent()
                    )
                    Logger.debugGlobal("$coinsTargetStr 消耗币回调")
                }

                2 -> {

                    //对应胜负场 回调 比分
                    Logger.debugGlobal("${coinsTargetStr}比分: $score1:$score2")
                    OneKeyBigMove.updateCombo()
                    // Reports only when a score exactly equals the target. With target 3, a score
                    // of 3:1 posts a kind-1 result and 2:1 posts nothing; a score that jumps past
                    // the target is never reported.
                    if (score1 == targetScore || score2 == targetScore) {
                        CoreUtils.post(
                            ReportResultEvent(
                                1,
                                score1,
                                score2,
                                level,
                                coinsVal,
                                targetScore
                            )
                        )
                    }
                }

                3 -> {
                    //当前关卡结束 上报当前绑定的关卡
                    CoreUtils.post(ReportResultEvent(2, score1, score2, level, coinsVal, targetScore))
                    // The event carries the raw level with kind 2, while the log shows level + 1,
                    // so level 0 appears as stage 1.
                    Logger.debugGlobal("${coinsTargetStr}当前第" + (level + 1) + "关")
                }

                4 -> {
                    Logger.debugGlobal("$coinsTargetStr 取消上报")
                    // Posts a cancel event; any type outside 0 to 4 is ignored after lastLevel is
                    // updated.
                    CoreUtils.post(ReportCancelEvent())
                }

                else -> {}
            }
        }
    }

    /**
     * Picks the portrait or landscape overlay key from the current orientation. When the key
     * differs from the native one, the old bitmap is cleared before any new file is decoded from
     * root/overlays/<key>, and the key "none" leaves it cleared. BitmapFactory.decodeFile yields
     * null for an unreadable file, so a missing overlay also ends up with no bitmap.
     */
    private fun updateOverlayFilter() {
        val overlayFilterKey =
            if (EmulatorManager.orientation == Configuration.ORIENTATION_PORTRAIT) PrefsHelper.getInstance()
                .getPortraitOverlayFilterValue() else PrefsHelper.getInstance()
                .getLandscapeOverlayFilterValue()
        if (MarsEmulator.getOverlayFilterValue() !== overlayFilterKey) {
            MarsEmulator.setOverlayFilterValue(overlayFilterKey)
            MarsEmulator.setFilterBitmap(null)
            if (overlayFilterKey != "none") {
                MarsEmulator.setFilterBitmap(
                    BitmapFactory.decodeFile(
                        RomsManager.getRootPath() + File.separator + "overlays" + File.separator + overlayFilterKey
                    )
                )
            }
        } else MarsEmulator.setOverlayFilterValue(overlayFilterKey)
    }
}
