/*
 * Game search screen opened through the router path /game/type/search. Typing in the keyword field
 * schedules a debounced search, the presenter answers through showChat, and the results fill a
 * paged list. The REQUEST_CODE handler message is the only trigger for a first-page search, and
 * the refresh layout's load-more callback requests the later pages; both call searchGames with a
 * page size of 20. pageIndex is the state the two paths share: it is reset to 1 before each new
 * search and advanced only when a page comes back non-empty. Tapping a row opens the game detail
 * route, and tapping its select view posts a FilterGameEvent and closes the screen.
 */
package com.sd.modules.game.ui.game_search;

import app.util.AppUtils;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.sd.modules.common.adapter.CommonItemDecoration;
import com.sd.modules.common.base.BaseMvpActivity;
import com.sd.modules.game.R;
import com.sd.service.api.game.event.FilterGameEvent;
import app.game.search.ChatView;
import app.game.search.GameSearchPresenter;
import app.common.util.StatusBarUtil;
import app.common.util.TextWatcherHelper;
import app.core.CoreUtils;

import java.util.List;

import app.proto.CategoryInfo;
import app.proto.GameBrief;
import app.proto.GameCateInfo;
import app.proto.GetGameWithLobbyCategoryResponse;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

@Route(path = "/game/type/search")
public final class GameSearchActivity extends BaseMvpActivity<ChatView, GameSearchPresenter> implements ChatView {

    private final GameSearchAdapter adapter = new GameSearchAdapter();
    /**
     * Next page to request; while it is 1, the next response replaces the list instead of being
     * appended to it.
     */
    private int pageIndex = 1;
    /**
     * Keyword of the last search that ran; here it only sets the cursor position at the end of the
     * text.
     */
    private String keyword;

    @Override
    public boolean needSetStatusBarDark() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.game_search_activity;
    }

    @Override
    public GameSearchPresenter createPresenter() {
        return new GameSearchPresenter();
    }

    @Override
    public void onDestroy() {
        KeyboardUtils.fixSoftInputLeaks(this);
        super.onDestroy();
        // Drops any pending debounced search so the handler callback cannot touch views or the
        // presenter after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setListener() {
        ((ImageView) findViewById(R.id.vGameSearchBack)).setOnClickListener(v -> finish());
        TextWatcherHelper textWatcher = new TextWatcherHelper();
        textWatcher.bind((EditText) findViewById(R.id.vGameSearchKeyWord));
        textWatcher.listener = new TextWatcherHelper.TextChangeListener() {
            @Override
            public void onTextChanged(
                    CharSequence s,
                    int start,
                    int before,
                    int count
            ) {
                // Spaces are stripped only for this check, so input made only of spaces schedules
                // nothing, while the search itself sends the raw text.
                String sff = s.toString().replace(" ", "");
                if ((sff.length() > 0)) {
                    // Debounce: restart the delayed search on every change
                    if (handler.hasMessages(REQUEST_CODE)) {
                        handler.removeMessages(REQUEST_CODE);
                    }
                    // Example: three letters typed 300 ms apart leave only the last message, which
                    // fires 1000 ms after the third letter.
                    handler.sendEmptyMessageDelayed(REQUEST_CODE, 1000L);
                }
            }
        };

        adapter.setOnItemClickListener((OnItemClickListener) (quickAdapter, view, position) -> {
            Postcard requestCode = ARouter.getInstance().build("/game/detail");
            requestCode.greenChannel();
            // The position indexes the adapter's current data, so the id comes from the row tapped
            // at click time.
            requestCode.getExtras().putLong("gameId", adapter.getData().get(position).gameInfo.gameId);
            requestCode.navigation();
        });
        adapter.setOnItemChildClickListener((OnItemChildClickListener) (quickAdapter, view, position) -> {
            if (view.getId() == R.id.vGameSearchItemSelect) {
                GameCateInfo item = adapter.getData().get(position);
                CategoryInfo category = new CategoryInfo();
                category.cover = item.cateInfo.cover;
                category.name = item.cateInfo.name;
                GameBrief game = new GameBrief();
                game.gameId = item.gameInfo.gameId;
                game.gameIcon = item.gameInfo.gameIcon;
                game.gameName = item.gameInfo.gameName;
                // Only the cover and name of the category and the id, icon and name of the game
                // are copied into the new objects sent with the event.
                CoreUtils.post(new FilterGameEvent(category, game));
                finish();
            }
        });
    }


    private final int defaultOffset = 0;

    @Override
    public void setView() {
        StatusBarUtil.setTranslucentStatus(getWindow(), false);
        RecyclerView recyclerView = findViewById(R.id.vGameSearchRcy);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.addItemDecoration(new CommonItemDecoration(defaultOffset, AppUtils.dp2px(this, 20.0F)));
            recyclerView.setAdapter(adapter);
        }

        ((SmartRefreshLayout) findViewById(R.id.vHomeGameRecommendSrf)).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more sends the text now in the field, not the saved keyword, with a
                // pageIndex that showChat has already moved past the last page received.
                GameSearchPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.searchGames(
                            pageIndex,
                            20,
                            ((EditText) findViewById(R.id.vGameSearchKeyWord)).getText().toString()
                    );
                }
            }
        });

    }

    /**
     * The text is read again when the delay ends because it may have changed, and a field that has
     * been emptied runs no search.
     */
    private final Handler handler = new Handler(message -> {
        if (message.what == REQUEST_CODE) {
            EditText keyWordView = findViewById(R.id.vGameSearchKeyWord);
            if (keyWordView.getText().toString().length() > 0) {
                keyword = keyWordView.getText().toString();
                if (keyword != null) {
                    keyWordView.setSelection(keyword.length());
                }
                // A new keyword starts from page 1 and clears a no-more-data flag left by the
                // previous search, so load more works again.
                pageIndex = 1;
                ((SmartRefreshLayout) findViewById(R.id.vHomeGameRecommendSrf)).setNoMoreData(false);
                GameSearchPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.searchGames(1, 20, keyWordView.getText().toString());
                }
            }
        }
        // Returning false lets the Handler's own handleMessage run too, which does nothing for a
        // plain Handler.
        return false;
    });

    @Override
    public void showChat(GetGameWithLobbyCategoryResponse result) {
        // Example: a first search that returns 20 games replaces the list and sets pageIndex to 2.
        // Load more then asks for page 2, and an empty page 2 marks no more data without advancing
        // pageIndex.
        List<GameCateInfo> list = java.util.Arrays.asList(result.info);
        if (pageIndex == 1) {
            // Both refresh and load more are finished because a first-page search can arrive while
            // either one is still showing.
            adapter.setList(list);
            ((SmartRefreshLayout) findViewById(R.id.vHomeGameRecommendSrf)).finishRefresh();
            ((SmartRefreshLayout) findViewById(R.id.vHomeGameRecommendSrf)).finishLoadMore();
            // An empty first page shows the empty view and leaves pageIndex at 1.
            if (list.isEmpty()) {
                View emptyView = getMEmptyView();
                if (emptyView != null) {
                    adapter.setEmptyView(emptyView);
                }
            } else pageIndex++;
        } else {
            if (list.isEmpty()) {
                ((SmartRefreshLayout) findViewById(R.id.vHomeGameRecommendSrf)).finishLoadMoreWithNoMoreData();
            } else {
                adapter.addData(list);
                pageIndex++;
                ((SmartRefreshLayout) findViewById(R.id.vHomeGameRecommendSrf)).finishLoadMore();
            }
        }
    }

    /**
     * The message "what" value shared by the debounce in setListener and the handler callback.
     */
    private static final int REQUEST_CODE = 2000;

}
