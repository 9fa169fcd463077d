/*
 * Binds the game-detail media strip, which has two item types. Type 1 shows either a video player
 * or a still image, depending on checked. Type 2 shows an image, a start overlay, and a highlight
 * background on the one position held in defSelect. setDefSelect moves that highlight and asks for
 * a full rebind when it changes.
 */
package com.sd.modules.game.ui.game_detail;

import android.view.View;
import android.widget.ImageView;

import app.image.ProxyImageLoader;
import app.ui.gamedetail.GameDetailItem;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.widget.MarsVideoPlayer;
import com.sd.modules.game.R;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class GameDetailImgAdapter extends BaseMultiItemQuickAdapter {
    /**
     * Layout position whose type-2 item shows its background; the constructor's -1 means none
     * does.
     */
    public int defSelect;

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        GameDetailItem gameDetailItem = (GameDetailItem) item;
        ProxyImageLoader proxyImageLoader = ProxyImageLoader.INSTANCE;
        int bgVisibility = 0;
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            throw null;
        } else if (gameDetailItem != null) {
            int itemType = gameDetailItem.itemType;
            // For a checked type-1 item, name is the video source and desc the thumbnail image,
            // and playback starts by itself only on Wi-Fi. An unchecked one loads name into the
            // plain image view. Item types other than 1 and 2 bind nothing.
            if (itemType == 1) {
                if (gameDetailItem.checked) {
                    baseViewHolder.setVisible(R.id.vHomeItemSingleVideoV, true);
                    baseViewHolder.setVisible(R.id.vGameDetailItemV, false);
                    MarsVideoPlayer marsVideoPlayer = (MarsVideoPlayer) baseViewHolder.getView(R.id.vHomeItemSingleVideoV);
                    marsVideoPlayer.widthRatio = 0;
                    marsVideoPlayer.setUp(gameDetailItem.name, 0);
                    if (AppUtils.isWifiConnected(getContext())) {
                        marsVideoPlayer.autoPlay();
                    }
                    ImageView thumbnailView = marsVideoPlayer.getThumbnailView();
                    Intrinsics.checkExpressionValueIsNotNull(thumbnailView, "vHomeItemSingleVideoV.thumbnailView");
                    proxyImageLoader.loadImage(thumbnailView, gameDetailItem.desc);
                    return;
                }
                baseViewHolder.setVisible(R.id.vGameDetailItemV, true);
                baseViewHolder.setVisible(R.id.vHomeItemSingleVideoV, false);
                View view = baseViewHolder.getView(R.id.vGameDetailItemV);
                proxyImageLoader.loadImage((ImageView) view, gameDetailItem.name);
            } else if (itemType == 2) {
                View imageView = baseViewHolder.getView(R.id.vGameDetailItemImg);
                // For a checked type-2 item, desc is the image and the start overlay shows.
                // Otherwise name is the image and the overlay is gone.
                String imageUrl = gameDetailItem.checked ? gameDetailItem.desc : gameDetailItem.name;
                proxyImageLoader.loadImage((ImageView) imageView, imageUrl);
                baseViewHolder.setGone(R.id.vGameDetailItemStart, !gameDetailItem.checked);
                View imageBgView = baseViewHolder.getView(R.id.vGameDetailItemImgBg);
                // 0 is View.VISIBLE and 8 is View.GONE, so only the row whose layout position
                // equals defSelect keeps its background.
                if (baseViewHolder.getLayoutPosition() != this.defSelect) {
                    bgVisibility = 8;
                }
                ((ImageView) imageBgView).setVisibility(bgVisibility);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }

    public GameDetailImgAdapter() {
        super();
        addItemType(1, R.layout.game_item_detail_img_v);
        addItemType(2, R.layout.game_item_detail_img_h);
        addChildClickViewIds(R.id.vGameDetailItemV);
        this.defSelect = -1;
    }

    public final void setDefSelect(int position) {
        // notifyDataSetChanged only schedules a rebind, so defSelect is already set by the time
        // rows bind again. Passing the current value skips the rebind.
        if (this.defSelect != position) {
            notifyDataSetChanged();
        }
        this.defSelect = position;
    }
}
