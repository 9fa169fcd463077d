/*
 * Builds the list of saves a player can load for one game and hands the tapped save back. setView
 * starts GetAllGameSavingCoroutine for gameId on the presenter's main scope. showVipInfo, the
 * VipInfoView callback that takes a FileListResponse, fills the adapter that initBefore made and
 * findView attached. isVip is read only while that list is built, so it must be set before the
 * answer arrives.
 */
package com.sd.modules.common.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.proto.FileListResponse
import app.proto.GbaFileItem
import app.vip.ui.GetAllGameSavingCoroutine
import app.vip.ui.ItemClickListener
import app.vip.ui.VipInfoPresenter
import app.vip.ui.VipInfoView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sd.modules.common.R
import com.sd.modules.common.base.BaseMvpFragment
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

/**
 * Save list page of StartGameDialog ("加载存档") for the game in the arguments: the cloud saves of
 * this game, then the automatic saves the emulator keeps under "automatic_data" + game name.
 * A tapped save goes to itemClickCallback with its item.
 */
class LoadFragment : BaseMvpFragment<VipInfoView, VipInfoPresenter>(), VipInfoView {

    var isVip = false
    var itemClickCallback: ItemClickListener<GbaFileItem>? = null

    private var gameId: Long = 0
    private var adapter: LoadAdapter? = null

    override fun createPresenter(): VipInfoPresenter = VipInfoPresenter()

    override fun getContainerViewId(): Int = 0

    override fun getContentViewId(): Int = R.layout.common_fragment_load

    override fun initBefore() {
        // A missing gameId argument becomes 0, and a missing gameName becomes an empty string.
        gameId = arguments?.getLong("gameId") ?: 0
        adapter = LoadAdapter(arguments?.getString("gameName") ?: "")
    }

    override fun findView() {
        (findViewById(R.id.vRecyclerView) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LoadFragment.adapter
        }
    }

    override fun setView() {
        mPresenter.mainScope.launch { GetAllGameSavingCoroutine(mPresenter, gameId).run() }
    }

    override fun showVipInfo(record: FileListResponse) {
        val gameName = arguments?.getString("gameName") ?: ""
        val saves = ArrayList<GbaFileItem>()
        // A VIP save slot is offered only while the user is VIP.
        record.files.forEach { file ->
            val item = file?.base
            // Files without a base item or without a download url are skipped as well.
            if (item != null && !item.fileUrl.isNullOrEmpty() && (!file.vip || isVip)) {
                saves.add(item)
            }
        }
        // Automatic saves are a JSON list of GbaFileItem stored per game name, so a game called X
        // uses the key automatic_dataX. They come after the cloud saves, and an absent key decodes
        // to an empty string and adds nothing.
        val auto = MMKV.defaultMMKV()!!.decodeString("automatic_data$gameName", "")
        if (!auto.isNullOrEmpty()) {
            saves.addAll(Gson().fromJson<List<GbaFileItem>>(auto, object : TypeToken<List<GbaFileItem>>() {}.type))
        }
        adapter?.setList(saves)
    }

    override fun setListener() {
        // The item at the tapped position goes to itemClickCallback together with the tapped view;
        // with no callback set, a tap does nothing.
        adapter?.setOnItemClickListener { _, view, position ->
            itemClickCallback?.clickBtn(view, adapter?.getItem(position))
        }
    }

    override fun needCacheInMemory(): Boolean = false

    override fun onBackPressed(): Boolean = false
}
