/*
 * Runs the core one frame per pass of the loop, on its own thread, gated by a state field guarded
 * by lock. A value of 1 lets a frame run, while -1 or 0 make the next pass wait until onResume
 * sets 1 and notifies. After each frame, the core's size-change flag picks one of three paths:
 * read the screen size, ask the GL view to render, or run again at once.
 */
package app.emu.audio

import android.content.Context
import android.util.Log
import app.emu.RequestLayoutTask
import app.emu.api.Emulator
import app.emu.config.EmulatorSettings
import app.emu.view.EmuGlSurfaceView
import com.torsavio.miremex.mame.emulator.EmulatorUIManager
import com.torsavio.miremex.vba.VbaEmulatorActivity

class EmulatorThread(
    private val context: Context?,
    private val emulator: Emulator,
    private val onStop: () -> Unit,
) : Thread() {
    @JvmField
    val lock = java.lang.Object()
    @JvmField
    var state = -1
    /** True while paused: the renderer then stops waking this thread for the next frame. */
    @JvmField
    var ready = false
    var running = false

    /** Pauses a running thread; true when it was running and not yet paused. */
    fun pause(): Boolean {
        if (!running || ready) return false
        ready = true
        return true
    }

    fun onResume() {
        ready = false
        synchronized(lock) {
            state = 1
            lock.notifyAll()
        }
    }

    /** Ends the loop; onStop runs on this thread after the current frame. */
    fun exit() {
        running = false
        synchronized(lock) {
            lock.notifyAll()
        }
    }

    override fun run() {
        super.run()
        running = true
        state = 1
        while (running) {

            synchronized(lock) {
                if (running) {
                    // A pending 1 is consumed and the frame runs without blocking; otherwise the
                    // thread waits for onResume or exit.
                    if (state == 1) {
                        state = -1
                    } else {
                        lock.wait()
                    }
                }
            }


            // A value of 0 marks a frame in progress, so the next pass blocks unless this state is
            // set back to 1.
            state = 0
            emulator.run()
            EmulatorSettings.frameSkip++

            var t = EmulatorThread::class.java.simpleName
            var s = "run 0 vbaEmulatorSizeChange:"
            Log.d(
                t, s + EmulatorSettings.paused
            )
            val vbaEmulatorSizeChange = emulator.getValue(107)
            if (vbaEmulatorSizeChange != null && vbaEmulatorSizeChange.toInt() == 1) {
                // On the first report after start2, this stores width and height from keys 102 and
                // 103, clears paused and relays out on the UI thread; continue skips rendering and
                // leaves state at 0.
                if (EmulatorSettings.paused) {
                    EmulatorSettings.screenWidth = emulator.getValue(102)!!.toInt()
                    EmulatorSettings.screenHeight = emulator.getValue(103)!!.toInt()
                    EmulatorSettings.paused = false

                    if (context is VbaEmulatorActivity) {
                        context.runOnUiThread(RequestLayoutTask(context))
                    }
                    continue
                }
                Log.d(EmulatorThread::class.java.simpleName, "run 1")
                if (EmulatorUIManager.getInstance().iEmuView != null) {
                    Log.d(EmulatorThread::class.java.simpleName, "run 2")
                    (EmulatorUIManager.getInstance().iEmuView as EmuGlSurfaceView).requestRender()
                }

            } else {
                // Without the size-change flag, the next frame runs immediately without waiting.
                state = 1
            }
        }
        onStop()
        state = -1
    }

}
