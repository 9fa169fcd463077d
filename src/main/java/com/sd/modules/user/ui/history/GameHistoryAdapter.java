/*
 * Binds each played GameInfo2 to a row with its name (empty when null), a rounded icon and a
 * LaunchButton carrying the whole game.
 */
package com.sd.modules.user.ui.history;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.widget.LaunchButton;
import com.sd.modules.user.R;

import app.image.ProxyImageLoader;

import org.jetbrains.annotations.NotNull;

import app.proto.GameInfo2;

/**
 * 玩过的游戏
 */
public final class GameHistoryAdapter extends BaseQuickAdapter<GameInfo2, BaseViewHolder> {

    public GameHistoryAdapter() {
        super(R.layout.user_game_history_list_item);
        // Taps on the delete icon and on the row root both reach the adapter's child-click
        // listener, so the owner separates delete from open by view id.
        addChildClickViewIds(R.id.ivDel);
        addChildClickViewIds(R.id.clRoot);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull GameInfo2 item) {
        holder.setText(R.id.tvName, item.gameName == null ? "" : item.gameName);
        ProxyImageLoader.INSTANCE.loadRounded(holder.getView(R.id.ivImage), item.gameIcon, 8);
        LaunchButton button = holder.getView(R.id.tvStart);
        button.setGameInfo(item);
    }
}
