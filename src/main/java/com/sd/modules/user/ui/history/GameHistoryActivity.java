/*
 * Shows the list of played games inside a SmartRefreshLayout and implements CacheView so
 * PagePresenter can push results back. showCacheItems ends the load-more spinner, drops the empty
 * view and replaces or appends rows; hideLoading7 ends the refresh and attaches the empty view;
 * showError only ends load-more; clearCache turns load-more off.
 */
package com.sd.modules.user.ui.history;

import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sd.modules.common.base.BaseMvpActivity;
import com.sd.modules.user.R;

import app.user.cache.PagePresenter;
import app.user.cache.CacheView;
import app.proto.GameInfo2;

/**
 * 玩过的游戏
 */
public final class GameHistoryActivity extends BaseMvpActivity<CacheView, PagePresenter> implements CacheView {

    public GameHistoryAdapter adapter = new GameHistoryAdapter();
    /**
     * Read in showCacheItems to choose between replacing the list (value 1) and appending to it;
     * it starts at 1.
     */
    public int pageIndex = 1;

    @Override
    public int getContentViewId() {
        return R.layout.user_common_list_activity;
    }

    @Override
    public void setView() {
    }

    @Override
    public PagePresenter createPresenter() {
        return new PagePresenter();
    }

    @Override
    public void showCacheItems(GameInfo2[] gameInfo2s) {
        ((SmartRefreshLayout) findViewById(R.id.refreshLayout)).finishLoadMore();
        // The empty view is removed first so it does not stay over newly shown rows; hideLoading7
        // attaches it again.
        adapter.removeEmptyView();
        ((SmartRefreshLayout) findViewById(R.id.refreshLayout)).setEnableLoadMore(true);
        // the first page replaces the list, later pages are appended
        if (pageIndex == 1) {
            adapter.setList(kotlin.collections.ArraysKt.toList(gameInfo2s));
        } else {
            adapter.addData(kotlin.collections.ArraysKt.toList(gameInfo2s));
        }
    }

    @Override
    public void hideLoading7() {
        ((SmartRefreshLayout) findViewById(R.id.refreshLayout)).finishRefresh();
        View emptyView = getMEmptyView();
        if (emptyView != null) {
            // When getMEmptyView returns null, the adapter keeps its current empty view.
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void showError(String error) {
        ((SmartRefreshLayout) findViewById(R.id.refreshLayout)).finishLoadMore();
    }

    @Override
    public void clearCache() {
        ((SmartRefreshLayout) findViewById(R.id.refreshLayout)).setEnableLoadMore(false);
        ((SmartRefreshLayout) findViewById(R.id.refreshLayout)).finishLoadMore();
    }
}
