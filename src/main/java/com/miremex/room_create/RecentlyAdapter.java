package com.miremex.room_create;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miremex.R;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;

import core.support.base.util.image.ImageLoader;

import proto.message.GameInfo;

/**
 * Row adapter for recent games; each item must be a GameInfo, since convert casts without
 * checking.
 */
public final class RecentlyAdapter extends SimpleRecyclerAdapter {
    public RecentlyAdapter() {
        super(R.layout.room_item_recently);
        // Registers the icon for child clicks, so taps on it reach the adapter's child click
        // listener rather than only the row click.
        addChildClickViewIds(R.id.vGameRecentlyContentImg);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj, int position) {
        GameInfo gameInfo = (GameInfo) obj;
        baseViewHolder.setText(R.id.vGameRecentlyContentTv, gameInfo.gameName);
        ImageLoader.Companion.load((ImageView) baseViewHolder.getView(R.id.vGameRecentlyContentImg), gameInfo.gameIcon);
    }
}
