/*
 * Shows a dialog that offers three ways to get more play time or more level-select counts: opening
 * the membership web page, watching a rewarded ad, or buying with 星石. The isGetTime flag picks
 * between the two modes. setView wires the three click handlers and launches a fetch of the
 * access-way data for the chosen mode. getTimeUI or getCountUI then fills the tip texts and sets
 * canLookAd, canBuy and minute, and those flags gate the ad and buy handlers. All network work
 * runs in mainScope, which is cancelled in onDestroyView.
 */
package com.torsavio.miremex.mame.onekey.dialog

import app.service.ServiceLocator
import android.annotation.SuppressLint
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.R
import com.torsavio.miremex.mame.onekey.BuyTimeSuccess
import com.sd.modules.common.base.LoginNavigationCallbackImpl
import com.sd.modules.common.base.SelfBaseDialog
import com.dalvenix.core.app.BaseApp

import app.proto.CommonIdInfo
import app.proto.EmptyNanoMessage
import app.proto.EmptyRequest
import app.proto.EmptyRequest14
import app.proto.EventReport
import app.proto.EmptyRequest as EventReportResponse
import app.proto.PurchaseDetail
import app.proto.RewardViewCount
import app.proto.EmptyNanoMessage as SelectNumberRequest
import app.proto.AdPurchase
import app.proto.ViewQuota
import app.proto.WealthCommand
import app.proto.WealthRequirement
import app.util.AppUtils.showToast
import app.route.RouteUrls
import app.common.util.StatisticsManager
import app.rpc.ext.AdvertisingExtCall
import app.rpc.ext.GameExtRequest
import app.rpc.ext.StoreExtApi
import app.ad.reward.AdRewardVerifyEvent
import app.user.UserService
import app.core.CoreUtils
import app.util.JsonUtil

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 获取使用时长与获取选关次数共用的弹窗
 */
class OneKeyGetTimeDialog(var isGetTime: Boolean) : SelfBaseDialog() {

    /**
     * Runs the access-way fetch, the purchase and the event reports; cancelling it in
     * onDestroyView stops coroutines that would otherwise touch the dialog's view after it is
     * gone.
     */
    val mainScope = MainScope()

    /**
     * Both flags stay false until the fetch launched in setView fills them, so a tap made before
     * the response arrives only shows the refusal toast.
     */
    private var canLookAd = false
    private var canBuy = false
    /**
     * Minutes that a purchase grants. It keeps 30 unless getTimeUI receives buy info, and it is
     * passed to GetTimeSuccessDialog after a successful buy.
     */
    private var minute = 30

    override fun getContentViewId(): Int {
        return R.layout.mame_dialog_one_key_get_time
    }
    override fun onDestroyView() {
        super.onDestroyView()
        mainScope.cancel()
    }

    override fun setView() {
        initCanceledOnTouchOutside()
        requireView().findViewById<ImageView>(R.id.vDialogClose).setOnClickListener {
            this@OneKeyGetTimeDialog.dismiss()
        }
        requireView().findViewById<FrameLayout>(R.id.vDialogVipContainer).setOnClickListener {
            StatisticsManager.getInstance()?.recordStatistic(ServiceLocator.getService(UserService::class.java).getUserSession()?.uid ?: 0L,
                "banner_click" , 9)
            // In count mode every option tap sends event 2, while opening the dialog sends event 1
            // (see the end of setView).
            if (!isGetTime) reportSkillAdvertisingEvent(2)
            val activity = activity!!
            // Appending the current time as w makes the URL differ on each tap.
            ARouter.getInstance().build("/web/path")
                .withString("webview_url", RouteUrls.vipManage + "?w=" + System.currentTimeMillis())
                .withString("webview_title_bg_color", "#130814")
                .withString("webview_title_color", "#ffffff")
                .withString("webview_title", "开通会员")
                .navigation(activity, LoginNavigationCallbackImpl(activity))
            this@OneKeyGetTimeDialog.dismiss()
        }
        requireView().findViewById<FrameLayout>(R.id.vDialogAdContainer).setOnClickListener {
            if (!canLookAd){
                showToast("今日剩余次数已用完哦")
                return@setOnClickListener
            }
            // The dialog closes before the ad screen opens, so the ad result is not handled by
            // this dialog.
            this@OneKeyGetTimeDialog.dismiss()
            val hashMap = HashMap<String, Any>()
            hashMap.put("game_id", EmulatorConfig.getJumpGameModel().gameId)
            hashMap.put("game_name", EmulatorConfig.getJumpGameModel().gameName ?: "")
            // Uses the same 1 for time and 3 for count as the business field in
            // reportSkillAdvertisingEvent. The value goes to the ad route twice: inside the
            // mediaExtra JSON and as its own extra.
            val businessType = if (isGetTime) {
                1
            } else {
                3
            }
            hashMap.put("business_type", businessType)
            ARouter.getInstance().build("/ad/ad")
                .withString("mediaExtra", JsonUtil.toJson(hashMap))
                .withInt("business_type", businessType)
                .greenChannel()
                .navigation()
            StatisticsManager.getInstance()?.recordStatistic(ServiceLocator.getService(UserService::class.java).getUserSession()?.uid ?: 0L,
                "banner_click" , 14)
            if (!isGetTime) reportSkillAdvertisingEvent(2)
        }

        requireView().findViewById<FrameLayout>(R.id.vDialogBuyContainer).setOnClickListener {
            if (!canBuy){
                showToast("星石不足,不能购买使用时长哦")
                return@setOnClickListener
            }
            if (!isGetTime) reportSkillAdvertisingEvent(2)
            mainScope.launch {
                val reqIdInfo = CommonIdInfo()
                // Type 3 buys time and type 4 buys level-select counts, matching isGetTime.
                reqIdInfo.type = if (isGetTime) 3 else 4
                reqIdInfo.commonId = 1L
                val result = StoreExtApi.CommonWealthBuy(reqIdInfo).requestNetOnly()
                // A body means the purchase went through. Time mode posts BuyTimeSuccess and shows
                // the success dialog on the top activity of BaseApp.gStack, skipping it when there
                // is none. Count mode posts AdRewardVerifyEvent(true).
                if (result.hasBody()){
                    if (isGetTime){
                        CoreUtils.post(BuyTimeSuccess())
                        (BaseApp.gStack.topActivity as FragmentActivity?)?.let { topActivity->
                            GetTimeSuccessDialog(minute).show(topActivity.supportFragmentManager, "GetTimeSuccessDialog")
                        }
                    } else {
                        CoreUtils.post(AdRewardVerifyEvent(true))
                    }
                    this@OneKeyGetTimeDialog.dismiss()
                }else{
                    // On failure the dialog stays open and shows the server's error message, or an
                    // empty toast when there is none.
                    showToast(result.error?.message ?: "")
                }
            }
        }

        if (isGetTime){
            mainScope.launch {
                val result = GameExtRequest.FetchComboTimeAccessWay(EmptyRequest14())
                    .requestNetOnly()
                if (result.hasBody()){
                    // Stops early if the layout has no buy-tip view, before any text is set.
                    if (requireView().findViewById<TextView>(R.id.vDialogBuyTips)==null) return@launch
                    val body = result.body ?: return@launch
                    getTimeUI(body.adInof,body.buyInfo)
                }
            }
            requireView().findViewById<ImageView>(R.id.imgTitleBg).setImageResource(R.drawable.mame_ic_get_time_title)
        } else {
            mainScope.launch mainScope2@{
                val result = GameExtRequest.FetchMissionSelectNumberAccessWay(SelectNumberRequest())
                    .requestNetOnly()
                if (result.hasBody()) {
                    if (requireView().findViewById<TextView>(R.id.vDialogBuyTips)==null) return@mainScope2
                    val body = result.body ?: return@mainScope2
                    // A null ad quota is replaced with an empty RewardViewCount before getCountUI
                    // reads it.
                    getCountUI(body.adInof ?: RewardViewCount(), body.buyInfo)
                }
            }
            reportSkillAdvertisingEvent(1)
            requireView().findViewById<ImageView>(R.id.imgTitleBg).setImageResource(R.drawable.mame_ic_get_count_title)
        }
    }

    private fun getCountUI(rewardViewCount: RewardViewCount, buyInfo: WealthRequirement){
        if (buyInfo!=null){
            requireView().findViewById<TextView>(R.id.vDialogBuyTips).text = "使用${buyInfo.needWealth}星石即可购买${buyInfo.extraNumber}次选关次数"
            requireView().findViewById<TextView>(R.id.vDialogVipTips).text = "会员有效期内可无限制使用，还可使用金手指、加速、自动存档等功能"
            // Buying is allowed only when wealth is strictly greater than needWealth; wealth 100
            // with needWealth 100 leaves canBuy false.
            canBuy = buyInfo.wealth > buyInfo.needWealth
        }
        // A missing ad quota arrives as an empty RewardViewCount, so, as in getTimeUI, it counts
        // as zero remaining views.
        canLookAd = rewardViewCount!!.residueViewCount > 0
        requireView().findViewById<TextView>(R.id.vDialogAdTips).text = "看完广告即可获得${rewardViewCount?.rewardNumberStr}选关次数"
        requireView().findViewById<TextView>(R.id.vDialogCount).text = "今日剩余次数 "+rewardViewCount?.residueViewCount+"/"+rewardViewCount?.maxViewCount
    }

    @SuppressLint("SetTextI18n")
    private fun getTimeUI(adInof: ViewQuota?, buyInfo: WealthCommand?) {
        if (buyInfo!=null){
            // Integer division drops leftover seconds: 1800 gives 30 minutes and 90 gives 1. The
            // value is also saved through EmulatorConfig.setAdvertisingMinute.
            minute = buyInfo.extraSeconds/60
            EmulatorConfig.setAdvertisingMinute(minute)
            requireView().findViewById<TextView>(R.id.vDialogBuyTips).text = "使用${buyInfo.needWealth}星石即可购买${minute}分钟使用时长"
            requireView().findViewById<TextView>(R.id.vDialogVipTips).text = "会员有效期内可无限制使用，还可使用金手指、加速、自动存档等功能"
            canBuy = buyInfo.wealth > buyInfo.needWealth
        }
        // A null quota or a null residueViewCount counts as 0, so the ad option stays locked.
        canLookAd = (adInof?.residueViewCount?:0) > 0
        requireView().findViewById<TextView>(R.id.vDialogAdTips).text = "看完广告即可获得${adInof?.rewardTimeStr}使用时长"
        // A missing quota shows as "null/null" here, because the values are joined into the string
        // as they are.
        requireView().findViewById<TextView>(R.id.vDialogCount).text = "今日剩余次数 "+adInof?.residueViewCount+"/"+adInof?.maxViewCount
    }

    /**
     * Sends the report without waiting for it and ignores the reply. transId is set only when a
     * value is given, and no caller here passes one.
     */
    private fun reportSkillAdvertisingEvent(event: Int, transId: String? = null) {
        mainScope.launch {
            val req = EventReport().also {
                it.event = event
                it.business = if (isGetTime) 1 else 3
                if (transId != null) it.transId = transId
            }
            AdvertisingExtCall.ReportAdvertisingEventCall(req).requestNetOnly()
        }
    }
}
