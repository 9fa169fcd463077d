package com.sd.modules.game.ui.gameorder.detail

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.sd.modules.common.adapter.CommonItemDecoration
import com.sd.modules.common.widget.LaunchButton
import com.sd.modules.game.R
import app.util.AppUtils
import app.image.ProxyImageLoader
import app.proto.GameInfo2
import app.proto.GameOrderItem

class GameOrderDetailAdapter : BaseQuickAdapter<GameOrderItem, BaseViewHolder>(R.layout.game_order_list_item) {
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // One listener object is shared by every row; it gets the row's data from the view tag,
        // not from captured state. Set here, after the adapter binds its item-click listener, so
        // the list fragment's own (empty) item click does not replace it.
        viewHolder.itemView.setOnClickListener(ItemClickListener)
    }

    override fun convert(holder: BaseViewHolder, member: GameOrderItem) {
        //处理数据
        member as app.proto.GameOrderItem
        val ivAvatar: ShapeableImageView = holder.getView(R.id.ivAvatar)
        val recyclerView: RecyclerView = holder.getView(R.id.recyclerView)
        val rcvLabel: RecyclerView = holder.getView(R.id.rcvLabel)
        member.base?.apply {
            ProxyImageLoader.INSTANCE.loadImage(
                ivAvatar,
                gameIcon
            )
            holder.setText(R.id.tvName, gameName)
            holder.getView<LaunchButton>(R.id.tvStart).gameInfo = this
            // The event id is set again on each bind because the button may be reused for another
            // game.
            holder.getView<LaunchButton>(R.id.tvStart).eventId = "v060_GameList_StartGame_click"
            // The GameInfo2 is stored under the layout id as the tag key so the shared click
            // listener can read it without keeping a position.
            holder.itemView.setTag(R.layout.game_order_list_item,this)
        }
        holder.setText(R.id.tvDesc, member.base?.let { "${it.playNums}人玩过· ${it.commentNums}评论 · ${it.favNums}收藏" } ?: "")
        // A new label adapter is made on every bind, so a recycled row never shows the previous
        // item's tags.
        val gameLevelAdapter = GameGameListLabelAdapter()
        rcvLabel.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rcvLabel.adapter = gameLevelAdapter
        // Holders are recycled, so the earlier decoration is removed before adding one; otherwise
        // spacing would grow on each bind.
        if (rcvLabel.itemDecorationCount > 0) {
            rcvLabel.removeItemDecorationAt(0)
        }
        rcvLabel.addItemDecoration(CommonItemDecoration(AppUtils.dp2px(context, 4f), 0))
        gameLevelAdapter.setList(member.base?.gameTags?.toMutableList())



        val imgAdapter = GameOrderImageAdapter()
        recyclerView.adapter = imgAdapter
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Same recycling rule as the label list: keep at most one decoration.
        if (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
        recyclerView.addItemDecoration(CommonItemDecoration(AppUtils.dp2px(context, 10f), 0, AppUtils.dp2px(context, 20f), AppUtils.dp2px(context, 20f), AppUtils.dp2px(context, 20f), AppUtils.dp2px(context, 20f)))
        // The game id is only set when base is present, matching the block above.
        member.base?.let { imgAdapter.gameId = it.gameId }
        imgAdapter.setList(member.images.toMutableList())
    }


    private object ItemClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Does nothing if the tag was never set, which happens when base was null in convert.
            val gameInfo = v.getTag(R.layout.game_order_list_item) as? app.proto.GameInfo2 ?: return
            ARouter.getInstance()
                .build("/game/detail")
                .greenChannel()
                .withLong("gameId", gameInfo.gameId)
                .navigation()
        }
    }
}
