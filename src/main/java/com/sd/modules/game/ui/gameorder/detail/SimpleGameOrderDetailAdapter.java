/*
 * Binds GameOrderItem rows for the editable order view. Each row shows the item's game icon with
 * rounded corners, its name, and a LaunchButton fed with the same GameInfo2.
 */
package com.sd.modules.game.ui.gameorder.detail;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.widget.LaunchButton;
import com.sd.modules.game.R;

import app.image.ProxyImageLoader;

import kotlin.jvm.internal.Intrinsics;

import app.proto.GameOrderItem;
import app.proto.GameInfo2;

public final class SimpleGameOrderDetailAdapter extends BaseQuickAdapter<GameOrderItem, BaseViewHolder> {

    public SimpleGameOrderDetailAdapter() {
        super(R.layout.game_simple_game_order_list_item, null);
        // Taps on ivEdit are not handled here. They are reported, with the row position, through
        // the adapter's child-click callback to whoever registered it.
        addChildClickViewIds(R.id.ivEdit);
    }

    @Override
    public void convert(BaseViewHolder holder, GameOrderItem item) {
        // holder is checked before item, so a null holder is reported first. Either null throws an
        // exception naming the parameter.
        if (holder != null) {
            if (item == null) {
                Intrinsics.checkNotNullParameter(item, "item");
                throw null;
            }
            ImageView image = (ImageView) holder.getView(R.id.ivImage);
            GameInfo2 gameInfo = item.base;
            // Items with no base game info get a cleared row with the launch button hidden, so a
            // recycled row does not keep whatever the previous item showed.
            holder.setGone(R.id.tvStart, gameInfo == null);
            if (gameInfo != null) {
                ProxyImageLoader.INSTANCE.loadRounded(image, gameInfo.gameIcon, 8);
                holder.setText(R.id.tvName, gameInfo.gameName);
                ((LaunchButton) holder.getView(R.id.tvStart)).setGameInfo(gameInfo);
                return;
            }
            image.setImageDrawable(null);
            holder.setText(R.id.tvName, "");
            return;
        }
        Intrinsics.checkNotNullParameter(null, "holder");
        throw null;
    }
}
