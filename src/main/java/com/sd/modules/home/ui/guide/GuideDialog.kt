/*
 * Full-screen dialog that shows one game's name and icon, a button that launches that game by
 * package name, and a horizontal list of related games fetched from the network. onCreate reads
 * the game fields from the arguments and saves the activity's system UI flags. onResume forces
 * immersive full-screen flags, and onDismiss puts the saved flags back. setView loads the related
 * games once, and the refresh icon loads them again through the same method.
 */
package com.sd.modules.home.ui.guide

import app.service.ServiceLocator
import app.util.AppUtils
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sd.modules.common.adapter.CommonItemDecoration
import com.sd.modules.common.base.SelfBaseDialog
import com.sd.modules.home.R
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.common.util.StatusBarUtil
import app.image.ProxyImageLoader
import app.proto.GameIdRequest
import app.report2.ReportService2
import app.rpc.ext.GameExtRequest
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class GuideDialog : SelfBaseDialog() {
    /**
     * These four fields are filled from the arguments in onCreate; missing strings become "" and a
     * missing gameId becomes 0.
     */
    private var gameIcon: String = ""
    private var gameId: Long = 0
    private var gameName: String = ""
    private var gamePageName: String = ""
    private var savedUiVisibility: Int = 0
    /**
     * setView replaces this with a new GuideAdapter before binding it; network results fill
     * whichever instance the field holds when they arrive.
     */
    private var adapter = GuideAdapter()

    override fun getContentViewId(): Int {
        return R.layout.home_activity_guide
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Captured before onResume overwrites the flags, so onDismiss can restore the activity's
        // own state.
        activity?.window?.decorView?.apply {
            savedUiVisibility = systemUiVisibility
        }
        arguments?.let { bundle ->
            gameIcon = bundle.getString("gameIcon") ?: ""
            gameId = bundle.getLong("gameId")
            gameName = bundle.getString("gameName") ?: ""
            gamePageName = bundle.getString("gamePageName") ?: ""
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        // Undoes the immersive flags set in onResume.
        activity?.window?.decorView?.systemUiVisibility = savedUiVisibility
        super.onDismiss(dialogInterface)
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so the bars are hidden again after returning from another
        // screen; IMMERSIVE keeps them hidden until the user swipes.
        activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }

    override fun setListener() {
        super.setListener()
        requireView().findViewById<TextView>(R.id.tvOpenGame).setOnClickListener {
            // If launching throws, a toast is shown instead; the dialog is dismissed in both
            // cases.
            try {
                val packageManager = context?.packageManager
                val launchIntent = packageManager?.getLaunchIntentForPackage(gamePageName)
                startActivity(launchIntent)
            } catch (e: Exception) {
                AppUtils.showToast("启动游戏失败，请检查游戏是否已正常安装")
            }
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tvBack).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<ImageView>(R.id.tvRefresh).setOnClickListener {
            getRelatedCPGames(gameId)
        }
        adapter.setOnItemChildClickListener(DownloadClickListener)

    }

    object DownloadClickListener : OnItemChildClickListener {
        override fun onItemChildClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Only the tvDownLoad child reports an event; clicks on other child views are ignored,
            // and nothing is navigated here.
            when (view.id) {
                R.id.tvDownLoad -> {
                    ServiceLocator.getService(ReportService2::class.java)
                        .reportEvent("v1_0_Install_AnotherDownload_click")
                }
            }
        }
    }

    override fun setView() {
        adapter = GuideAdapter()
        // A safe call is used here, so if the view is missing the list is not set up, while the
        // later lookups use requireView and would throw.
        val rcvRecommend = view?.findViewById<RecyclerView>(R.id.rcvRecommend)
        rcvRecommend?.apply {
            // 设置水平布局
            layoutManager = LinearLayoutManager(this@GuideDialog.context, RecyclerView.HORIZONTAL, false)
            // 添加边距间隔，水平方向 32dp 的间隔
            addItemDecoration(
                CommonItemDecoration(
                    AppUtils.dp2px(this@GuideDialog.context, 32f),
                    0
                )
            )
            // 设置适配器
            adapter = this@GuideDialog.adapter
        }

        requireView().findViewById<TextView>(R.id.tvGameName).apply {
            text = gameName
        }
        requireView().findViewById<ImageView>(R.id.tvLogo).apply {
            ProxyImageLoader.INSTANCE.loadRounded(
                    this,
                    gameIcon,
                    12
                )
        }
        getRelatedCPGames(gameId)
    }


    /**
     * Each call starts a new MainScope coroutine. A body with a non-empty gameInfos replaces the
     * whole list, an empty one keeps the current items, and no body shows the error message (or ""
     * when there is none).
     */
    private fun getRelatedCPGames(gameId: Long) {
        val request = GameIdRequest().apply {
            this.gameId = gameId
        }

        MainScope().launch {
            val rsp = GameExtRequest.GetRelatedCPGames(request).requestNetOnly()

            if (rsp.hasBody()) {
                rsp.body?.let {
                    if (it.gameInfos.isNotEmpty()) {
                        adapter.setList(it.gameInfos.toList())
                    }
                }


            } else {
                // 网络请求失败，显示错误信息

                AppUtils.showToast(rsp.error?.message ?: "")
            }
        }

    }

    /**
     * Makes the dialog window's status bar translucent and asks for a window height of
     * MATCH_PARENT.
     */
    override fun fullScreenWindowHeight(): Int {
        StatusBarUtil.setTranslucentStatus(dialog?.window, false)
        return WindowManager.LayoutParams.MATCH_PARENT
    }
}
