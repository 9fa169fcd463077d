package com.torsavio.miremex.mame

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import app.game.load.record.GameRecord
import app.task2.HandlerTask
import com.alibaba.android.arouter.facade.annotation.Route
import com.sd.modules.common.base.SimpleActivity
import com.torsavio.miremex.mame.task.DownloadGameFirstFrameTask
import com.torsavio.miremex.emulators.fceux.NesEmulatorActivity
import com.torsavio.miremex.mame.helpers.RomsManager
import com.torsavio.miremex.mame.task.DownloadSoTask
import com.torsavio.miremex.vba.VbaEmulatorActivity

/**
 * Loading screen behind route /mame/loading (RoomServiceImpl.realToMameLoad): takes the GameRecord
 * in "data" as the jump model, fetches the emulator so and the first-frame state, then opens the
 * emulator screen for the game's type (GBA types 3/4: VbaEmulatorActivity, NES type 2:
 * NesEmulatorActivity, else MAME4droid) with
 * the same extras.
 */
@Route(path = "/mame/loading")
class MameLoadingActivity : SimpleActivity() {

    private val mHandler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            HandlerTask.WHAT_PROGRESS ->
                findViewById<TextView>(R.id.tvLoadingProgress).text = "${msg.arg1}%"
            HandlerTask.WHAT_FINISH -> startEmulator()
        }
        true
    }

    override fun getContentViewId(): Int = R.layout.mame_activity_loading

    override fun setView() {
        val record = intent.getSerializableExtra("data") as GameRecord
        EmulatorConfig.setJumpGameModel(record)
        DownloadSoTask(
            DownloadGameFirstFrameTask(null, mHandler, HandlerTask.WHAT_FINISH),
            mHandler, DownloadSoTask.WHAT_SO_PROGRESS
        ).executeTask()
    }

    private fun startEmulator() {
        val record = EmulatorConfig.getJumpGameModel()
        // The ROM file name is the last segment of gamePath.
        val path = record.gamePath ?: ""
        val intent = if (record.isSimulatorType3Or4) {
            Intent(this, VbaEmulatorActivity::class.java).putExtra("romName", path.substring(path.lastIndexOf("/") + 1))
        } else if (record.isSimulatorType2) {
            // NES: the ROM in the FC rom folder.
            Intent(this, NesEmulatorActivity::class.java).putExtra("fc_dest", RomsManager.getFcRomDir() + "/" + path.substring(path.lastIndexOf("/") + 1))
        } else {
            Intent(this, MAME4droid::class.java)
        }
        startActivity(intent.putExtras(getIntent()))
        finish()
    }

    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
