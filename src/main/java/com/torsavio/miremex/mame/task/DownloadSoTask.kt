/*
 * Makes sure the emulator so for the current simulator type and process bitness is present and
 * current. executeTask sends the server the md5 saved for the installed file. An empty url in the
 * reply means the file is current; otherwise a plain so or a zip is downloaded, with this task as
 * listener. Progress goes to the handler as WHAT_SO_PROGRESS messages. After a good download the
 * server md5 is stored under soKey, so the next check can pass. Offline, an existing file is
 * accepted unchecked and a missing one fails the task.
 */
package com.torsavio.miremex.mame.task

import android.os.Handler
import app.common.util.FileDownloader
import app.task2.HandlerTask
import app.logging.Logger
import app.proto.GetSoFileRequest
import app.rpc.ext.SystemExtApi
import app.storage.MmkvStore
import app.util.AppUtils.isNetworkAvailable as isNetConnected
import android.os.Build
import android.os.Process
import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.helpers.RomsManager
import com.torsavio.miremex.mame.utils.CheatUtils
import com.torsavio.miremex.mame.utils.MameMainScopeUtils
import com.dalvenix.core.app.BaseApp
import kotlinx.coroutines.launch
import java.io.File

class DownloadSoTask(
    parent:HandlerTask?,
    handler: Handler?,
    msgWhat:Int
):HandlerTask(parent,handler, msgWhat, 0L), FileDownloader.DownloadListener2 {

    companion object{
        /**
         * Message code for progress updates: arg1 carries progress and obj carries the display
         * text.
         */
        const val WHAT_SO_PROGRESS = 9

    }

    /**
     * Set from the server reply inside the coroutine, before any download starts.
     */
    private var url = ""

    // The so must match the process: a 32-bit process gets the x32 build
    private val isX32: Boolean
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) !Process.is64Bit() else Build.SUPPORTED_64_BIT_ABIS.isEmpty()
    /**
     * Held until onDownloadSuccess, which stores it as the installed md5 only after the file is in
     * place.
     */
    private var netMd5 = ""

    /**
     * Only types 1 and 5 get past executeTask's check, so type 5 is what reaches the
     * getNewMameSoPath branch.
     */
    private fun getSoFile(): String {
        val jumpGameModel = EmulatorConfig.getJumpGameModel()
        if (jumpGameModel.isSimulatorType1){
            return RomsManager.getSoLibFilePath()
        }
        return RomsManager.getNewMameSoPath()
    }

    // Storage key of the md5 of the installed so
    private fun soKey():String{
        val jumpGameModel = EmulatorConfig.getJumpGameModel()
        // Separate keys let each simulator type's so keep its own md5.
        return when {
            jumpGameModel.isSimulatorType1 -> {
                "soMd5"
            }
            else -> {
                "newMameSoMd5"
            }
        }
    }

    override fun executeTask() {

        val jumpGameModel = EmulatorConfig.getJumpGameModel()

        // Other simulator types do not use a downloaded so here.
        if (!jumpGameModel.isSimulatorType1 && !jumpGameModel.isSimulatorType5){
            onTaskSuccess()
            return
        }

        val soFileDir = getSoFile()
        val soFile = File(soFileDir)
        var md5=""
        // A stored md5 is sent only while the file exists; a deleted file is reported with an
        // empty md5.
        if (soFile.exists()){
            md5 = MmkvStore.INSTANCE.getString(soKey())
        }
        if (!isNetConnected(BaseApp.getContext())) {
            if (soFile.exists()){
                onTaskSuccess()
            }else{
                onTaskFailed()
            }

            return
        }

        MameMainScopeUtils.getInstance().mainScope.launch {
            val req = GetSoFileRequest()
            req.md5 = md5
            req.isX32 = isX32
            req.simulatorType = jumpGameModel.simulatorType
            val result = SystemExtApi.GetSoFile(req).requestNetOnly()
            if (result.hasBody()) {
                // The x32 fields are used for 32-bit processes; null fields become empty, so a
                // missing url is treated as up to date.
                if (isX32){
                    result.body?.let {
                        url = it.x32Url?:""
                        netMd5 = it.x32Md5?:""
                    }
                }else{
                    result.body?.let {
                        url = it.url?:""
                        netMd5 = it.md5?:""
                    }
                }
                // An empty url means the installed so is up to date
                when {
                    url.isEmpty() -> {
                        Logger.debugGlobal("DownloadTask:so校验成功")
                        onTaskSuccess()
                    }
                    else -> {
                        Logger.debugGlobal("DownloadTask:so校验失败")
                        when {
                            // A zip is saved to a fixed name under the root path and unpacked in
                            // onDownloadSuccess. A plain so is written straight to its final path.
                            url.endsWith(".zip") -> {
                                val zipFile = File(RomsManager.getRootPath(), "libMAME4droid.zip")
                                Logger.debugGlobal("DownloadTask:目标地址：" + zipFile.absolutePath)
                                FileDownloader.getInstance().download(url, zipFile.absolutePath, this@DownloadSoTask)
                            }
                            else -> {
                                FileDownloader.getInstance().download(url, soFileDir, this@DownloadSoTask)
                            }
                        }
                    }
                }
            } else {
                // A reply without a body goes through the same path as a failed download.
                onDownloadFailed()
            }
        }
    }

    override fun onDownloading(progress: Int, downloadSize: Long, totalSize: Long) {
        val content = "正在下载模拟器驱动(${byte2FitMemorySize(downloadSize)}/${byte2FitMemorySize(totalSize)})，下载完成后下次打开不需要重新下载"
        // If the handler is no longer available, the update is dropped.
        mHandler.get()?.obtainMessage(WHAT_SO_PROGRESS,progress,0,content)?.sendToTarget()
    }


    override fun onDownloadFailed() {
        // Empties the md5 stored under "soMd5" before failing the task.
        MmkvStore.INSTANCE.putString("soMd5","")
        Logger.debugGlobal("DownloadTask:下载so失败")
        onTaskFailed()
    }

    override fun onDownloadSuccess(path: String?) {
        Logger.debugGlobal("DownloadTask:下载so成功")

        if (path != null) {
            // The parent directory of the type-1 so path is created before unpacking or using the
            // file.
            val soLibFile = File(RomsManager.getSoLibFilePath())
            soLibFile.parentFile.mkdirs()
            when {
                path.contains("zip") -> {
                    Logger.debugGlobal("DownloadTask:解压")
                    // Unpacks into getLibDirV2. The md5 is saved only when unpacking succeeds, so
                    // a failed unzip leaves the old md5 and fails the task.
                    CheatUtils.unZip(File(path),RomsManager.getLibDirV2(),false,object : CheatUtils.ZipCallback {
                        override fun onSuccess() {
                            onTaskSuccess()
                            MmkvStore.INSTANCE.putString(soKey(),netMd5)
                        }

                        override fun onFailure() {
                            onTaskFailed()
                        }
                    })

                }
                else -> {
                    onTaskSuccess()
                    MmkvStore.INSTANCE.putString(soKey(),netMd5)
                }
            }
        }

    }

    /**
     * Returns false; offline runs without the file and failed downloads both end in onTaskFailed.
     */
    override fun failedToNextTask(): Boolean {
        return false
    }
}
