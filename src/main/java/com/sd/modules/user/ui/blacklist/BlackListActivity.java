/*
 * Lists blocked users in a pull-to-refresh RecyclerView and lets each row be unblocked. setView
 * builds the BlackListAdapter and wires refresh to the presenter's loadData. setListener then
 * hooks each row's tvOutBlackList button, which launches unblockUserCoroutine with a UserOpInfo
 * request and the row position. The presenter answers through the OrderListView callbacks:
 * showOrders fills the list, updateOrder removes a row, and showMessage and showLoading2 only stop
 * the refresh indicator.
 */
package com.sd.modules.user.ui.blacklist;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sd.modules.common.base.BaseMvpActivity;
import com.sd.modules.user.R;

import app.order.list.BlackListPresenter;
import app.order.list.OrderListView;
import app.order.list.UnblockUserCoroutineKt;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.HashMap;

import app.proto.UserInfo3;
import app.proto.UserOpInfo;

public final class BlackListActivity extends BaseMvpActivity<OrderListView, BlackListPresenter> implements OrderListView {
    /**
     * Created in setView and null until then, so every use checks it first.
     */
    public BlackListAdapter adapter;
    public HashMap<Integer, View> viewCache;
    public static final int INITIAL_PAGE = 0;

    @Override
    public int getContentViewId() {
        return R.layout.user_activity_black_list;
    }

    @Override
    public void setListener() {
        super.setListener();
        // The listener is attached only if setView has already created the adapter; if this runs
        // first, unblock taps are never handled.
        if (adapter != null) {
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                if (view.getId() == R.id.tvOutBlackList) {
                    if (adapter == null) {
                        return;
                    }
                    // The user at the tapped row supplies the id that the unblock request targets.
                    UserInfo3 user = adapter.getItem(position);
                    if (user != null) {
                        long userId = user.id;
                        BlackListPresenter presenter = mPresenter;
                        if (presenter != null) {
                            // operation type 4 removes the user from the black list
                            UserOpInfo request = new UserOpInfo();
                            request.opType = 4;
                            request.id = userId;
                            // The unblock call runs in the presenter's main scope.
                            presenter.launch((scope, continuation) ->
                                    UnblockUserCoroutineKt.unblockUserCoroutine(presenter, request, position, continuation));
                        }
                    }
                }
            });
        }
    }

    @Override
    public void setView() {
        adapter = new BlackListAdapter();
        ((RecyclerView) _$_findCachedViewById(R.id.rvBlackList)).setAdapter(adapter);
        ((RecyclerView) _$_findCachedViewById(R.id.rvBlackList)).setLayoutManager(new LinearLayoutManager(this));
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.vRefreshLayoutBlackList)).setOnRefreshListener(
                refreshLayout -> {
                    BlackListPresenter presenter = mPresenter;
                    if (presenter != null) {
                        // Each pull asks the presenter to reload; the indicator is stopped by
                        // showOrders, showMessage or showLoading2.
                        presenter.loadData();
                    }
                });
    }

    @Override
    public void showOrders(UserInfo3[] orders) {
        // The refresh indicator is stopped before the data is applied, whether or not any users
        // came back.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.vRefreshLayoutBlackList);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        // With zero users, the base class's empty view is set on the adapter before the list is
        // replaced, so an empty list shows that view; a null empty view is skipped.
        if (orders.length == 0) {
            View emptyView = getMEmptyView();
            if (emptyView != null) {
                if (adapter != null) {
                    adapter.setEmptyView(emptyView);
                }
            }
        }
        if (adapter != null) {
            // The array is copied into a mutable list so later removeAt calls can shrink it;
            // setNewInstance replaces any earlier rows.
            adapter.setNewInstance(kotlin.collections.ArraysKt.toMutableList(orders));
        }

    }

    @Override
    public void showMessage(String msg) {
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.vRefreshLayoutBlackList);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public BlackListPresenter createPresenter() {
        return new BlackListPresenter();
    }

    @Override
    public void updateOrder(UserInfo3 order, int pos) {
        if (adapter != null) {
            adapter.removeAt(pos);
        }
    }

    @Override
    public void showError3(String error) {

    }

    @Override
    public void showLoading2() {
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.vRefreshLayoutBlackList);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap<Integer, View> cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // Same lazy id-to-view cache as the auth screen: each id is looked up once with
        // findViewById, and a null result is looked up again on the next call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
