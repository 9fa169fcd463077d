/*
 * Binds each game item to a list row, showing a Chinese level label built from the row position
 * and loading the item's thumbnail into the background image.
 */
package com.torsavio.miremex.mame.ui.select;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsavio.miremex.mame.R;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;

import app.text.StringUtils;

import app.image.ProxyImageLoader;

import app.proto.GameItem;

public final class SelectAdapter extends SimpleRecyclerAdapter<GameItem> {

    private final String[] numList = new String[] {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十",};

    /**
     * Ordinal of the last bound row; it is overwritten on every convert call, so it holds no
     * per-row state.
     */
    private String content = numList[0];


    public SelectAdapter() {
        super(R.layout.mame_item_select);
    }

    @Override
    public void convert(BaseViewHolder holder, GameItem item, int position) {
        // Chinese ordinal of the level: positions from the eleventh level on are prefixed with "十"
        content = position >= 10
                ? StringUtils.newBuilder("十").append(numList[position % 10]).toString()
                : numList[position];

        // Example: position 2 gives "三", so the label reads "第三关"; position 12 gives "十三" and so
        // "第十三关".
        holder.setText(R.id.tvCheckpoint, StringUtils.newBuilder("第").append(content).append("关").toString());

        ProxyImageLoader.INSTANCE.loadImage((ImageView) holder.getView(R.id.imgGameBg), item.thumbUrl);
    }
}
