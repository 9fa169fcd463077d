/*
 * RecyclerView adapter that binds GbaFileItem entries to the common_item_load layout. Each row
 * gets the item's thumbnail, its formatted update time, its file name, and the single game name
 * passed to the constructor, which is the same for every row.
 */
package com.sd.modules.common.fragment;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.R;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;

import app.image.ProxyImageLoader;
import com.blankj.utilcode.util.TimeUtils;

import kotlin.jvm.internal.Intrinsics;

import app.proto.GbaFileItem;

public final class LoadAdapter extends SimpleRecyclerAdapter<GbaFileItem> {

    public String gameName;

    public LoadAdapter(String str) {
        super(R.layout.common_item_load);
        if (str != null) {
            this.gameName = str;
        } else {
            Intrinsics.checkNotNullParameter(null, "gameName");
            throw null;
        }
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GbaFileItem gbaFileItem, int i) {
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            throw null;
        } else if (gbaFileItem != null) {
            ProxyImageLoader.INSTANCE.loadImage((ImageView) baseViewHolder.getView(R.id.vImgBg), gbaFileItem.thumbUrl);
            // updateTime is in seconds, and the cast makes the multiplication by 1000 happen in
            // long, so 60 becomes 60000 ms; a value of 0 shows an empty time instead of the epoch.
            BaseViewHolder text = baseViewHolder.setText(R.id.vTvTime, gbaFileItem.updateTime == 0 ? "" : TimeUtils.millis2String(((long) gbaFileItem.updateTime) * 1000, "yyyy/MM/dd HH:mm"));
            text.setText(R.id.vTvFileName, gbaFileItem.name).setText(R.id.vTvGameName, this.gameName);
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
