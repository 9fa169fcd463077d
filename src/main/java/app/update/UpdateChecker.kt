/*
 * Asks the server whether a newer release exists for the running app's version and, if so, shows
 * an update dialog whose behaviour depends on a stored "wifiDownLoad" flag. checkVersion runs its
 * work on a main-thread coroutine scope that it recreates once cancelled, and reports outcomes
 * through UpdateCallback. When the flag is already true, the dialog is shown with no listener set
 * here. Otherwise the flag is first rewritten from the current Wi-Fi state, and the dialog's
 * download action asks for storage permission and passes the result to ApkDownloadConsumer.
 */
package app.update

import app.util.AppUtils
import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import app.core.CoreValue
import app.permission.PermissionHelper
import app.proto.VersionInfo
import app.rpc.ext.VersionRequest
import com.miremex.version.VersionUpdateDialog
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class UpdateChecker {
    @JvmField
    var scope: CoroutineScope = MainScope()

    interface UpdateCallback{
        fun onStart()
        fun onNotInstalled()
        fun onCancel()

        fun onError(message: String)
    }


    fun checkVersion(callback: UpdateCallback, activity: FragmentActivity) {
        // The scope is public and may have been cancelled from outside; a cancelled scope starts
        // no new coroutines, so it is swapped for a fresh MainScope before launching.
        if (!scope.isActive){
            //若未激活，那么就进行取消已经使用的scope再创建新的
            scope.cancel()
            scope = MainScope()
        }

        //进入协程加载
        scope.launch {
            val versionInfo = VersionInfo()
            val versionName = CoreValue.versionName
            // The suffix is stripped before sending, so "1.2.0-SNAPSHOT" is reported to the server
            // as "1.2.0".
            val replaceName = if(versionName.contains("-SNAPSHOT")) versionName.replace("-SNAPSHOT","") else versionName
            versionInfo.version = replaceName

            val request = VersionRequest.GetLastVersionRequest(versionInfo)
            val versionResult = request.requestNetOnly()
            if (versionResult.hasBody()) {
                // A response with a null body ends the check without calling any callback method.
                val result = versionResult.body ?: return@launch
                // Only hasInstall == 1 leads to a dialog; any other value, including 0, is
                // reported through onNotInstalled.
                if(result.hasInstall != 1){
                    callback.onNotInstalled()
                    return@launch
                }
                delay(1000L)
                val defaultMMKV = MMKV.defaultMMKV()
                // With the flag true the dialog gets the "安装" button and no listener from this
                // class, so its download and cancel actions never reach the callback.
                if(defaultMMKV.decodeBool("wifiDownLoad",false)){
                    val message = result.remark
                    val apkUrl =  result.pkg
                    // Only forceUpdate == 1 makes the update forced; every other value leaves it
                    // optional.
                    val force = result.forceUpdate==1
                    VersionUpdateDialog().apply {
                        this.message = message
                        this.apkUrl = apkUrl
                        this.btnTxt = "安装"
                        this.forceUpdate = force
                        show(activity.supportFragmentManager, VersionUpdateDialog::class.java.simpleName)
                    }
                }else{
                    // The flag holds this check's Wi-Fi state. A first check on Wi-Fi stores true
                    // and shows the listener dialog; the next check then takes the branch above.
                    if(AppUtils.isWifiConnected(activity)){
                        val defaultMMKV = MMKV.defaultMMKV()
                        defaultMMKV.encode("wifiDownLoad",true)
                    }else{
                        val defaultMMKV = MMKV.defaultMMKV()
                        defaultMMKV.encode("wifiDownLoad",false)
                    }
                    val message = result.remark
                    val apkUrl =  result.pkg
                    val force = result.forceUpdate==1
                    VersionUpdateDialog().apply {
                        listener = object : VersionUpdateDialog.DownloadListener {
                            @SuppressLint("CheckResult")
                            override fun download(apkUrl: String) {
                                val rxPermissions = PermissionHelper(activity)
                                // Granted: the APK goes to the system download manager; refused: a
                                // dialog explains and leads to the settings.
                                rxPermissions
                                    .request("android.permission.WRITE_EXTERNAL_STORAGE")
                                    .subscribe(ApkDownloadConsumer<Any>(this@UpdateChecker, result, callback, activity, apkUrl))
                            }

                            // Dismissing the dialog is passed to the caller as onCancel.
                            override fun onCancel() {
                                callback.onCancel()
                            }
                        }
                        this.message = message
                        this.apkUrl = apkUrl
                        this.btnTxt = "立即升级"
                        this.forceUpdate = force
                        show(activity.supportFragmentManager, VersionUpdateDialog::class.java.simpleName)
                    }
                }
            } else {
                // Calling toString on a null error message yields the text "null", so onError
                // always receives a non-null string.
                callback.onError(versionResult.error?.message.toString())
            }
        }
    }
}
