/*
 * Fetches one page of notifications and passes its items to the presenter's view, or reports the
 * failure both as a toast and through the view's error state.
 */
package app.chat.profile

import app.proto.FetchNotifyListRequest
import app.rpc.ext.SystemExtApi

suspend fun SystemMsgDataCoroutine(p: ProfilePresenter, type:Int) {
    val itemRequest = FetchNotifyListRequest().also {
        it.type = 2
        // The function's type argument is sent as the page number, while the request type itself
        // is always 2.
        it.page = type
        it.size = 20
    }
    val result = SystemExtApi.FetchNotifyList(itemRequest).requestNetOnly()
    if (result.hasBody()) {
        val body = result.body
        body?.let {
            val dataList = it.items
            dataList?.let { members ->
                p.getView()?.showMembers(members)
            }
        }
    }else{
        val error = result.error
        p.toast(error?.message?:"")
        p.getView()?.showError(error?.message?:"")
    }

}
