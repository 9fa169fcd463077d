package com.miremex.room_hall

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
import app.imageloader.ImageLoader
import app.imageloader.load.CombinedTransformation
import app.imageloader.load.bitmap.CropTransformation
import app.imageloader.request.RequestPresets
import app.proto.RoomDetail
import app.support.AppUtils.ServiceLocator
import app.transformations.CornerTransformation
import app.transformations.FilterTransformation

class RoomHallAdapter :
    SimpleRecyclerAdapter<RoomDetail>(R.layout.room_fragment_home_item)  {
    override fun convert(holder: BaseViewHolder, item: RoomDetail, position: Int) {
        holder.setText(R.id.vGameHomeItemGameName, item.gameInfo.gameName)
        ProxyImageLoader.loadIcon(holder.getView(R.id.vGameHomeItemCover),item.gameInfo.gameIcon)

        // Pads the room id to five digits with leading zeros, so room 42 shows as "No.00042"; ids
        // longer than five digits print in full.
        holder.setText(R.id.vGameHomeItemRoomNum, String.format("No.%05d",item.roomId))
        holder.setText(R.id.vGameHomeItemContent, item.roomName)
        val imageView = holder.getView<ImageView>(R.id.vGameHomeItemImg)
        val gameIcon = item.gameInfo.gameIcon
        // A missing or empty background falls back to the game icon, so the cover is never
        // requested with an empty URL from this field.
        val imageUrl = if (item.background.isNullOrEmpty()) gameIcon else item.background
        val request = ImageLoader.with(context).load(imageUrl)
        request.applyOptions(RequestPresets.DEFAULT)
        request.resize(504,540)
        request.transform(coverTransform)
        request.into(imageView)

        holder.setText(R.id.vGameHomeItemVisitorCount, item.visitorCount.toString())
        holder.setGone(R.id.vGameHomeItemVip, !item.isVip)


        val seatRcy = holder.getView<RecyclerView>(R.id.vGameHomeItemRcy)
        var seatsAdapter: RoomHallSeatsAdapter
        // Rows are recycled, so the seat list, its layout manager and its item decoration are set
        // up only the first time a row view is bound; adding the decoration on every bind would
        // stack up the spacing.
        if (seatRcy.adapter == null){
            seatsAdapter = RoomHallSeatsAdapter()
            seatRcy.layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
            seatRcy.addItemDecoration(CommonItemDecoration(ServiceLocator.dpToPx(context, 6f), 0))
            seatRcy.adapter = seatsAdapter
        }else{
            // A reused row keeps its seat adapter, and only the data is swapped below.
            seatsAdapter = seatRcy.adapter as RoomHallSeatsAdapter
        }
        seatsAdapter.setList(item.seats.run { ServiceLocator.toList(this) })
    }

    /**
     * One shared transformation, built from the application context, is applied to every cover:
     * crop, then filter, then rounded corners of 22dp.
     */
    var coverTransform = CombinedTransformation<Bitmap>(
        CropTransformation(BaseApp.getContext()),
        FilterTransformation(BaseApp.getContext(),20, 1),
        CornerTransformation(BaseApp.getContext(),ServiceLocator.dpToPx(BaseApp.getContext(),22f), 0)
    )


}
