/*
 * Binds each GameInfo2 into the user_me_game_list_item row, putting the game name in tvName and
 * loading the cover URL into ivImage as a rounded image with radius 4.
 */
package com.sd.modules.user.ui.me;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.user.R;

import app.image.ProxyImageLoader;

import app.proto.GameInfo2;

import kotlin.jvm.internal.Intrinsics;

public final class GameListAdapter extends BaseQuickAdapter<GameInfo2, BaseViewHolder> {

    public GameListAdapter() {
        super(R.layout.user_me_game_list_item);
    }

    @Override
    public void convert(BaseViewHolder holder, GameInfo2 item) {
        // Both parameters must be non-null; the Kotlin null check throws with the parameter's name
        // before any view is touched.
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        holder.setText(R.id.tvName, item.gameName);
        ProxyImageLoader.INSTANCE.loadRounded((ImageView) holder.getView(R.id.ivImage), item.gameCover, 4);
    }
}
