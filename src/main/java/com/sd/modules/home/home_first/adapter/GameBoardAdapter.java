/*
 * Binds one ranking-list row from a CatalogBase item, which it casts to CatalogTagItem, reading
 * the GameRankInfo held in its catalog field. The rank picks a medal image for places one to three
 * and is always written as text. The nested tag list is set up once per RecyclerView and then only
 * refilled on later binds. Game name, rounded icon and launch button are bound only when the rank
 * info carries a game; without one, those views keep what an earlier bind put there.
 */
package com.sd.modules.home.home_first.adapter;

import app.util.AppUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.adapter.CommonItemDecoration;
import com.sd.modules.common.widget.GameTagAdapter;
import com.sd.modules.common.widget.LaunchButton;
import com.sd.modules.home.R;

import app.home.first.recommend.CatalogBase;
import app.home.first.recommend.CatalogTagItem;
import app.image.ProxyImageLoader;

import app.proto.GameRankInfo;
import app.proto.GameInfo2;
import app.proto.TagInfo;


import kotlin.jvm.internal.Intrinsics;

/**
 * 游戏榜单
 */
public final class GameBoardAdapter extends BaseQuickAdapter {
    public GameBoardAdapter() {
        // The item layout is fixed, and the adapter starts without data until a list is set.
        super(R.layout.home_list_item_game_board, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        CatalogBase catalogBase = (CatalogBase) obj;
        // A null holder or item ends the bind with an exception from the Kotlin null check, so the
        // throw lines after it are not reached.
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            throw null;
        } else if (catalogBase != null) {
            CatalogTagItem catalogTagItem = (CatalogTagItem) catalogBase;
            GameRankInfo gameRankInfo = catalogTagItem.catalog;
            // A missing catalog counts as rank 0, which hides the medal and shows "0".
            int rank = gameRankInfo != null ? gameRankInfo.rank : 0;
            if (rank == 1) {
                int ivPaiMing = R.id.ivPaiMing;
                baseViewHolder.setVisible(ivPaiMing, true).setImageResource(ivPaiMing, R.drawable.home_ic_board_first);
            } else if (rank == 2) {
                int ivPaiMing = R.id.ivPaiMing;
                baseViewHolder.setVisible(ivPaiMing, true).setImageResource(ivPaiMing, R.drawable.home_ic_board_second);
            } else if (rank != 3) {
                baseViewHolder.setVisible(R.id.ivPaiMing, false);
            } else {
                int ivPaiMing = R.id.ivPaiMing;
                baseViewHolder.setVisible(ivPaiMing, true).setImageResource(ivPaiMing, R.drawable.home_ic_board_third);
            }
            baseViewHolder.setText(R.id.tvPaiMing, String.valueOf(rank));
            // The tag list is made visible on every bind.
            RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.rvTags);
            recyclerView.setVisibility(0);
            GameTagAdapter gameTagAdapter = recyclerView.getAdapter() == null ?
                    new GameTagAdapter() :
                    (GameTagAdapter) recyclerView.getAdapter();
            // Setup runs only the first time this RecyclerView is bound. Later binds of the
            // recycled row reuse the installed adapter, so the layout manager and spacing are not
            // created again.
            if (recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(gameTagAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                // Removing the decoration at index 0 first keeps a single spacing decoration
                // instead of adding a second one. The 5 dp gap is converted to pixels for the
                // current context.
                if (recyclerView.getItemDecorationCount() > 0) {
                    recyclerView.removeItemDecorationAt(0);
                }
                recyclerView.addItemDecoration(new CommonItemDecoration(AppUtils.dp2px(getContext(), 5.0f), 0));
            }
            GameRankInfo rankInfo = catalogTagItem.catalog;
            GameInfo2 gameInfo2 = rankInfo != null ? rankInfo.game : null;
            if (gameInfo2 != null) {
                if (gameTagAdapter != null) {
                    TagInfo[] gameTags = gameInfo2.gameTags;
                    // A game whose tag array is null makes this check throw, which ends the bind
                    // before name, icon and button are set.
                    Intrinsics.checkExpressionValueIsNotNull(gameTags, "gameTags");
                    gameTagAdapter.setList(kotlin.collections.ArraysKt.toList(gameTags));
                }
                int tvGame = R.id.tvGame;
                String gameName = gameInfo2.gameName;
                // A null name is shown as empty text.
                if (gameName == null) {
                    gameName = "";
                }
                baseViewHolder.setText(tvGame, gameName);
                ProxyImageLoader.INSTANCE.loadRounded(
                        (ImageView) baseViewHolder.getView(R.id.ivIcon),
                        gameInfo2.gameIcon,
                        8);
                // The launch button gets the game and a fixed event id string on each bind.
                int launchBtn = R.id.launchBtn;
                ((LaunchButton) baseViewHolder.getView(launchBtn)).setGameInfo(gameInfo2);
                ((LaunchButton) baseViewHolder.getView(launchBtn)).setEventId("v050_RankingList_StartGame_click");
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
