/*
 * Loads the current user's account binding info from the network and passes it to the view. It
 * does this when the presenter is created, after a phone binding succeeds, and whenever a login
 * event arrives. Requests run in mainScope, and both EventBus handlers are delivered on the main
 * thread.
 */
package app.list.result

import app.service.ServiceLocator
import app.proto.PhoneRequest
import app.proto.UidRequest
import app.rpc.ext.UserRequest
import app.user.UserService
import com.torsavio.miremex.mame.dialog.event.LoginSuccessEvent as LoginEvent
import app.user.model.PhoneHolder
import com.sd.modules.common.base.SelfBasePresenter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountManagerPresenter : SelfBasePresenter<ResultView>() {
    fun getData() {
        mainScope.launch {
            // With no user session the request is still sent, using uid 0.
            val uid = ServiceLocator.getService(UserService::class.java).getUserSession()?.uid ?: 0L
            val response = UserRequest.FetchBindInfoRequest(UidRequest().apply { this.uid = uid }).requestNetOnly()
            if (response.hasBody()) {
                // A response that has a body but a null body value does nothing: no view update
                // and no toast.
                response.body?.let { view?.showResult(it) }
            } else {
                // If the error is null, the template renders the text "null" in the toast.
                toast("${response.error?.message}")
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        getData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: PhoneHolder) {
        val phone = event.phone
        mainScope.launch {
            val bindResponse = UserRequest.AccountBindPhoneRequest(PhoneRequest().apply {
                this.phone = phone
            }).requestNetOnly()
            // A successful bind reloads the bind info so the view shows the new phone; a failure
            // leaves the view unchanged.
            if (bindResponse.hasBody()) {
                getData()
            } else {
                toast(bindResponse.error?.message.toString())
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: LoginEvent) {
        getData()
    }
}
