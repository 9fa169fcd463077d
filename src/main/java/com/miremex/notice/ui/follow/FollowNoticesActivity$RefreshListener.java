package com.miremex.notice.ui.follow;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * onLoadMore finishes a load-more and onRefresh finishes a refresh, both without fetching data.
 */
public final class FollowNoticesActivity$RefreshListener implements OnRefreshLoadMoreListener {
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((SmartRefreshLayout) refreshLayout).finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((SmartRefreshLayout) refreshLayout).finishRefresh();
    }
}
