/*
 * Binds each hot-ranking row, an OrderStatus carrying a game in status and a rank in code, to the
 * hot item layout. Rows whose game is null bind nothing, so their views keep whatever the recycled
 * holder showed before. Ranks 1 to 3 get a medal drawable with the rank text hidden, and any other
 * rank shows its number as text. The game's icon, name and play count are filled in, and the
 * launch button receives the game and a click event id.
 */
package com.sd.modules.leaderboard.hot;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.leaderboard.R;
import com.sd.modules.common.widget.LaunchButton;

import app.image.ProxyImageLoader;

import leaderboard.model.OrderStatus;

import kotlin.jvm.internal.Intrinsics;

import app.proto.GameInfo2;

public final class HotAdapter extends BaseQuickAdapter<OrderStatus, BaseViewHolder> {

    public HotAdapter() {
        super(R.layout.leader_board_item_hot, null);
    }

    @Override
    public void convert(BaseViewHolder holder, OrderStatus item) {
        Integer playNums;
        // A null holder or item fails here, because checkNotNullParameter throws for null before
        // the following throw is reached.
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        GameInfo2 game = item.status;
        if (game != null) {
            LaunchButton launchButton = (LaunchButton) holder.getView(R.id.vHomeItemGameLaunch);
            launchButton.setGameInfo(game);
            launchButton.setEventId("v050_RankingList_StartGame_click");
            Integer rank = item.code;
            // A null rank fails all three tests and takes the else branch, where String.valueOf of
            // a null Integer shows the text "null".
            if ((rank != null && rank.intValue() == 1) || (rank != null && rank.intValue() == 2)
                    || (rank != null && rank.intValue() == 3)) {
                holder.setVisible(R.id.ivPaiMing, true);
                // setVisible returns the holder, so visible is the same holder that receives the
                // medal image below.
                BaseViewHolder visible = holder.setVisible(R.id.tvPaiMing, false);
                // rank is known to be non-null here, so the fallback of 3 is never taken. For
                // example, rank 2 skips the first test and picks the second-place drawable.
                int rankValue = rank != null ? rank.intValue() : 3;
                int iconRes = 0;
                if (rankValue != 1) {
                    if (rankValue != 2) {
                        if (rankValue == 3) {
                            iconRes = com.sd.modules.common.R.drawable.home_ic_board_third;
                        }
                    } else {
                        iconRes = com.sd.modules.common.R.drawable.home_ic_board_second;
                    }
                } else {
                    iconRes = com.sd.modules.common.R.drawable.home_ic_board_first;
                }
                visible.setImageResource(R.id.ivPaiMing, iconRes);
            } else {
                holder.setVisible(R.id.ivPaiMing, false);
                holder.setVisible(R.id.tvPaiMing, true);
                // For example, rank 12 hides the medal and shows "12".
                holder.setText(R.id.tvPaiMing, String.valueOf(item.code));
            }
            ProxyImageLoader.INSTANCE.loadImage((ImageView) holder.getView(R.id.vHomeItemGameIcon), game.gameIcon);
            holder.setText(R.id.vHomeItemGameName, game.gameName);
            int tagId = R.id.vHomeItemGameTag1;
            StringBuilder sb = new StringBuilder();
            // item.status is the same game that was tested above, so playNums is never null on
            // this path. For example, 1200 plays gives "1200" followed by the suffix.
            GameInfo2 gameInfo2 = item.status;
            if (gameInfo2 != null) {
                playNums = Integer.valueOf(gameInfo2.playNums);
            } else {
                playNums = null;
            }
            String suffix = "人玩过";
            sb.append(playNums).append(suffix);
            holder.setText(tagId, sb.toString());
        }
    }
}
