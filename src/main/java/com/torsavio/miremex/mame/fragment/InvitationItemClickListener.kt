/*
 * Sends an invitation when a visitor row's child is tapped. Rows that already have an invitation
 * are skipped, and so are users who are not logged in. Otherwise the presenter requests the invite
 * for that position, and a report event is chosen by which online tab label matches mClickText.
 */
package com.torsavio.miremex.mame.fragment

import app.service.ServiceLocator
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.dialog.adpater.VisitorAdapter
import app.report2.ReportService2

class InvitationItemClickListener(
    private val visitorAdapter: VisitorAdapter, private val fragment: EmulatorUIFragment
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!visitorAdapter.checkHasInvitation(position)) {
            // When checkNotLogin returns true, neither the request nor the report happens.
            if (EmulatorConfig.checkNotLogin()) return

            fragment.mPresenter?.reqInvitation(visitorAdapter, position)
            // Matches by equality against onlineTabList entries 0, 2 and 3; a match with entry 1,
            // or no match, sends no report.
            when (fragment.mClickText) {
                fragment.onlineTabList[0] -> {
                    ServiceLocator.getService(ReportService2::class.java).reportEvent("v060_MameSimulator_Interaction_MarsSquare_Invite_click")
                }
                fragment.onlineTabList[2] -> {
                    ServiceLocator.getService(ReportService2::class.java).reportEvent("v060_MameSimulator_Interaction_SpectatorList_Invite_click")
                }
                fragment.onlineTabList[3] -> {
                    ServiceLocator.getService(ReportService2::class.java).reportEvent("v060_MameSimulator_Interaction_FriendsList_Invite_click")
                }
            }
        }
    }
}
