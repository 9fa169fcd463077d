/*
 * Builds the button list for the bind screen and sends bind requests, both as network-only calls
 * on the presenter's mainScope. fetchUserCombo stores skillType before it launches, since genData
 * reads it to pick the button range.
 */
package com.torsavio.miremex.mame.onekey

import app.proto.ButtonCombo
import kotlinx.coroutines.launch
import app.proto.ComboInfo
import app.proto.GameRoleInfo
import app.rpc.ext.GameExtRequest
import com.sd.modules.common.base.SelfBasePresenter

class BindComboPresenter : SelfBasePresenter<IBindComboView>() {

    private var skillType = 2

    private fun genData():MutableList<ComboInfo>{
        val list = ArrayList<ComboInfo>()
        // A skillType of 1 gives btnType 20..24, and any other value gives 25..29.
        val arr = if(skillType == 1) 0 else 5
        for (i in 0..4){
            val data = ComboInfo()
            data.btnType = 20 + i + arr
            data.comboName = null
            data.comboId = 0
            data.comboCode = ""
            list.add(data)
        }
        return list
    }

    private fun replace(data : ComboInfo,list : List<ComboInfo>){
        // Every entry whose btnType matches is copied, so with duplicates the last one wins. An
        // empty list leaves the default slot untouched.
        list.forEach {
            if(data.btnType == it.btnType){
                data.comboName = it.comboName
                data.comboCode = it.comboCode
                data.comboId = it.comboId
            }
        }
    }

    fun bindCombo(btnType: Int, clickComboId: Long){
        mainScope.launch {
            val mBtorg = ButtonCombo()
            mBtorg.comboId = clickComboId.toInt()
            mBtorg.btnType = btnType

            val responses = GameExtRequest.BindCombo(mBtorg).requestNetOnly()
            // Both branches call bindComboSuccess, so the fragment closes after any completed
            // request.
            if(responses.hasBody()){
                view?.bindComboSuccess()
            }else{
                view?.bindComboSuccess()
            }
        }
    }

    fun fetchUserCombo(roleId: Int,gameId: Long,skillType: Int) {
        this.skillType = skillType
        mainScope.launch {
            val mBtorg = GameRoleInfo()
            mBtorg.roleId = roleId
            mBtorg.gameId = gameId
            val responses = GameExtRequest.FetchUserCombo(mBtorg).requestNetOnly()
            val defaultList = genData()
            if(responses.hasBody()){
                // If the body has no btns, showBindKeyList is not called and the list keeps what
                // it showed before.
                responses.body?.btns?.toList()?.let {
                    defaultList.forEach { def->
                        replace(def,it)
                    }
                    view?.showBindKeyList(defaultList)
                }
            }else{
                view?.showBindKeyList(defaultList)
            }
        }
    }
}
