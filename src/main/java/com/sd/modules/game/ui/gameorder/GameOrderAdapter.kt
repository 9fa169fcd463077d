/*
 * Binds game collection rows: icon, name and a line with the creator, the game count and the
 * follower count. The edit icon is shown, and registered as a child click view, only when canEdit
 * is true. Each bound row stores its CollectionInfo as a view tag. The click listener, set once
 * per view holder, reads that tag to open the matching detail screen.
 */
package com.sd.modules.game.ui.gameorder

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.sd.modules.game.R
import app.image.ProxyImageLoader
import app.proto.CollectionInfo
import app.proto.GameRoomInfo
import com.alibaba.android.arouter.launcher.ARouter
import java.math.BigDecimal

class GameOrderAdapter : BaseQuickAdapter<GameRoomInfo, BaseViewHolder>(R.layout.game_list_item_game_order) {
    var canEdit: Boolean = false
    init {
        addChildClickViewIds(R.id.ivEdit)
    }
    override fun convert(holder: BaseViewHolder, item: GameRoomInfo) {
        val iconView: ShapeableImageView = holder.getView(R.id.ivAvatar)
        holder.getView<ImageView>(R.id.ivEdit).visibility = if (canEdit) View.VISIBLE else View.GONE
        // In edit mode the creator prefix is left out, so the line starts with the game count.
        val byUser = if (canEdit) "" else "由" + item.creatorName + "创建 ·"
        ProxyImageLoader.INSTANCE.loadImage(iconView, item.base.collectionIcon)
        val relatedGames = item.base.relatedGames
        val followedCount = item.base.followedCount
        // counts above 10000 are shown in units of 万 with one decimal
        holder.setText(R.id.tvName, item.base.collectionName)
            .setText(R.id.tvDesc, byUser
                + (if (relatedGames > 10000)
                    BigDecimal(relatedGames).divide(BigDecimal(10000)).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "万"
                else relatedGames.toString())
                + "个游戏 " + "· "
                + (if (followedCount > 10000)
                    BigDecimal(followedCount).divide(BigDecimal(10000)).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "万"
                else followedCount.toString())
                + "人关注"
            )
        // The layout id serves as the tag key. The listener reads it back, so a recycled row
        // always opens the item it currently shows.
        holder.itemView.setTag(R.layout.game_list_item_game_order, item.base)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // canEdit is read when the row is clicked, not when it is bound, and is passed to the
        // detail screen together with the collection and creator ids.
        viewHolder.itemView.setOnClickListener {
            val base = it.getTag(R.layout.game_list_item_game_order) as CollectionInfo
            val postcard = ARouter.getInstance().build("/game/gameorder/detail")
            postcard.extras.putLong("GAME_ORDER_ID", base.collectionId)
            postcard.extras.putLong("USER_ID", base.creatorId)
            postcard.extras.putBoolean("GAME_ORDER_CAN_EDIT", canEdit)
            postcard.greenChannel()
            postcard.navigation()
        }
    }
}
