/*
 * Shows a paged list of exchange records inside a BaseListActivity host and switches between a
 * normal empty view and a no-network view. setView styles the host's status and title bars and
 * hands the refresh layout, recycler view and adapter to initListItemHelper; loadData launches
 * ExchangeRecordCoroutine on the RecordPresenter, which answers through the RecordView callbacks
 * showRecords or noInternetConnection. The noNetworkShown flag links those two callbacks: a
 * network failure on an empty list disables refresh and load-more, and the next result restores
 * them. Looked-up views are cached by id until onDestroyView.
 */
package com.sd.modules.user.ui.redemption;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sd.modules.common.base.BaseListActivity;
import com.sd.modules.common.base.fragment.BaseListFragment;
import com.sd.modules.common.widget.CommonTitleBar;
import com.sd.modules.user.R;

import app.common.util.StatusBarUtil;
import app.redemption.ExchangeRecordCoroutine;
import app.redemption.RecordPresenter;
import app.redemption.RecordView;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.proto.NewsItem;

public  final class ExchangeRecordFragment extends BaseListFragment implements RecordView {

    public final ExchangeRecordAdapter adapter = new ExchangeRecordAdapter();

    // true while the no-network view is used as the list's empty view
    public boolean noNetworkShown;

    /**
     * Maps view ids to views found under the fragment's root; created lazily on the first lookup
     * and emptied when the view is destroyed.
     */
    public HashMap viewCache;

    @Override
    public BasePresenter createPresenter() {
        return new RecordPresenter();
    }

    @Override
    public void showRecords( List<NewsItem> records) {
        // The no-network state is undone only if it was set, so ordinary page results skip
        // re-enabling the refresh layout.
        if (noNetworkShown) {
            adapter.setEmptyView(this.mEmptyView);
            SmartRefreshLayout rlExchangeRecord = (SmartRefreshLayout)this._$_findCachedViewById(R.id.rlExchangeRecord);
            rlExchangeRecord.setEnableLoadMore(true);
            rlExchangeRecord.setEnableRefresh(true);
            noNetworkShown = false;
        }

        this.updateData(records);
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_fragment_exchange_record;
    }

    @Override
    public void loadData(int pageIndex, int pageSize) {
        RecordPresenter mPresenter = (RecordPresenter)this.mPresenter;
        if (mPresenter != null) {
            // Only the page index reaches the coroutine; pageSize is not passed on. With no
            // presenter attached nothing is loaded.
            mPresenter.launch((scope, continuation) -> new ExchangeRecordCoroutine(mPresenter, pageIndex).run(continuation));
        }

    }

    @Override
    public void noInternetConnection() {
        // A failed load with rows already shown leaves the list as is; only an empty list swaps in
        // the no-network view and blocks pulling, so the user cannot refresh or load more until
        // showRecords clears the flag.
        if (this.adapter.getData().size() == 0) {
            this.noNetworkShown = true;
            this.adapter.setEmptyView(this.mNoNetWorkView);
            SmartRefreshLayout rlExchangeRecord = (SmartRefreshLayout)this._$_findCachedViewById(R.id.rlExchangeRecord);
            rlExchangeRecord.setEnableLoadMore(false);
            rlExchangeRecord.setEnableRefresh(false);
        }

    }

    @Override
    public void setView() {
        // The cast requires a BaseListActivity host; with no activity attached nothing is set up.
        BaseListActivity activity = (BaseListActivity)this.getActivity();
        if (activity != null) {
            int color_262632 = R.color.color_262632;
            int color = ContextCompat.getColor(activity, color_262632);
            activity.getWindow().setStatusBarColor(color);
            StatusBarUtil.setDarkModeForBrand(activity, 3, false);
            CommonTitleBar bar = (CommonTitleBar)activity.findViewById(R.id.tvTitle);
            // Everything from here on, including list setup, runs only when the host has a
            // CommonTitleBar with id tvTitle.
            if (bar != null) {
                bar.setBackgroundColor(ContextCompat.getColor(activity, color_262632));
                TextView rightTextView = bar.getRightTextView();
                if (rightTextView != null) {
                    // Replacing the right text's listener with the no-op one makes taps on it do
                    // nothing.
                    rightTextView.setOnClickListener(NoOpClickListener.INSTANCE);
                }

                TextView titleView;
                if ((titleView = bar.getTitleView()) != null) {
                    titleView.setText("兑换记录");
                    titleView.setTextColor(-1);
                }

                bar.getLeftImageView().setImageResource(R.drawable.common_back);
                this.mEmptyView.setBackgroundColor(ContextCompat.getColor(activity, color_262632));
                ((ImageView)this.mEmptyView.findViewById(R.id.vContentImg)).setImageResource(R.drawable.common_ic_empty);
                this.mVContentTv.setText("还没有兑换过奖励");
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout)this._$_findCachedViewById(R.id.rlExchangeRecord);
                BaseQuickAdapter listAdapter = this.adapter;
                Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "rlExchangeRecord");
                RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.rvExchangeRecord);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvExchangeRecord");
                this.initListItemHelper(refreshLayout, recyclerView, listAdapter, 20);
                bindNotNetClickListener();
            }
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }


    @Override
    public View _$_findCachedViewById( int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        // A cached null counts as a miss, so ids not found are looked up again; with no root view
        // nothing is cached and null is returned.
        if ((view = (View)this.viewCache.get(id)) == null) {
            View root;
            if ((root = this.getView()) == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops a recreated view from reusing views of the destroyed hierarchy.
        this._$_clearFindViewByIdCache();
    }
}
