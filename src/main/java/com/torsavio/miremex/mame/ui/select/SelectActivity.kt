/*
 * Shows level selections in a three-column grid. Non-VIP users can spend a limited number of free
 * selections. Loading is chained: doPresenterInit asks for VIP info, and the fetchVipInfo callback
 * sets mVip and then requests the selection list, whose callback fills the adapter and the free
 * count. Tapping an item either asks the presenter to use a selection or opens
 * OneKeyGetTimeDialog. The useMissionSelectNumber callback then loads the file for that item and
 * closes the screen. Returning after a pause re-runs the whole chain, so the VIP state and count
 * stay current.
 */
package com.torsavio.miremex.mame.ui.select

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.torsavio.miremex.mame.R
import com.torsavio.miremex.mame.onekey.dialog.OneKeyGetTimeDialog
import com.torsavio.miremex.mame.utils.FullScreenUtils
import com.torsavio.miremex.mame.utils.MameAccessFileUtils
import com.sd.modules.common.base.BaseMvpActivity
import com.sd.modules.common.base.SelfBaseDialog
import com.torsavio.miremex.mame.utils.isFastClick
import app.util.AppUtils
import com.sd.modules.common.adapter.CommonItemDecoration
import app.proto.FileUrlInfo
import app.proto.GbaFileItem
import app.proto.ItemSelection
import app.proto.MemberInfo
import kotlinx.android.synthetic.main.mame_activity_select.*

class SelectActivity : BaseMvpActivity<SelectView, SelectPresenter>(), SelectView {

    private var mSelectAdapter: SelectAdapter? = null

    //是否为VIP
    private var mVip = false

    //免费选关数量
    private var mFreeSelectionNumber = -1

    //是否离开过页面，返回时重新获取VIP信息
    private var isOutTag: Boolean = false

    override fun getContentViewId(): Int {
        return R.layout.mame_activity_select
    }

    override fun doPresenterInit() {
        super.doPresenterInit()
        mPresenter?.fetchVipInfo()
    }

    override fun fetchVipInfo(result: MemberInfo) {
        // Clearing the flag stops a later resume that had no pause from fetching again.
        isOutTag = false
        mVip = result.isVip || result.isSvip
        // This visibility is provisional, because fetchMissionSelectList sets it again once the
        // list comes back.
        vGetDurationLayout.visibility = if (mVip) View.GONE else View.VISIBLE
        mPresenter?.fetchMissionSelectList()
    }

    override fun fetchMissionSelectList(result: ItemSelection) {
        mSelectAdapter?.setList(result.items.toList())
        mFreeSelectionNumber = result.freeSelectionNumber
        // For example, a non-VIP user with 3 free selections sees the layout with "3". A VIP, or a
        // count of -1, hides it.
        if (mFreeSelectionNumber != -1 && !mVip){
            vGetDurationLayout.visibility = View.VISIBLE
            tvCount.text = "$mFreeSelectionNumber"
        }else{
            vGetDurationLayout.visibility = View.GONE
        }
    }

    override fun setView() {
        mSelectAdapter = SelectAdapter()
        rcy?.let {
            it.layoutManager = GridLayoutManager(this, 3)
            it.addItemDecoration(CommonItemDecoration(0, AppUtils.dp2px(this, 10f)))
            it.adapter = mSelectAdapter
        }
        FullScreenUtils.hideNavigationBar(window.decorView)
    }

    override fun setListener() {
        super.setListener()
        mSelectAdapter?.setOnItemClickListener { _, _, position ->
            if (isFastClick()) return@setOnItemClickListener
            // A non-VIP user with a count of 0 gets the dialog instead of a selection.
            if (mVip || mFreeSelectionNumber > 0){
                val adapter = mSelectAdapter?.data
                adapter?.let {
                    // The item's id goes to the presenter along with the position, which the
                    // useMissionSelectNumber callback receives back.
                    mPresenter?.useMissionSelectNumber(position, it[position].id)
                }
            }else{
                SelfBaseDialog.show(self(), OneKeyGetTimeDialog(false))
            }
        }
        vMameOneKeyGetTime.setOnClickListener {
            if (isFastClick()) return@setOnClickListener
            SelfBaseDialog.show(self(), OneKeyGetTimeDialog(false))
        }
        tvBack.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Because isOutTag starts false, the first resume does not fetch. Only a resume that
        // follows onPause does.
        if (isOutTag) mPresenter?.fetchVipInfo()
    }

    override fun onPause() {
        super.onPause()
        isOutTag = true
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The navigation bar is hidden again whenever focus returns, for example after a dialog
        // closes.
        if (hasFocus) FullScreenUtils.hideNavigationBar(window.decorView)
    }

    override fun useMissionSelectNumber(result: FileUrlInfo, position: Int) {
        mSelectAdapter?.data?.let {
            MameAccessFileUtils().readFile(GbaFileItem().apply {
                // The item id is narrowed to Int and used as the file index, paired with the URL
                // from the server.
                this.index = it[position].id.toInt()
                this.fileUrl = result.fileUrl
            })
        }
        // finish runs even when adapter data is unavailable and no file was read.
        finish()
    }

    override fun createPresenter(): SelectPresenter {
        return SelectPresenter()
    }

    override fun screenOrientation(): Int {
        return 0
    }
}
