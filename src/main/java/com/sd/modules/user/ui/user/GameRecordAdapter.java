/*
 * Binds each GameInfo2 row in a game list: the name, a rounded icon, a launch button given the
 * whole record, and a horizontal nested list of tags. The nested list keeps one GameTagAdapter per
 * row view, created on first bind and reused when the view is recycled, so each bind only swaps in
 * that game's tags.
 */
package com.sd.modules.user.ui.user;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.adapter.CommonItemDecoration;
import com.sd.modules.common.widget.LaunchButton;
import com.sd.modules.user.R;

import app.util.AppUtils;
import app.image.ProxyImageLoader;

import app.proto.GameInfo2;

public final class GameRecordAdapter extends BaseQuickAdapter<GameInfo2, BaseViewHolder> {
    public GameRecordAdapter() {
        super(R.layout.user_game_record_list_item, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GameInfo2 gameInfo2) {
        RecyclerView recyclerView=baseViewHolder.getView(R.id.recyclerView);
        recyclerView.setVisibility(View.VISIBLE);
        GameTagAdapter adapter;
        // A recycled row already has its adapter, layout manager and spacing, so only the first
        // bind sets them up.
        if(recyclerView.getAdapter()==null){
            adapter=new GameTagAdapter();
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
            // Removing an existing decoration first keeps the 5 dp gap from stacking if one was
            // already attached.
            if(recyclerView.getItemDecorationCount()>0){
                recyclerView.removeItemDecorationAt(0);
            }
            recyclerView.addItemDecoration(new CommonItemDecoration(AppUtils.dp2px(getContext(),5.0F),0));
        }else{
            adapter=(GameTagAdapter)recyclerView.getAdapter();
        }
        if(adapter!=null){
            // The tags array is copied into a mutable list, since setList takes a list.
            adapter.setList(kotlin.collections.ArraysKt.toMutableList(gameInfo2.gameTags));
        }
        // A null name is shown as an empty string.
        baseViewHolder.setText(R.id.tvName,gameInfo2.gameName==null?"":gameInfo2.gameName);
        ProxyImageLoader.INSTANCE.loadRounded(baseViewHolder.getView(R.id.ivImage),gameInfo2.gameIcon,8);
        LaunchButton launchButton=baseViewHolder.getView(R.id.tvStart);
        launchButton.setGameInfo(gameInfo2);
    }
}
