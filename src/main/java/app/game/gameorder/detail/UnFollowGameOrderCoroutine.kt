/*
 * Sends a follow-state change for a collection. On success it posts UpdateGameOrderListEvent so
 * list screens can reload, then refreshes this presenter's view; on failure it toasts the error
 * message.
 */
package app.game.gameorder.detail

import app.proto.CollectionRequest
import app.core.CoreUtils
import app.rpc.ext.GameExtRequest
import com.sd.service.api.game.event.UpdateGameOrderListEvent

internal suspend fun GameOrderDetailPresenter.unFollowGameOrderCoroutine(type:Int,collectionId:Long){
    val request = CollectionRequest().apply {
        this.type = type
        this.collectionId = collectionId
    }
    val response = GameExtRequest.CollectionFollowOp(request).requestNetOnly()
    if (response.hasBody()) {
        CoreUtils.post(UpdateGameOrderListEvent())
        view?.refresh()
    }else{
        toast(response.error?.message.toString())
    }
}
