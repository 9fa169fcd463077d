/*
 * Dialog that asks VipInfoPresenter, through GetAllGameSavingCoroutine on the main scope, for the
 * saves of the current jump game, and lists them when the presenter calls showVipInfo. The
 * presenter is attached when the dialog object is created, so it is ready before setView starts
 * the request.
 */
package com.torsavio.miremex.mame.dialog

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.proto.FileListResponse
import app.vip.ui.GetAllGameSavingCoroutine
import app.vip.ui.VipInfoPresenter
import app.vip.ui.VipInfoView
import com.sd.modules.common.base.SelfBaseDialog
import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.R
import com.torsavio.miremex.mame.dialog.adpater.GbaReadAdapter
import com.torsavio.miremex.mame.utils.MameAccessFileUtils
import com.torsavio.miremex.mame.utils.MameMainScopeUtils
import kotlinx.coroutines.launch

/**
 * Load-state dialog: lists the game's saves; tapping one loads it (downloaded first if needed).
 */
class GbaReadFileDialog : SelfBaseDialog(), VipInfoView {
    private val mAdapter = GbaReadAdapter()
    private val mPresenter = VipInfoPresenter().also { it.attachView(this) }

    override fun getContentViewId(): Int = R.layout.mame_dialog_read_file

    override fun setView() {
        val rcy = requireView().findViewById<RecyclerView>(R.id.rcy)
        rcy.layoutManager = LinearLayoutManager(context)
        rcy.adapter = mAdapter
        MameMainScopeUtils.getInstance().mainScope.launch {
            // Uses the game id of the jump model held in EmulatorConfig.
            GetAllGameSavingCoroutine(mPresenter, EmulatorConfig.sJumpGameModel.gameId).run()
        }
    }

    override fun showVipInfo(record: FileListResponse) {
        // The response array is copied into a list that replaces any previous rows. The error and
        // loading callbacks do nothing, so a failed request leaves the list as it was.
        mAdapter.setList(record.files.toList())
    }

    override fun noInternetConnection() {
    }

    override fun showError(content: String?) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun setListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            MameAccessFileUtils().readFile(mAdapter.getItem(position).base, dialog)
        }
    }
}
