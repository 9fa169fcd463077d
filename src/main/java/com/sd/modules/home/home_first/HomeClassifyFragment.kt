/*
 * Shows a game catalog filtered in two levels: a horizontal emulator strip, a vertical list of
 * game-type tags for the chosen emulator, and a three-column grid of games loaded through the
 * catalog presenter. Choosing an emulator or a tag first writes the choice into the presenter's
 * selectedIndex and lastUpdateTime, then reloads the grid through the list helper, so the
 * presenter holds the new values before reload runs. The chosen tag is remembered in two slots,
 * one for emulator type 100 and one for all other types. Scrolling the grid collapses or expands
 * the strip's items.
 */
package com.sd.modules.home.home_first

import app.util.AppUtils
import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.proto.GameInfo2
import app.proto.SimulatorInfo
import app.proto.TagInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dalvenix.core.ui.mvp.BasePresenter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sd.modules.common.adapter.CommonItemDecoration
import com.sd.modules.common.base.fragment.BaseListFragment
import com.sd.modules.home.R
import com.sd.modules.home.home_first.adapter.HomeClassifyHeaderEmulatorAdapter
import com.sd.modules.home.home_first.adapter.HomeClassifyHeaderGameTypeAdapter
import com.sd.modules.home.home_first.adapter.HomeFirstClassifyAdapter
import app.refresh.header.SpinnerHeaderView
import app.home.first.recommend.CatalogPresenter
import app.home.first.recommend.CatalogView
import java.util.ArrayList

class HomeClassifyFragment : BaseListFragment<CatalogView, CatalogPresenter, GameInfo2>(), CatalogView {

    private var classifyAdapter: HomeFirstClassifyAdapter = HomeFirstClassifyAdapter()
    private var emulatorAdapter = HomeClassifyHeaderEmulatorAdapter()
    private var gameTypeAdapter = HomeClassifyHeaderGameTypeAdapter()
    private lateinit var vEmptyText: TextView
    /**
     * Remembered tag position per slot: key 0 when the selected emulator type is 100, key 1 for
     * any other type. A missing key reads as 0, so a slot never set restores the first tag.
     */
    private var selectedPositions = SparseIntArray()

    /**
     * One listener class serves all three lists: type 0 is the emulator strip, 1 the tag list and
     * 2 the game grid.
     */
    class ItemClickListener(
        private val type: Int,
        private val fragment: HomeClassifyFragment
    ) : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            when (type) {
                0 -> {
                    fragment.selectEmulator(position)
                }
                1 -> {
                    // Continues only when setSelectedPosition returns true. The new position is
                    // then saved in the slot for the current emulator type, the tag's tagId goes
                    // to the presenter, and the grid is reloaded.
                    val selected = fragment.gameTypeAdapter.setSelectedPosition(position)
                    if (selected) {
                        if (fragment.emulatorAdapter.getSelectedType() == 100) {
                            fragment.selectedPositions.put(0, position)
                        } else {
                            fragment.selectedPositions.put(1, position)
                        }
                        (fragment.mPresenter as CatalogPresenter?)?.apply {
                            lastUpdateTime =
                                (fragment.gameTypeAdapter.getItem(fragment.gameTypeAdapter.selectedPosition) as TagInfo).tagId
                        }
                        fragment.listItemHelper.reload()
                    }
                }
                2 -> {
                    val item = fragment.classifyAdapter.getItem(position) as GameInfo2
                    ARouter.getInstance().build("/game/detail")
                        .withLong("gameId", item.gameId)
                        .greenChannel()
                        .navigation()
                }
            }
        }
    }

    /**
     * Refills the tag list for the chosen emulator. The presenter's selectedIndex gets the
     * emulator type, the tags come from the presenter's items for that strip position, and the
     * saved slot decides which tag is highlighted. For example, a first switch to a type 100
     * emulator finds no key 0 and highlights tag 0. The highlighted tag's tagId then becomes
     * lastUpdateTime before the reload.
     */
    override fun selectEmulator(position: Int) {
        val selected = emulatorAdapter.setSelectedPosition(position)
        if (selected) {
            (mPresenter as CatalogPresenter?)?.apply {
                selectedIndex = emulatorAdapter.getSelectedType()
            }

            gameTypeAdapter.setList((mPresenter as CatalogPresenter?)?.getItemsForPosition(position))
            if (emulatorAdapter.getSelectedType() == 100) {
                val indexForType100 = selectedPositions.get(0)
                gameTypeAdapter.setSelectedPosition(indexForType100)
            } else {
                val indexForOtherTypes = selectedPositions.get(1)
                gameTypeAdapter.setSelectedPosition(indexForOtherTypes)
            }
            (mPresenter as CatalogPresenter?)?.apply {
                // Requires the refilled tag list to hold an item at the restored position, since
                // the item is cast straight to TagInfo.
                lastUpdateTime =
                    (this@HomeClassifyFragment.gameTypeAdapter.getItem(this@HomeClassifyFragment.gameTypeAdapter.selectedPosition) as TagInfo).tagId
            }
            listItemHelper.reload()
        }
    }

    /** Chooses the strip's emulator of this type, as a feed tile's tap asks. */
    fun selectEmulatorType(type: Int) {
        // Takes the first strip item with this type. With types [100, 3] and type 3 the position
        // is 1, while an unknown type gives -1 and changes nothing.
        val position = emulatorAdapter.data.indexOfFirst { (it as SimulatorInfo).type == type }
        if (position >= 0) selectEmulator(position)
    }

    /**
     * Fills the strip and the tag list for strip position 0 but sets no tag selection here and
     * does not reload the grid.
     */
    override fun showTags(tagList: List<SimulatorInfo>) {
        emulatorAdapter.setList(tagList)
        gameTypeAdapter.setList((mPresenter as CatalogPresenter?)?.getItemsForPosition(0))
    }

    override fun createPresenter(): CatalogPresenter {
        return CatalogPresenter()
    }

    override fun showList(dataList: List<GameInfo2>?) {
        // A null result is shown as an empty list.
        updateData(dataList ?: emptyList())
    }

    @SuppressLint("SetTextI18n")
    override fun showEmpty() {
        // Clears the grid so the adapter's empty view shows, then names the highlighted tag in its
        // text. With no tags, the text is left as it was.
        classifyAdapter.setList(ArrayList<GameInfo2>())
        if (gameTypeAdapter.itemCount > 0) {
            val name = (gameTypeAdapter.getItem(gameTypeAdapter.selectedPosition) as TagInfo).tagName
            vEmptyText.text = "暂无${name}类别游戏"
        }
        // Stops the list helper's loading state even when there is nothing to show.
        listItemHelper.finishLoading()
    }

    override fun getContentViewId(): Int {
        return R.layout.home_classify_fragment
    }

    override fun getLayoutManager(context: Context?): RecyclerView.LayoutManager {
        return GridLayoutManager(context, 3)
    }

    /**
     * Only the start offset reaches the presenter; the limit is not passed.
     */
    override fun loadData(start: Int, limit: Int) {
        (mPresenter as CatalogPresenter?)?.loadClassifyData(start)
    }

    override fun setView() {
        val header = SpinnerHeaderView(context, null, 2)
        requireView().findViewById<SmartRefreshLayout>(R.id.rlHomeClassify).setRefreshHeader(header)
        // The empty view and vEmptyText are created here, so showEmpty must run after setView.
        mEmptyView = LayoutInflater.from(context).inflate(R.layout.home_first_classify_empty, null)
        vEmptyText = mEmptyView.findViewById<View>(R.id.vEmptyText) as TextView

        //设置模拟器列表
        requireView().findViewById<RecyclerView>(R.id.rvClassifyEmulator).apply {
            layoutManager = LinearLayoutManager(
                this@HomeClassifyFragment.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            addItemDecoration(
                CommonItemDecoration(
                    AppUtils.dp2px(this@HomeClassifyFragment.context, 25f),
                    AppUtils.dp2px(this@HomeClassifyFragment.context, 0f),
                    AppUtils.dp2px(this@HomeClassifyFragment.context, 30f),
                    AppUtils.dp2px(this@HomeClassifyFragment.context, 20f),
                    AppUtils.dp2px(this@HomeClassifyFragment.context, 25f),
                    0
                )
            )
            adapter = emulatorAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.rvClassifyGameType).apply {
            layoutManager = LinearLayoutManager(this@HomeClassifyFragment.context)
            adapter = gameTypeAdapter
        }
        // Hands the refresh layout, grid and classify adapter to the list helper that reload and
        // finishLoading use elsewhere in this class.
        initListItemHelper(
            requireView().findViewById(R.id.rlHomeClassify),
            requireView().findViewById(R.id.rvHomeClassifyGame),
            classifyAdapter,
            20
        )
        classifyAdapter.setEmptyView(mEmptyView)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setListener() {
        emulatorAdapter.setOnItemClickListener(ItemClickListener(0, this))
        gameTypeAdapter.setOnItemClickListener(ItemClickListener(1, this))
        requireView().findViewById<RecyclerView>(R.id.rvHomeClassifyGame)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {

                // Scroll distance summed since the grid last went idle; positive sums mean
                // scrolling toward later items.
                private var totalDy = 0
                private var isExpanded = true // 当前是否展开
                private val scrollThreshold = 50 // 设置一个滑动的阈值

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        totalDy = 0
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    totalDy += dy // 累加滑动距离
                    // Toggles only on crossing ±50 px while in the opposite state, so small
                    // jitters and repeated calls do nothing. For example, dy values 30 and 25 sum
                    // to 55 and collapse the strip once.
                    if (totalDy > scrollThreshold && isExpanded) {
                        // 滑动超过阈值，向下收缩
                        isExpanded = false
                        toggleEmulatorLayouts(true) // 收缩状态
                    } else if (totalDy < -scrollThreshold && !isExpanded) {
                        // 滑动低于负阈值，向上展开
                        isExpanded = true
                        toggleEmulatorLayouts(false) // 展开状态
                    }
                }
            })
        classifyAdapter.setOnItemClickListener(ItemClickListener(2, this))

    }

    companion object{

        /**
         * Runs the MotionLayout transition on each strip item that currently has a laid-out view;
         * other positions get null and are skipped. The indicator flag and full rebind then apply
         * to every item.
         */
        private fun HomeClassifyFragment.toggleEmulatorLayouts(isShrink: Boolean) {
            val itemCount = emulatorAdapter.itemCount
            for (i in 0 until itemCount) {
                val itemView = requireView().findViewById<RecyclerView>(R.id.rvClassifyEmulator).layoutManager?.findViewByPosition(i)
                val motionLayout = itemView?.findViewById<MotionLayout>(R.id.motionLayout)
                if (isShrink) {
                    motionLayout?.transitionToEnd()
                } else {
                    motionLayout?.transitionToStart()
                }
            }
            emulatorAdapter.indicatorGone = !isShrink
            emulatorAdapter.notifyDataSetChanged()
        }
    }

    override fun noInternetConnection() {
        super.noInternetConnection()
        // Ends both the refresh and load-more spinners so the layout is not left waiting after the
        // base class handles the lost connection.
        requireView().findViewById<SmartRefreshLayout>(R.id.rlHomeClassify).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.rlHomeClassify).finishLoadMore()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
