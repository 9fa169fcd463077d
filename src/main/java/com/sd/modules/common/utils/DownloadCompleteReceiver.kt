/*
 * Listens for download-complete broadcasts, looks up the finished download by its id, and resolves
 * the downloaded file's local path. The path is saved in MMKV under "filename", and the status and
 * path go to AppInstallManager unless the "wifiDownLoad" flag is set. An InstallEvent is then
 * posted in every case where the lookup succeeds.
 */
package com.sd.modules.common.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import com.sd.modules.common.base.bean.InstallEvent
import com.tencent.mmkv.MMKV

import app.download.core.AppInstallManager

import app.core.CoreUtils

/**
 * 下载完成
 */
class DownloadCompleteReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent?.action) {
            // A missing extra gives -1, which matches no download, so the query finds no row.
            val downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            val query = DownloadManager.Query()
            val manager = context!!.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            query.setFilterById(downId)
            manager.query(query)?.let {
                try {
                    // An empty cursor means the download is gone, so nothing is stored or posted.
                    if (it.moveToFirst()) {
                        var fileUri: String? = ""
                        // 截取路径
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            val localUri = it.getString(it.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                            if (localUri != null) {
                                fileUri = Uri.parse(localUri).path
                            }
                        } else {
                            fileUri = it.getString(it.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME))
                        }
                        // A null path from the older branch is stored as the text "null", while a
                        // null local URI leaves "".
                        MMKV.defaultMMKV().encode("filename", fileUri.toString())
                        val status = it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                        if (!MMKV.defaultMMKV().decodeBool("wifiDownLoad", false)) {
                            AppInstallManager.getInstance().install(status, context, fileUri)
                        }
                        // This event is posted whether or not install was called; an exception
                        // above skips it.
                        CoreUtils.post(InstallEvent())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // The cursor is closed even when reading it throws.
                    it.close()
                }
            }
        }
    }
}
