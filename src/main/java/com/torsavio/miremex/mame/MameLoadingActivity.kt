/*
 * Runs a chain of steps on a main-thread Handler. DownloadSoTask reports progress text and then
 * hands on to DownloadGameFirstFrameTask, whose WHAT_FINISH message triggers downloadSave. The
 * jump model is stored in EmulatorConfig before the chain starts and read back afterwards, so the
 * slot index and ROM path stay the same across the steps. The screen closes itself after starting
 * the emulator, or when the save download fails.
 */
package com.torsavio.miremex.mame

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import app.common.util.FileDownloader
import app.game.load.record.GameRecord
import app.util.AppUtils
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
 * the same extras. A cloud save chosen in the start dialog ("key_file_url", "key_file_index") is
 * downloaded first into the state slot that the emulator screen loads for that index.
 */
@Route(path = "/mame/loading")
class MameLoadingActivity : SimpleActivity() {

    /**
     * Returns true so every message counts as handled; message codes not listed are ignored.
     */
    private val mHandler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            HandlerTask.WHAT_PROGRESS -> showText("${msg.arg1}%")
            // The so task also sends this what, without text, when it hands on to the next task.
            DownloadSoTask.WHAT_SO_PROGRESS -> (msg.obj as? String)?.let { showText(it) }
            HandlerTask.WHAT_FINISH -> downloadSave()
        }
        true
    }

    override fun getContentViewId(): Int = R.layout.mame_activity_loading

    override fun setView() {
        val record = intent.getSerializableExtra("data") as GameRecord
        // The MAME core loads the slot the jump model names when its game starts.
        record.index = intent.getIntExtra("key_file_index", record.index)
        EmulatorConfig.setJumpGameModel(record)
        showText("正在加载游戏…")
        // The inner task is constructed first: the so task is given the first-frame task to run
        // after it, and both report to mHandler.
        DownloadSoTask(
            DownloadGameFirstFrameTask(null, mHandler, HandlerTask.WHAT_FINISH),
            mHandler, DownloadSoTask.WHAT_SO_PROGRESS
        ).executeTask()
    }

    private fun showText(text: String) {
        findViewById<TextView>(R.id.tvLoadingProgress).text = text
    }

    /** The state file of slot index, where the emulator screen for the game's type looks for it. */
    private fun stateFilePath(record: GameRecord, index: Int): String {
        // Takes the file name after the last slash: a gamePath of "roms/kof97.zip" gives
        // "kof97.zip". A null path gives an empty name.
        val rom = (record.gamePath ?: "").substringAfterLast("/")
        // For NES, everything from the first dot onward is dropped, so "mario.nes" at index 2
        // gives <fc path>/mario/2.sta. For MAME, ".zip" is removed, so "kof97.zip" is looked up
        // under the name "kof97".
        return if (record.isSimulatorType3Or4) {
            // the GBA core names a game's states by its ROM (<roms>/<rom>.zip), as MAME and NES do
            RomsManager.getVbaStaPath(rom, index)
        } else if (record.isSimulatorType2) {
            "${RomsManager.getFcPath()}/${rom.substringBefore(".")}/$index.sta"
        } else {
            RomsManager.getGameSavePathByGameNameAndIndex(rom.replace(".zip", ""), index)
        }
    }

    private fun downloadSave() {
        val url = intent.getStringExtra("key_file_url")
        // With no cloud save chosen, the emulator starts at once.
        if (url.isNullOrEmpty()) {
            startEmulator()
            return
        }
        // The file is written to the path the emulator screen reads for the same index, so loading
        // that slot picks up the downloaded save.
        val path = stateFilePath(EmulatorConfig.getJumpGameModel(), intent.getIntExtra("key_file_index", 0))
        FileDownloader.getInstance().download(url, path, object : FileDownloader.DownloadListener2 {
            override fun onDownloading(progress: Int, completedLength: Long, totalLength: Long) {
                showText("正在下载存档 $progress%")
            }

            override fun onDownloadSuccess(filePath: String?) {
                startEmulator()
            }

            override fun onDownloadFailed() {
                AppUtils.showToast("读档失败")
                // On failure the game does not start, and the screen closes after the toast.
                finish()
            }
        })
    }

    private fun startEmulator() {
        val record = EmulatorConfig.getJumpGameModel()
        // The ROM file name is the last segment of gamePath.
        val path = record.gamePath ?: ""
        val intent = if (record.isSimulatorType3Or4) {
            // The VBA screen gets only the ROM file name. The NES screen gets a full path in the
            // FC rom folder: "roms/mario.nes" becomes <fc rom dir>/mario.nes.
            Intent(this, VbaEmulatorActivity::class.java).putExtra("romName", path.substring(path.lastIndexOf("/") + 1))
        } else if (record.isSimulatorType2) {
            // NES: the ROM in the FC rom folder.
            Intent(this, NesEmulatorActivity::class.java).putExtra("fc_dest", RomsManager.getFcRomDir() + "/" + path.substring(path.lastIndexOf("/") + 1))
        } else {
            Intent(this, MAME4droid::class.java)
        }
        // All of this screen's extras, including "data" and the save index, are copied to the
        // emulator screen. Finishing keeps the loading screen out of the back stack.
        startActivity(intent.putExtras(getIntent()))
        finish()
    }

    override fun onDestroy() {
        // Drops pending progress and finish messages so none reaches this screen after it is gone.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
