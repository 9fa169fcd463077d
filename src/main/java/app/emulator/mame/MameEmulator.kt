/*
 * Adapts a shared emulation Manager to the IEmulatorV2 interface, so that host callbacks drive
 * game start, pausing, save states, volume and input for the core. Every runtime call goes through
 * getEmulator(), which builds one Manager on first use, and most core calls are made while holding
 * its lock. Pad input arrives as a bit word in setPadData, which turns it into button numbers and
 * compares them with the previous call. Only the buttons that changed reach setButtonState, which
 * sets or clears per-player bits in RegionDetector.defaults. initAndStartEmulator must run before
 * loadFile, pause, resume or resetGame, because those methods dereference core with !!.
 */
package app.emulator.mame

import android.app.Activity
import android.content.Context
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.torsavio.miremex.mame.callback.JNIMultipleCallBack
import com.torsavio.miremex.mame.callback.JNIRemoteStartGameCallback
import com.torsavio.miremex.mame.callback.JNIResultCallback
import com.torsavio.miremex.mame.emulator.IEmulatorV2
import com.torsavio.miremex.mame.helpers.PrefsHelper
import com.torsavio.miremex.mame.input.InputHandler

import app.emulator.RegionDetector
import app.emulator.base.model.AudioFormat2
import app.emulator.base.model.CoreHolder
import app.emulator.base.model.EmulatorException
import app.emulator.base.model.GameConfig
import app.emulator.base.model.GameSettings
import app.emulator.base.interfaces.FrameRenderer
import app.emulator.base.threads.Manager
import app.emulator.base.views.GlSurfaceView
import app.emulator.base.views.SoftSurfaceView
import app.emulator.game.loader.GameLoader
import app.logging.Logger

import java.io.File

import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext

class MameEmulator(var context: Context)  : IEmulatorV2 {


    /**
     * Buttons held at the end of the previous setPadData call; an empty set makes the next call
     * press everything it sees.
     */
    val lastButtons = HashSet<Int>()
    /**
     * Buttons decoded from the current pad word; the set is cleared and rebuilt on every call.
     */
    val currentButtons = HashSet<Int>()
    /**
     * Scratch sets filled on each call with the buttons that appeared (pressed) or disappeared
     * (released) since the previous word.
     */
    val pressedButtons = HashSet<Int>()
    val releasedButtons = HashSet<Int>()

    /**
     * Turns one button edge into bit changes on RegionDetector.defaults.state, with each player
     * taking an 8-bit slot: player 1 with mapped code 2 gives shift 8 and mask 512.
     */
    fun setButtonState(player: Int, key: Int, pressed: Boolean) {
        // resolve the shared input source on first use
        if (CoreHolder.frameSource == null) {
            // A failure while fetching the detector is rethrown unchecked, so it reaches the
            // caller of setPadData.
            try {
                CoreHolder.frameSource = RegionDetector.defaults.detector
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
        val detector = CoreHolder.frameSource
        if (detector != null) {
            // map the pad button to its core bit mask
            val array = detector.buttonMap
            if (array != null) {
                // key indexes buttonMap directly, so a key past the end of the array throws.
                var code = array[key]
                val d = RegionDetector.defaults
                val shift = player shl 3
                // codes from 1000 up also update the inverted mask
                if (code >= 1000) {
                    code -= 1000
                    // Double inversion makes this clear the mask bits from inverted on press and
                    // set them on release, the opposite of how state changes below.
                    d.inverted = (if (pressed) d.inverted.inv() or (code shl shift) else d.inverted.inv() and (code shl shift).inv()).inv()
                }
                // set or clear the button bits for this player
                d.state = if (pressed) d.state or (code shl shift) else d.state and (code shl shift).inv()
            }
        }
    }

    /**
     * Probes EGL once to pick the renderer, wraps the renderer's view in a full-size FrameLayout
     * added to parent, and returns the chosen view.
     */
    override fun createEmuView(activity: Activity?, parent: ViewGroup?): View {
        // use GL rendering when any EGL config is available, software otherwise
        val egl = EGLContext.getEGL() as EGL10
        val display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
        val version = IntArray(2)
        egl.eglInitialize(display, version)
        // The attribute list holds only EGL_NONE, so any config the display offers counts, up to
        // the 10 slots in eglConfigs.
        val reqAttribs = intArrayOf(EGL10.EGL_NONE)
        val eglConfigs = arrayOfNulls<EGLConfig>(10)
        val numConfigs = IntArray(1)
        egl.eglChooseConfig(
            display,
            reqAttribs,
            eglConfigs,
            eglConfigs.size,
            numConfigs
        )
        // The display is terminated before either view is built, so the probe leaves no EGL state
        // behind.
        egl.eglTerminate(display)
        val config = if (numConfigs[0] > 0) {
            val gl: View
            val renderer: FrameRenderer
            val detector = RegionDetector.defaults
            // In the GL branch the view and the renderer are the same object.
            gl = GlSurfaceView(activity, detector, null)
            renderer = gl as GlSurfaceView
            Pair(gl, renderer)
        } else {
            val s = SoftSurfaceView(activity, RegionDetector.defaults)
            Pair(s, s)
        }
        var view = config.first
        val renderer: FrameRenderer? = config.second
        // A null activity or parent throws here through !!.
        val holder = FrameLayout(activity!!)
        // -1 is MATCH_PARENT, so the holder fills parent and the renderer view fills the holder,
        // pinned to the top centre.
        val lp: ViewGroup.LayoutParams = ViewGroup.LayoutParams(-1, -1)
        val fp =
            FrameLayout.LayoutParams(-1, -1)
        fp.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        holder.addView(renderer!!.view, fp)
        parent!!.addView(holder, lp)
        return view!!
    }

    override fun cheatExecuteAction(cheatGUid: String, uiId: Int, szValue: String): String {
        return ""
    }

    override fun cutPic(player: Int): String  {
        val detector = RegionDetector.defaults
        return detector.getScreenshotPath(player)
    }

    override fun exitGameJava() {
        getEmulator().stop()
    }

    override fun getBtnNum(): Int {
        return 4
    }

    override fun getCheatItemValue(guid: String): String {
        return ""
    }

    override fun getControllerType(): Int {
        return PrefsHelper.getInstance().controllerType
    }

    override fun getNumWays(): Int {
        return 8
    }

    override fun getStateFilePath(gamename: String, slot: Int): String {
        val detector = RegionDetector.defaults
        return detector.getStatePath(slot)
    }

    /**
     * Stops any running loops, then under the manager lock loads the game, reads settings, starts
     * and prepares the core, and only after the lock is released starts new frame and sound loops
     * and reports success.
     */
    override fun initAndStartEmulator(type: Int,
                                      total: Int,
                                      remote: String?,
                                      gamename: String,
                                      path: String
    ) {
        val emulatorRunner = getEmulator()
        val gameConfig = GameConfig()
        gameConfig.id = gamename
        gameConfig.path = path
        gameConfig.name = gamename

        // Clearing paused here means a game started while paused runs at once.
        emulatorRunner.paused.set(false)
        // Old loops are destroyed before the new game loads, so they never tick against a core
        // being restarted.
        if (emulatorRunner.frameLoop != null) {
            emulatorRunner.frameLoop!!.destroy()
        }
        if (emulatorRunner.soundLoop != null) {
            emulatorRunner.soundLoop!!.destroy()
        }

        synchronized(emulatorRunner.lock) {
            var gl =
                GameLoader.load(emulatorRunner.context, emulatorRunner.core!!, gameConfig)

            PreferenceManager
                .getDefaultSharedPreferences(emulatorRunner.context).edit().putString("", gl?.key).apply()

            val gameSettings = GameSettings()
            gameSettings.zapper = (emulatorRunner.context
                ?.getSharedPreferences("${gameConfig.name}.gamepref",
                    Activity.MODE_PRIVATE)?.getBoolean("game_pref_zapper", false)) ?: false

            gameSettings.timeshift = (PreferenceManager
                .getDefaultSharedPreferences(emulatorRunner.context)
                .getBoolean("game_pref_ui_timeshift", false)) ?: false

            gameSettings.loadSav = (PreferenceManager
                .getDefaultSharedPreferences(emulatorRunner.context)
                .getBoolean("general_pref_load_sav_files", true)) ?: true

            gameSettings.saveSav = (PreferenceManager
                .getDefaultSharedPreferences(emulatorRunner.context)
                .getBoolean("general_pref_save_sav_files", true)) ?: true

            val formats = emulatorRunner.core!!.getAudioConfig().getAudioFormats()

            // A stored value that is not a number throws NumberFormatException here.
            gameSettings.quality = PreferenceManager
                .getDefaultSharedPreferences(emulatorRunner.context)
                .getString("general_pref_quality", "1")?.toInt() ?: 0
            // The quality index is capped at the last format: quality 3 with two formats picks
            // index 1.
            var af: AudioFormat2? = formats.get(gameSettings.quality.coerceAtMost(formats.size - 1))
            val mute = PreferenceManager
                .getDefaultSharedPreferences(emulatorRunner.context)
                .getBoolean("general_pref_mute", false) ?: false
            // Muting passes a null format to the core, and soundEnabled then stops the sound loop
            // from being created below.
            if (mute) af = null
            emulatorRunner.soundEnabled = af != null

            emulatorRunner.core!!.start(gl, af, gameSettings)

            Logger.debug("", emulatorRunner.context.externalCacheDir?.absolutePath)

            engine@ run {
                val context = emulatorRunner.context
                var engine: String? = File(gameConfig.path).parent
                // Save data goes next to the game file when that directory is writable and is not
                // the external cache dir; otherwise RegionDetector's cachePath is used.
                if (File(engine!!).canWrite() && engine != context.externalCacheDir?.absolutePath) {
                    // can write and is not internal cache
                } else {
                    engine = RegionDetector.defaults.cachePath
                }

                // The base name keeps the file name up to its first dot, so "/roms/sf2.zip" gives
                // "/roms/sf2".
                val basePath = "$engine/${File(gameConfig.path).name?.substringBefore(".") ?: ""}"
                emulatorRunner.core!!.prepare(gameConfig.path, engine,basePath)
            }

            emulatorRunner.core!!.setRequest(0);
        }
        emulatorRunner.frameLoop = emulatorRunner.FrameLoop()
        // With an fps of 60 and integer division, period is 166 and step is (16.6 + 0.5).toInt() =
        // 17.
        emulatorRunner.frameLoop!!.period = 10000 / emulatorRunner.core!!.getVideoConfig().fps
        emulatorRunner.frameLoop!!.step =
            (emulatorRunner.frameLoop!!.period / 10f + 0.5).toInt()
        emulatorRunner.frameLoop?.start()
        if (emulatorRunner.soundEnabled)
        emulatorRunner.soundLoop = emulatorRunner.SoundLoop().apply { start() }
        // Key mapping is reloaded on every start, so preference edits made between games take
        // effect.
        refreshConfig()
        startCallback?.onStartGameSuccess(gamename)
    }

    /**
     * A null or non-numeric slot falls back to 0; the core must already be ready or
     * EmulatorException is thrown before the lock is taken.
     */
    override fun loadFile(slot: String?) {
        val emulatorRunner = getEmulator()
        val slot = try { slot!!.toInt()}catch (j: Exception) {0}
        if (!emulatorRunner.core!!.isReady()) throw EmulatorException("unexpected")
        synchronized(emulatorRunner.lock) {
            with(emulatorRunner.core!!)
            {
                // setRequest(-1) is issued under the same lock, right before loadState.
                setRequest(-1)
                loadState(slot)
            }
        }
    }

    override fun netConnectChange(status: Int) {

    }

    /**
     * Calls are idempotent: pauseLock with the paused flag makes a second pause a no-op, and the
     * frame loop's own flag is set under that loop's lock.
     */
    override fun pause() {
        val emulatorRunner = getEmulator()
        synchronized(emulatorRunner.pauseLock) {
            if (!emulatorRunner.paused.get()) {
                Logger.info("EmulatorRunner", "--PAUSE EMULATION--")
                emulatorRunner.paused.set(true)
                emulatorRunner.core!!.pause()
                emulatorRunner.frameLoop?.let {
                    synchronized(it.lock) { it.paused = true }
                }
            }
        }
    }

    /**
     * Splits PrefsHelper's colon-separated key list and stores each number in
     * InputHandler.keyMapping by position; a non-numeric entry or a list longer than the mapping
     * stops the loop, keeps the entries already written and is only printed.
     */
    override fun refreshConfig(){
        try {
            val definedKeys =PrefsHelper.getInstance().definedKeys
            Logger.debugGlobal("definedKeys:$definedKeys")
            val strings = Regex(":").split(
                definedKeys, 0
            ).toTypedArray()
            for (i in strings.indices){
                InputHandler.keyMapping[i] = Integer.valueOf(strings[i])
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }


    override fun reMultiInit() {

    }

    /**
     * Stops the manager before destroying the loops; either loop may already be null.
     */
    override fun release() {
        getEmulator().stop()

        with(getEmulator()) {
            soundLoop?.destroy()
            frameLoop?.destroy()
        }
    }
    override fun resetGame() {
        val emulatorRunner = getEmulator()
        synchronized(emulatorRunner.lock) {
            emulatorRunner.core!!.reset()
        }
    }

    /**
     * The core resumes before the frame loop is woken, and paused is cleared last, still inside
     * pauseLock.
     */
    override fun resume() {
        val emulatorRunner = getEmulator()
        synchronized(emulatorRunner.pauseLock) {
            if (emulatorRunner.paused.get()) {
                Logger.info("EmulatorRunner", "--UNPAUSE EMULATION--")
                emulatorRunner.core!!.resume()
                with(emulatorRunner.frameLoop) {
                    emulatorRunner.frameLoop?.wakeUp()
                }
                emulatorRunner.paused.set(false)
            }
        }
    }

    /**
     * A non-numeric slot string saves to slot 0.
     */
    override fun saveFile(slot: String): String? {
        val emulatorRunner = getEmulator()
        val slot = try { slot.toInt()}catch (j: Exception) {0}
        return emulatorRunner.saveState(slot)
    }


    override fun setAnalogData(player: Int, x: Float, y: Float) {

    }

    override fun setHolder(holder: SurfaceHolder?) {

    }

    override fun setJNIMultipleCallBack(callback: JNIMultipleCallBack?) {

    }

    override fun setJNIResultCallback(callback: JNIResultCallback?) {

    }

    private var startCallback: JNIRemoteStartGameCallback? = null

    override fun setJniRemoteStartGameCallback(jniRemoteStartGameCallback: JNIRemoteStartGameCallback?) {
        startCallback = jniRemoteStartGameCallback
    }

    /**
     * Decodes the pad word into button numbers 0 to 9, then sends setButtonState only the
     * differences from the previous call, so a held button is not sent again.
     */
    override fun setPadData(custom: Int, pad: Long) {

        val p = pad.toInt()
        currentButtons.clear()
        // Masking with 85 keeps bits 0, 2, 4 and 6; only the eight values listed below add
        // buttons, and any other mix of those bits adds none.
        val z = (p and 85)
        when (z) {
            1 -> {
                currentButtons.add(6)
            }
            4 -> {
                currentButtons.add(8)
            }
            5 -> {
                currentButtons.add(6)
                currentButtons.add(8)
            }
            16 -> {

                currentButtons.add(7)
            }
            20 -> {
                currentButtons.add(8)
                currentButtons.add(7)
            }
            64 -> {
                currentButtons.add(9)
            }
            65 -> {
                currentButtons.add(6)
                currentButtons.add(9)
            }
            80 -> {
                currentButtons.add(9)
                currentButtons.add(7)
            }
        }
        // The remaining bits are tested one by one; for p = 8449 (8192 + 256 + 1) the buttons are
        // 6, 4 and 0.
        if ((p and 256) == 256) {
            currentButtons.add(4)
        }
        if ((p and 512) == 512) {
            currentButtons.add(5)
        }
        if ((p and 8192) == 8192) {
            currentButtons.add(0)
        }
        if ((p and 16384) == 16384) {
            currentButtons.add(1)
        }
        if ((p and 4096) == 4096) {
            currentButtons.add(2)
        }
        if ((p and 32768) == 32768) {
            currentButtons.add(3)
        }

        // lastButtons is also empty after a call in which nothing was held, so this branch sends
        // presses again for whatever is held next.
        if (lastButtons.isEmpty()) {
            // 初始化第一次
            currentButtons.forEach {
                setButtonState(custom,it,true)
            }
            lastButtons.addAll(currentButtons)
        } else {
            // 找出获得的按键
            pressedButtons.clear()
            releasedButtons.clear()
            // 找出失去的按键
            lastButtons.forEach {
                if (!currentButtons.contains(it)) {
                    releasedButtons.add(it)
                }
            }

            currentButtons.forEach {
                if (!lastButtons.contains(it)) {
                    pressedButtons.add(it)
                }
            }
            pressedButtons.forEach {
                setButtonState(custom,it,true)
            }
            releasedButtons.forEach {
                setButtonState(custom,it,false)
            }
            // Snapshot the current set so the next call compares against it.
            lastButtons.clear()
            lastButtons.addAll(currentButtons)
        }

    }

    override fun setSpeed(speed: Int) {

    }

    override fun setValue(key: Int, value: Int) {

    }

    /**
     * Does nothing when the detector has no audio track.
     */
    override fun setVolume(volume: Float) {
        val detector = RegionDetector.defaults
        detector.audioTrack?.setVolume(volume)
    }

    override fun setWindowSize(width: Int, height: Int) {

    }



    /**
     * Built once on the first getEmulator call and shared by every method; the Manager keeps the
     * context this emulator was constructed with.
     */
    val emulatorLazy: kotlin.Lazy<Manager> = lazy {
        Manager(RegionDetector.defaults, context)
    }

    fun getEmulator() = emulatorLazy.value
}
