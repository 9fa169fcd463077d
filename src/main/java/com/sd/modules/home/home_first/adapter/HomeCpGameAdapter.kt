/*
 * Binds each VideoInfo into a game card with name, description, launch button, icon, a horizontal
 * tag row, and either a cover image or a video player. Each card's tag RecyclerView is set up the
 * first time it is bound and reused on later binds. A click on the player's container opens the
 * game detail route for the card's game.
 */
package com.sd.modules.home.home_first.adapter

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ProxyImageLoader
import app.proto.VideoInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sd.modules.common.adapter.CommonItemDecoration
import com.sd.modules.common.widget.LaunchButton
import com.sd.modules.common.widget.MarsVideoPlayer
import com.sd.modules.home.R
import com.alibaba.android.arouter.launcher.ARouter

/**
 * @description  厂商合作游戏 - Adapter
 */
class HomeCpGameAdapter : BaseQuickAdapter<VideoInfo, BaseViewHolder>(R.layout.home_item_cp_game) {
    override fun convert(holder: BaseViewHolder, item: VideoInfo) {
        val TAG = ""
        holder.setText(R.id.vItemGameName, item.game?.gameName ?: TAG)
        holder.setText(R.id.vItemGameDesc, item.simpleDesc ?: TAG)
        val vItemGameBtn = holder.getView<LaunchButton>(R.id.vItemGameBtn)
        vItemGameBtn.gameInfo = item.game
        val vItemGameTags = holder.getView<RecyclerView>(R.id.vItemGameTags)
        val adapter: HomeCpGameTagAdapter
        // The adapter is null only on the first bind of this view, so the layout manager and
        // spacing decoration are added once and do not stack up when the view is recycled.
        if (vItemGameTags.adapter == null) {
            adapter = HomeCpGameTagAdapter()
            vItemGameTags.layoutManager = LinearLayoutManager(vItemGameTags.context, RecyclerView.HORIZONTAL, false)
            // Converts 3 dp to pixels at the screen's density; at density 2.0 this gives 6, and
            // toInt drops any fraction.
            val px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                3f,
                vItemGameTags.context.resources.displayMetrics
            ).toInt()
            vItemGameTags.addItemDecoration(CommonItemDecoration(px, 0))
            vItemGameTags.adapter = adapter
        } else {
            adapter = vItemGameTags.adapter as HomeCpGameTagAdapter
        }
        // setList replaces the previous card's tags; a missing game or tag list is passed as null.
        adapter.setList(item.game?.gameTags?.toList())
        ProxyImageLoader.INSTANCE.loadImage(
            holder.getView<ImageView>(R.id.vItemGameIcon),
            item.game?.gameIcon ?: TAG
        )

        // 封面图 / 视频切换显示
        val player = holder.getView<MarsVideoPlayer>(R.id.vItemGameVideo)
        // isEmpty treats a null or empty video as no video, so the card shows the game cover
        // instead.
        if (TextUtils.isEmpty(item.video)) {
            player.visibility = View.GONE
            holder.setVisible(R.id.vItemGameCover, true)
            ProxyImageLoader.INSTANCE.loadImage(
                holder.getView<ImageView>(R.id.vItemGameCover),
                item.game?.gameCover ?: TAG
            )
        } else {
            holder.setVisible(R.id.vItemGameCover, false)
            ProxyImageLoader.INSTANCE.loadImage(player.getThumbnailView(), item.videoCover)
            player.visibility = View.VISIBLE
            player.hideContainer()
            player.setUp(item.video, 0)
        }


    }

    /**
     * The listener is attached once per holder, so it reads layoutPosition at click time to find
     * the item now shown.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        viewHolder.getView<MarsVideoPlayer>(R.id.vItemGameVideo).setContainerClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clicks on items without a game do nothing.
                val game = getItem(viewHolder.layoutPosition).game ?: return
                val request = ARouter.getInstance().build("/game/detail")
                // greenChannel makes ARouter skip its interceptors for this navigation.
                request.greenChannel()
                request.extras.putLong("gameId", game.gameId)
                request.navigation()
            }
        })
    }
}
