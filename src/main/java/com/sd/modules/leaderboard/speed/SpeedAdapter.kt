/*
 * Binds each leaderboard row: game icon and name, a cropped, blurred, rounded background image,
 * the best time split into minutes, seconds and milliseconds, and a horizontal nested list of
 * users. The transformation chain is built once per adapter and shared by all rows, and each row's
 * nested RecyclerView is configured once and then only refilled on rebind.
 */
package com.sd.modules.leaderboard.speed

import app.util.AppUtils
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ProxyImageLoader
import app.proto.GameValuePair
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.leaderboard.R
import com.sd.modules.common.adapter.CommonItemDecoration
import com.dalvenix.core.app.BaseApp
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.util.Locale

class SpeedAdapter : BaseQuickAdapter<GameValuePair, BaseViewHolder>(R.layout.leader_board_item_main) {

    /**
     * One shared chain: center crop, then a blur, then 22dp rounded corners.
     */
    private val transformations = MultiTransformation<Bitmap>(CenterCrop(BaseApp.getContext()), BlurTransformation(BaseApp.getContext(), 2, 1), RoundedCornersTransformation(BaseApp.getContext(), AppUtils.dp2px(BaseApp.getContext(), 22f), 0))

    override fun convert(holder: BaseViewHolder, item: GameValuePair) {
        item.game?.let {
            ProxyImageLoader.INSTANCE.loadImage(holder.getView(R.id.vItemIcon), it.gameIcon)
            holder.setText(R.id.vItemGameName, it.gameName)
            val icon = holder.getView<ImageView>(R.id.vGameHomeItemImg)
            var url = it.gameIcon
            // The background uses gameCover when gameIcon is null or empty.
            if (url.isNullOrEmpty()) {
                url = it.gameCover
            }
            val manager = Glide.with(context)
            val builder = manager.load(url)
            builder.dontAnimate()
            // Loads at a fixed 504 by 540 pixels.
            builder.override(504, 540)
            builder.bitmapTransform(transformations)
            builder.into(icon)
        }
        item.value?.let {
            // With no inner value the placeholder image replaces the time row and every field
            // reads "00".
            if (it.value == null) {
                holder.setGone(R.id.vItemLin, true)
                holder.setGone(R.id.vItemImg, false)
                holder.setText(R.id.vItemTimeMinute, "00")
                holder.setText(R.id.vItemTimeSecond, "00")
                holder.setText(R.id.vItemTimeMillisecond, "00")
            } else {
                holder.setGone(R.id.vItemLin, false)
                holder.setGone(R.id.vItemImg, true)
                it.value.let {
                    // The value is split as milliseconds: 83456 gives "01" minutes, "23" seconds
                    // and "456" milliseconds; zero or negative shows "00" in each field.
                    holder.setText(R.id.vItemTimeMinute, if (it.value <= 0) "00" else "${String.format(Locale.CANADA, "%02d", it.value / 1000 / 60)}")
                    holder.setText(R.id.vItemTimeSecond, if (it.value <= 0) "00" else "${String.format(Locale.CANADA, "%02d", it.value / 1000 % 60)}")
                    holder.setText(R.id.vItemTimeMillisecond, if (it.value <= 0) "00" else "${String.format(Locale.CANADA, "%03d", it.value % 1000)}")
                }
            }

            val user = it.user
            // No users shows the placeholder text and empty view and hides the nested list.
            if (user.isNullOrEmpty()) {
                holder.setGone(R.id.vItemTv, false)
                holder.setText(R.id.vItemTv, "暂无成绩")
                holder.setGone(R.id.vItemRcy, true)
                holder.setGone(R.id.vItemUserEmpty, false)
            } else {
                val nickname = user[0].nickname
                // The first user's nickname is visible only when there is exactly one user; the
                // nested list is shown in both cases.
                val isGone = user.size == 1
                holder.setGone(R.id.vItemTv, !isGone)
                holder.setText(R.id.vItemTv, nickname)

                holder.setGone(R.id.vItemRcy, false)
                holder.setGone(R.id.vItemUserEmpty, true)
                val recycler = holder.getView<RecyclerView>(R.id.vItemRcy)
                // Adapter, layout manager and 8dp decoration are set only on first bind of this
                // view, so recycled rows do not stack decorations.
                if (recycler.adapter == null) {
                    recycler.adapter = SpeedItemAdapter()
                    recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    recycler.addItemDecoration(CommonItemDecoration(0, AppUtils.dp2px(context, 8f)))
                }
                val adapter = recycler.adapter as SpeedItemAdapter
                // Hands the nested adapter a copy made with toList.
                adapter.setList(user.toList())
            }
        }
    }
}
