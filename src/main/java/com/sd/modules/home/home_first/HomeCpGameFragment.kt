/*
 * Lists game videos from the empty-catalog presenter in one refreshable list with load-more turned
 * off. It logs a view statistic for each entry received and a click statistic for each tap before
 * opening the game's detail route. When scrolling stops, visible items are checked from the first
 * fully visible one. On Wi-Fi only, the first item holding a player with a URL becomes the shared
 * player and starts.
 */
package com.sd.modules.home.home_first

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.proto.VideoInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalvenix.core.ui.mvp.BasePresenter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sd.modules.common.base.fragment.BaseListFragment
import com.sd.modules.common.widget.MarsVideoPlayer
import com.sd.modules.home.R
import com.sd.modules.home.home_first.adapter.HomeCpGameAdapter
import app.common.util.StatisticsManager
import app.common.util.VideoPlayerHolder
import app.home.first.recommend.CatalogEmptyPresenter
import app.home.first.recommend.CatalogGroupView
import com.dalvenix.core.app.BaseApp
import app.util.AppUtils

class HomeCpGameFragment : BaseListFragment<CatalogGroupView, CatalogEmptyPresenter, VideoInfo>(), CatalogGroupView {

    private var cpGameAdapter: HomeCpGameAdapter = HomeCpGameAdapter()

    override fun showGroups(groupList: List<VideoInfo>) {
        // Records one view entry per game in the batch, duplicates included, before the list is
        // updated.
        groupList.forEach {
            StatisticsManager.getInstance()?.recordStatistic(
                it.game.gameId,
                "banner_uv",
                10
            )
        }
        updateData(groupList)
    }

    override fun createPresenter(): CatalogEmptyPresenter {
        return CatalogEmptyPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.home_fragment_cp_game
    }

    /**
     * Ignores start and limit and asks the presenter for the list with no paging values.
     */
    override fun loadData(start: Int, limit: Int) {
        (mPresenter as CatalogEmptyPresenter?)?.loadCpGameData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        val item = adapter.getItem(position) as VideoInfo
        StatisticsManager.getInstance()?.recordStatistic(
            item.game.gameId,
            "banner_click",
            10
        )
        ARouter.getInstance().build("/game/detail")
            .greenChannel()
            .withLong("gameId", item.game.gameId)
            .navigation()
    }

    override fun setView() {
        requireView().apply {
            findViewById<SmartRefreshLayout>(R.id.rlHomeCpGame).setEnableLoadMore(false)
            initListItemHelper(
                this.findViewById(R.id.rlHomeCpGame),
                this.findViewById(R.id.rvHomeCpGame),
                cpGameAdapter
            )

            this.findViewById<RecyclerView>(R.id.rvHomeCpGame).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Looks for a player only once the list has stopped, not on every scroll
                    // frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE)
                        primaryItem(recyclerView, initialIndex)
                }
            })
        }
    }

    /**
     * Scans from the first completely visible item to the last partly visible one and plays the
     * first player whose URL is not empty. For example, with items 2 to 4 on screen, no player in
     * 2 and a URL in 3, item 3 plays and item 4 is not checked.
     */
    private fun primaryItem(recyclerView: RecyclerView, initialIndex: Int) {
        val videoPlayerHolder = VideoPlayerHolder.instance

        // Videos play by themselves only on Wi-Fi, checked on each call.
        if (!AppUtils.isWifiConnected(BaseApp.getContext())) {
            // Off Wi-Fi, the holder's current player is left untouched.
            return
        }
        var isPlayedOnInitialIndex = false
        recyclerView.apply {
            val layoutManager = layoutManager as LinearLayoutManager?
            layoutManager?.let {
                val firstVisibleItemPosition = it.findFirstCompletelyVisibleItemPosition()
                val lastVisibleItemPosition = it.findLastVisibleItemPosition()

                for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                    val itemView = it.findViewByPosition(i)
                    val videoPlayer = itemView?.findViewById<MarsVideoPlayer>(R.id.vItemGameVideo)

                    if (videoPlayer != null) {
                        val videoUrl = videoPlayer.url
                        if (videoUrl.isNotEmpty()) {
                            videoPlayerHolder.setPlayer(videoPlayer)
                            videoPlayer.play()
                            isPlayedOnInitialIndex = true
                            break
                        }
                    }
                }

                if (!isPlayedOnInitialIndex) {
                    // With no playable item on screen, the holder is cleared.
                    videoPlayerHolder.setPlayer(null)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val initialIndex = 0
    }

}
