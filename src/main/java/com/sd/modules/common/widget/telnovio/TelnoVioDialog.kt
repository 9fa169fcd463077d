/*
 * Shows a bottom-anchored dialog that lists daily bonus stones, shows how many membership days
 * remain and offers a claim button that depends on membership state. When the view is set up, one
 * coroutine makes three requests in order: membership info, claim status, then the stone config.
 * Only the config result decides whether the dialog stays open, and that result drives all the
 * view updates afterwards. The dialog registers on the event bus when it is created and
 * unregisters when it is dismissed, so a CloseMemberStoneEvent can close it from elsewhere. On
 * dismiss it also posts needRefresh, but only when the current activity's class name contains
 * HomeActivity.
 */
package com.sd.modules.common.widget.telnovio

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.core.CoreUtils
import net.dralafen.CachePolicy
import app.util.AppUtils.dp2px as dp
import app.util.AppUtils.showToast
import app.proto.BonusConfig
import app.proto.EmptyRequest8 as BonusConfigReq
import app.proto.EmptyRequest8
import app.proto.EmptyRequest8 as ReceiveStatusReq
import app.route.RouteUrls
import app.telnovio.receive.receiveTodayStone
import app.common.util.StatusBarUtil
import app.rpc.ext.PrivilegeExtRequest
import app.share3.SerializableFlag
import app.service.client.api.member.event.CloseMemberStoneEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.coorchice.library.SuperTextView
import com.sd.modules.common.R
import com.sd.modules.common.adapter.CommonItemDecoration
import com.sd.modules.common.base.LoginNavigationCallbackImpl
import com.sd.modules.common.base.SelfBaseDialog
import com.sd.service.api.web.OpenVipMemberEvent
import com.dalvenix.core.app.BaseApp
import kotlinx.android.synthetic.main.view_member_stone.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Bottom sheet for the daily stone bonus; the fields below are filled by the coroutine in setView.
 */
class TelnoVioDialog : SelfBaseDialog() {

    @JvmField
    var isFullScreen: Boolean = false

    @JvmField
    var stoneInfo: BonusConfig? = null

    /**
     * Holds svipRemaining when the membership response has isSvip set, otherwise remaining; it
     * stays 0 if the response has no body.
     */
    @JvmField
    var remainingDays: Int = 0

    @JvmField
    var received: Boolean = false

    /**
     * Sent in a SerializableFlag on dismiss; nothing shown in this class sets it to true.
     */
    @JvmField
    var needRefresh: Boolean = false

    // 需要单独展示标签的index
    @JvmField
    val stoneIndexes = hashSetOf<Int>()

    companion object {
        // Makes a claim button look finished: disabled background, gray text, fixed label and no
        // further clicks. It does nothing if the dialog has no context or the view is null, so it
        // is safe to call before the views exist.
        @JvmStatic
        fun markClaimed(dialog: TelnoVioDialog, view: SuperTextView?) {
            val context = dialog.context
            if (context != null && view != null) {
                val shape = ContextCompat.getDrawable(context, R.drawable.shape_radius_btn_disable)
                view.setDrawable(shape)
                view.setDrawableAsBackground(true)
                view.setShowState(true)
                view.setTextColor(ContextCompat.getColor(context, R.color.color_99))
                view.text = "奖励已领取"
                view.isEnabled = false
            }
        }
    }

    override fun getContentViewId(): Int = R.layout.view_member_stone

    override fun setDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val bundle = arguments
        if (bundle != null) {
            // The key defaults to true only when arguments exist; a dialog created without
            // arguments keeps false and wraps its content.
            isFullScreen = bundle.getBoolean("fullScreen", true)
        }
    }

    /**
     * Registers at construction so onClose can be delivered; onDismiss balances this with
     * unregister.
     */
    init {
        CoreUtils.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClose(event: CloseMemberStoneEvent) {
        dismiss()
    }

    /**
     * The scope is cancelled first so pending requests stop before the listener and event-bus
     * registration go away. super.onDismiss runs last.
     */
    override fun onDismiss(dialog: DialogInterface) {
        scope.cancel()
        mOnBtnClickListener = null
        BaseApp.gStack.currentActivity()?.let {
            if (it.localClassName.contains("HomeActivity")) {
                CoreUtils.post(SerializableFlag(needRefresh))
            }
        }
        CoreUtils.unregister(this)
        super.onDismiss(dialog)
    }

    /**
     * The close, record and open-VIP buttons all call the external listener before acting; the two
     * claim buttons bypass it and hand the dialog and the button to receiveTodayStone.
     */
    override fun setListener() {
        ivTelnoVioClose.setOnClickListener {
            mOnBtnClickListener?.clickBtn(this, it)
            dismiss()
        }
        tvGetTodayStone.setOnClickListener {
            receiveTodayStone(this, tvGetTodayStone)
        }
        tvTelnoVioRecord.setOnClickListener {
            mOnBtnClickListener?.clickBtn(this, it)
            ARouter.getInstance().build("/common/member/stone/log").greenChannel().navigation()
            dismiss()
        }
        tvOpenVip.setOnClickListener {
            mOnBtnClickListener?.clickBtn(this, it)
            // The dialog is dismissed only when a current activity exists; without one this click
            // does nothing beyond the listener call.
            BaseApp.gStack.currentActivity()?.let { activity ->
                if (activity.localClassName.contains("HomeActivity")) {
                    // The current time is appended as the w query parameter so each open gets a
                    // distinct URL; the activity is cast to FragmentActivity for the login
                    // callback.
                    ARouter.getInstance().build("/web/path")
                        .withString("webview_url", "${RouteUrls.vipManage}?w=${System.currentTimeMillis()}")
                        .withString("webview_title_bg_color", "#130814")
                        .withString("webview_title_color", "#ffffff")
                        .withString("webview_title", "开通会员")
                        .navigation(activity, LoginNavigationCallbackImpl(activity as FragmentActivity))
                } else {
                    CoreUtils.post(OpenVipMemberEvent())
                }
                dismiss()
            }
        }
        tvNoVipGetStone.setOnClickListener {
            receiveTodayStone(this, tvNoVipGetStone)
        }
    }

    @JvmField
    val scope = MainScope()

    @SuppressLint("SetTextI18n")
    override fun setView() {
        // Returns without loading anything when the dialog is not attached to a context.
        val context = context ?: return
        scope.launch {
            // 1.vip剩余天数
            val vipResponse = PrivilegeExtRequest.FetchVipInfo(
                EmptyRequest8()
            ).requestNetOnly()
            if (vipResponse.hasBody()) {
                vipResponse.body?.let {
                    val isSvip = it.isSvip
                    remainingDays = if (isSvip) it.svipRemaining else it.remaining
                }
            }
            // 2.是否可以领取
            val receiveResponse = PrivilegeExtRequest.CheckBonusReceive(
                ReceiveStatusReq()
            ).requestNetOnly()
            if (receiveResponse.hasBody()) {
                receiveResponse.body?.let { received = !it.isReceive }
            }
            // 3.勋章矿石信息
            val stonesResponse = PrivilegeExtRequest.FetchStones(
                BonusConfigReq()
            ).requestWithPolicy(CachePolicy.NetFirst)
            // Only the stone request can end the dialog. A missing body for the first two requests
            // leaves remainingDays at 0 and received false.
            if (stonesResponse.hasBody()) {
                stonesResponse.body?.let {
                    stoneInfo = it
                }
            } else {
                showToast(stonesResponse.error?.message.orEmpty())
                // After dismiss the rest of the block still runs, but stoneInfo is only non-null
                // if it was set earlier.
                dismiss()
            }
            stoneInfo?.let {
                // 4.每日基础奖励
                tvTelnoVioDailyStone?.text = it.baseBonus.toString()
                // 5.需要单独显示的标签
                for (i in it.stone.indices) {
                    when (it.stone[i].type) {
                        // Types 2 and 5 mark positions that need their own tag; for example, types
                        // [1, 2, 5, 3] add indexes 1 and 2.
                        2, 5 -> stoneIndexes.add(i)
                        else -> Unit
                    }
                }
                rvTelnoVio?.layoutManager =
                    object : GridLayoutManager(context, 7) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                rvTelnoVio?.addItemDecoration(
                    CommonItemDecoration(
                        dp(context, 11f),
                        dp(context, 11f),
                        dp(context, 11f),
                        dp(context, 15f),
                        dp(context, 11f),
                        dp(context, 15f)
                    )
                )
                rvTelnoVio?.adapter = adapter
                adapter.setList(it.stone.toList())
                // The layout branch follows isSvip in the stone config, not the membership
                // response, although remainingDays comes from that response.
                if (it.isSvip) {
                    tvMemberDate?.text = "至尊会员还剩${remainingDays}天"
                    tvMemberDate?.setTextColor(
                        ContextCompat.getColor(context, R.color.color_be9f8f)
                    )
                    ivNoVip?.visibility = View.GONE
                    llNoVip?.visibility = View.GONE

                    tvGetTodayStone?.visibility = View.VISIBLE
                    if (received) {
                        markClaimed(this@TelnoVioDialog, tvGetTodayStone)
                    } else {
                        // With replacementDay 3 the button reads 领取今日奖励(含3次补领); with 0 it shows
                        // the plain label.
                        if (it.replacementDay == 0) {
                            tvGetTodayStone?.text = "领取今日奖励"
                        } else {
                            tvGetTodayStone?.text = "领取今日奖励(含${it.replacementDay}次补领)"
                        }
                    }
                } else {
                    tvMemberDate?.text = "未开通至尊会员"
                    tvMemberDate?.setTextColor(
                        ContextCompat.getColor(context, R.color.color_50percent_white)
                    )
                    ivNoVip?.visibility = View.VISIBLE
                    tvGetTodayStone?.visibility = View.GONE
                    llNoVip?.visibility = View.VISIBLE
                    // Without a VIP, the button only shows when there are days to make up. With 0
                    // it stays hidden whatever received is.
                    if (it.replacementDay == 0) {
                        tvNoVipGetStone?.visibility = View.GONE
                    } else {
                        if (received) {
                            markClaimed(this@TelnoVioDialog, tvNoVipGetStone)
                        } else {
                            tvNoVipGetStone?.visibility = View.VISIBLE
                            // For example, replacementDay 2 produces 一键补领(2)天.
                            tvNoVipGetStone?.text = "一键补领(${it.replacementDay})天"
                        }
                    }
                }
            }
        }
    }

    /**
     * A single adapter per dialog instance; setView only attaches it and gives it the stone list.
     */
    @JvmField
    val adapter = TelnoVioAdapter()

    override fun fullScreenWindowHeight(): Int {
        return if (isFullScreen) {
            // Full-screen mode makes the status bar translucent and fills the window. It needs the
            // dialog to exist, otherwise the !! throws.
            StatusBarUtil.setTranslucentStatus(dialog!!.window, false)
            WindowManager.LayoutParams.MATCH_PARENT
        } else WindowManager.LayoutParams.WRAP_CONTENT
    }
}
