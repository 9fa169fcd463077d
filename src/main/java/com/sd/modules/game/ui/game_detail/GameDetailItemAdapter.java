/*
 * Binds one media item in a single layout. A checked item plays as video and an unchecked one
 * shows as a still image, with the two views toggled so only one is visible.
 */
package com.sd.modules.game.ui.game_detail;

import android.view.View;
import android.widget.ImageView;

import app.image.ProxyImageLoader;
import app.ui.gamedetail.GameDetailItem;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;
import com.sd.modules.common.widget.MarsVideoPlayer;
import com.sd.modules.game.R;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class GameDetailItemAdapter extends SimpleRecyclerAdapter<GameDetailItem> {
    public GameDetailItemAdapter() {
        super(R.layout.game_item_detail);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GameDetailItem item, int position) {
        GameDetailItem gameDetailItem = (GameDetailItem) item;
        ProxyImageLoader proxyImageLoader = ProxyImageLoader.INSTANCE;
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            throw null;
        } else if (gameDetailItem != null) {
            // For video, name is the source passed to setUp and desc the thumbnail URL. autoPlay
            // is called only when Wi-Fi is connected, so on other networks the player is set up
            // but not started. The return skips the image branch.
            if (gameDetailItem.checked) {
                baseViewHolder.setVisible(R.id.vHomeItemSingleVideo, true);
                baseViewHolder.setVisible(R.id.vGameDetailImgBg, false);
                MarsVideoPlayer marsVideoPlayer = (MarsVideoPlayer) baseViewHolder.getView(R.id.vHomeItemSingleVideo);
                marsVideoPlayer.setUp(gameDetailItem.name, 0);
                if (AppUtils.isWifiConnected(getContext())) {
                    marsVideoPlayer.autoPlay();
                }
                ImageView thumbnailView = marsVideoPlayer.getThumbnailView();
                Intrinsics.checkExpressionValueIsNotNull(thumbnailView, "vHomeItemSingleVideoV.thumbnailView");
                proxyImageLoader.loadImage(thumbnailView, gameDetailItem.desc);
                return;
            }
            // An unchecked item shows the image view and loads name into it, so name holds an
            // image URL here but a video source when checked.
            baseViewHolder.setVisible(R.id.vGameDetailImgBg, true);
            baseViewHolder.setVisible(R.id.vHomeItemSingleVideo, false);
            View view = baseViewHolder.getView(R.id.vGameDetailImgBg);
            proxyImageLoader.loadImage((ImageView) view, gameDetailItem.name);
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
