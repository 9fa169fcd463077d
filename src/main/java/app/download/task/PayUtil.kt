/*
 * Holds the state of one payment and drives it. handlePayResponse records the order and launches
 * the WeChat or Alipay SDK. The check methods ask the server for the final state. postResult hands
 * outcomes to the caller: it runs the PayCallback on the main thread and first dismisses the
 * dialog if one is set. Alipay results are sent as a PayResultEvent instead. The jobs in this
 * package read and write these fields, so orderNo, payType and endpoint must be set before the
 * check and close calls use them.
 */
package app.download.task

import android.app.Dialog
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.dalvenix.core.app.BaseApp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.core.CoreUtils
import app.logging.Logger
import app.task.Task
import app.task.TaskExecutor
import app.net.api.AppTokenRequest
import app.rpc.ext.StoreExtApi
import app.pay2.PayCallback
import app.pay.alipay.AliPayResult
import app.pay.event.PayResultEvent
import app.pay.result.PayResult
import app.report2.ReportService2
import app.proto.CheckOrderStatusResponse
import app.proto.OrderInfo
import app.service.ServiceLocator
import net.soltetix.AlipayPayInfo
import net.soltetix.OrderNo
import net.soltetix.OrderState
import net.soltetix.WechatPayParams

class PayUtil {
    @JvmField
    var orderNo: String = ""
    @JvmField
    var payType: Int = 0
    /**
     * 1 selects checkOrderStatus in PayResultCheck. handlePayResponse sets it to 2, which selects
     * checkJOOrder.
     */
    @JvmField
    var payStatus: Int = 1
    @JvmField
    var callback: PayCallback? = null
    @JvmField
    var dialog: Dialog? = null
    /**
     * Passed to both the unified order request and the order check request.
     */
    @JvmField
    var endpoint: String = ""

    fun handlePayResponse(orderNo: String, payType: Int, wx: WechatPayParams?, zfb: AlipayPayInfo?) {
        this.orderNo = orderNo
        // The payType field is not updated here, only orderNo and payStatus.
        this.payStatus = 2
        // 1 is WeChat and 2 is Alipay. A null payload or any other type starts nothing and posts
        // no result.
        if (payType == 1) {
            val params = wx ?: return
            startWechatPay(params.partnerId, params.prepayId, params.nonceStr, params.timestamp, params.paySign)
        } else if (payType == 2) {
            zfb?.let { startAliPay(it.prepayInfo) }
        }
    }

    /**
     * Only success, msg and showBonus are forwarded. virtualNo and title always reach postResult
     * as null.
     */
    fun notifyResult(success: Boolean, msg: String, showBonus: Int = -1, virtualNo: String? = null, title: String? = null) {
        postResult(success, msg, showBonus, null, null)
    }

    fun startAliPay(prepayInfo: String) {
        TaskExecutor.getInstance().submit(object : Task() {
            override fun run() {
                Logger.debugGlobal("aliPay:" + prepayInfo)
                // The Alipay SDK needs an activity, so wait until one is on the stack
                while (BaseApp.gStack.topActivity == null) {
                    Thread.sleep(200)
                }
                val activity = BaseApp.gStack.topActivity
                val aliPay = PayTask(activity)
                val orderInfo = prepayInfo
                // payV2 blocks until the Alipay flow returns, so this runs on the executor's
                // worker thread.
                val endPayResult = aliPay.payV2(orderInfo, true)
                val result = AliPayResult(endPayResult)
                val resultStatus = result.resultStatus
                var errorMag = "未知错误"
                // Scans the known result codes for a message. An unmatched status keeps the
                // unknown-error text.
                for (errCode in AliPayResult.ResultCode.values()) {
                    if (TextUtils.equals(resultStatus, errCode.code)) {
                        errorMag = errCode.errorMsg
                        break
                    }
                }
                val succeed = TextUtils.equals(resultStatus, "9000")
                Logger.infoFormat("DyPay", "AliPay_runAliPay result: %s", result.toString())
                // This goes out as an event, so the PayCallback and dialog are not touched on this
                // path.
                CoreUtils.post(PayResultEvent(PayResult(succeed, Integer.parseInt(resultStatus), errorMag)))
            }

            override fun getTag(): String = "alipay_worker"

            override fun isKeep(): Boolean = true
        })
    }

    suspend fun checkOrderStatus(): Boolean {
        val req = OrderInfo()
        req.orderNo = orderNo
        req.type = payType
        val response = StoreExtApi.CheckOrderStatus(req).requestNetOnly()
        val body = response.body
        // Success needs a body whose status is true. A null body or a false status returns false,
        // which makes PayResultCheck retry.
        if (body != null && (body as CheckOrderStatusResponse).status) {
            postResult(true, "支付成功", 0, body.tip, body.title)
            // The finished payment is also reported for this order number.
            ServiceLocator.get(ReportService2::class.java).reportFinishPay(orderNo, "火星会员", 1L)
            return true
        }
        return false
    }

    suspend fun checkJOOrder(): Boolean {
        val outTradeNo = OrderNo()
        outTradeNo.outTradeNo = orderNo
        val response = AppTokenRequest.CheckOrderRequest(outTradeNo, endpoint).requestNetOnly()
        // A missing body counts as not yet known and returns false.
        val body = response.body as OrderState? ?: return false
        // State 2 means success and state 1 means failure. Both return true because the result is
        // final. Any other state returns false so the caller checks again.
        return when (body.state) {
            2 -> {
                notifyResult(true, "支付成功", 0)
                true
            }
            1 -> {
                notifyResult(false, "支付失败", -3)
                true
            }
            else -> false
        }
    }

    fun postResult(success: Boolean, msg: String, showBonus: Int, virtualNo: String?, title: String?) {
        // Copied into a local so the runnable dismisses the dialog present at this moment, even if
        // the field changes later.
        val dialog = dialog
        if (dialog != null) {
            BaseApp.gMainHandle.post(object : Runnable {
                override fun run() {
                    dialog.dismiss()
                    callback?.onPayResult(success, msg, showBonus, virtualNo, title)
                }
            })
        } else {
            BaseApp.gMainHandle.post(object : Runnable {
                override fun run() {
                    callback?.onPayResult(success, msg, showBonus, virtualNo, title)
                }
            })
        }
    }

    fun startWechatPay(partnerId: String, prepayId: String, nonceStr: String, timestamp: Long, sign: String) {
        try {
            // The same app id string is used to create the API, to register it and in the request.
            val api = WXAPIFactory.createWXAPI(BaseApp.getContext(), "YOUR_WECHAT_APP_ID")
            if (!api.isWXAppInstalled) {
                notifyResult(false, "未安装微信或微信版本过低无法支付", -6)
                Logger.error("PayUtil", "WechatPay_wexin not installed!! ")
                return
            }
            api.registerApp("YOUR_WECHAT_APP_ID")
            // Installation is checked again after registerApp. Each failed check reports -6 and
            // stops.
            if (!api.isWXAppInstalled) {
                notifyResult(false, "未安装微信或微信版本过低无法支付", -6)
                Logger.error("PayUtil", "WechatPay_invokePay is not WXAppInstalled")
                return
            }
            val req = PayReq().apply {
                appId = "YOUR_WECHAT_APP_ID"
                this.partnerId = partnerId
                this.prepayId = prepayId
                packageValue = "Sign=WXPay"
                this.nonceStr = nonceStr
                timeStamp = timestamp.toString()
                this.sign = sign
            }
            // checkArgs validates the request fields before sending. Invalid fields report -7.
            if (!req.checkArgs()) {
                notifyResult(false, "支付失败,请稍后重试", -7)
                Logger.error("PayUtil", "WechatPay_invokePay request is null valid")
                return
            }
            api.sendReq(req)
        } catch (ex: Exception) {
            // Any exception while building or sending the request reports -8.
            notifyResult(false, "支付失败,请稍后重试", -8)
            Logger.errorThrowable("PayUtil", "WechatPay_invokePay parse PayOrder error", ex)
        }
    }
}
