/*
 * Sends a collection operation that removes the order with the given id, and reports the outcome.
 * When the response has a body, a DelGameOrderEvent is posted and the presenter's view is
 * notified; otherwise the error is shown as a toast.
 */
package app.game.order

import app.core.CoreUtils
import app.proto.CollectionOpRequest
import app.rpc.ext.GameExtRequest
import com.sd.service.api.game.event.DelGameOrderEvent

class DelGameOrderCoroutine(
    private val presenter: GameDetailPresenter,
    private val orderId: Long
) {
    suspend fun delete() {
        val delOrder =
            CollectionOpRequest()
        delOrder.id = orderId
        // Type 2 selects the kind of collection operation; only the id and this type are sent.
        delOrder.type = 2
        GameExtRequest.CollectionOp(delOrder).requestNetOnly()
            .let { result ->
                when {
                    result.hasBody() -> {
                        CoreUtils.post(DelGameOrderEvent())
                        presenter.getView()?.onLoadFailed()
                    }
                    else -> {
                        // If the error or its message is null, toString turns it into the text
                        // "null" and that is what gets toasted.
                        presenter.toast(result.error?.message.toString())
                    }
                }
            }
    }
}
