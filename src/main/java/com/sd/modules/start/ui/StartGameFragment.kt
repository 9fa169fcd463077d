/*
 * Lists the player's game history in a paged, refreshable list and shows a row of recent
 * collection icons when a user is logged in. loadData sends the page request to
 * StartGamePresenter, and the presenter answers through the StartGameView callbacks: showGameList
 * fills the adapter, showTags loads icons, and showStatus removes a row. Each row's "more" button
 * opens a TipDialog whose action depends on whether the package is installed and on simulatorType.
 * That action either confirms deleting the download through TwoBtnNormalDialog or opens
 * DelGameDialog with an UninstallClickListener. Login, logout and becoming visible each reload the
 * list through listItemHelper.
 */
package com.sd.modules.start.ui

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PermissionUtils
import com.google.android.material.imageview.ShapeableImageView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sd.modules.common.base.LoginNavigationCallbackImpl
import com.sd.modules.common.base.dialog.TwoBtnNormalDialog
import com.sd.modules.common.base.fragment.BaseListFragment
import com.sd.modules.start.R
import com.sd.service.api.game.event.GoToMainEvent
import app.service.ServiceLocator
import app.common.util.LoginPermissionCallback
import app.core.CoreUtils
import app.download.core.AppInstallManager
import app.download.core.DownloadManager2
import app.image.ProxyImageLoader
import app.proto.CollectionInfo
import app.proto.GameInfo2
import app.report2.ReportService2
import app.start.dialog.DeleteGameFileListener
import app.start.dialog.fetchRecentCollection
import app.start.dialog.getHistory
import app.start.dialog.getHistoryList
import app.start.dialog.StartGamePresenter
import app.start.dialog.StartGameView
import app.start.dialog.TipData
import app.start.dialog.TipDialog
import app.start.dialog.UninstallClickListener
import com.dalvenix.core.ui.mvp.BasePresenter
import app.user.UserService

/**
 * 开始游戏
 */
public class StartGameFragment : BaseListFragment<StartGameView, StartGamePresenter, GameInfo2>(), StartGameView {
    /**
     * The single adapter behind the list; callbacks look up games in adapter.data, so they only
     * see rows that are already loaded.
     */
    private val adapter : StartGameAdapter = StartGameAdapter()

    /**
     * Finds the first loaded game with this id, then deletes its cached download file and finishes
     * its download task; a null gamePath becomes an empty string, and an unknown id does nothing.
     */
    override fun showRemainTime(gameId: Long) {
        adapter.data.find { it.gameId == gameId }?.also {
            DownloadManager2.getCacheFile(it.gamePath ?: "").delete()
            DownloadManager2.getInstance().finishTask(it.gamePath ?: "")
        }
    }

    /**
     * Matches the loaded row by package name and passes its current adapter index to the
     * presenter's delGame, so the index must be read before any row is removed.
     */
    override fun showMessage(pkgName: String) {
        adapter.data.find { it.packageName == pkgName }?.also { itemGame ->
            val idx = adapter.data.indexOf(itemGame)
            (mPresenter as StartGamePresenter?)?.delGame(itemGame.gameId, idx)
            DownloadManager2.getInstance().finishTask(itemGame.gamePath ?: "")
        }
    }

    fun updateRecentVisibility(visible: Boolean) {
        if (visible) {
            requireView().findViewById<LinearLayout>(R.id.llRecent)!!.apply {
                visibility = View.VISIBLE
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.llRecent)!!.apply {
                visibility = View.GONE
            }
        }
    }

    override fun showGameList(gameList: Array<GameInfo2>) {
        updateData(gameList)
    }

    override fun createPresenter(): StartGamePresenter {
        return StartGamePresenter()
    }

    override fun hideLoading() {
        listItemHelper.reload()
    }

    override fun getContentViewId(): Int {
        return R.layout.start_game_fragment
    }

    /**
     * Logged-in users get both the recent collections and the paged history, which makes showTags
     * run. Logged-out users get only getHistoryList, so the refresh must finish through another
     * callback.
     */
    override fun loadData(page: Int, size: Int) {
        (mPresenter as StartGamePresenter?)?.apply {
            //已登录
            if (ServiceLocator.getService(UserService::class.java).isLogin) {
                fetchRecentCollection()
                getHistory(size, page)
            } else {
                getHistoryList(size, page)
            }
        }
    }

    /**
     * Reloads each time the fragment becomes visible again, so the history reflects plays made
     * elsewhere.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            listItemHelper.reload()
        }
    }

    override fun onLogin() {
        listItemHelper.reload()
        updateRecentVisibility(true)
    }

    override fun onLogout() {
        listItemHelper.reload()
        updateRecentVisibility(false)
    }

    override fun showTags(tags: Array<CollectionInfo>) {
        // Child index id is matched with tags[id]. With 5 icon views and 3 tags, views 4 and 3
        // throw on the index and are hidden, while views 2, 1 and 0 show tags 2, 1 and 0.
        for (id in requireView().findViewById<LinearLayout>(R.id.llRecent)!!.childCount - 1 downTo 0) {
            requireView().findViewById<LinearLayout>(R.id.llRecent)!!.getChildAt(id).let {
                val imgView = it as ShapeableImageView
                try {
                    imgView.visibility = View.VISIBLE
                    ProxyImageLoader.INSTANCE.loadImage(imgView, tags[id].collectionIcon)
                } catch (e: Exception) {
                    imgView.visibility = View.GONE
                }
            }
        }
        // Only the tags callback ends the refresh, so a logged-out refresh ends through
        // hideLoading or showError instead.
        listItemHelper.finishLoading()
    }

    override fun setListener() {
        requireView().findViewById<ConstraintLayout>(R.id.clLoginHint)!!.setOnClickListener(LoginPermissionClickListener)

        requireView().findViewById<ConstraintLayout>(R.id.clTitle)!!.setOnClickListener {
            ARouter.getInstance().build("/game/gameorder/list").navigation(context, LoginNavigationCallbackImpl())

            ServiceLocator.getService(ReportService2::class.java)
                    .reportEvent("v060_NavigationBar_StartGame_GameList_click")
        }

        // The item's clRoot opens the game detail page, and vMore opens the delete or uninstall
        // menu.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val gameInfo = adapter.getItem(position) as GameInfo2
            when (view.id) {
                //进入游戏详情
                R.id.clRoot -> {
                    ARouter.getInstance().build("/game/detail").withLong("gameId", gameInfo.gameId)
                            .greenChannel()
                            .navigation()
                }
                //删除、卸载
                R.id.vMore -> {
                    val simulatorType = gameInfo.simulatorType

                    // The label is "删除下载" only when the package is not installed and simulatorType
                    // is 100. Every other case, including simulatorType 100 with the package
                    // installed, reads "卸载".
                    val text = if (AppInstallManager.getInstance().isInstalled(gameInfo.packageName).not() && simulatorType == 100) {
                        "删除下载"
                    } else {
                        "卸载"
                    }
                    val tipData = TipData(view, text, View.OnClickListener {
                        // Installation is checked again when the action is tapped, so the state at
                        // that moment picks between the download-delete dialog and DelGameDialog.
                        if (simulatorType == 100) {
                            if (AppInstallManager.getInstance().isInstalled(gameInfo.packageName).not()) {
                                activity?.apply {
                                    TwoBtnNormalDialog.Builder.buildByParams(this, "是否确定删除该下载任务（同时会删除下载文件）", "", "取消",
                                            "删除", true, DeleteGameFileListener(this@StartGameFragment, gameInfo, position))
                                }
                            } else {
                                showDeleteGameDialog(this, gameInfo, position)
                            }
                        } else {
                            showDeleteGameDialog(this, gameInfo, position)
                        }
                    })
                    // The tip is anchored to the tapped vMore view and shifted 15dp to the left.
                    TipDialog(tipData, tipData.view, R.layout.start_game_dialog_more)
                            .setBackgroundDimEnabled(true)
                            .setDimAmount(0f)
                            .setShadowSizeDp(2)
                            .setTipOffsetXDp(-15)
                            .setShadowColor(0x339C9C9C)
                            .show()
                }
            }
        }

        // This event is sent once each time listeners are set up, not on any tap.
        ServiceLocator.getService(ReportService2::class.java).reportEvent("v030_Mine_PlayHistory_All_click")
    }

    override fun setView() {
        // The recent row's initial visibility comes from the login state at view creation. After
        // that, onLogin and onLogout keep it in step.
        updateRecentVisibility(ServiceLocator.getService(UserService::class.java).isLogin)

        mEmptyView = LayoutInflater.from(activity).inflate(R.layout.common_empty_view, null)
        mEmptyView.findViewById<TextView>(R.id.tvContent)!!.text = "还没有游戏记录\n去找点游戏玩玩吧"
        mEmptyView.findViewById<TextView>(R.id.tvGoToSee)!!.setOnClickListener {
            (mPresenter as StartGamePresenter?)?.let {
                CoreUtils.post(GoToMainEvent())
            }
        }

        // Binds the refresh layout, the recycler and the adapter with a page size of 20, which
        // becomes the size passed to loadData.
        initListItemHelper(requireView().findViewById<SmartRefreshLayout>(R.id.rlStartGame)!!, requireView().findViewById<RecyclerView>(R.id.rvStartGame)!!, adapter, 20)
    }

    /**
     * Requests the phone permission group, and LoginPermissionCallback receives the
     * login-preparation route to open afterwards.
     */
    object LoginPermissionClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            PermissionUtils.permission(Manifest.permission_group.PHONE)
                    .callback(LoginPermissionCallback("/user/login_prepare"))
                    .request()
        }
    }

    override fun showError(message: String) {
        // The message is ignored; only the refresh or load-more state is ended.
        listItemHelper.finishLoading()
    }

    override fun showStatus(status: Int) {
        // The status value is used as an adapter position, so a status of 2 removes the third row.
        adapter.removeAt(status)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val defaultIndex = 0

        /**
         * Builds the prompt as the fixed text followed by the game name in Chinese quotes. It
         * passes the icon URL and the prompt under the same keys that DelGameDialog.onCreate
         * reads, and sets the listener before show, because the dialog clears it on dismiss.
         */
        private fun showDeleteGameDialog(fragment: StartGameFragment, gameInfo: GameInfo2, position: Int) {
            //是否确定删除“*”
            val content= buildString {
                append("是否确定删除")
                append("“${gameInfo.gameName}”")
            }
            val url= gameInfo.gameIcon

            val listener=UninstallClickListener(fragment, gameInfo, position)
            fragment.activity!!.let {
                DelGameDialog().apply {
                    val bundle=Bundle()
                    bundle.putString("url",url)
                    bundle.putString("content",content)
                    bundle.putBoolean("cancelOutsideEnable",true)
                    arguments=bundle
                    mOnBtnClickListener=listener
                }.show(it.supportFragmentManager,DelGameDialog::class.java.simpleName)
            }
        }
    }
}
