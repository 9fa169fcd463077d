/*
 * Shows a confirmation dialog for unlocking a save slot or an emoticon pack with star stones, and
 * sends the purchase when the user confirms. The Builder puts its values into the fragment
 * arguments, and onCreate copies them back into fields, which setView and the purchase then read.
 * Confirming launches one purchase request at a time. Whatever the response, a LockResultDialog is
 * opened and this dialog closes, provided the activity is still attached. Closing the view cancels
 * any request that is still pending.
 */
package com.sd.modules.common.base.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.sd.modules.common.R
import com.sd.modules.common.base.SelfBaseDialog
import app.rpc.ext.StoreExtApi
import kotlinx.android.synthetic.main.common_dialog_unlock.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.proto.CommonIdInfo

/**
 * 解锁表情包／存档栏的确认弹窗
 */
class UnLockDialog : SelfBaseDialog {

    /**
     * The balance shown to the user, and repeated in the failure title when the balance is too
     * low.
     */
    private var stoneWealth: Long = 0L
    private var stoneConsume: Long = 0L
    private var emoticonId: Long = 0L
    /**
     * Only 1 picks the save-slot wording; every other value, including the Builder's default of 2,
     * picks the emoticon wording.
     */
    private var buyType: Int = 0//1-解锁存档栏 其他-解锁表情包
    /**
     * The job of the purchase in flight, kept so a second tap can be ignored and the view can
     * cancel it.
     */
    private var buyJob: Job? = null


    /**
     * Android recreates fragments through the no-argument constructor, so all state has to come
     * from arguments rather than constructor fields.
     */
    constructor() : super()
    /**
     * Writes the builder values into arguments so they survive recreation; onCreate reads them
     * back under the same keys.
     */
    constructor(builder: Builder) : this() {
        arguments = Bundle().apply {
            putLong("stoneWealth", builder.stoneWealth)
            putLong("stoneConsume", builder.stoneConsume)
            putLong("emoticonId", builder.emoticonId)
            putInt("buyType", builder.buyType)
        }
    }

    /**
     * 购买并解锁，完成后弹出结果弹窗
     */
    private fun buyEmoticon(id: Long, type: Int) {
        val request = CommonIdInfo().apply {
            this.type = type      //购买物品类型
            this.commonId = id     //购买物品 ID
        }
        // Returns early while a request is still active, so repeated taps on confirm send only one
        // purchase.
        if (buyJob?.isActive == true) return
        buyJob = MainScope().launch {
            var title = ""
            var subTitle = ""
            // Suspends until the reply arrives; a response with a body counts as success.
            val response = StoreExtApi.CommonWealthBuy(request).requestNetOnly()
            if (response.hasBody()) {
                title = if (buyType == 1) "您可以使用此档栏" else "您可以使用此专属表情包"
                subTitle = "解锁成功！"
            } else {
                if (response.error?.errorCode == 32010) {// 星石余额不足
                    title = "当前持有星石数量：$stoneWealth"
                    subTitle = "星石余额不足，无法解锁"
                }
            }
            // When the fragment is already detached, no result dialog appears and this dialog is
            // not dismissed here.
            activity?.let {
                LockResultDialog.Builder.buildByParams(it, title, subTitle, response.hasBody())
                dismiss()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            stoneWealth = getLong("stoneWealth")
            stoneConsume = getLong("stoneConsume")
            emoticonId = getLong("emoticonId")
            buyType = getInt("buyType")
        }
    }

    override fun onDestroyView() {
        // Stops a pending request so it cannot touch views or the activity after the view is gone.
        buyJob?.cancel()
        super.onDestroyView()
    }

    override fun getContentViewId(): Int {
        return R.layout.common_dialog_unlock
    }

    override fun setListener() {
        super.setListener()
        tvCancel.setOnClickListener {
            dismiss()
        }
        tvSure.setOnClickListener {
            buyEmoticon(emoticonId, buyType)
        }
    }

    override fun setView() {
        // For example, stoneConsume 30 with buyType 1 shows "x30解锁这个存档栏".
        tvStoneConsume.text =
            if (buyType == 1) "x${stoneConsume}解锁这个存档栏" else "x${stoneConsume}解锁表情包"
        tvStoneCount.text =
            stoneWealth.toString()
    }


    open class Builder {
        var stoneWealth: Long = 0L
        var stoneConsume: Long = 0L
        var emoticonId: Long = 0L
        var buyType: Int = 2

        companion object {
            fun buildByParams(
                activity: FragmentActivity,
                stoneWealth: Long,
                stoneConsume: Long,
                emoticonId: Long,
                buyType: Int
            ): UnLockDialog {
                return Builder().apply {
                    this.stoneWealth = stoneWealth
                    this.stoneConsume = stoneConsume
                    this.emoticonId = emoticonId
                    this.buyType = buyType
                }.build(activity)
            }
        }

        fun build(activity: FragmentActivity): UnLockDialog {
            // Shows the dialog at once, tagged with the class's simple name.
            return UnLockDialog(this).apply {
                show(activity.supportFragmentManager, UnLockDialog::class.java.simpleName)
            }
        }
    }


}
