/*
 * Shows a landscape exit screen over the running game. It loads an end-game page when the
 * presenter initialises and again after each login event, then fills a user header (or a guest
 * state) and a horizontal list of one banner plus recommended games. The activity registers with
 * CoreUtils in onCreate and unregisters in onDestroy, around the @Subscribe login handler.
 * mUserInfo, set from the loaded page, gates the profile link. Back resumes the emulator, quit
 * posts FinishEvent, and tapping a game logs a statistic, posts FinishEvent and opens its detail
 * page.
 */
package com.torsavio.miremex.mame.ui.exit

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.CoreUtils
import app.common.util.StatisticsManager
import app.proto.EmptyRequest
import app.proto.UserInfo
import app.route.RouteUrls
import app.rpc.ext.GameExtRequest
import app.util.AppUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.R
import com.torsavio.miremex.mame.dialog.adpater.EndGameTypeItem
import com.torsavio.miremex.mame.dialog.adpater.GamePageAdapter
import com.torsavio.miremex.mame.dialog.event.LoginSuccessEvent
import com.torsavio.miremex.mame.emulator.EmulatorManager
import com.torsavio.miremex.mame.utils.FullScreenUtils
import com.torsavio.miremex.mame.utils.MameMainScopeUtils
import com.sd.modules.common.adapter.CommonItemDecoration
import com.sd.modules.common.base.LoginNavigationCallbackImpl
import com.sd.modules.common.base.SimpleActivity
import com.sd.modules.common.widget.AvatarImageView
import com.sd.service.api.home.event.FinishEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExitActivity : SimpleActivity() {
    /**
     * Bound to the RecyclerView in setView; getEndGamePage hands it a freshly built list on each
     * load.
     */
    private var mGamePageAdapter = GamePageAdapter()
    /**
     * Set only when a loaded page carries a user; the profile click does nothing while it is null.
     */
    private var mUserInfo:UserInfo?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CoreUtils.register(this)
    }

    override fun getContentViewId(): Int {
        return R.layout.mame_dialog_quit
    }

    override fun onDestroy() {
        super.onDestroy()
        CoreUtils.unregister(this)
    }

    override fun screenOrientation(): Int {
        return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun doPresenterInit() {
        super.doPresenterInit()
        // First load; onLogin repeats it so the header can switch from guest to the logged-in
        // user.
        getEndGamePage()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: LoginSuccessEvent) {
        getEndGamePage()
    }

    /**
     * 获取退出游戏页
     */
    private fun getEndGamePage() {
        val req = EmptyRequest()
        MameMainScopeUtils.getInstance().mainScope.launch {
            // The request suspends inside the main scope, so the view updates below run after the
            // response. A missing or null body leaves the screen unchanged.
            val rsp = GameExtRequest.GetEndGamePage(req).requestNetOnly()
            if (!rsp.hasBody()) return@launch
            val body = rsp.body ?: return@launch
            var homeData: UserInfo? = body.userInfo
            if (null != homeData) {
                this@ExitActivity.mUserInfo = homeData
                findViewById<AvatarImageView>(R.id.vUserIcon).bindUser(homeData)

                //设置用户名
                findViewById<TextView>(R.id.vUserName).text = homeData.nickname
                //设置等级
                findViewById<TextView>(R.id.vUserLevel).text =
                    StringBuilder().append("Lv.").append(homeData.level.toString()).toString()

                findViewById<TextView>(R.id.vUserLevel).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.vUserLabel).visibility = View.VISIBLE
                findViewById<ProgressBar>(R.id.vProgressBar).setVisibility(View.VISIBLE)
                // Progress is the user level and max is body.maxExps, e.g. level 5 with maxExps 20
                // fills a quarter of the bar and shows "5/20" below.
                findViewById<ProgressBar>(R.id.vProgressBar)?.progress = homeData.level
                findViewById<ProgressBar>(R.id.vProgressBar).max = body.maxExps.toInt()
                findViewById<TextView>(R.id.vTvLevel).visibility = View.VISIBLE
                findViewById<TextView>(R.id.vTvLevel).text =
                    StringBuilder().append(homeData.level.toString()).append("/")
                        .append(body.maxExps).toString()
                // The login tip shows only in the guest branch.
                findViewById<TextView>(R.id.vTvTips).visibility = View.GONE
            } else {
                // Guest state: default avatar, fixed guest name, level widgets hidden. mUserInfo
                // keeps any earlier value.
                findViewById<AvatarImageView>(R.id.vUserIcon).setImageResource(R.drawable.common_ic_avatar_default);

                //设置用户名
                findViewById<TextView>(R.id.vUserName).text = "游客登陆"
                findViewById<TextView>(R.id.vUserLevel).visibility = View.GONE
                findViewById<ImageView>(R.id.vUserLabel).visibility = View.GONE
                findViewById<ProgressBar>(R.id.vProgressBar).setVisibility(View.GONE)
                findViewById<TextView>(R.id.vTvLevel).visibility = View.GONE
                findViewById<TextView>(R.id.vTvTips).visibility = View.VISIBLE
            }


            // The list is rebuilt only when gamePage is non-null. The banner entry always comes
            // first, then one entry per game in response order.
            if (null != body.gamePage) {
                val list = mutableListOf<EndGameTypeItem>()
                //添加banner
                list.add(EndGameTypeItem.build(ITEM_BANNER, body.activityPage))
                // Each banner item logs a banner_uv statistic with type banner_clickType, and each
                // game logs one with game_click.
                body.activityPage.items.forEach {
                    StatisticsManager.getInstance()?.recordStatistic(
                        it.id,
                        "banner_uv", banner_clickType
                    )
                }
                body.gamePage.forEach {
                    //添加游戏
                    list.add(EndGameTypeItem.build(ITEM_GAME, it))
                    StatisticsManager.getInstance()?.recordStatistic(
                        it.gameInfo.gameId,
                        "banner_uv", game_click
                    )
                }
                mGamePageAdapter.setList(list)
            }
        }
    }


    /**
     * Hides the navigation bar again each time the window regains focus, because setView hides it
     * only once.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            FullScreenUtils.hideNavigationBar(window.decorView)
        }


    }

    override fun setView() {
        findViewById<RecyclerView>(R.id.vRcyGame)?.run {
            layoutManager =
                LinearLayoutManager(this@ExitActivity, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                CommonItemDecoration(
                    AppUtils.dp2px(this@ExitActivity, 10f),
                    0
                )
            )
            adapter = mGamePageAdapter
        }

        mGamePageAdapter.setOnItemClickListener({ _, _, position ->
            var item = mGamePageAdapter.data[position] as EndGameTypeItem
            if (item.itemType == ITEM_GAME) {
                StatisticsManager.getInstance()?.recordStatistic(
                    item.gameInfo.gameInfo.gameId, "banner_click"
                    , ExitActivity.game_click
                )
                // FinishEvent is posted before navigating to /game/detail with the tapped game's
                // id.
                CoreUtils.post(FinishEvent())
                ARouter.getInstance().build("/game/detail").also { it.greenChannel() }
                    .withLong("gameId", item.gameInfo.gameInfo.gameId)
                    .navigation()
            }
        })
        FullScreenUtils.hideNavigationBar(window.decorView)
    }


    override fun setListener() {
        super.setListener()
        findViewById<ImageView>(R.id.vBack).setOnClickListener() {
            // Back resumes the emulator before closing. Quit instead posts FinishEvent and closes
            // without resuming.
            EmulatorManager.resume()
            finish()
        }
        findViewById<ImageView>(R.id.vQuick).setOnClickListener() {
            CoreUtils.post(FinishEvent())
            finish()
        }
        findViewById<ConstraintLayout>(R.id.vLayoutUser).setOnClickListener() {
            // Stops when checkNotLogin returns true. A logged-in user whose page has not loaded
            // yet is also ignored, because mUserInfo is still null.
            if (EmulatorConfig.checkNotLogin()) {
                return@setOnClickListener
            }

            if (mUserInfo==null){
                return@setOnClickListener
            }
            val userId = mUserInfo?.userId
            val activity = this
            // The URL is RouteUrls.mine with the user id appended; e.g. userId 42 gives
            // RouteUrls.mine followed by 42.
            ARouter.getInstance().build("/web/path")
                .also {
                    it.withString(
                        "webview_url",
                        "${RouteUrls.mine}$userId"
                    )
                }
                .navigation(activity, LoginNavigationCallbackImpl(activity))

        }
    }

    /**
     * ITEM_GAME and ITEM_BANNER are the entry types passed to EndGameTypeItem.build and checked on
     * click. The other two are the statistic type codes for banners and games.
     */
    companion object {
        const val ITEM_GAME = 1
        const val ITEM_BANNER = 0
        const val banner_clickType = 7
        const val game_click = 11
    }
}
