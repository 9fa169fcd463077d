/*
 * Binds each game in a classify list to its name and icon, showing a null name as empty text.
 */
package com.sd.modules.home.home_first.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.home.R;

import app.image.ProxyImageLoader;

import kotlin.jvm.internal.Intrinsics;

import app.proto.GameInfo2;

public final class HomeFirstClassifyAdapter extends BaseQuickAdapter<GameInfo2, BaseViewHolder> {
    public HomeFirstClassifyAdapter() {
        super(R.layout.home_item_classify_item, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GameInfo2 gameInfo2) {
        // A null holder or game ends the bind with an exception from the Kotlin null check.
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            throw null;
        } else if (gameInfo2 != null) {
            int vItemGameName = R.id.vItemGameName;
            String gameName = gameInfo2.gameName;
            // A null name becomes empty text.
            baseViewHolder.setText(vItemGameName, gameName != null ? gameName : "");
            // The icon field, not the cover, is loaded here.
            ProxyImageLoader.INSTANCE.loadImage((ImageView) baseViewHolder.getView(R.id.vItemGameIcon), gameInfo2.gameIcon);
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
