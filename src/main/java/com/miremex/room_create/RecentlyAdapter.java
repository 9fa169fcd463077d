/*
 * Binds each recent-game row of the room_item_recently layout: the game name goes into the text
 * view, and the icon URL is loaded into the image through ProxyImageLoader.
 */
package com.miremex.room_create;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miremex.R;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;

import app.image.ProxyImageLoader;

import app.proto.GameInfo2;

/**
 * Row adapter for recent games; each item must be a GameInfo2, since convert casts without
 * checking.
 */
public final class RecentlyAdapter extends SimpleRecyclerAdapter {
    public RecentlyAdapter() {
        super(R.layout.room_item_recently);
        // Registers the icon as a child-click view, so taps on it reach the adapter's child-click
        // listener.
        addChildClickViewIds(R.id.vGameRecentlyContentImg);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj, int position) {
        GameInfo2 gameInfo = (GameInfo2) obj;
        baseViewHolder.setText(R.id.vGameRecentlyContentTv, gameInfo.gameName);
        ProxyImageLoader.INSTANCE.loadImage((ImageView) baseViewHolder.getView(R.id.vGameRecentlyContentImg), gameInfo.gameIcon);
    }
}
