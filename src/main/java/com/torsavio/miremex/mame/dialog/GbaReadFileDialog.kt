package com.torsavio.miremex.mame.dialog

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.proto.GameListQuery
import app.rpc.ext.GameExtRequest
import app.util.AppUtils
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
class GbaReadFileDialog : SelfBaseDialog() {
    private val mAdapter = GbaReadAdapter()

    override fun getContentViewId(): Int = R.layout.mame_dialog_read_file

    override fun setView() {
        val rcy = requireView().findViewById<RecyclerView>(R.id.rcy)
        rcy.layoutManager = LinearLayoutManager(context)
        rcy.adapter = mAdapter
        val request = GameListQuery()
        request.gameId = EmulatorConfig.sJumpGameModel.gameId
        request.page = 1
        request.size = 50
        MameMainScopeUtils.getInstance().mainScope.launch {
            val result = GameExtRequest.GetAllGameSaving(request).requestNetOnly()
            val body = result.body
            if (result.hasBody() && body != null) {
                mAdapter.setList(body.files.toList())
            } else {
                AppUtils.showToast(result.error?.message ?: "")
            }
        }
    }

    override fun setListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            MameAccessFileUtils().readFile(mAdapter.getItem(position).base, dialog)
        }
    }
}
