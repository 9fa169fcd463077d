/*
 * Checks the payment result through PayUtil. While a check fails, it schedules a new check one
 * second later on the main handler, with attempt increased by one. A failed check at attempt 3
 * reports failure with code -3 instead.
 */
package app.download.task

import com.dalvenix.core.app.BaseApp
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PayResultCheck(private val payUtil: PayUtil, private val attempt: Int) {

    suspend fun run() {
        // payStatus 1, the initial value, uses checkOrderStatus. Any other value, such as the 2
        // set by handlePayResponse, uses checkJOOrder.
        val success = if (payUtil.payStatus != 1) {
            payUtil.checkJOOrder()
        } else {
            payUtil.checkOrderStatus()
        }
        if (!success) {
            // Give up after the third attempt, otherwise check again in a second
            if (attempt == 3) {
                payUtil.notifyResult(false, "订单异常\n请联系客服反馈情况以帮助您处理", -3)
                return
            }
            BaseApp.gMainHandle.postDelayed({
                GlobalScope.launch {
                    PayResultCheck(payUtil, attempt + 1).run()
                }
            }, 1000)
        }
    }
}
