/*
 * Hosts the landscape MAME emulation screen. onCreate reads a flag from any saved state and loads
 * a file index from the intent, and findView finishes an instance that was restored from saved
 * state. setView installs the MAME implementation into EmulatorManager, creates the input handler
 * and emulator view, and registers them with EmulatorUIManager. It then adds the UI fragment and
 * starts the engine from the jump-game model. The lifecycle callbacks enable and disable the
 * handler's tilt sensor, and onDestroy detaches the handler's listeners.
 */
package com.torsavio.miremex.mame

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.torsavio.miremex.mame.emulator.EmulatorManager
import com.torsavio.miremex.mame.emulator.EmulatorUIManager
import com.torsavio.miremex.mame.emulator.MameEmulatorImpl
import com.torsavio.miremex.mame.fragment.EmulatorUIFragment
import com.torsavio.miremex.mame.helpers.PrefsHelper
import com.torsavio.miremex.mame.helpers.RomsManager
import com.torsavio.miremex.mame.input.InputHandler
import com.torsavio.miremex.mame.input.InputHandlerExt
import com.torsavio.miremex.mame.input.InputHandlerFactory
import com.torsavio.miremex.mame.views.InputView
import com.sd.modules.common.base.SimpleActivity
import app.common.util.PrefsHelper2
import app.logging.Logger

class MAME4droid : SimpleActivity() {

    override fun getContentViewId(): Int {
        return R.layout.mame_activity_main
    }

    private var inputHandler: InputHandler? = null
    /**
     * Set in onCreate before super.onCreate runs. It is true only when the activity is rebuilt
     * from a bundle written by onSaveInstanceState.
     */
    private var hasYiWai = false

    override fun findView() {
        super.findView()
        // A restored instance closes itself instead of building a second emulator, because
        // onSaveInstanceState always stores true.
        if (hasYiWai) {
            finish()
            return
        }
    }

    override fun setView() {
        // the MAME core is the engine behind EmulatorManager on this screen, as NES and GBA set theirs
        EmulatorManager.setEmulator(MameEmulatorImpl())
        inputHandler = InputHandlerFactory.createInputHandler()

        val emuLayout = findViewById<View>(R.id.EmulatorFrame) as FrameLayout
        val emuView = EmulatorManager.createEmuView(this, emuLayout)
        val inputView = findViewById<InputView>(R.id.InputView)
        // Touches on the emulator frame go to the input handler, and onDestroy clears this
        // listener again.
        emuLayout.setOnTouchListener(inputHandler)

        // 设置手柄角色的分配
        val jumpModel = EmulatorConfig.getJumpGameModel()
        // Only an online session whose reserved value is 1 assigns a role to the input view. Every
        // other case leaves the view's default role.
        if (jumpModel.isOnline) {
            val role = jumpModel.reserved
            if (role == 1) {
                inputView.setUserRole(role)
            }
        }
        // The handler, input view and emulator view are all created above before they are
        // registered here. Input listeners are attached only after this registration.
        EmulatorUIManager.getInstance().init(inputHandler, inputView, emuView)
        inputHandler?.setInputListeners()
        addUIContent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Every saved bundle carries this mark, so a recreated activity finishes itself in
        // findView.
        outState.putBoolean("hasYiWai", true)
    }

    override fun onDestroy() {
        super.onDestroy()
        val emuLayout = findViewById<View>(R.id.EmulatorFrame)
        emuLayout?.setOnTouchListener(null)
        // Pairs with setInputListeners in setView and with the sensor enable in onResume.
        inputHandler?.let {
            it.unsetInputListeners()
            val tiltSensor = it.getTiltSensor()
            tiltSensor?.disable()
        }
    }

    override fun screenOrientation(): Int {
        return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun setIsHorizontal(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Turns the tilt sensor back on after onPause disabled it, then resumes the handler.
        inputHandler?.let {
            val tiltSensor = it.getTiltSensor()
            tiltSensor.enable()
            it.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        inputHandler?.let {
            val tiltSensor = it.getTiltSensor()
            tiltSensor?.disable()
        }
    }

    override fun dispatchGenericMotionEvent(event: MotionEvent): Boolean {
        // Generic motion events, such as joystick input, are handled only through the input
        // handler. Without a handler they are reported as not handled.
        return inputHandler?.genericMotion(event) ?: false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        Logger.infoGlobal("MAME4droid.onKeyDown:$keyCode")
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Read before super.onCreate so the flag is already set when the base class does its
            // own setup.
            hasYiWai = savedInstanceState.getBoolean("hasYiWai")
        }
        super.onCreate(savedInstanceState)
        // disable activity transitions
        overridePendingTransition(0, 0)
        window.setWindowAnimations(0)
        PrefsHelper2.remove2("mame_duration_time")

        // An index of 0, which getInt also returns when the key is missing, loads nothing. Any
        // other index is passed as a decimal string, so 3 becomes "3".
        intent.extras!!.getInt("key_file_index").let {
            if (it != 0) {
                EmulatorManager.loadFile(it.toString())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        try {
            // An Error thrown by the reset is swallowed so that onStart still completes.
            InputHandlerExt.resetAutodetected()
        } catch (e: Error) {
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            window.decorView.systemUiVisibility = 5894
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that arrive without a data intent are not passed on.
        data?.let { EmulatorManager.onActivityResult(requestCode, resultCode, it) }
    }

    private fun addUIContent() {
        val handler = EmulatorUIFragment()

        // Creates a full-size container (-1 is MATCH_PARENT in both directions) with id
        // sub_content, laid over the content view to hold the UI fragment.
        val frameLayout = FrameLayout(this).apply {
            this.id = R.id.sub_content
        }

        addContentView(frameLayout, ViewGroup.LayoutParams(-1, -1))
        val fm = supportFragmentManager
        fm.beginTransaction()
            .add(R.id.sub_content, handler, EmulatorUIFragment::class.java.simpleName).commit()

        // The engine starts right after the commit is queued. Commits run asynchronously, so the
        // fragment may not be attached yet.
        startEngine()
    }

    private fun startEngine() {
        // Returns early when emulation is already running, so a repeated setView does not start a
        // second session.
        if (EmulatorConfig.isEmulating())
            return
        // When ensureInstallationDIR returns true, the stored ROMs directory is cleared.
        if (RomsManager.ensureInstallationDIR(RomsManager.getRootPath())) {
            val editor = PrefsHelper.getInstance()
            editor.setROMsDIR("")
        }
        EmulatorManager.refreshConfig()
        // the ROM is the last segment of gamePath ("<name>.zip" in the roms folder); opType 2 plays online
        val record = EmulatorConfig.getJumpGameModel()
        val path = record.gamePath ?: ""
        // The arguments are the mode (2 when online, 1 otherwise), the reserved role, the token,
        // the ROM file name and the address. For example, a gamePath of "/a/roms/x.zip" gives
        // "x.zip", and a null path gives an empty name.
        EmulatorManager.initAndStartEmulator(
            if (record.isOnline) 2 else 1, record.reserved, record.token,
            path.substring(path.lastIndexOf("/") + 1), record.address
        )
    }

}
