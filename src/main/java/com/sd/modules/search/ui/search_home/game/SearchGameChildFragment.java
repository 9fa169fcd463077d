/*
 * Fed through EventBus. The fragment registers in setView, receives each SearchText on the main
 * thread, and puts the games of its RoomSnapshot into GameAdapter. It unregisters in onDestroy,
 * pairing with the register call.
 */
package com.sd.modules.search.ui.search_home.game;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.search.R;
import com.sd.modules.common.base.BaseMvpFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.CoreUtils;
import app.image.ProxyImageLoader;
import app.proto.Game;
import app.proto.GetHotSearchGameResponse;
import app.proto.RoomSnapshot;
import app.proto.TagInfoList;
import app.search.home.GamesSearchPresenter;
import app.search.home.SearchResultView;
import app.search.home.SearchText;

/**
 * 搜索结果：游戏. Lists the games of each answer the search page posts;
 * a tap opens the game and reports the hit.
 */
public final class SearchGameChildFragment extends BaseMvpFragment<SearchResultView, GamesSearchPresenter> implements SearchResultView {
    public final GameAdapter adapter = new GameAdapter();

    public static final class GameAdapter extends BaseQuickAdapter<Game, BaseViewHolder> {
        public GameAdapter() {
            super(R.layout.search_item_game, null);
        }

        @Override
        public void convert(BaseViewHolder holder, Game game) {
            // A game without gameInfo binds neither a title nor an icon.
            if (game.gameInfo != null) {
                holder.setText(R.id.vSearchItemGameTitle, game.gameInfo.gameName);
                ProxyImageLoader.INSTANCE.loadImage((ImageView) holder.getView(R.id.vSearchItemGameImg), game.gameInfo.gameIcon);
            }
        }
    }

    @Override
    public GamesSearchPresenter createPresenter() {
        return new GamesSearchPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.search_fragment_child;
    }

    @Override
    public void setView() {
        CoreUtils.register(this);
        RecyclerView recyclerView = getView().findViewById(R.id.vSearchChildRcv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Game game = adapter.getItem(position);
            // Taps on games without gameInfo do nothing, since there is no id to report or open.
            if (game.gameInfo != null) {
                if (mPresenter != null) {
                    // The hit is reported only while the presenter exists; navigation happens
                    // either way.
                    mPresenter.getGameSearchHit(game.gameInfo.gameId);
                }
                // greenChannel skips ARouter interceptors, and gameId is the only extra the detail
                // page receives.
                ARouter.getInstance().build("/game/detail").greenChannel().withLong("gameId", game.gameInfo.gameId).navigation();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in setView, so events stop once the fragment is destroyed.
        CoreUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearch(SearchText searchText) {
        // Each search answer replaces the whole game list.
        showSelfInfo(searchText.result);
    }

    @Override
    public void showSelfInfo(RoomSnapshot result) {
        // A snapshot without gameInfos or games gives the adapter null instead of a list;
        // otherwise the array is copied into a List.
        adapter.setList(result.gameInfos == null || result.gameInfos.games == null ? null : kotlin.collections.ArraysKt.toList(result.gameInfos.games));
    }

    /**
     * This page shows games only, so tag and hot-search answers are ignored.
     */
    @Override
    public void showSearchResult(TagInfoList result) {
    }

    @Override
    public void showFriendStatus(GetHotSearchGameResponse result) {
    }
}
