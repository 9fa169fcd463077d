package com.sd.modules.common.fragment

import android.view.View
import app.proto.GbaFileItem
import app.vip.ui.ItemClickListener
import com.dalvenix.core.ui.baseview.BaseFragment
import com.sd.modules.common.R

/**
 * First page of StartGameDialog: start alone, create a room, join a room or open the save list.
 * Every button is handed to roomClickCallback; the dialog decides what each one does.
 */
class StartFragment : BaseFragment() {

    var roomClickCallback: ItemClickListener<GbaFileItem>? = null

    override fun getContainerViewId(): Int = 0

    override fun getContentViewId(): Int = R.layout.common_fragment_start

    override fun initBefore() {
    }

    override fun findView() {
    }

    override fun setView() {
    }

    override fun setListener() {
        val click = View.OnClickListener { v -> roomClickCallback?.clickBtn(v, null) }
        for (id in intArrayOf(R.id.vImgStartGame, R.id.vImgCreate, R.id.vImgJoin, R.id.vImgLoadGame)) {
            findViewById(id)?.setOnClickListener(click)
        }
    }

    override fun needCacheInMemory(): Boolean = false

    override fun onBackPressed(): Boolean = false
}
