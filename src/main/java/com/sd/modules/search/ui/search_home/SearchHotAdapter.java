/*
 * Binds hot-search games into the grid: each row shows the game name and an icon picked from eight
 * drawables by the third convert argument.
 */
package com.sd.modules.search.ui.search_home;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.search.R;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;

import app.proto.GameInfo2;
import kotlin.jvm.internal.Intrinsics;

// 热门搜索游戏适配器
public final class SearchHotAdapter extends SimpleRecyclerAdapter {
    // 按位置显示的图标
    public final int[] imageResIds = new int[]{
            R.drawable.search_1,
            R.drawable.search_2,
            R.drawable.search_3,
            R.drawable.search_4,
            R.drawable.search_5,
            R.drawable.search_6,
            R.drawable.search_7,
            R.drawable.search_8
    };

    public SearchHotAdapter() {
        // Every row inflates search_item_hot_search.
        super(R.layout.search_item_hot_search);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int i) {
        GameInfo2 gameInfo = (GameInfo2) item;
        if (helper == null) {
            Intrinsics.checkNotNullParameter(helper, "holder");
            throw null;
        } else if (gameInfo == null) {
            Intrinsics.checkNotNullParameter(gameInfo, "item");
            throw null;
        } else {
            helper.setText(R.id.vSearchFlowTv, gameInfo.gameName);
            // imageResIds has eight entries, so only values 0 to 7 of i can index it.
            helper.setImageResource(R.id.vSearchFlowImg, imageResIds[i]);
        }
    }

}
