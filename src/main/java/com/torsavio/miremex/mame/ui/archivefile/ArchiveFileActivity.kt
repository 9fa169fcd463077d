/*
 * The screen lists the game's save slots in an ArchiveFileAdapter. That list is filled through
 * showVipInfo once GetAllGameSavingCoroutine, run on the shared main scope, reports through a
 * VipInfoPresenter bound to this activity. Row taps and child taps lead to saving or overwriting,
 * to renaming through an InputDialog, or to the unlock dialog. The unlock row is kept in a field,
 * so the LockResultBean event, received while the activity is registered between onCreate and
 * onDestroy, can enable it. The member flag starts from the intent and is replaced when the MVP
 * presenter's fetchVipInfo answers.
 */
package com.torsavio.miremex.mame.ui.archivefile

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.CoreUtils
import app.proto.FileListResponse
import app.proto.GbaFileItem
import app.proto.MemberInfo
import app.service.ServiceLocator
import app.user.UserService
import app.vip.ui.GetAllGameSavingCoroutine
import app.vip.ui.VipInfoPresenter
import app.vip.ui.VipInfoView
import com.sd.modules.common.base.BaseMvpActivity
import com.sd.modules.common.base.bean.LockResultBean
import com.sd.modules.common.base.dialog.UnLockDialog
import com.sd.modules.common.widget.InputDialog
import com.sd.service.api.user.bean.UserBean
import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.R
import com.torsavio.miremex.mame.dialog.adpater.ArchiveFileAdapter
import com.torsavio.miremex.mame.utils.MameAccessFileUtils
import com.torsavio.miremex.mame.utils.MameMainScopeUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Save slots of the running game (extra "isVip"): tapping an open slot saves the current progress
 * into it, or overwrites it, through MameAccessFileUtils; its edit control renames it; a locked
 * slot's price unlocks it with stones.
 */
class ArchiveFileActivity : BaseMvpActivity<ArchiveFileView, ArchiveFilePresenter>(), ArchiveFileView, VipInfoView {
    private val mAdapter = ArchiveFileAdapter()
    /**
     * This second presenter is separate from the MVP mPresenter. It is attached at construction,
     * so it can already call back showVipInfo when the coroutine runs.
     */
    private val mSavingPresenter = VipInfoPresenter().also { it.attachView(this) }
    /**
     * Starts from the "isVip" extra and is replaced by fetchVipInfo, which makes it true for both
     * VIP and SVIP members.
     */
    private var mVip = false
    /**
     * The row whose unlock dialog was opened last. getLockResult enables this row, so it must be
     * set before the dialog is shown.
     */
    private var mUnlockPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so the @Subscribe method receives events only while
        // this screen exists.
        CoreUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        CoreUtils.unregister(this)
    }

    /** Posted by the unlock result's confirm after a paid unlock: the slot opens, the next one gets its price. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getLockResult(event: LockResultBean) {
        // Uses the stored position and nothing from the event, so only the slot tapped most
        // recently gets enabled.
        mAdapter.updateEnable(mUnlockPosition)
    }

    override fun getContentViewId(): Int = R.layout.mame_activity_archive_file

    override fun createPresenter(): ArchiveFilePresenter = ArchiveFilePresenter()

    override fun setView() {
        // Read here, in setView, so the extra sets the flag before the presenter answers.
        mVip = intent.getBooleanExtra("isVip", false)
        val rcy = findViewById<RecyclerView>(R.id.rcy)
        rcy.layoutManager = LinearLayoutManager(this)
        rcy.adapter = mAdapter
    }

    override fun setListener() {
        findViewById<View>(R.id.tvBack).setOnClickListener { finish() }
        mAdapter.setOnItemClickListener { _, _, position ->
            if (mAdapter.getItem(position).isEnable) {
                // Takes the adapter and the position so the helper can update that row itself
                // after the save.
                MameAccessFileUtils(mAdapter, position).archiveFile(this)
            }
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            when (view.id) {
                // The dialog also closes on a tap outside it, and in that case nothing is renamed;
                // only onConfirm acts.
                R.id.vDialogFileItemEdit -> InputDialog().apply {
                    arguments = Bundle().apply { putString("title", "修改存档名称"); putBoolean("cancelOutsideEnable", true) }
                    listener = object : InputDialog.InputDialogListener {
                        override fun onConfirm(dialog: InputDialog, message: String) {
                            // Builds a new item that copies index, file and thumb from the slot,
                            // takes its gameId from the game that was opened, and uses the typed
                            // text as the name. Empty text is passed on as it is.
                            MameAccessFileUtils(mAdapter, position).gameSavingName(GbaFileItem().apply {
                                gameId = EmulatorConfig.sJumpGameModel.gameId
                                index = item.base.index
                                fileUrl = item.base.fileUrl
                                thumbUrl = item.base.thumbUrl
                                name = message
                            })
                            dialog.dismiss()
                        }

                        override fun onCancel() {}
                    }
                }.show(supportFragmentManager, InputDialog::class.java.simpleName)
                R.id.vDialogFileItemLin -> {
                    mUnlockPosition = position
                    // Wealth falls back to 0 when there is no session or the session user is not a
                    // UserBean, so the dialog sees a user with no stones.
                    val wealth = (ServiceLocator.getService(UserService::class.java).userSession?.sessionUser as? UserBean)?.wealth ?: 0L
                    // The dialog gets the user's stones, the slot's stone price and the slot
                    // index, all widened to Long.
                    UnLockDialog.Builder.buildByParams(this, wealth, item.stone.toLong(), item.base.index.toLong(), 1)
                }
            }
        }
    }

    override fun doPresenterInit() {
        super.doPresenterInit()
        // The membership answer comes back in fetchVipInfo; the slot list loads separately just
        // below.
        mPresenter?.fetchVipInfo()
        MameMainScopeUtils.getInstance().mainScope.launch {
            // The coroutine reports through mSavingPresenter, which leads to showVipInfo.
            GetAllGameSavingCoroutine(mSavingPresenter, EmulatorConfig.sJumpGameModel.gameId).run()
        }
    }

    override fun showVipInfo(record: FileListResponse) {
        // Replaces the whole list. mUnlockPosition and the click positions all refer to the rows
        // of this list, so a reload can change what a stored position points at.
        mAdapter.setList(record.files.toList())
    }

    override fun fetchVipInfo(vipInfo: MemberInfo) {
        mVip = vipInfo.isVip || vipInfo.isSvip
    }
}
