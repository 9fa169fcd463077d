/*
 * Handles requests that another app sends through an Intent: login, feedback submit, pay and token
 * refresh, each named by the base class's action. setView first checks that the caller's __env__
 * matches this app's run mode. It then recomputes an MD5 signature over the action, the caller
 * package and the timestamp plus the caller's __appKey__, and compares it with __sign__. A request
 * that passes claims the shared OtherAppHelper.sessionInfo slot and schedules
 * OtherAppHelper.cleanupTask. While that slot's url is set, another package can't use it for login
 * or pay. The action is then dispatched, and the activity finishes itself at the end.
 */
package com.sd.modules.user.login

import app.service.ServiceLocator
import android.content.Intent
import android.os.Bundle
import com.sd.modules.common.base.EmptyPresenter
import com.sd.modules.common.base.EmptyView
import com.sd.modules.user.R
import com.sd.modules.user.lysdk.BaseThreeAppActivity
import com.sd.modules.user.lysdk.ThreeAppPayActivity
import com.sd.modules.user.lysdk.ui.SdkLoginActivity
import com.dalvenix.core.app.BaseApp
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.core.CoreValue
import app.setting.OtherAppHelper
import app.pay2.PayService
import app.storage.MmkvStore
import app.user.LoginKeys
import com.sd.modules.common.base.MarsAppConfig
import java.security.MessageDigest
import java.util.TreeMap

class CallByThreeAppActivity : BaseThreeAppActivity<EmptyView, EmptyPresenter>(), EmptyView{

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.user_empty
    }

    /**
     * Returns true only when currentEnv is non-empty and differs from expectedEnv. Before
     * returning true it reports code -11 through the finish method that matches the action; an
     * unknown action gets no report. An empty currentEnv counts as a match, so callers that send
     * no __env__ pass. Example: currentEnv "Test", expectedEnv "Product" and action "__pay__" give
     * finishWithPay(-11, ...) and true.
     */
    fun checkEnvironment(currentEnv:String,expectedEnv:String):Boolean{
        if(currentEnv.isEmpty()){
            return false
        }
        if(currentEnv!= expectedEnv){
            when(action){
                "__login__"->{
                    finishWithLogin(-11,"\u6e38\u620fSDK\u73af\u5883\u4e0e\u706b\u661f\u5802\u73af\u5883\u4e0d\u4e00\u81f4,\u8bf7\u5904\u7406\u540e\u5728\u53d1\u8d77\u8bf7\u6c42",false)
                }
                "__submit__"->{
                    finishWithSubmit(-11,"\u6e38\u620fSDK\u73af\u5883\u4e0e\u706b\u661f\u5802\u73af\u5883\u4e0d\u4e00\u81f4,\u8bf7\u5904\u7406\u540e\u5728\u53d1\u8d77\u8bf7\u6c42")
                }
                "__pay__"->{
                    finishWithPay(-11,"\u6e38\u620fSDK\u73af\u5883\u4e0e\u706b\u661f\u5802\u73af\u5883\u4e0d\u4e00\u81f4,\u8bf7\u5904\u7406\u540e\u5728\u53d1\u8d77\u8bf7\u6c42",false)
                }
                "__launch_pay__"->{
                    finishWithPay(-11,"\u6e38\u620fSDK\u73af\u5883\u4e0e\u706b\u661f\u5802\u73af\u5883\u4e0d\u4e00\u81f4,\u8bf7\u5904\u7406\u540e\u5728\u53d1\u8d77\u8bf7\u6c42",false)
                }
                "__refactor_token__" ->{
                    finishWithTokenRefresh(-11,"\u6e38\u620fSDK\u73af\u5883\u4e0e\u706b\u661f\u5802\u73af\u5883\u4e0d\u4e00\u81f4,\u8bf7\u5904\u7406\u540e\u5728\u53d1\u8d77\u8bf7\u6c42",null)
                }
            }
            return true
        }
        return false
    }

    override fun setView() {

        // Each return inside this let is a non-local return out of setView, so it skips both the
        // dispatch below and the final finish().
        intent?.let {data->
            val signParam= data.getStringExtra("__sign__")?:""
            val key = data.getStringExtra("__appKey__")?:""
            val timestampParam=data.getStringExtra("timestamp")?:""
            val sdkEnv = data.getStringExtra("__env__") ?: ""
            // The run mode decides which __env__ value the caller must send. On a mismatch the
            // error is already reported, so only finish() is left to do.
            when(MarsAppConfig.getUriSetting()){
                CoreValue.RunMode.Debug -> {
                    if(checkEnvironment(sdkEnv,"Debug")){
                        finish()
                        return
                    }
                }
                CoreValue.RunMode.Test -> {
                    if(checkEnvironment(sdkEnv,"Test")){
                        finish()
                        return
                    }
                }
                CoreValue.RunMode.Product -> {
                    if(checkEnvironment(sdkEnv,"Product")){
                        finish()
                        return
                    }
                }
            }

            // TreeMap sorts its keys, so the string is always built in the order action, pck,
            // timestamp. Empty values are left out, and the app key is appended last with no
            // separator. Example: action "__pay__", pck "p", timestamp "100" and key "k" give
            // "action=__pay__&pck=p&timestamp=100&k".
            val map: MutableMap<String, String> = TreeMap()
            map["action"] = action
            map["pck"] = callPackageName
            map["timestamp"] = timestampParam
            var encode=""
            val sb = StringBuilder()
            for ((key1, value) in map) {
                if (value.isNotEmpty()) {
                    sb.append(key1)
                    sb.append("=")
                    sb.append(value)
                    sb.append("&")
                }
            }
            sb.append(key)
            try {
                //创建一个提供信息摘要算法的对象，初始化为md5算法对象
                val md = MessageDigest.getInstance("MD5")
                //计算后获得字节数组
                val bs = md.digest(sb.toString().toByteArray())
                //把数组每一字节换成16进制连成md5字符串
                val hexValue = StringBuilder()
                for (b in bs) {
                    // %02X gives each byte two hex digits, so the 16-byte MD5 digest becomes 32
                    // upper-case characters.
                    hexValue.append(String.format("%02X", b))
                }
                encode = hexValue.toString().uppercase()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // On a mismatch setView ends here with no result reported and without calling
            // finish().
            if(encode!=signParam){
                return
            }

            // A non-empty url means an earlier request holds the session. A different package
            // asking to pay or log in gets code -10, while the same package may replace its own
            // session. Other actions are dropped here without a report.
            if(OtherAppHelper.sessionInfo.url.isNotEmpty() && callPackageName!= OtherAppHelper.sessionInfo.name){
                //是否被占用
                when(action){
                    "__launch_pay__",
                    "__pay__" ->{
                        finishWithPay(-10,"\u652f\u4ed8\u88ab\u5360\u7528",false)
                    }
                    "__login__" ->{
                        finishWithLogin(-10,"\u767b\u5f55\u88ab\u5360\u7528",false)
                    }
                }
                return
            }

            //记录
            // throws on a timestamp that is not a number
            timestampParam.toLong()
            // Stores the action, the verified signature and the caller package, which the check
            // above uses to hold off requests from other packages.
            OtherAppHelper.sessionInfo.apply {
                content = action
                url = encode
                name = callPackageName
            }
            // Removing before posting keeps only one pending cleanupTask, so each accepted request
            // restarts the 60000 ms timer instead of adding another run.
            BaseApp.gMainHandle.removeCallbacks(OtherAppHelper.cleanupTask)
            BaseApp.gMainHandle.postDelayed(OtherAppHelper.cleanupTask,60000)
        }

        when(action){
            "__login__" ->{
                // Forwards all of the caller's extras unchanged to SdkLoginActivity; an intent
                // without extras sends an empty Bundle.
                val loginIntent = Intent(self(),SdkLoginActivity::class.java)
                val data = intent.extras ?: Bundle()
                startActivity(
                    loginIntent.putExtras(data)
                )
            }
            "__submit__" ->{
                // The submission runs in a coroutine. finish() below runs right after launch, and
                // the result is reported later on the UI thread with code 1. extras!! throws
                // inside the coroutine when the intent has no extras.
                GlobalScope.launch {
                    val result = OtherAppHelper.submitFb(self(),intent.extras!!)
                    runOnUiThread {
                        finishWithSubmit(1,result)
                    }
                }
            }
            "__launch_pay__",
            "__pay__" ->{

                // When __hxid__ is present, the caller's account id must equal the one stored
                // under LoginKeys.accountIdKey. A stored id above 0 that differs fails, and a
                // stored 0 fails too; both report -1.
                if(intent!=null&& intent.hasExtra("__hxid__")){
                    val threeAppId = intent?.getLongExtra("__hxid__",0L)?:0L
                    val gameId = LoginKeys.accountIdKey
                    val accountId = MmkvStore.INSTANCE.getLong(gameId,0)
                    if(accountId>0&&threeAppId!=accountId){
                        finishWithPay(-1,"\u652f\u4ed8\u5931\u8d25,\u6e38\u620f\u8d26\u53f7\u4e0e\u706b\u661f\u5802\u767b\u5f55\u8d26\u53f7\u4e0d\u4e00\u81f4")
                        return
                    }
                    if(accountId==0L){
                        finishWithPay(-1,"\u652f\u4ed8\u5931\u8d25,\u706b\u661f\u5802APP\u672a\u767b\u5f55")
                        return
                    }
                }

                // Only one payment runs at a time: when PayService reports one in progress, the
                // request fails with -1 instead of opening ThreeAppPayActivity.
                if(!ServiceLocator.get(PayService::class.java).isPaying()){

                    val loginIntent = Intent(self(),ThreeAppPayActivity::class.java)
                    val data = intent.extras ?: Bundle()
                    startActivity(
                        loginIntent.putExtras(data)
                    )

                }else{
                    finishWithPay(-1,"\u652f\u4ed8\u5931\u8d25,\u5176\u4ed6\u5e94\u7528\u6b63\u5728\u652f\u4ed8\u4e2d")
                }
            }
            "__refactor_token__"->{
                // The outcome codes are as follows. Code 1 comes with the stored token when
                // __hxid__ equals the stored account id and the token is non-empty. Code -1 comes
                // when either of those checks fails, and -2 when no account id above 0 is stored.
                // A missing __hxid__ reads as 0, which never matches a stored id above 0.
                val hxAppUserId=intent?.getLongExtra("__hxid__",0L)?:0L
                val gameId = LoginKeys.accountIdKey
                val accountId = MmkvStore.INSTANCE.getLong(gameId,0)
                val token=MmkvStore.INSTANCE.getString(LoginKeys.tokenKey)
                if(accountId>0){
                    if(hxAppUserId==accountId&&token.isNotEmpty()){
                        finishWithTokenRefresh(1,"\u5237\u65b0\u6210\u529f",token)
                    }else{
                        finishWithTokenRefresh(-1,"\u5237\u65b0\u5931\u8d25,\u706b\u661f\u5802\u767b\u5f55\u8d26\u6237\u4e0eSDK\u8d26\u6237\u4e0d\u4e00\u81f4",null)
                    }
                }else{
                    finishWithTokenRefresh(-2,"\u5237\u65b0\u5931\u8d25,\u706b\u661f\u5802\u672a\u767b\u5f55\u8d26\u6237",null)
                }
            }
        }
        // Reached after every dispatched action, unknown ones included. For __submit__ it runs
        // before the coroutine reports its result.
        finish()
    }

    companion object{
        val DEFAULT_CODE = 0
    }
}
