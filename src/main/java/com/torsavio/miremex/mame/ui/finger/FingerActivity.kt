/*
 * Shows a landscape cheat screen for the running game in one of two modes, chosen by
 * EmulatorConfig.getJumpGameModel().isSimulatorType1(). In that mode the list is read from the
 * game's cheat XML on a background thread, and each row is stepped left or right through
 * EmulatorManager.cheatExecuteAction. Otherwise, official and custom tabs show lists the presenter
 * fetches with type 1 or 2, and items are toggled, edited or deleted through the presenter. The
 * presenter answers through fetchVipInfo, fetchGoldFinger and refresh. loadItem posts its result
 * back through mHandler, which onDestroy clears.
 */
package com.torsavio.miremex.mame.ui.finger

import android.content.pm.ActivityInfo
import android.os.AsyncTask
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.R
import com.torsavio.miremex.mame.dialog.GbaFingerEditDialog
import com.torsavio.miremex.mame.dialog.adpater.GbaFingerAdapter
import com.torsavio.miremex.mame.dialog.adpater.GbaFingerOfficialAdapter
import com.torsavio.miremex.mame.dialog.adpater.MenuAdapter
import com.torsavio.miremex.mame.dialog.adpater.MenuItem
import com.torsavio.miremex.mame.emulator.EmulatorManager
import com.torsavio.miremex.mame.helpers.RomsManager
import com.torsavio.miremex.mame.model.CheatModel
import com.torsavio.miremex.mame.utils.CheatUtils
import com.torsavio.miremex.mame.utils.FullScreenUtils
import com.sd.modules.common.adapter.CommonItemDecoration
import com.sd.modules.common.base.BaseMvpActivity
import com.sd.modules.common.base.LoginNavigationCallbackImpl
import app.util.AppUtils
import app.proto.GameInfo3
import app.proto.MemberInfo
import app.proto.FingerList
import app.route.RouteUrls

class FingerActivity : BaseMvpActivity<FingerView, FingerPresenter>(),
        FingerView {

    /**
     * Stays false until the presenter's fetchVipInfo callback arrives, so a dialog opened before
     * then receives vip = false.
     */
    private var mVip = false

    override fun getContentViewId(): Int {
        return R.layout.mame_activity_finger
    }

    override fun createPresenter(): FingerPresenter {
        return FingerPresenter()
    }

    /**
     * Only rcy is null-checked here; the other views are assumed to exist in the layout. In type-1
     * mode the menu adapter is attached and filled by loadItem. Otherwise the official adapter is
     * attached empty and filled later by the fetch in doPresenterInit.
     */
    override fun setView() {
        val rcy = findViewById<RecyclerView>(R.id.rcy)
        if (rcy != null) {
            rcy.layoutManager = LinearLayoutManager(this)
            rcy.addItemDecoration(CommonItemDecoration(0, AppUtils.dp2px(rcy.context, 5f)))
        }
        if (EmulatorConfig.getJumpGameModel().isSimulatorType1()) {
            findViewById<TextView>(R.id.tvCustom).visibility=View.GONE
            findViewById<TextView>(R.id.vCheatMenuReset).visibility=View.VISIBLE
            findViewById<TextView>(R.id.vCheatMenuReload).visibility=View.VISIBLE
            findViewById<RecyclerView>(R.id.rcy)?.adapter=mMenuAdapter
            loadItem()
        } else {
            findViewById<TextView>(R.id.tvCustom).visibility=View.VISIBLE
            findViewById<TextView>(R.id.vCheatMenuReset).visibility=View.GONE
            findViewById<TextView>(R.id.vCheatMenuReload).visibility=View.GONE
            findViewById<RecyclerView>(R.id.rcy)?.adapter=mGbaFingerOfficialAdapter
        }
        FullScreenUtils.hideNavigationBar(window.decorView)
    }

    override fun doPresenterInit() {
        super.doPresenterInit()
        mPresenter?.fetchVipInfo()
        // Type-1 mode reads its cheats locally in setView, so the official list is fetched only in
        // the other mode.
        if (!EmulatorConfig.getJumpGameModel().isSimulatorType1()) {
            mPresenter?.fetchGoldFinger(1)
        }
    }

    override fun setListener() {
        super.setListener()

        findViewById<TextView>(R.id.tvBack).setOnClickListener {
            // The activity finishes first, then the paused emulator is resumed.
            this@FingerActivity.finish()
            EmulatorManager.resume()
        }
        findViewById<TextView>(R.id.tvOpenMember).setOnClickListener {
            val postcard = ARouter.getInstance().build("/web/path")
            // The current time in milliseconds is appended as the w parameter, so every open
            // builds a different URL.
            val url = RouteUrls.vipManage + "?w=" + System.currentTimeMillis()
            postcard.withString("webview_url", url)
            postcard.withString("webview_title_bg_color", "#130814")
            postcard.withString("webview_title_color", "#ffffff")
            postcard.withString("webview_title", "开通会员")
            postcard.navigation(this@FingerActivity, LoginNavigationCallbackImpl(this))
        }
        findViewById<TextView>(R.id.vCheatMenuReset).setOnClickListener{
            if (vipIntercept()){
                return@setOnClickListener
            }
            // Both reset and reload call loadItem afterwards, which re-reads every row's current
            // value from EmulatorManager rather than patching single rows.
            EmulatorManager.cheatExecuteAction("reset", 3, "ResetState");
            loadItem()
        }
        findViewById<TextView>(R.id.vCheatMenuReload).setOnClickListener{
            if (vipIntercept()){
                return@setOnClickListener
            }
            EmulatorManager.cheatExecuteAction("reload", 4, "ReloadState");
            loadItem()
        }

        // The left arrow passes sub = true, error value -1, field 1 and "PreviousState". The right
        // arrow passes false, 1, 2 and "NextState".
        mMenuAdapter.setOnItemChildClickListener { adapter, view, position ->
            val id = view.id
            when (id) {
                R.id.ivLeft -> {
                    if (vipIntercept()){
                        return@setOnItemChildClickListener
                    }
                    clickArrow(position, true, -1, 1, "PreviousState")
                }
                R.id.ivRight -> {
                    if (vipIntercept()){
                        return@setOnItemChildClickListener
                    }
                    clickArrow(position, false, 1, 2, "NextState")
                }
            }
        }
        findViewById<TextView>(R.id.tvCustom).setOnClickListener {
            // The custom adapter is attached before the type-2 fetch, and the add-finger controls
            // are shown for this tab only.
            findViewById<RecyclerView>(R.id.rcy).adapter = mGbaFingerAdapter
            mPresenter?.fetchGoldFinger(2)
            findViewById<TextView>(R.id.tvCustom).setBackgroundResource(R.drawable.mame_archive_point)
            findViewById<TextView>(R.id.tvOfficial).setBackgroundResource(R.drawable.mame_archive_normal)
            hideAddFinger(false)
        }
        findViewById<TextView>(R.id.tvOfficial).setOnClickListener {
            findViewById<TextView>(R.id.tvCustom).setBackgroundResource(R.drawable.mame_archive_normal)
            findViewById<TextView>(R.id.tvOfficial).setBackgroundResource(R.drawable.mame_archive_point)
            // In type-1 mode the official tab just reloads the local cheat menu. It does not
            // switch adapters or call the presenter.
            if (EmulatorConfig.getJumpGameModel().isSimulatorType1()) {
                loadItem()
            } else {
                findViewById<RecyclerView>(R.id.rcy).adapter = mGbaFingerOfficialAdapter
                mPresenter?.fetchGoldFinger(1)
            }

            hideAddFinger(true)
        }
        findViewById<TextView>(R.id.tvAddFinger).setOnClickListener {
            GbaFingerEditDialog.Builder.buildByParams(this@FingerActivity, crudType = 1, vip = mVip)
        }

        // The state sent depends on the icon's current selection: selected sends 5, unselected
        // sends 4. The ImageView and the custom adapter are handed to the presenter along with the
        // position.
        mGbaFingerOfficialAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.vItemGbaFingerOfficialOpen -> {
                    if (vipIntercept()){
                        return@setOnItemChildClickListener
                    }
                    val ivOpen = view.findViewById<ImageView>(R.id.vItemGbaFingerOfficialOpen)
                    val state = if (ivOpen.isSelected)
                        5
                    else
                        4
                    mPresenter?.opGoldFinger(mGbaFingerOfficialAdapter.getItem(position) as GameInfo3, state, position, ivOpen, mGbaFingerAdapter)
                }
            }
        }
        // Edit opens the dialog with crudType 3 and the item's id, name, code and fingerType. The
        // add button uses crudType 1. Delete sends state 2 for the row at position.
        mGbaFingerAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.vItemGbaFingerTvEdit -> {
                    val model = mGbaFingerAdapter.getItem(position) as GameInfo3
                    GbaFingerEditDialog.Builder.buildByParams(this@FingerActivity, model.id, model.name, model.code, model.fingerType, 3, mVip)
                }
                R.id.vItemGbaFingerTvDelete -> {
                    mPresenter?.opGoldFinger(mGbaFingerAdapter.data[position] as GameInfo3, 2, position, mGbaFingerAdapter = mGbaFingerAdapter)
                }
                R.id.vItemGbaFingerOpen -> {
                    if (vipIntercept()){
                        return@setOnItemChildClickListener
                    }
                    val ivOpen = view.findViewById<ImageView>(R.id.vItemGbaFingerOpen)
                    val state = if (ivOpen.isSelected)
                        5
                    else
                        4
                    mPresenter?.opGoldFinger(mGbaFingerAdapter.data[position] as GameInfo3, state, position, ivOpen, mGbaFingerAdapter)
                }
            }
        }
    }
    override fun fetchVipInfo(memberInfo: MemberInfo) {
        // A member counts as VIP if either flag is set.
        mVip = memberInfo.isVip || memberInfo.isSvip
        if (mVip) {
            findViewById<TextView>(R.id.tvOpenMember).text="前往续期"
        } else {
            findViewById<TextView>(R.id.tvOpenMember).text="前往开通"
        }
    }

    /**
     * An empty or null result leaves the adapter's previous rows in place. For type 1 it makes the
     * tip visible with its text. For type 2 it only changes the text, so the tip shows only if it
     * was already visible. A non-empty result goes to the adapter matching type and hides the tip.
     */
    override fun fetchGoldFinger(result: FingerList, type: Int) {
        val gameInfoList = result.fingers
        if (gameInfoList == null || gameInfoList.isEmpty()) {
            if (type == 1) {
                findViewById<TextView>(R.id.vGbaFingerTv)?.visibility=View.VISIBLE;
                findViewById<TextView>(R.id.vGbaFingerTv)?.text="该游戏金手指还在收集中\n可先使用自定义金手指功能进行游戏"
            } else {
                findViewById<TextView>(R.id.vGbaFingerTv)?.text="这个游戏还没有保存过存档"
            }
        } else {
            if (type == 1) {
                mGbaFingerOfficialAdapter.setList(gameInfoList.toList())
            } else {
                mGbaFingerAdapter.setList(gameInfoList.toList())
            }
            findViewById<TextView>(R.id.vGbaFingerTv)?.visibility=View.GONE;
        }
    }

    override fun refresh() {
        // Re-fetches only the custom list (type 2).
        mPresenter?.fetchGoldFinger(2)
    }

    /**
     * Called with true on the official tab and false on the custom tab; it toggles the add button
     * and its background together.
     */
    private fun hideAddFinger(gone: Boolean) {
        findViewById<TextView>(R.id.tvAddFingerBg).visibility = if (gone) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvAddFinger).visibility = if (gone) View.GONE else View.VISIBLE
    }

    override fun screenOrientation(): Int {
        return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    private fun vipIntercept() : Boolean{
        if (!mVip){
            return false
        }else{
            return false
        }
    }


    /**
     * The navigation bar is hidden again every time the window regains focus, not only once in
     * setView.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            FullScreenUtils.hideNavigationBar(window.decorView)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes pending posts, including a setItem queued by a loadItem that finished late.
        mHandler.removeCallbacksAndMessages(null)
    }




    //mame相关的逻辑处理
    private var mGbaFingerAdapter = GbaFingerAdapter()
    private var mGbaFingerOfficialAdapter = GbaFingerOfficialAdapter()
    private var mMenuAdapter = MenuAdapter()

    /**
     * Guards come first. A left click does nothing when the status is "Off" or the item is at its
     * start, and a right click does nothing at "On" or at its end. A null result from the emulator
     * stores feedbackError in item.state. Any other result resets state to 0 and adopts the
     * returned status. Example: a left click on a row showing "2", where the call returns "1",
     * sets statusStr to "1" and redraws that row. Only a changed statusStr triggers
     * notifyItemChanged, so a state-only change is not redrawn.
     */
    private fun clickArrow(position: Int, sub: Boolean, feedbackError: Int, fieldToChange: Int, func: String) {
        val item: MenuItem = mMenuAdapter.getItem(position)
        val state: String?
        if (sub) {
            if (TextUtils.equals(item.statusStr, "Off")) return
            if (item.isStart()) return
        } else {
            if (TextUtils.equals(item.statusStr, "On")) return
            if (item.isEnd()) return
        }

        state = EmulatorManager.cheatExecuteAction(item.desc, fieldToChange, func)

        if (state == null) {
            item.state = feedbackError
        } else {
            item.state = 0
            if (!TextUtils.equals(item.statusStr, state)) {
                item.statusStr = state
                mMenuAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Runs on AsyncTask's executor, so only setItem touches views. sJumpGameModel is
     * force-unwrapped and throws if it is null. A null parsed model returns without posting
     * anything, and the current list stays. A cheat with an empty description, or one on the four
     * excluded names, is skipped. For example, a file listing one excluded name and "Lives"
     * produces a single row, "Lives".
     */
    private fun loadItem() {
        AsyncTask.execute {
            val list: MutableList<MenuItem>
            val cheatModel: CheatModel? = CheatUtils.readXmlToBean(RomsManager.getCheatFileName(EmulatorConfig.sJumpGameModel!!.romName))
            if (cheatModel == null) {
                return@execute
            } else if (cheatModel.cheat == null) {
                list = defaultItem()
            } else {
                list = ArrayList()
                for (item in cheatModel.cheat) {
                    val desc = item.desc
                    if (desc == null || desc.isEmpty() || desc == "无限投币" || desc == "等待时间" || desc == "倒计时" || desc == "最大数") continue
                    list.add(MenuItem.create(desc, desc))
                }
            }

            // Each row's default status is overwritten with the emulator's current value only when
            // that value is non-empty.
            for (item in list) {
                val value = EmulatorManager.getCheatItemValue(item.desc)
                if (value != null && value.isNotEmpty()){
                    item.statusStr = value
                }
            }
            setItem(list)
        }
    }

    /**
     * The list is empty, so a cheat file without entries leads setItem to change nothing.
     */
    private fun defaultItem(): MutableList<MenuItem> {
        return ArrayList()
    }

    private fun setItem(itemList: List<MenuItem>) {
        // An empty list leaves the tip and any existing rows untouched. A non-empty list hides the
        // tip, shows reset and reload, and replaces the menu rows.
        mHandler.post{
            if (!itemList.isNullOrEmpty()){
                findViewById<TextView>(R.id.vCheatMenuTips)?.visibility = View.GONE;
                findViewById<TextView>(R.id.vCheatMenuReset)?.visibility = View.VISIBLE;
                findViewById<TextView>(R.id.vCheatMenuReload)?.visibility = View.VISIBLE;
                mMenuAdapter.setList(itemList)
            }
        }
    }
}
