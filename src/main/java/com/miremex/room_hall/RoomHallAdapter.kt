/*
 * Binds each room card in the hall list from a RoomDetail. It shows the game name and icon, a
 * zero-padded room number, the room name, the visitor count, a VIP badge, and a blurred, rounded
 * cover loaded with Glide. The cover uses the room background when one is set and falls back to
 * the game icon otherwise. Each card also holds a horizontal seat list. Its adapter, layout
 * manager and spacing decoration are created only the first time a recycled card view is bound,
 * then reused with new seat data on later binds.
 */
package com.miremex.room_hall

import app.util.AppUtils
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miremex.R
import com.sd.modules.common.adapter.CommonItemDecoration
import com.sd.modules.common.adapter.SimpleRecyclerAdapter
import com.dalvenix.core.app.BaseApp
import app.image.ProxyImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.proto.RoomDetail
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class RoomHallAdapter :
    SimpleRecyclerAdapter<RoomDetail>(R.layout.room_fragment_home_item)  {
    override fun convert(holder: BaseViewHolder, item: RoomDetail, position: Int) {
        holder.setText(R.id.vGameHomeItemGameName, item.gameInfo.gameName)
        ProxyImageLoader.INSTANCE.loadImage(holder.getView(R.id.vGameHomeItemCover),item.gameInfo.gameIcon)

        // Pads the id to at least five digits, so room 42 shows as "No.00042"; longer ids print in
        // full.
        holder.setText(R.id.vGameHomeItemRoomNum, String.format("No.%05d",item.roomId))
        holder.setText(R.id.vGameHomeItemContent, item.roomName)
        val imageView = holder.getView<ImageView>(R.id.vGameHomeItemImg)
        val gameIcon = item.gameInfo.gameIcon
        // A null or empty background falls back to the game icon, so an empty background URL is
        // never handed to Glide.
        val imageUrl = if (item.background.isNullOrEmpty()) gameIcon else item.background
        val request = Glide.with(context).load(imageUrl)
        request.dontAnimate()
        // Decodes at a fixed 504 by 540 pixel size before the transforms run, whatever size the
        // view is measured at.
        request.override(504,540)
        request.bitmapTransform(coverTransform)
        request.into(imageView)

        holder.setText(R.id.vGameHomeItemVisitorCount, item.visitorCount.toString())
        holder.setGone(R.id.vGameHomeItemVip, !item.isVip)


        val seatRcy = holder.getView<RecyclerView>(R.id.vGameHomeItemRcy)
        var seatsAdapter: RoomHallSeatsAdapter
        // Card views are recycled, so setup runs only while this RecyclerView has no adapter;
        // adding the decoration on every bind would stack another 6dp gap each time the view is
        // reused.
        if (seatRcy.adapter == null){
            seatsAdapter = RoomHallSeatsAdapter()
            seatRcy.layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
            seatRcy.addItemDecoration(CommonItemDecoration(AppUtils.dp2px(context, 6f), 0))
            seatRcy.adapter = seatsAdapter
        }else{
            seatsAdapter = seatRcy.adapter as RoomHallSeatsAdapter
        }
        // Replaces whatever seats the previous room bound to this recycled view had, using a fresh
        // list copied from the item.
        seatsAdapter.setList(item.seats.toList())
    }

    /**
     * Applied to every cover load in order: center-crop, then blur with radius 20 and sampling 1,
     * then round the corners by 22dp. It is built when the adapter is constructed, so it exists
     * before convert first runs.
     */
    var coverTransform = MultiTransformation<Bitmap>(
        CenterCrop(BaseApp.getContext()),
        BlurTransformation(BaseApp.getContext(),20, 1),
        RoundedCornersTransformation(BaseApp.getContext(),AppUtils.dp2px(BaseApp.getContext(),22f), 0)
    )


}
