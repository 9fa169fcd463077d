/*
 * Fetches the ban list once the presenter is created and routes it to the view: the users when
 * present, showLoading2 when the list is missing or empty, and showMessage with the error on
 * failure.
 */
package app.order.list

import app.proto.PageRequest
import app.rpc.ext.FriendExtCall
import com.sd.modules.common.base.SelfBasePresenter
import kotlinx.coroutines.launch

class BlackListPresenter : SelfBasePresenter<OrderListView>() {

    fun loadData() {
        // Page and size are left unset on this request.
        val request = PageRequest()
        mainScope.launch {
            val response = FriendExtCall.FetchBanListCall(request).requestNetOnly()
            if (response.hasBody()) {
                response.body?.also {
                    // a missing user list counts as empty
                    if (it.users?.isEmpty() != false) {
                        view?.showLoading2()
                    } else {
                        view?.showOrders(it.users)
                    }
                }
            } else {
                // A null error yields the text "null".
                view?.showMessage(response.error?.message.toString())
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        loadData()
    }
}
