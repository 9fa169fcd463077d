/*
 * The base list asks loadData for each page, StoneLogLoadCoroutine answers through showStones or
 * showError, and StoneLogAdapter shows the rows.
 */
package com.sd.modules.common.widget.telnovio

import app.proto.StoneRecord
import app.telnovio.receive.ReceiveStonePresenter
import app.telnovio.receive.ReceiveStoneView
import app.telnovio.receive.StoneLogLoadCoroutine
import app.util.AppUtils
import com.sd.modules.common.base.fragment.BaseListFragment
import com.sd.modules.common.R
import kotlinx.android.synthetic.main.common_fragment_stone_log.*
import kotlinx.coroutines.launch

/**
 * 矿石记录: the stones claimed from the member stone dialog, 20 a page, shown in the shared list
 * screen (BaseListActivity).
 */
class StoneLogFragment : BaseListFragment<ReceiveStoneView, ReceiveStonePresenter, StoneRecord>(),
    ReceiveStoneView {

    val adapter = StoneLogAdapter()

    override fun getContentViewId(): Int = R.layout.common_fragment_stone_log

    override fun createPresenter(): ReceiveStonePresenter = ReceiveStonePresenter()

    override fun setView() {
        mVContentTv?.text = "还没有矿石记录"
        // Wires the refresh layout, the list and the adapter together with a page size of 20.
        initListItemHelper(rlStoneLog, rvStoneLog, adapter, 20)
    }

    override fun loadData(mPage: Int, pageSize: Int) {
        // Without a presenter, no page is requested.
        val presenter = mPresenter as ReceiveStonePresenter? ?: return
        presenter.mainScope.launch { StoneLogLoadCoroutine(presenter, mPage)() }
    }

    override fun showStones(proto: Array<StoneRecord>) {
        updateData(proto)
    }

    override fun showError(content: String) {
        AppUtils.showToast(content)
        // A failed page shows a toast and puts the list into its error state.
        setErrorState()
    }
}
