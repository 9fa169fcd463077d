/*
 * Fetches VIP info for the logged-in user on the shared main scope and hands a non-null response
 * body to the attached view. When the user is not logged in, no request is made.
 */
package com.torsavio.miremex.mame.ui.archivefile

import app.proto.EmptyRequest8
import app.rpc.ext.PrivilegeExtRequest
import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.utils.MameMainScopeUtils
import com.sd.modules.common.base.SelfBasePresenter
import kotlinx.coroutines.launch

class ArchiveFilePresenter : SelfBasePresenter<ArchiveFileView>() {

    /**
     * 获取会员信息
     */
    fun fetchVipInfo() {
        if (!EmulatorConfig.isIsLogin()) {
            return
        }

        val req = EmptyRequest8()
        MameMainScopeUtils.getInstance().mainScope.launch {
            val rsp = PrivilegeExtRequest.FetchVipInfo(req).requestNetOnly()
            if (rsp.hasBody()) {
                val body = rsp.body
                // The view is read only after the response arrives, so if it is null by then the
                // body is dropped.
                val viewRef = this@ArchiveFilePresenter.view
                if (body != null && viewRef != null) {
                    viewRef.fetchVipInfo(body)
                }
            }
        }
    }
}
