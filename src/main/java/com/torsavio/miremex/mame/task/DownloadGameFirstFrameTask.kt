/*
 * For type-1 simulator launches, fetches the game's first-frame state from the server unless it is
 * already stored locally. Every path calls onTaskSuccess: skipped types, no network, a cached
 * file, an empty server reply and a failed download all report success. So this step never blocks
 * what follows. Completion after a download arrives through the FileDownloader callbacks rather
 * than from executeTask.
 */
package com.torsavio.miremex.mame.task

import android.os.Handler
import app.common.util.FileDownloader
import app.task2.HandlerTask
import app.logging.Logger
import app.proto.GameIdRequest
import app.rpc.ext.GameExtRequest
import app.util.AppUtils.isNetworkAvailable as isNetConnected
import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.helpers.RomsManager
import com.dalvenix.core.app.BaseApp
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.File

class DownloadGameFirstFrameTask(
    parent:HandlerTask?,
    handler: Handler?,
    msgWhat:Int
): HandlerTask(parent,handler, msgWhat, 0L),
    FileDownloader.DownloadListener2 {

    // File name after the last '/'
    private fun getGameName(path: String): String {
        // With no '/', lastIndexOf gives -1, so the whole string is returned; "roms/abc.zip" gives
        // "abc.zip".
        return path.subSequence(path.lastIndexOf("/") + 1, path.length).toString()
    }

    override fun executeTask() {

        val jumpGameModel = EmulatorConfig.getJumpGameModel()
        if (!jumpGameModel.isSimulatorType1){
            onTaskSuccess()
            return
        }

        var gameName = getGameName(jumpGameModel.gamePath?:"")
        // Every ".zip" occurrence is removed, so "abc.zip" becomes "abc", the key used to locate
        // the stored state.
        val value = gameName.replace(".zip","")

        if (!isNetConnected(BaseApp.getContext())){
            onTaskSuccess()
            return
        }

        val file = File(RomsManager.getFirstFrameState(value))
        if (file.exists()){
            onTaskSuccess()
            return
        }

        // Ask the server for the first-frame state of the game and download it
        MainScope().launch {
            val result = GameExtRequest.GetGameStartSaving(
                GameIdRequest().apply {
                    gameId = jumpGameModel.gameId
                }
            ).requestNetOnly()
            val body = result.body
            if (body==null || body.fileUrl.isNullOrEmpty()){
                onTaskSuccess()
            }else{
                // The target is the same path checked above, so the next launch finds the file and
                // returns early.
                FileDownloader.getInstance().download(body.fileUrl,file.absolutePath,this@DownloadGameFirstFrameTask)
            }
        }
    }



    override fun onDownloading(progress: Int, downloadSize: Long, totalSize: Long) {

    }

    override fun onDownloadFailed() {
        Logger.debugGlobal("DownloadTask:下载firstFrame失败")
        onTaskSuccess()
    }

    override fun onDownloadSuccess(path: String?) {
        Logger.debugGlobal("DownloadTask:下载firstFrame成功")
        onTaskSuccess()
    }

    /**
     * Returns true where DownloadSoTask returns false.
     */
    override fun failedToNextTask(): Boolean {
        return true
    }
}
