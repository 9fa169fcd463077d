/*
 * Shows the follower notice list in a RecyclerView inside a pull-to-refresh layout. The
 * HistoryPresenter delivers two arrays to showHistoryPage. It rebuilds the notice list as type-0
 * rows for new notices followed by type-1 rows for all notices, then asks the adapter to redraw.
 * setView creates the views and the adapter. setListener attaches listeners only to fields already
 * set, so it has no effect if it runs before setView.
 */
package com.miremex.notice.ui.follow;

import app.util.AppUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.history.HistoryItem;
import app.chat.history.HistoryPresenter;
import app.chat.history.HistoryView;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sd.modules.common.adapter.CommonItemDecoration;
import com.sd.modules.common.base.BaseMvpActivity;
import com.sd.modules.notice.R;

import app.proto.FollowUser;

import java.util.ArrayList;
import java.util.HashMap;

public final class FollowNoticesActivity extends BaseMvpActivity<HistoryView, HistoryPresenter> implements HistoryView {

    public HashMap _$_findViewCache;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public FollowListAdapter adapter;
    /**
     * showHistoryPage refills this same list in place rather than handing a new list to the
     * adapter.
     */
    public ArrayList<HistoryItem> notices = new ArrayList<>();

    @Override
    public HistoryPresenter createPresenter() {
        return new HistoryPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.notice_activity_follow_list;
    }

    @Override
    public void setListener() {
        if (this.refreshLayout != null) {
            this.refreshLayout.setOnRefreshLoadMoreListener(new FollowNoticesActivity$RefreshListener());
        }
        if (this.adapter != null) {
            this.adapter.setOnItemClickListener(FollowNoticesActivity$ItemClickListener.INSTANCE);
        }
    }

    @Override
    public void setView() {
        // Both views sit inside the rlLayout container, so they are looked up through it.
        this.refreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.rlLayout).findViewById(R.id.refreshLayout);
        RecyclerView recycler = (RecyclerView) _$_findCachedViewById(R.id.rlLayout).findViewById(R.id.recyclerView);
        this.recyclerView = recycler;
        this.adapter = new FollowListAdapter();
        if (recycler != null) {
            recycler.setAdapter(this.adapter);
        }
        RecyclerView layoutRecycler = this.recyclerView;
        if (layoutRecycler != null) {
            layoutRecycler.setLayoutManager(new LinearLayoutManager(this));
        }
        RecyclerView decoratedRecycler = this.recyclerView;
        if (decoratedRecycler != null) {
            // 10 dp is converted to pixels for this screen's density.
            decoratedRecycler.addItemDecoration(new CommonItemDecoration(0, AppUtils.dp2px(this, 10.0f)));
        }
        FollowListAdapter followListAdapter = this.adapter;
        if (followListAdapter != null) {
            followListAdapter.setNewInstance(this.notices);
        }
    }


    @Override
    public void showHistoryPage(FollowUser[] info, FollowUser[] allInfo, int count) {
        SmartRefreshLayout refresh = this.refreshLayout;
        if (refresh != null) {
            refresh.finishRefresh();
        }
        // Clearing first stops repeated deliveries from stacking duplicate rows.
        this.notices.clear();
        for (FollowUser followUser : info) {
            ArrayList<HistoryItem> noticeList = this.notices;
            HistoryItem historyItem = new HistoryItem(0);
            historyItem.model = followUser;
            noticeList.add(historyItem);
        }
        // Type-1 rows are appended after all type-0 rows, and FollowListAdapter places its section
        // titles by that order. For 2 new and 3 total notices, rows 0–1 are type 0 and rows 2–4
        // are type 1, with titles on rows 0 and 2.
        for (FollowUser followUser : allInfo) {
            ArrayList<HistoryItem> noticeList = this.notices;
            HistoryItem historyItem = new HistoryItem(1);
            historyItem.model = followUser;
            noticeList.add(historyItem);
        }
        RecyclerView.Adapter listAdapter = this.adapter;
        if (listAdapter != null) {
            // A full rebind is used because each row's title depends on its neighbour, not only on
            // its own data.
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String msg) {

    }


    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // A null result is stored too, but a stored null reads as a miss, so the lookup is
        // repeated on the next call.
        if (view == null) {
            View found = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), found);
            return found;
        }
        return view;
    }
}
