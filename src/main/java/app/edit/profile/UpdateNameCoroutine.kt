package app.edit.profile

import app.proto.FieldValueMessage
import app.proto.UserInfo
import app.rpc.ext.UserRequest

/**
 * Sends only the nickname change, and on success passes the new name to the view's showNickname.
 */
class UpdateNameCoroutine(private val presenter: EditUserPresenter,private val newName:String) {
    suspend fun run(){
        val updateReq= FieldValueMessage()
        val info= UserInfo()
        info.nickname=newName
        updateReq.info=info
        // selects which part of the info is updated
        updateReq.field=2
        val req=UserRequest.UpdateSelfInfoRequest(updateReq)
        val result= req.requestNetOnly()
        if(result.hasBody()){
            presenter.view?.showNickname(newName)
        }else{
            // A missing error gives the text "null" in the toast, because toString is called on a
            // null message.
            presenter.toast(result.error?.message.toString())
        }
    }
}
