package com.sd.modules.search.ui.search_home;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import kotlin.jvm.internal.Intrinsics;

// 刷新监听
public final class SearchRefreshListener implements OnRefreshLoadMoreListener {
    /**
     * Both callbacks only reject a null layout. Refresh and load-more do nothing else.
     */
    @Override
    public void a(RefreshLayout refreshLayout) {
        if (refreshLayout == null) {
            Intrinsics.h("refreshLayout");
            throw null;
        }
    }

    @Override
    public void b(RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
        } else {
            Intrinsics.h("refreshLayout");
            throw null;
        }
    }
}
