/*
 * Reads the day gap and the level from the arguments in onCreate and turns them into one line of
 * text in setView.
 */
package com.sd.modules.common.widget.telnovio

import android.os.Bundle
import android.widget.TextView
import app.core.CoreUtils
import com.sd.modules.common.R
import com.sd.modules.common.base.SelfBaseDialog
import com.sd.service.api.web.OpenVipMemberEvent

/**
 * Home pop-up for a membership within 3 days of its end ("remaining" = gap days, negative once
 * expired; "isSVip" for the supreme level): renew opens the VIP page, close just dismisses.
 */
class VipExpireDialog : SelfBaseDialog() {
    private var remaining: Int = 0
    private var isSVip: Boolean = false

    override fun getContentViewId(): Int = R.layout.common_dialog_vip_expire

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Missing arguments leave remaining at 0 and isSVip false, which shows the plain
            // member's due-today text.
            remaining = getInt("remaining")
            isSVip = getBoolean("isSVip")
        }
    }

    override fun setView() {
        val level = if (isSVip) "至尊会员" else "会员"
        // remaining 2 reads 还有2天到期, 0 reads 今天到期, and -3 reads 已过期3天, with the sign flipped for
        // display.
        requireView().findViewById<TextView>(R.id.tvExpireContent)!!.text = when {
            remaining > 0 -> "您的${level}还有${remaining}天到期"
            remaining == 0 -> "您的${level}今天到期"
            else -> "您的${level}已过期${-remaining}天"
        }
    }

    override fun setListener() {
        requireView().findViewById<TextView>(R.id.tvExpireRenew)!!.setOnClickListener {
            // The dialog only posts OpenVipMemberEvent and closes; whoever handles that event
            // opens the VIP page.
            CoreUtils.post(OpenVipMemberEvent())
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tvExpireClose)!!.setOnClickListener {
            dismiss()
        }
    }
}
