/*
 * Drives SMS login: sendSmsCode requests a code and re-enables resend on success. login posts the
 * phone and code, stores the phone and login type, and hands the result to the login manager. When
 * a bind token was loaded, login also binds the phone to the account. Requests run in mainScope
 * and report through the CountdownListener view.
 */
package app.user.verification

import app.service.ServiceLocator
import app.proto.PhoneSmsLoginRequest
import app.proto.SmsCodeRequest
import app.account.identity.DeviceIdProvider
import app.common.util.PrefsHelper2
import app.device.DeviceManager
import app.core.CoreUtils
import app.rpc.ext.AuthExtApi
import app.user.UserService
import app.user.model.PhoneHolder
import com.sd.modules.common.base.SelfBasePresenter
import kotlinx.coroutines.launch

class VerificationCodePresenter : SelfBasePresenter<CountdownListener>() {
    /**
     * Empty means no binding. It is set only in loginByPage for "bindPhone" and never cleared
     * here, so later logins on the same presenter also bind.
     */
    var bindToken = ""

    fun loginByPage(phone: String, fromPage: String, smsCode: String?) {
        // Any other fromPage value does nothing.
        when (fromPage) {
            "phoneLogin" -> login(phone, smsCode)
            "bindPhone" -> {
                bindToken = PrefsHelper2.getString22("bing_token", "")
                login(phone, smsCode)
            }
        }
    }

    fun login(phoneNo: String?, smsCode: String?) {
        val request = PhoneSmsLoginRequest().apply {
            channel = 0
            deviceType = 20
            // Prefixed with 86, the same country value that sendSmsCode sends.
            phone = "86$phoneNo"
            this.smsCode = smsCode
            // The cast throws if appBasicMgr.deviceManager is null.
            deviceId = (ServiceLocator.get(DeviceIdProvider::class.java).appBasicMgr.deviceManager as DeviceManager).deviceId
        }
        mainScope.launch {
            val response = AuthExtApi.GetLoginWithPhoneSMS(request).requestNetOnly()
            if (response.hasBody()) {
                PrefsHelper2.getString22("phone_num", phoneNo)
                CoreUtils.post(PhoneHolder(phoneNo))
                response.body?.let {
                    PrefsHelper2.putString2("phone_num", phoneNo)
                    PrefsHelper2.putInt2("pre_login_type", it.loginType)
                    ServiceLocator.get(UserService::class.java).loginManager?.onError(phoneNo)
                    ServiceLocator.get(UserService::class.java).loginManager?.onLoginResult(it.loginType, it.loginToken, it.userId, it.isNew)
                    if (!bindToken.isEmpty()) {
                        ServiceLocator.get(UserService::class.java).accountBindPhone(phoneNo, bindToken, it.loginToken)
                    }
                    view?.onCountdownEnd()
                }
            } else {
                // On failure the view's onCountdownStart is called. Error code 239016 shows a
                // fixed server-error message; other errors show their own message or an empty one.
                view?.onCountdownStart()
                val error = response.error
                if (error != null && error.errorCode == 239016) {
                    toast("服务器异常，请稍后再试~")
                } else {
                    toast(error?.message ?: "")
                }
            }
        }
    }

    fun sendSmsCode(phone: String) {
        val request = SmsCodeRequest().apply {
            country = 86
            phoneNo = phone
        }
        mainScope.launch {
            val response = AuthExtApi.GetSmsCode(request).requestNetOnly()
            if (response.hasBody()) {
                view?.onResendEnabled()
            } else {
                toast(response.error?.message ?: "")
            }
        }
    }
}
