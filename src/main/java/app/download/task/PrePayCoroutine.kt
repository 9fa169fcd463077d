/*
 * Creates a membership order and starts the matching wallet payment. After a half-second pause it
 * sends commonId, payType, type and couponId in a CommonUnifiedOrderRequest. On success it stores
 * the order number and type in payUtil, then posts the pay-submit report and the wallet launch to
 * BaseApp.gMainHandle. On failure it calls payUtil.notifyResult.
 */
package app.download.task

import app.service.ServiceLocator
import app.rpc.ext.StoreExtApi
import app.report2.ReportService2
import com.dalvenix.core.app.BaseApp
import kotlinx.coroutines.delay
import app.proto.CommonUnifiedOrderRequest

class PrePayCoroutine(
    private val payUtil: PayUtil,
    private val commonId: Long,
    private val payType: Int,
    private val type: Int,
    private val couponId: Long
) {
    suspend operator fun invoke() {
        delay(500)
        val data = CommonUnifiedOrderRequest().apply {
            this.commonId = this@PrePayCoroutine.commonId
            this.payType = this@PrePayCoroutine.payType
            this.type = this@PrePayCoroutine.type
            this.couponId = this@PrePayCoroutine.couponId
        }

        // payStatus is set to 1 before the request is sent, and this code leaves it at 1 on both
        // success and failure.
        payUtil.payStatus = 1
        val result = StoreExtApi.CommonUnifiedOrder(data)
            .requestNetOnly()
        if (result.hasBody()) {
            result.body?.let { payOrderInfo ->
                payUtil.orderNo = payOrderInfo.orderNo.orEmpty()
                payUtil.payType = type

                // The report and the wallet launch run later, on whatever thread this handler
                // serves, not inside the coroutine.
                BaseApp.gMainHandle.post(object : Runnable {
                    override fun run() {
                        // 上报支付提交
                        ServiceLocator.getService(ReportService2::class.java).reportSubmitPay(payUtil.orderNo, "火星会员", 1L)

                        // payType picks the wallet: 1 starts WeChat Pay from the wx block and 2
                        // starts Alipay from the zfb block. Any other value, or a missing block,
                        // still reports the submission but launches nothing.
                        if (payType == 1) {
                            payOrderInfo.wx?.let { wxInfo ->
                                payUtil.startWechatPay(wxInfo.partnerId, wxInfo.prepayId, wxInfo.nonceStr, wxInfo.timestamp, wxInfo.paySign)
                            }
                        } else if (payType == 2) {
                            payOrderInfo.zfb?.let { aliInfo ->
                                payUtil.startAliPay(aliInfo.prepayInfo)
                            }
                        }
                    }
                })
            }
        } else {
            // The server's error message is not shown; the user gets a fixed order-failure text
            // with the server's code, or -1 if there is none.
            payUtil.notifyResult(false, "生成订单失败,请稍后重试", result.error?.errorCode ?: -1)
        }
    }
}
