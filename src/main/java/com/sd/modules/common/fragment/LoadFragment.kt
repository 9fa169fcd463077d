package com.sd.modules.common.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.proto.EmptyRequest
import app.proto.GbaFileItem
import app.rpc.ext.GameExtRequest
import app.vip.ui.ItemClickListener
import com.dalvenix.core.ui.baseview.BaseFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sd.modules.common.R
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Save list page of StartGameDialog ("加载存档") for the game in the arguments: the cloud saves of
 * this game, then the automatic saves the emulator keeps under "automatic_data" + game name.
 * A tapped save goes to itemClickCallback with its item.
 */
class LoadFragment : BaseFragment() {

    var isVip = false
    var itemClickCallback: ItemClickListener<GbaFileItem>? = null

    private var gameId: Long = 0
    private var adapter: LoadAdapter? = null

    override fun getContainerViewId(): Int = 0

    override fun getContentViewId(): Int = R.layout.common_fragment_load

    override fun initBefore() {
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
        val gameName = arguments?.getString("gameName") ?: ""
        MainScope().launch {
            val saves = ArrayList<GbaFileItem>()
            val resp = GameExtRequest.GetAllGameSaving110(EmptyRequest()).requestNetOnly()
            // A VIP save slot is offered only while the user is VIP.
            resp.body?.files?.forEach { file ->
                val item = file?.base
                if (item != null && item.gameId == gameId && !item.fileUrl.isNullOrEmpty() && (!file.vip || isVip)) {
                    saves.add(item)
                }
            }
            val auto = MMKV.defaultMMKV()!!.decodeString("automatic_data$gameName", "")
            if (!auto.isNullOrEmpty()) {
                saves.addAll(Gson().fromJson<List<GbaFileItem>>(auto, object : TypeToken<List<GbaFileItem>>() {}.type))
            }
            adapter?.setList(saves)
        }
    }

    override fun setListener() {
        adapter?.setOnItemClickListener { _, view, position ->
            itemClickCallback?.clickBtn(view, adapter?.getItem(position))
        }
    }

    override fun needCacheInMemory(): Boolean = false

    override fun onBackPressed(): Boolean = false
}
