/*
 * Binds each GameCateInfo search result to a row that shows the game icon, loaded with rounding 8,
 * and the game name.
 */
package com.sd.modules.game.ui.game_search;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;
import com.sd.modules.game.R;
import app.image.ProxyImageLoader;

import app.proto.GameCateInfo;

public final class GameSearchAdapter extends SimpleRecyclerAdapter<GameCateInfo> {

    public GameSearchAdapter() {
        super(R.layout.game_search_item);
        // Registering the select view sends its taps to the activity's child click listener
        // instead of its row click listener.
        addChildClickViewIds(R.id.vGameSearchItemSelect);
    }

    @Override
    public void convert(BaseViewHolder holder, GameCateInfo item, int position) {
        ProxyImageLoader.INSTANCE.loadRounded(
                (ImageView) holder.getView(R.id.vGameSearchItemBg),
                item.gameInfo.gameIcon, 8
        );
        holder.setText(R.id.vGameSearchItemGameName, item.gameInfo.gameName);
    }

}
