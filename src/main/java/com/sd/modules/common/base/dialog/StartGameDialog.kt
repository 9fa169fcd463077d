/*
 * Shows a bottom-anchored dialog for one game that holds two child pages in the R.id.vFragment
 * container: a start page and a save-loading page. setView builds both pages from the game id
 * (plus the name for the load page), shows the start page and starts a VIP lookup for logged-in
 * users. setListener wires the page clicks, the close button and the back button. switchPage swaps
 * the pages while fragmentCurrent tracks the visible one, and the title text and back-button
 * visibility change with each swap. Clicks from either page are forwarded to mOnBtnClickListener
 * with this dialog as the source.
 */
package com.sd.modules.common.base.dialog

import app.service.ServiceLocator
import app.util.AppUtils
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.core.CoreUtils
import app.rpc.ext.PrivilegeExtRequest
import app.vip.ui.ItemClickListener
import app.user.UserService
import com.sd.modules.common.R
import com.sd.modules.common.base.OnBtnClickListener
import com.sd.modules.common.base.SelfBaseDialog
import com.sd.modules.common.base.bean.VipEvent
import com.sd.modules.common.fragment.LoadFragment
import com.sd.modules.common.fragment.StartFragment
import com.dalvenix.core.ui.baseview.BaseFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.proto.EmptyRequest8
import app.proto.GbaFileItem

// 游戏加载的相关弹窗（开始游戏页，加载存档页）
open class StartGameDialog : SelfBaseDialog {

    constructor()

    /**
     * Only the title, game id and name go into the arguments; the listener lives only in the field
     * and is absent after the framework recreates the dialog.
     */
    constructor(builder: Builder) : this() {
        val args = Bundle()
        args.putString("title", builder.title)
        args.putLong("gameId", builder.gameId)
        args.putString("gameName", builder.gameName)
        arguments = args
        mOnBtnClickListener = builder.listener
    }

    open class Builder {
        var title: String = ""
        var gameName: String = ""
        var gameId: Long = 0
        var listener: OnBtnClickListener<Any>? = null

        companion object {

            fun buildByParams(
                activity: FragmentActivity,
                title:String,
                gameId:Long,
                gameName:String,
                listener: OnBtnClickListener<Any>? = null
            ): StartGameDialog {
                val builder = Builder()
                builder.title = title
                builder.listener=listener
                builder.gameId = gameId
                builder.gameName = gameName
                return builder.build(activity)
            }
        }

        fun build(activity: FragmentActivity): StartGameDialog {
            val dialog = StartGameDialog(this)
            dialog.show(activity.supportFragmentManager, StartGameDialog::class.java.simpleName)
            return dialog
        }

    }

    /**
     * 当前用户是否是vip
     */
    private var isVip = false

    private fun fetchVipInfo(){
        val req = EmptyRequest8()
        // The request runs in a new MainScope coroutine, so the dialog carries on before the
        // result is known.
        MainScope().launch {
            val resp = PrivilegeExtRequest.FetchVipInfo(req).requestNetOnly()
            if (resp.hasBody()) {
                val vipInfo = resp.body
                if (vipInfo != null) {
                    isVip = vipInfo.isVip || vipInfo.isSvip
                }
            } else {
                val message = resp.error?.message ?: ""
                AppUtils.showToast(message)
            }
            // Posted on success and on error alike; after an error or a null body it carries the
            // earlier value, which is false unless set before.
            CoreUtils.post(VipEvent(isVip))

        }
    }

    private var fragmentCurrent: BaseFragment? = null
    private fun switchPage(target: BaseFragment, enterAnim:Int, exitAnim:Int) {
        // Selecting the page already shown does nothing, so repeated clicks start no new
        // transaction.
        if(fragmentCurrent==target){
            return
        }
        // Without an attached activity nothing changes, not even fragmentCurrent.
        activity?.let {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            // A page is added to the container the first time and is only shown after that, so it
            // keeps its view between swaps.
            if (!target.isAdded) {
                fragmentTransaction.setCustomAnimations(enterAnim, exitAnim)
                    .add(R.id.vFragment, target)
                    .show(target)
            } else{
                fragmentTransaction.setCustomAnimations(enterAnim, exitAnim)
                    .show(target)
            }

            // The previous page is hidden in the same transaction, after the custom animations are
            // set, so its exit animation plays alongside the new page's entry.
            fragmentCurrent?.let { fragmentTransaction.hide(it) }
            fragmentCurrent = target
            fragmentTransaction.commit()

        }

    }


    /**
     * 获取当前页面的contentViewId
     */
    override fun getContentViewId(): Int =
            R.layout.common_dialog_start_game

    override fun setDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun animatorStyle(): Int {
        return R.style.BottomToTopAlphaHideWindowAnimation
    }

    private var title: String = ""
    private var gameName: String = ""
    private var gameId: Long = 0
    private var startFragment: StartFragment? = null
    private var loadFragment: LoadFragment? = null

    /**
     * fragment参数传递，读取传递过来的参数信息
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("title") ?: ""
            gameId = it.getLong("gameId")
            // Throws if the name is missing; the Builder path always stores a string, which is
            // empty by default.
            gameName = it.getString("gameName")!!
        }
    }


    /**
     * 设置子页面回调及关闭、返回按钮的监听
     */
    override fun setListener() {
        super.setListener()
        startFragment?.let {
            it.roomClickCallback = object : ItemClickListener<GbaFileItem> {
                override fun clickBtn(v: View, e: GbaFileItem?) {

                    // Only the load-game button switches pages. It copies the current VIP state
                    // into the load page, slides that page in from the right, retitles the dialog
                    // and shows the back button.
                    if(v.id==R.id.vImgLoadGame){
                        //切换到加载存档页面
                        loadFragment?.isVip =  isVip
                        loadFragment?.let {
                            switchPage(it, R.anim.slide_in_right, R.anim.slide_out_left)
                        }

                        requireView().findViewById<TextView>(R.id.vTvTitle)!!.apply {
                            text = "加载存档"
                        }

                        requireView().findViewById<ImageView>(R.id.vTvBack)!!.apply {
                            visibility = View.VISIBLE
                        }
                    }

                    // Every start-page click, the load-game one included, reaches the outer
                    // listener without a data item.
                    mOnBtnClickListener?.clickBtn(this@StartGameDialog, v)



                }

            }
        }
        // Items picked on the load page are passed on with the chosen file as data.
        loadFragment?.itemClickCallback = object : ItemClickListener<GbaFileItem> {
            override fun clickBtn(v: View, e: GbaFileItem?) {
                //加载存档
                mOnBtnClickListener?.clickBtn(this@StartGameDialog, v, e)
            }

        }


        requireView().findViewById<ImageView>(R.id.vTvClose)!!.apply {
            setOnClickListener {
                dismiss()
            }
        }

        // Back reverses the load-game step: the original title returns, the back button is hidden
        // and the start page slides in from the left.
        requireView().findViewById<ImageView>(R.id.vTvBack)!!.apply {
            setOnClickListener {
                requireView().findViewById<TextView>(R.id.vTvTitle)!!.apply {
                    text = title
                }

                requireView().findViewById<ImageView>(R.id.vTvBack)!!.apply {
                    visibility = View.GONE
                }

                startFragment?.let {
                    switchPage(it, R.anim.slide_in_left, R.anim.slide_out_right)
                }

            }
        }

    }

    /**
     * 是标题头显示文案修改
     */
    override fun setView() {
        requireView().findViewById<TextView>(R.id.vTvTitle)!!.apply {
            text = title
        }



        // New child fragments are made on every setView call; an older instance added to
        // childFragmentManager is not reused.
        // 移除系统重建时恢复的子页面，避免与新建的开始页重叠
        val restoredTransaction = childFragmentManager.beginTransaction()
        // commit() only schedules the removal, but it is queued ahead of the add made by
        // switchPage below, so the container is empty when the new start page enters.
        childFragmentManager.fragments.filter { it.id == R.id.vFragment }.forEach { restoredTransaction.remove(it) }
        restoredTransaction.commit()

        val startFragment = StartFragment()
        val args = Bundle()
        args.putLong("gameId", gameId)
        startFragment.arguments = args

        this.startFragment = startFragment

        val loadFragment = LoadFragment()
        val loadArgs = Bundle()
        loadArgs.putLong("gameId", gameId)
        loadArgs.putString("gameName", gameName)
        loadFragment.arguments = loadArgs
        this.loadFragment = loadFragment

        //拉取用户是否是vip
        if(ServiceLocator.getService(UserService::class.java).isLogin()){
            fetchVipInfo()
        }

        //第一次默认打开展示
        startFragment?.let {
            // Zero animation ids make the first page appear without animation.
            switchPage(it, 0,0)
        }

    }



    /**
     * 销毁的时候
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
