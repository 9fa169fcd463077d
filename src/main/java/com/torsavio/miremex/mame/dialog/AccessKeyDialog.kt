/*
 * Shows a list of saved button-layout slots for the emulator and lets the user mark one as default
 * or switch to one. When logged in, the list comes from the server, and each choice is sent as a
 * network request on the main scope. The adapter changes only when the reply has a body; otherwise
 * the error is shown as a toast. When not logged in, the list is read from local prefs, five slots
 * are seeded on first use, and choices update the adapter directly.
 */
package com.torsavio.miremex.mame.dialog

import app.util.AppUtils
import androidx.recyclerview.widget.LinearLayoutManager

import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.R
import com.torsavio.miremex.mame.dialog.adpater.AccessKeyAdapter
import com.torsavio.miremex.mame.emulator.EmulatorManager
import com.torsavio.miremex.mame.helpers.PrefsHelper
import com.torsavio.miremex.mame.utils.MameMainScopeUtils
import com.sd.modules.common.adapter.CommonItemDecoration
import com.sd.modules.common.base.SelfBaseDialog

import app.rpc.ext.GameExtRequest

import app.proto.GameIdRequest5
import app.proto.GameIndex2
import app.proto.IndexInfo
import app.proto.ItemStatus

import kotlinx.android.synthetic.main.mame_dialog_access_key.*
import kotlinx.coroutines.launch

/**
 * description: 设置的存取按键
 */
class AccessKeyDialog : SelfBaseDialog() {

    /**
     * Game id is read once in setView and sent with the fetch and use requests.
     */
    private var mGameId : Long = 0
    /**
     * Login state is captured once in setView; both click handlers branch on it, so a login change
     * while the dialog is open is not picked up.
     */
    private var mIsLogin : Boolean = false
    private var mAccessKeyAdapter = AccessKeyAdapter()
    /**
     * Filled only on the not-logged-in path, from prefs or from defaultData.
     */
    private var mDefaultList : MutableList<ItemStatus> = mutableListOf()

    override fun setView() {

        mGameId = EmulatorConfig.getJumpGameModel().gameId

        vAccessKeyRcy?.apply {
            this.layoutManager = LinearLayoutManager(this@AccessKeyDialog.context)
            this.addItemDecoration(CommonItemDecoration(0,AppUtils.dp2px(this.context,5F)))
            this.adapter = mAccessKeyAdapter
        }
        mIsLogin = EmulatorConfig.isIsLogin()
        if (mIsLogin) {
            //已经登录，请求默认按键和数据
            fetchAllBtnSetting(mGameId)
        }else {
            //未登录，取本地数据
            mDefaultList = PrefsHelper.getInstance().readKeyData()
            // An empty stored list means a first open without login, so defaultData seeds and
            // saves the slots before the adapter receives them.
            if (mDefaultList.isEmpty()) {
                //第一次
                defaultData()
            }
            mAccessKeyAdapter.setList(mDefaultList)
        }
    }

    override fun setListener() {
        super.setListener()
        val adapter = mAccessKeyAdapter
        vSettingAccessClose.setOnClickListener {
            dismiss()
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            when(view.id) {
                R.id.vAccessDialogDefault -> {
                    if (mIsLogin) {
                        //默认选择，请求
                        setDefaultBtnSetting(mAccessKeyAdapter,position)
                    }else {
                        //直接调用
                        mAccessKeyAdapter.setDefaultSelect(position)
                    }
                }
                R.id.vAccessDialogUse -> {
                    //保存当前按键数据
                    EmulatorManager.emulatorUIManager.inputView?.saveValues()
                    val index = adapter.data[position].index
                    PrefsHelper.getInstance().setIndex(index)
                    //读取数据
                    EmulatorManager.emulatorUIManager.inputView?.readControllerValues()
                    // Only the adapter's use highlight waits for the server; the stored index and
                    // controller values were already switched above.
                    if (mIsLogin) {
                        useBtnSetting(mGameId,mAccessKeyAdapter,position)
                    }else {
                        mAccessKeyAdapter.setUseSelect(position)
                    }
                }
            }
        }
    }

    /**
     * 查询所有的按键设置
     */
    private fun fetchAllBtnSetting(gameId:Long) {
        MameMainScopeUtils.getInstance().mainScope.launch {
            val rr =  GameExtRequest.FetchAllBtnSetting(
                GameIdRequest5().apply {
                    this.gameId = gameId
                }
            ).requestNetOnly()
            if (rr.hasBody()) {
                // The server's settings replace the whole list; if body or settings is null, null
                // is passed to setList.
                mAccessKeyAdapter.setList(rr.body?.settings?.toList())
            }else {
                // With no error message, an empty string is toasted.
                AppUtils.showToast(rr.error?.message?: "")
            }
        }
    }

    /**
     * 设置默认
     */
    private fun setDefaultBtnSetting(adapter: AccessKeyAdapter, position: Int) {
        MameMainScopeUtils.getInstance().mainScope.launch {
            val result = GameExtRequest.SetDefaultBtnSetting(
                IndexInfo().apply {
                    // The slot index is read from adapter.data at click time, using the clicked
                    // position.
                    this.index = adapter.data[position].index
                }
            ).requestNetOnly()
            if (result.hasBody()) {
                adapter.setDefaultSelect(position)
            }else {
                AppUtils.showToast(result.error?.message ?: "")
            }
        }
    }

    /**
     * 使用的是哪个设置
     */
    private fun useBtnSetting(gameId:Long, adapter: AccessKeyAdapter, position: Int) {
        MameMainScopeUtils.getInstance().mainScope.launch {
            val result = GameExtRequest.UseBtnSetting(
                GameIndex2().apply {
                    this.gameId = gameId
                    this.index = adapter.data[position].index
                }
            ).requestNetOnly()
            if (result.hasBody()) {
                adapter.setUseSelect(position)
            }else {
                AppUtils.showToast(result.error?.message ?: "")
            }
        }
    }

    /**
     * 没有登录时使用的默认数据
     */
    private fun defaultData() {
        // For example, this produces slots 1 to 5 with updateTime 0, where slot 1 is both current
        // and default and slots 2 to 5 are neither.
        for (i in 1..5) {
            val itemStatus = ItemStatus().apply {
                this.updateTime = 0
                this.index = i
                this.isCurrent = i == 1
                this.isDefault = i == 1
            }
            mDefaultList.add(itemStatus)
        }
        // Saving here lets the next non-logged-in open read these slots instead of seeding them
        // again.
        PrefsHelper.getInstance().saveKeyData(mDefaultList)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun getContentViewId(): Int {
        return R.layout.mame_dialog_access_key
    }

}
