/*
 * Asks the store service to close the order recorded in the shared PayUtil and logs the error
 * message when no body comes back.
 */
package app.download.task

import app.logging.Logger
import app.rpc.ext.StoreExtApi
import app.proto.OrderRequest

class CloseOrderJob(private val payUtil: PayUtil) {

    suspend fun run() {
        val req = OrderRequest()
        req.orderNo = payUtil.orderNo
        req.type = payUtil.payType
        val response = StoreExtApi.CloseOrder(req).requestNetOnly()
        if (!response.hasBody()) {
            val err = response.error
            Logger.errorGlobal(err?.message ?: "")
        }
    }
}
