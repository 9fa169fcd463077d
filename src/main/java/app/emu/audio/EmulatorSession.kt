/*
 * Runs one emulator session. It builds a streaming mono AudioTrack, the core, an audio playback
 * thread and a frame-loop thread, and start2 then loads the native core and the game and starts
 * all three. The frame loop's stop callback uses frameDirty to decide whether to deinitialize the
 * core and drop the cached bitmap that vbaFrame hands out.
 */
package app.emu.audio

import android.content.Context
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import app.emu.api.Emulator
import app.emu.capture.ScreenshotSaver
import app.emu.config.EmulatorSettings
import app.emu.impl.EmulatorImpl
import app.util.AppUtils.useCacheLibDir
import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.helpers.ContextHelper
import com.torsavio.miremex.mame.helpers.RomsManager
import java.io.File
import java.nio.ByteBuffer

class EmulatorSession(
    private val context: Context,
    private val romDir: String?,
    private val gamePath: String
) {
    var audioTrack: AudioTrack?
    @JvmField
    val emulatorCore: Emulator
    @JvmField
    val audioThread: AudioPlaybackThread
    @JvmField
    val emulatorThread: EmulatorThread
    var frameDirty = false
    private var frame: Bitmap? = null

    init {
        // The track plays 16-bit mono PCM at this rate, with the smallest buffer the platform
        // allows for streaming mode.
        val sampleRate = 32768
        val minBufferSize =
            AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT)
        audioTrack = AudioTrack(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build(),
            AudioFormat.Builder()
                .setSampleRate(sampleRate)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build(),
            minBufferSize, AudioTrack.MODE_STREAM, AudioManager.AUDIO_SESSION_ID_GENERATE
        )
        emulatorCore = EmulatorImpl()
        audioThread = AudioPlaybackThread(emulatorCore, audioTrack!!)
        // This runs on the emulator thread once its loop ends; only a successful start2 sets
        // frameDirty, so a session that never loaded a game skips deinit.
        emulatorThread = EmulatorThread(context, emulatorCore) {
            if (frameDirty) {
                emulatorCore.deinit()
                frame?.recycle()
                frame = null
            }
            frameDirty = false
        }
    }

    /**
     * Adds '0' characters in front until the length is reached, so padLeft("7", 3) gives "007"; a
     * string already that long or longer comes back unchanged.
     */
    fun padLeft(str: String, length: Int): String {
        var result = str
        val stringBuffer = StringBuffer()
        var missing = length - result.length
        while (true) {
            if (missing <= 0) {
                stringBuffer.append(result)
                result = stringBuffer.toString()
                return result
            }
            stringBuffer.append(0)
            missing--
        }
    }


    /**
     * The bitmap is created lazily at the current screen size and then reused; after the stop
     * callback clears it, the next access allocates a new one.
     */
    val vbaFrame: Bitmap
        get() {
            if (frame == null) {
                frame = Bitmap.createBitmap(
                    EmulatorSettings.screenWidth,
                    EmulatorSettings.screenHeight,
                    Bitmap.Config.RGB_565
                )
            }

            return frame!!
        }

    fun saveCutImage(width: Int, height: Int, data: ByteBuffer?, name: String?) {
        // This takes the file name between the last slash and the last dot, so "/roms/sf2.zip"
        // gives "sf2"; the image is then written into romDir/cut/sf2/.nomedia by a new thread.
        val film = gamePath.substring(gamePath.lastIndexOf("/") + 1, gamePath.lastIndexOf("."))
        val savePath = "$romDir/cut/$film/.nomedia"
        val saveDir = File(savePath)
        if (!saveDir.exists()) {
            saveDir.mkdirs()
        }
        Thread(ScreenshotSaver(saveDir, name, width, height, data)).start()
    }

    // 获取游戏名: the name the core keeps the game's states under (its ROM, as the jump model's extra)
    fun getGame(): String {
        var gameName: String = EmulatorConfig.getJumpGameModel().extra
        if (gameName.isEmpty()) {
            gameName = gamePath.substring(gamePath.lastIndexOf("/") + 1, gamePath.lastIndexOf("."))
        }
        return gameName
    }

    fun statePath(mode: Int, slot: Int): String {
        // Mode and slot go to the core under key 1, and the returned path is chosen by game name
        // and slot.
        emulatorCore.setValue(1, mode, slot.toString())
        return RomsManager.getVbaStaPath(getGame(), slot)
    }

    fun start2(): Boolean {
        // The library directory is the cache directory with "cache" replaced by "lib", or else the
        // APK path with "base.apk" replaced by "lib/arm64"; any exception falls back to a fixed
        // directory.
        val libDir = try {
            if (useCacheLibDir()) context.cacheDir.canonicalPath.replace("cache",
                    "lib") else ContextHelper.getContext().packageResourcePath
                .replace("base.apk",
                    "lib/arm64")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            "/data/data/com.torsavio.miremex.mame/lib"
        }
        emulatorCore.setSoPath("$libDir${File.separator}libretro.so")


        if (emulatorCore.init(romDir) && emulatorCore.loadGame(gamePath)) {
            frameDirty = true
            emulatorCore.getValue(101)?.toInt()
            // Setting paused makes the frame loop read the screen size and request a layout on the
            // core's first size-change report.
            EmulatorSettings.paused = true
            audioTrack?.play()
            audioThread.start()
            emulatorThread.start()
            return true

        } else {
            return false
        }

    }


}
