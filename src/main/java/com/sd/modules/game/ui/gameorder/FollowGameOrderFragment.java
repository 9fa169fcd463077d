/*
 * Shows the followed-order screen as two sections fed page by page through GameOrderListPresenter.
 * setView wires pull-to-refresh and load-more to currentPage, hands orderItems to the outer
 * adapter and triggers the first loadData. loadData launches a coroutine that reads one page for
 * userId. The presenter answers through showItems, which rebuilds orderItems on page 1 and appends
 * to the first section on later pages, and through setLoading, which toggles load-more. Views are
 * looked up through a per-fragment id cache that is cleared when the view is destroyed.
 */
package com.sd.modules.game.ui.gameorder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sd.modules.common.base.BaseMvpFragment;
import com.sd.modules.game.R;

import app.service.ServiceLocator;
import app.game.order.DetailItem;
import app.game.order.DetailView;
import app.game.order.FollowOrderListCoroutine;
import app.game.order.GameOrderListPresenter;
import com.dalvenix.core.ui.mvp.BasePresenter;
import app.user.UserService;
import app.user.session.UserSession;
import app.proto.GameRoomInfo;

import java.util.ArrayList;
import java.util.HashMap;

public final class FollowGameOrderFragment extends BaseMvpFragment implements DetailView {

    /**
     * One-based page counter; 1 means the next result replaces the list, and any larger value
     * means it is appended.
     */
    public int currentPage = 1;
    public long userId;
    public final FollowGameOrderAdapter orderAdapter = new FollowGameOrderAdapter();
    public final ArrayList<DetailItem> orderItems = new ArrayList<>();


    public FollowGameOrderFragment() {
        UserService userService = (UserService) ServiceLocator.getService(UserService.class);
        UserSession userSession = userService.getUserSession();
        // Read once at construction, so a session that starts later is not picked up; with no
        // session the id stays 0.
        this.userId = userSession != null ? userSession.getUid() : 0L;
    }

    public final void loadData() {
        // Without a presenter nothing is launched, so the refresh and load-more indicators are
        // never finished by showItems.
        if (this.mPresenter != null) {
            GameOrderListPresenter presenter = (GameOrderListPresenter) this.mPresenter;
            int page = this.currentPage;
            long uid = this.userId;
            // page and uid are copied into locals first, so the coroutine uses the values current
            // at launch even if currentPage changes before it runs.
            presenter.launch((scope, continuation) -> new FollowOrderListCoroutine(presenter, 0L, page, 20, 2, uid).loadList(continuation));
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new GameOrderListPresenter();
    }

    @Override
    public void setListener() {

    }


    @Override
    public void showItems(GameRoomInfo[] followedOrders, GameRoomInfo[] moreOrders) {
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.rlGameOrder)).finishRefresh();
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.rlGameOrder)).finishLoadMore();
        // On page 1 the list is rebuilt as exactly two entries: index 0 (type 0) holds
        // followedOrders and index 1 (type 1) holds moreOrders. For example, 3 followed and 5 more
        // rooms give [type0 with 3, type1 with 5].
        if (currentPage == 1) {
            orderItems.clear();
            ArrayList<GameRoomInfo> followedList = new ArrayList<>(java.util.Arrays.asList(followedOrders));
            DetailItem followedItem = new DetailItem(0);
            followedItem.items = followedList;
            orderItems.add(followedItem);
            ArrayList<GameRoomInfo> moreList = new ArrayList<>(java.util.Arrays.asList(moreOrders));
            DetailItem moreItem = new DetailItem(1);
            moreItem.items = moreList;
            orderItems.add(moreItem);

        } else {
            // Later pages only grow index 0 with followedOrders; moreOrders is not used here. If
            // no page-1 result has arrived yet, the list is empty and the append is skipped.
            if (!orderItems.isEmpty()) {
                orderItems.get(0).items.addAll(java.util.Arrays.asList(followedOrders));
            }
            // Both the inner and outer adapters are notified, so the type 0 row rebinds and its
            // nested list picks up the grown list.
            orderAdapter.normalAdapter.notifyDataSetChanged();
            orderAdapter.notifyDataSetChanged();
        }
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentViewId() {
        return R.layout.game_fragment_game_order;
    }

    @Override
    public void setView() {
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.rlGameOrder)).setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                loadData();
            }
        });
        // The outer adapter is given orderItems itself, which is why showItems only mutates that
        // list and calls notifyDataSetChanged.
        RecyclerView rvGameOrder = (RecyclerView) _$_findCachedViewById(R.id.rvGameOrder);
        rvGameOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        rvGameOrder.setAdapter(orderAdapter);
        orderAdapter.setNewInstance(orderItems);
        // The first load runs only after the listeners and adapter are in place, so its result has
        // somewhere to land.
        loadData();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void setLoading(boolean hasMore) {
        SmartRefreshLayout rlGameOrder = (SmartRefreshLayout) _$_findCachedViewById(R.id.rlGameOrder);
        // hasMore from the presenter decides whether a further load-more, and with it
        // currentPage++, can happen.
        rlGameOrder.setEnableLoadMore(hasMore);
    }

    @Override
    public void noInternetConnection() {

    }

    @Override
    public void refresh() {
        // External refresh resets to page 1, so the next result rebuilds both sections.
        currentPage = 1;
        loadData();
    }

    /**
     * Maps a view id to the View found under this fragment's root; it is emptied in onDestroyView
     * so a recreated hierarchy is looked up again.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Returns null while the fragment has no view. A miss stores null, so that id is searched
     * again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

}
