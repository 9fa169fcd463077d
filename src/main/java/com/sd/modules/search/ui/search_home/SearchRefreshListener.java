/*
 * Refresh and load-more callbacks for the result layout; each one only rejects a null layout by
 * throwing and loads no data.
 */
package com.sd.modules.search.ui.search_home;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import kotlin.jvm.internal.Intrinsics;

// 刷新监听
public final class SearchRefreshListener implements OnRefreshLoadMoreListener {
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load more does no other work.
        if (refreshLayout == null) {
            Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
            throw null;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The branch is empty: a non-null layout leads to no action.
        if (refreshLayout != null) {
        } else {
            Intrinsics.checkNotNullParameter(null, "refreshLayout");
            throw null;
        }
    }
}
