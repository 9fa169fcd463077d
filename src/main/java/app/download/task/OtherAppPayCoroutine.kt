/*
 * Places a payment order from OtherPayParams. After a half-second pause it copies the parameters
 * into a PaymentOrder and sends it as a unified-order request to payUtil's endpoint. It then
 * reports failure through payUtil.notifyResult, or passes the returned wx and zfb payment data to
 * payUtil.handlePayResponse.
 */
package app.download.task

import app.net.api.AppTokenRequest
import app.pay2.OtherPayParams
import kotlinx.coroutines.delay
import net.soltetix.PaymentOrder

class OtherAppPayCoroutine(
    private val payUtil: PayUtil,
    private val payParams: OtherPayParams,
) {
    suspend operator fun invoke() {
        delay(500)

        val data = PaymentOrder().apply {
            // roleId is turned into text and parsed back as a Long, so a value whose string form
            // is not a whole number throws NumberFormatException here.
            roleId = payParams.roleId.toString().toLong()
            payType = payParams.payType
            amount = payParams.amount
            title = payParams.title
            outTradeNo = payParams.outTradeNo
            productCode = payParams.productCode
            callbackAddr = payParams.callbackAddr
            extendInfo = payParams.extend
            couponId = payParams.couponId
            couponStatus = payParams.couponStatus
            sign = payParams.paySign
            timestamp = payParams.timestamp
        }

        val responseData = AppTokenRequest.UnifiedOrderRequest(data, payUtil.endpoint)
            .requestNetOnly()
        if (!responseData.hasBody()) {
            // A failure with no error object is reported with an empty message and code -1.
            payUtil.notifyResult(false, responseData.error?.message ?: "", responseData.error?.errorCode ?: -1)
            return
        }

        responseData.body?.let { payOrderInfo ->
            payUtil.handlePayResponse(payParams.outTradeNo, payParams.payType, payOrderInfo.wx, payOrderInfo.zfb)
        }
    }
}
