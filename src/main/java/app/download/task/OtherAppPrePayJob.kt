/*
 * Builds a pay-order request from the given OtherPayParams and sends it to the endpoint held by
 * PayUtil. The outcome goes back to PayUtil. An error is passed to notifyResult. A body's WeChat
 * and Alipay payloads are passed to handlePayResponse, which starts the matching payment SDK.
 */
package app.download.task

import app.pay2.OtherPayParams
import app.net.api.AppTokenRequest
import net.soltetix.CreatePayOrderRequest
import net.soltetix.PayOrderResponseLite
import kotlinx.coroutines.delay

class OtherAppPrePayJob(private val payUtil: PayUtil, private val orderInfo: OtherPayParams) {

    suspend fun run() {
        delay(500)
        val param = CreatePayOrderRequest()
        param.roleId = orderInfo.roleId.toString()
        param.payType = orderInfo.payType
        param.amount = orderInfo.amount
        param.title = orderInfo.title
        param.outTradeNo = orderInfo.outTradeNo
        param.productCode = orderInfo.productCode
        param.callbackAddr = orderInfo.callbackAddr
        param.extendInfo = orderInfo.extend
        param.couponId = orderInfo.couponId
        param.couponStatus = orderInfo.couponStatus
        param.sign = orderInfo.paySign
        param.timestamp = orderInfo.timestamp

        val response = AppTokenRequest.UnifiedOrderV2Request(param, payUtil.endpoint).requestNetOnly()
        if (!response.hasBody()) {
            val err = response.error
            val message = err?.message ?: ""
            // A missing error object gives code -1 and an empty message.
            val code = err?.errorCode ?: -1
            payUtil.notifyResult(false, message, code)
        } else {
            // If the body is null after the cast, the job ends without calling back.
            val body = response.body as PayOrderResponseLite?
            body?.let {
                payUtil.handlePayResponse(orderInfo.outTradeNo, orderInfo.payType, it.wx, it.zfb)
            }
        }
    }
}
