/*
 * Adapts an emulator session to the IEmulatorV2 interface so the host app can start, pause,
 * resume, save, load and exit a game held in an EmulatorSession. initAndStartEmulator builds the
 * session from a zip under the save directory, attaches it to the GL renderer and reports the
 * outcome through the start callback. Most other calls do nothing while the game field is null.
 * setPadData turns a packed button bitmask into key numbers and, through setButtonState, sends the
 * emulator core only the keys that changed since the previous call.
 */
package app.emu

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.emu.audio.EmulatorSession
import app.emu.view.EmuGlSurfaceView
import app.glrender.GlRenderer
import app.logging.Logger
import com.torsavio.miremex.mame.callback.JNIMultipleCallBack
import com.torsavio.miremex.mame.callback.JNIRemoteStartGameCallback
import com.torsavio.miremex.mame.callback.JNIResultCallback
import com.torsavio.miremex.mame.emulator.EmulatorUIManager
import com.torsavio.miremex.mame.emulator.IEmulatorV2
import com.torsavio.miremex.mame.helpers.PrefsHelper
import com.torsavio.miremex.mame.helpers.RomsManager
import com.torsavio.miremex.mame.input.InputHandler
import java.io.File

/** host is the activity the emulator runs in; it is cleared when that activity is destroyed. */
class EmulatorBridge(@JvmField var host: Context?) : IEmulatorV2 {
    /**
     * Set through setJniRemoteStartGameCallback; it must be set before initAndStartEmulator, or
     * the start outcome is not reported.
     */
    private var startCallback: JNIRemoteStartGameCallback? = null

    /**
     * Keys held after the last setPadData call; the next call compares against this set to find
     * edges.
     */
    private val prevKeys = HashSet<Int>()
    private val currentKeys = HashSet<Int>()
    private val keysToPress = HashSet<Int>()
    private val keysToRelease = HashSet<Int>()

    /**
     * Sends a pressed state of 1 or a released state of 0 for one key to the core; it does nothing
     * while there is no session or core.
     */
    fun setButtonState(buttonId: Int, pressed: Boolean) {
        if (pressed) {
            game?.emulatorCore?.setId(buttonId, 1)
        } else {
            game?.emulatorCore?.setId(buttonId, 0)
        }
    }

    /**
     * Strips ':' and spaces from the code. A 12-character code, or a type "2" code longer than 12,
     * is used as is. Otherwise the first 8 characters are kept and the tail is passed through
     * padLeft, with a suffix for types "1" and "3". This branch assumes at least 8 characters.
     * Example: type "1", "1234:5678 9A" becomes "123456789A" (10 chars), which gives "12345678",
     * then padLeft("9A", 8), then "v3". It always returns "".
     */
    override fun cheatExecuteAction(s: String?, i: Int, s1: String?): String {
        game?.run {
            val cheatType = s ?: ""
            val rawCode = s1 ?: ""

            val formatCode = rawCode.replace(":", "").replace(" ", "")
            val stringBuilder = StringBuilder()
            if (formatCode.length == 12 || (cheatType == "2" && formatCode.length > 12)) {
                stringBuilder.append(formatCode)
            } else {
                stringBuilder.append(formatCode.substring(0, 8))
                when (cheatType) {
                    "1" -> padLeft(formatCode.substring(8), 8).run {
                        stringBuilder.append(this).append("v3")
                    }
                    "2" -> {
                        stringBuilder.append(padLeft(formatCode.substring(8), 4))
                    }
                    "3" -> padLeft(formatCode.substring(8), 8).run {
                        stringBuilder.append(this).append("v1")
                    }

                    else -> {
                        // Length 12 was handled above, so this branch pads 8–11 characters to 4
                        // and 13–15 to 8. With 16 or more, only the first 8 characters are kept.
                        if (formatCode.length < 12) {
                            stringBuilder.append(padLeft(formatCode.substring(8), 4))
                        } else if (formatCode.length < 16) {
                            stringBuilder.append(padLeft(formatCode.substring(8), 8))
                        }
                    }
                }
            }

            val realCode = stringBuilder.toString()
            Logger.debugGlobal("cheatCode: isEnabled:$i realCode:$realCode")
            // The i argument is passed through as the enabled flag. The !! throws if the session
            // has no core.
            emulatorCore!!.setValue(4, i, realCode)
        }

        return ""
    }

    override fun reMultiInit() {
    }

    /**
     * Wraps the GL view in a FrameLayout that fills nftContainer. It returns the GL view, not the
     * wrapper.
     */
    override fun createEmuView(activity: Activity, nftContainer: ViewGroup): View {
        val glSurfaceView = EmuGlSurfaceView(activity)
        // 外层使用 ViewGroup.LayoutParams (MATCH_PARENT)
        val fl = FrameLayout(activity)
        val viewParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // 创建 FrameLayout 的 LayoutParams，顶部水平居中
        val flParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        flParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        fl.addView(glSurfaceView, flParams)
        nftContainer.addView(fl, viewParams)
        return glSurfaceView
    }

    override fun cutPic(i: Int): String {
        return game?.run {
            RomsManager.getVbaCutPath(getGame(), i)
        } ?: ""
    }

    /**
     * Stops the emulator and audio threads only when frameDirty is set. Otherwise it leaves the
     * session untouched.
     */
    override fun exitGameJava() {
        game?.apply {
            if (frameDirty) {
                emulatorThread.exit()
                audioThread.exit()
                audioTrack = null
            }
        }
    }

    override fun getBtnNum(): Int {
        return 4
    }

    override fun getCheatItemValue(str: String?): String {
        return ""
    }

    override fun getControllerType(): Int {
        return PrefsHelper.getInstance().getControllerType()
    }

    /**
     * The current session. It is replaced by each successful initAndStartEmulator and cleared by
     * release.
     */
    var game: EmulatorSession? = null

    override fun getNumWays(): Int {
        return 8
    }

    override fun getStateFilePath(str: String, i: Int): String {
        return RomsManager.getVbaStaPath(str, i)
    }

    override fun initAndStartEmulator(
        mp: Int,
        cw: Int,
        st: String?,
        title: String,
        saveDir: String?,
    ) {
        // Locks on the class object, so concurrent starts across instances are serialised. This
        // return exits the whole method, so refreshConfig is skipped while a session already has
        // frameDirty set.
        synchronized(EmulatorBridge::class.java) {
            game?.apply {
                if (frameDirty) return
            }

            if (null != saveDir) {
                // Example: saveDir "/data/x" with title "abc" gives "/data/x/roms/abc.zip".
                val gamePath = "$saveDir/roms/${title}.zip"
                Log.d(this.javaClass.simpleName, "initAndStartEmulator gamePath:${gamePath}")
                if (File(gamePath).exists()) {
                    // A null host leaves only the synchronized block, so refreshConfig below still
                    // runs.
                    val context = host ?: return@synchronized
                    game = EmulatorSession(context, saveDir, gamePath)
                    val emulatorUIManager = EmulatorUIManager.getInstance()
                    // The cast throws if the UI manager's view is not an EmuGlSurfaceView. The
                    // renderer gets the session before start2 runs.
                    val emuGlSurfaceView = emulatorUIManager.getIEmuView() as EmuGlSurfaceView
                    val glRenderer: GlRenderer? = emuGlSurfaceView.glRenderer
                    glRenderer?.run {
                        Log.d(this::class.java.simpleName, "setManager")
                        glRenderer.manager = game
                    }

                    if (game?.start2() == true) {
                        startCallback?.onStartGameSuccess(title)
                    } else {
                        startCallback?.onStartError(title, 0, "启动失败")
                    }
                } else {
                    startCallback?.onStartError(title, 0, "不存在${title}.zip")
                }
            }
        }

        // Reached after a start attempt, a missing file or a null saveDir, so the key mapping is
        // reloaded in each of those cases.
        refreshConfig()
    }

    override fun loadFile(i: String) {
        game?.let {
            // Mode 2 is the load path and mode 1, in saveFile, is the save path. The slot string
            // must parse as an Int, or toInt throws.
            it.statePath(2, i.toInt())
        }
    }

    override fun netConnectChange(i: Int) {

    }

    override fun pause() {
        game?.apply {
            // The audio track is paused only when the emulator thread's pause returns true.
            if (emulatorThread.pause() && null != audioTrack) {
                audioTrack?.pause()
            }
        }
    }

    override fun refreshConfig() {
        try {
            val definedKeys = PrefsHelper.getInstance().getDefinedKeys()
            Logger.debugGlobal("definedKeys:$definedKeys")
            // Expects a colon-separated list of integers written into keyMapping from index 0. For
            // example, "3:5:7" sets indices 0–2. A non-number throws inside the loop, and the
            // catch keeps the entries already written.
            val keyParts = definedKeys.split(":").toTypedArray()
            for (i in keyParts.indices) {
                InputHandler.keyMapping[i] = keyParts[i].toInt()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun release() {
        // Clears only the session reference. Stopping the threads is left to exitGameJava.
        game = null
    }

    override fun resetGame() {
        this.game?.run {
            emulatorCore!!.setValue(2, 0, null)
        }
    }

    override fun resume() {
        game?.apply {
            if (frameDirty) {
                emulatorThread.onResume()
                audioTrack?.play()
            }
        }
    }

    override fun saveFile(i: String): String {
        // Parsed before the session check, so a non-numeric slot throws even when no game is
        // running.
        val flags = i.toInt()
        return game?.run {
            statePath(1, flags)
        } ?: ""
    }

    override fun setAnalogData(playerId: Int, x: Float, y: Float) {
    }

    override fun setHolder(surfaceHolder: SurfaceHolder?) {}

    override fun setJNIMultipleCallBack(jNIMultipleCallBack: JNIMultipleCallBack?) {}

    override fun setJNIResultCallback(jNIResultCallback: JNIResultCallback?) {}

    override fun setJniRemoteStartGameCallback(jNIRemoteStartGameCallback: JNIRemoteStartGameCallback?) {
        this.startCallback = jNIRemoteStartGameCallback
    }

    /**
     * Example: btn 0x105 masked by 0x55 is 0x05, giving keys 4 and 6, and bit 0x100 adds key 3.
     * Masked values not listed below, such as 0x11, add no keys from this group.
     */
    override fun setPadData(playerId: Int, btn: Long) {
        val btnInt = btn.toInt()
        currentKeys.clear()
        // 按 0x55 掩码的组合映射为按键编号
        when (btnInt and 0x55) {
            0x01 -> {
                currentKeys.add(4)
            }
            0x04 -> {
                currentKeys.add(6)
            }
            0x5 -> {
                currentKeys.add(4)
                currentKeys.add(6)
            }
            0x10 -> {
                currentKeys.add(5)
            }
            0x14 -> {
                currentKeys.add(5)
                currentKeys.add(6)
            }
            0x50 -> {
                currentKeys.add(5)
                currentKeys.add(7)
            }
            0x40 -> {
                currentKeys.add(7)
            }
            0x41 -> {
                currentKeys.add(4)
                currentKeys.add(7)
            }
        }

        if ((btnInt and 0x100) == 0x100) {
            currentKeys.add(3)
        }
        if ((btnInt and 0x200) == 0x200) {
            currentKeys.add(2)
        }
        if ((btnInt and 0x2000) == 0x2000) {
            currentKeys.add(8)
        }
        if ((btnInt and 0x4000) == 0x4000) {
            currentKeys.add(0)
        }
        if ((btnInt and 0x40000) == 0x40000) {
            currentKeys.add(10)
        }
        if ((btnInt and 0x80000) == 0x80000) {
            currentKeys.add(11)
        }



        // With no previous keys there is nothing to release, so every current key is pressed at
        // once. This also covers every call that follows a call with no keys held.
        if (prevKeys.isEmpty()) {
            for (key in currentKeys) {
                setButtonState(key, true)
            }
            prevKeys.addAll(currentKeys)
            return
        }

// 检测新增的按键和被释放的按键
        keysToPress.clear()
        keysToRelease.clear()

// 检测被释放的按键
        for (key in prevKeys) {
            if (key !in currentKeys) {
                keysToRelease.add(key)
            }
        }

        for (key in currentKeys) {
            if (key !in prevKeys) {
                keysToPress.add(key)
            }
        }

        // Presses are sent before releases. Only keys whose state changed reach the core.
        for (key in keysToPress) {
            setButtonState(key, true)
        }
        for (key in keysToRelease) {
            setButtonState(key, false)
        }

        prevKeys.clear()
        prevKeys.addAll(currentKeys)
    }

    override fun setSpeed(i: Int) {
        // Integer division scales the percentage. For example, 150 becomes 1 and 50 becomes 0.
        game?.emulatorCore?.setValue(6, i / 100, null)
    }

    override fun setValue(i: Int, i2: Int) {
    }

    override fun setVolume(f: Float) {
        game?.run {
            audioTrack?.setVolume(f)
        }
    }

    override fun setWindowSize(i: Int, i2: Int) {
    }
}
