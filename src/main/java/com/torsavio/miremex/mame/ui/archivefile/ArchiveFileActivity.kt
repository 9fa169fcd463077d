package com.torsavio.miremex.mame.ui.archivefile

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.proto.FileListResponse
import app.proto.MemberInfo
import app.vip.ui.GetAllGameSavingCoroutine
import app.vip.ui.VipInfoPresenter
import app.vip.ui.VipInfoView
import com.sd.modules.common.base.BaseMvpActivity
import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.R
import com.torsavio.miremex.mame.dialog.adpater.ArchiveFileAdapter
import com.torsavio.miremex.mame.utils.MameAccessFileUtils
import com.torsavio.miremex.mame.utils.MameMainScopeUtils
import kotlinx.coroutines.launch

/**
 * Save slots of the running game (extra "isVip"): tapping a slot saves the current progress into
 * it, or overwrites it, through MameAccessFileUtils.
 */
class ArchiveFileActivity : BaseMvpActivity<ArchiveFileView, ArchiveFilePresenter>(), ArchiveFileView, VipInfoView {
    private val mAdapter = ArchiveFileAdapter()
    private val mSavingPresenter = VipInfoPresenter().also { it.attachView(this) }
    private var mVip = false

    override fun getContentViewId(): Int = R.layout.mame_activity_archive_file

    override fun createPresenter(): ArchiveFilePresenter = ArchiveFilePresenter()

    override fun setView() {
        mVip = intent.getBooleanExtra("isVip", false)
        val rcy = findViewById<RecyclerView>(R.id.rcy)
        rcy.layoutManager = LinearLayoutManager(this)
        rcy.adapter = mAdapter
    }

    override fun setListener() {
        findViewById<View>(R.id.tvBack).setOnClickListener { finish() }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.vDialogFileItemLin) {
                MameAccessFileUtils(mAdapter, position).archiveFile(this)
            }
        }
    }

    override fun doPresenterInit() {
        super.doPresenterInit()
        mPresenter?.fetchVipInfo()
        MameMainScopeUtils.getInstance().mainScope.launch {
            GetAllGameSavingCoroutine(mSavingPresenter, EmulatorConfig.sJumpGameModel.gameId).run()
        }
    }

    override fun showVipInfo(record: FileListResponse) {
        mAdapter.setList(record.files.toList())
    }

    override fun fetchVipInfo(vipInfo: MemberInfo) {
        mVip = vipInfo.isVip || vipInfo.isSvip
    }
}
