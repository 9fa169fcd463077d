/*
 * Fetches a game's gold finger list, opens, closes or deletes single entries, and loads VIP info.
 * Each request runs in a coroutine on mainScope and passes a successful body to the attached
 * FingerView. Listing and opening or closing read the game id from EmulatorConfig's jump game
 * model, so that model must be set first. After a successful open or close, the presenter updates
 * the entry's isOpen and applies the change in the running emulator through EmulatorManager. It
 * also receives UpdateEvent on the main thread and tells the view to refresh.
 */
package com.torsavio.miremex.mame.ui.finger

import app.util.AppUtils.showToast
import android.widget.ImageView
import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.dialog.adpater.GbaFingerAdapter
import com.torsavio.miremex.mame.emulator.EmulatorManager
import com.sd.modules.common.base.SelfBasePresenter
import app.rpc.ext.GameExtRequest
import app.rpc.ext.PrivilegeExtRequest
import app.proto.EmptyRequest8
import app.proto.GameInfo3
import app.proto.GameListRequest
import app.proto.FingerAuth as OpGoldFingerRequest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FingerPresenter : SelfBasePresenter<FingerView>() {

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
    }


    /**
     * 获取金手指列表
     */
    fun fetchGoldFinger(type: Int){
        mainScope.launch {
            // The request always asks for the first page of 20 entries. The type goes out as
            // resultType and is passed back to the view, so the view can tell which list arrived.
            val rcg = GameExtRequest.FetchGoldFinger(GameListRequest().apply {
                this.resultType = type
                this.gameId = EmulatorConfig.getJumpGameModel().gameId
                this.page = 1
                this.size = 20
            } )
            val result = rcg.requestNetOnly()
            if (result.hasBody()){
                result.body?.let {
                    // If the view has detached, or hasBody is true but body is null, the result is
                    // dropped with no message.
                    view?.fetchGoldFinger(it, type)
                }
            }else{
                // A failed request without a message still shows a toast, with an empty
                // string.
                showToast(result.error?.message.orEmpty())
            }
        }
    }

    /**
     * 打开/关闭金手指、删除金手指
     * @param goldFinger 金手指
     * @param type 2 删除，4 打开，5 关闭
     */
    fun opGoldFinger(goldFinger: GameInfo3, type: Int, position: Int, img: ImageView? = null, mGbaFingerAdapter: GbaFingerAdapter){
        mainScope.launch {
            // Only the id is copied into a fresh GameInfo3. A delete (type 2) sends just the id,
            // while open and close also send the current game id.
            val finger = GameInfo3().apply {
                this.id = goldFinger.id
            }
            if (type == 5 || type == 4) {
                finger.gameId = EmulatorConfig.getJumpGameModel().gameId
            }

            val op = OpGoldFingerRequest().apply {
                this.type = type
                this.finger = finger
            }

            val result = GameExtRequest.OpGoldFinger(op).requestNetOnly()

            if (result.hasBody()){
                // The image toggles on every successful type, delete included, and this happens
                // before the type-specific step.
                img?.let {
                    it.isSelected = !it.isSelected
                }

                when(type){
                    // This removes the adapter row at the position the caller passed, not a row
                    // found by id.
                    2 -> mGbaFingerAdapter.removeAt(position)
                    4 -> {
                        goldFinger.isOpen = true
                        // The cheat is switched on with flag 1, and the fingerType number is
                        // passed as a string.
                        EmulatorManager.cheatExecuteAction(goldFinger.fingerType.toString(), 1, goldFinger.code)
                    }
                    5 -> {
                        goldFinger.isOpen = false
                        EmulatorManager.cheatExecuteAction(goldFinger.fingerType.toString(), 0, goldFinger.code)
                    }
                }

            }else{
                showToast(result.error?.message.orEmpty())
            }
        }
    }


    /**
     * 获取VIP信息
     */
    fun fetchVipInfo(){
        // When the user is not logged in, no request is made and the view never receives VIP info.
        if (!EmulatorConfig.isIsLogin()) return
        mainScope.launch {
            val result = PrivilegeExtRequest.FetchVipInfo(EmptyRequest8()).requestNetOnly()
            // A failure here is silent, unlike the other two requests, which show a toast.
            if (result.hasBody()){
                result.body?.let {
                    view?.fetchVipInfo(it)
                }
            }
        }
    }

    /**
     * 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: UpdateEvent){
        view?.refresh()
    }

}
