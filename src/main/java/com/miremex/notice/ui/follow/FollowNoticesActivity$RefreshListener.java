package com.miremex.notice.ui.follow;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * a finishes a refresh and b finishes a load-more, both without fetching data.
 */
public final class FollowNoticesActivity$RefreshListener implements OnRefreshLoadMoreListener {
    @Override
    public void a(RefreshLayout refreshLayout) {
        ((SmartRefreshLayout) refreshLayout).h();
    }

    @Override
    public void b(RefreshLayout refreshLayout) {
        ((SmartRefreshLayout) refreshLayout).k();
    }
}
