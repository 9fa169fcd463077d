package app.update

import app.util.AppUtils
import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import app.core.CoreValue
import app.permission.PermissionHelper
import app.proto.VersionInfo
import app.rpc.ext.VersionRequest
import app.util.ServiceLocator
import com.miremex.version.VersionUpdateDialog
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class UpdateChecker {
    var scope: CoroutineScope = ServiceLocator.createScope()

    interface UpdateCallback{
        fun onStart()
        fun onNotInstalled()
        fun onCancel()

        fun onError(message: String)
    }


    fun checkVersion(callback: UpdateCallback, activity: FragmentActivity) {
        if (!ServiceLocator.isScopeActive(scope)){
            //若未激活，那么就进行取消已经使用的scope再创建新的
            ServiceLocator.cancelScope(scope)
            scope = ServiceLocator.createScope()
        }

        //进入协程加载
        ServiceLocator.launchTask(scope) {
            val versionInfo = VersionInfo()
            val versionName = CoreValue.versionName
            val replaceName = if(versionName.contains("-SNAPSHOT")) versionName.replace("-SNAPSHOT","") else versionName
            versionInfo.version = replaceName

            val request = VersionRequest.GetLastVersionRequest(versionInfo)
            val versionResult = request.requestNetOnly()
            if (versionResult.hasBody()) {
                val result = versionResult.body ?: return@launchTask
                if(result.hasInstall != 1){
                    callback.onNotInstalled()
                    return@launchTask
                }
                delay(1000L)
                val defaultMMKV = MMKV.defaultMMKV()
                if(defaultMMKV.decodeBool("wifiDownLoad",false)){
                    val message = result.remark
                    val apkUrl =  result.pkg
                    val force = result.forceUpdate==1
                    VersionUpdateDialog().apply {
                        this.message = message
                        this.apkUrl = apkUrl
                        this.buttonText = "安装"
                        this.forceUpdate = force
                        show(activity.supportFragmentManager, VersionUpdateDialog::class.java.simpleName)
                    }
                }else{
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
                                rxPermissions
                                    .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                                    .request { success, fail, noAsk ->
                                        if (success) {
                                            val versionName = result.version
                                            ApkDownloadUtil().downLoadApk(versionName, activity, scope,apkUrl, object : ApkDownloadUtil.UpdateListener{
                                                override fun onError() {
                                                    callback.onError("文件下载失败")
                                                }
                                            })
                                        } else if (noAsk) {
                                            // 跳转设置权限界面
                                            PermissionHelper.startSystemSetting(activity)
                                        }
                                    }
                            }

                            override fun onCancel() {
                                callback.onCancel()
                            }
                        }
                        this.message = message
                        this.apkUrl = apkUrl
                        this.buttonText = "立即升级"
                        this.forceUpdate = force
                        show(activity.supportFragmentManager, VersionUpdateDialog::class.java.simpleName)
                    }
                }
            } else {
                callback.onError(versionResult.error?.message.toString())
            }
        }
    }
}
