/*
 * Requests the logged-in user's VIP info through a network-only call on a shared main coroutine
 * scope and passes any response body to the attached view's fetchVipInfo.
 */
package com.torsavio.miremex.mame.fragment

import app.proto.EmptyRequest8
import app.rpc.ext.PrivilegeExtRequest
import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.utils.MameMainScopeUtils
import com.sd.modules.common.base.SelfBasePresenter
import kotlinx.coroutines.launch

class OperatePresenter : SelfBasePresenter<OperateView>() {

    fun fetchVipInfo(){
        // When the user is not logged in, no request is made and the view receives nothing.
        if(!EmulatorConfig.isIsLogin()){
            return
        }
        val mParam = EmptyRequest8()
        MameMainScopeUtils.getInstance().mainScope.launch {
            val responses = PrivilegeExtRequest.FetchVipInfo(mParam).requestNetOnly()
            if(responses.hasBody()){
                responses.body?.let {
                    view?.fetchVipInfo(it)
                }
            }
        }
    }
}
