/*
 * Compresses a comma-separated list of image paths taken from a Bundle and uploads each one to an
 * OSS bucket using temporary STS credentials fetched from the server. It returns the presigned
 * public URLs joined by commas, or "" when nothing was uploaded. It also holds a shared
 * SettingItem and a set of listeners. SessionResetTask passes that item to every listener and then
 * clears its fields; cleanupTask points to this task by default.
 */
package app.setting

import android.app.Activity
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import app.rpc.ext.OssExtRequest
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.blankj.utilcode.util.FileUtils
import net.soltetix.KeyTokenInfo
import top.zibin.luban.Luban
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object OtherAppHelper {

    val timeSet = HashSet<SettingItemListener>()

    var sessionInfo = SettingItem()

    object SessionResetTask : Runnable {
        override fun run() {
            for (it in timeSet) {
                it.onItemClick(sessionInfo)
            }

            // Fields are cleared only after every listener has been called, so listeners see the
            // filled values; the same object is reused rather than replaced.
            sessionInfo.content = ""
            sessionInfo.url = ""
            sessionInfo.name = ""

        }
    }

    var cleanupTask: Runnable = SessionResetTask

    /**
     * 处理多图上传
     */
    suspend fun submitFb(activity: Activity, bundle: Bundle): String {
        val path = bundle.getString("__sub_images__") ?: ""
        // A missing or empty key returns "" before any compression or network call.
        if (path.length <= 0) {
            return ""
        }

        val finish = ArrayList<String>()
        try {
            // Luban writes its compressed copies into this directory, which is deleted after a
            // successful upload loop.
            val outputParent = FileUtils.getFileByPath(Environment.getExternalStorageDirectory().toString() + "/MarsGame")
            if (outputParent != null) {
                if (!outputParent.exists()) {
                    outputParent.mkdirs()
                } else {
                    outputParent.isDirectory
                }
            }
            val pathList = path.split(",")

            // ignoreBy(100) leaves files under 100 KB uncompressed, and the filter drops blank
            // entries such as the middle one in "a.png,,b.png".
            val fileList = Luban.with(activity.applicationContext)
                .load(pathList)
                .ignoreBy(100)
                .setTargetDir(Environment.getExternalStorageDirectory().toString() + "/MarsGame")
                .filter { !TextUtils.isEmpty(it) }
                .get()

            val response = OssExtRequest.GetPublicOssSts(KeyTokenInfo().apply {
                key = "jointoperation"
            }).requestNetOnly()
            // With no body the function returns "" at once, and the temporary directory is kept.
            response.body?.apply {
                val credentialProvider = OSSStsTokenCredentialProvider(
                        token.accessKeyId,
                        token.accessKeySecret,
                        token.securityToken)
                val conf = ClientConfiguration()
                conf.connectionTimeout = 15 * 1000 // 连接超时
                conf.socketTimeout = 15 * 1000 // socket超时
                conf.maxConcurrentRequest = 5 // 最大并发请求数
                conf.maxErrorRetry = 2 //失败后最大重试次数
                val client = OSSClient(activity.applicationContext, oss.endPoint, credentialProvider, conf)

                val metadata = ObjectMetadata()
                metadata.contentType = "application/octet-stream"
                for ((index: Int, file: File) in fileList.withIndex()) {
                    // The key is prefix, then index, then a yyyyMMddHHmmss stamp, then ".png". For
                    // example, prefix "fb/" with index 2 gives "fb/2" followed by the stamp and
                    // ".png". The index keeps keys distinct when uploads share the same second.
                    val put = PutObjectRequest(
                            oss.bucketName,
                            String.format(oss.prefix + index + "%s.png", SimpleDateFormat("yyyyMMddHHmmss").format(Date(System.currentTimeMillis()))),
                            file.absolutePath
                    )

                    put.metadata = metadata
                    put.setCRC64(OSSRequest.CRC64Config.YES)

                    // The upload is synchronous, and a failure jumps to the catch. URLs already
                    // collected are still returned, but the directory is not deleted.
                    client.putObject(put)

                    val url = client.presignPublicObjectURL(oss.bucketName, put.objectKey)
                    finish.add(url)
                }
            } ?: return ""
            FileUtils.delete(Environment.getExternalStorageDirectory().toString() + "/MarsGame")

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Each URL gets a leading comma and the first character is then dropped: ["u1","u2"]
        // becomes ",u1,u2" and then "u1,u2". An empty list returns "".
        return finish.ifEmpty { return "" }.joinToString("") { ",$it" }.substring(1)
    }
}
