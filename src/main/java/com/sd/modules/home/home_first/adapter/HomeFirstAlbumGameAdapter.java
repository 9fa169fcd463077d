/*
 * Binds each GameInfo2 in an album list to a name text and a cover image loaded through
 * ProxyImageLoader.
 */
package com.sd.modules.home.home_first.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.home.R;

import app.image.ProxyImageLoader;

import kotlin.jvm.internal.Intrinsics;

import app.proto.GameInfo2;

public final class HomeFirstAlbumGameAdapter extends BaseQuickAdapter<GameInfo2, BaseViewHolder> {
    public HomeFirstAlbumGameAdapter() {
        super(R.layout.home_item_album_game, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GameInfo2 gameInfo2) {
        // A null holder or game ends the bind with an exception from the Kotlin null check.
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            throw null;
        } else if (gameInfo2 != null) {
            baseViewHolder.setText(R.id.vHomeItemGameName, gameInfo2.gameName);
            // The cover field, not the icon, is the image source here.
            ProxyImageLoader.INSTANCE.loadImage((ImageView) baseViewHolder.getView(R.id.vHomeItemGameIcon), gameInfo2.gameCover);
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
