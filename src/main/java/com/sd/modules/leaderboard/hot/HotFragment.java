/*
 * Hosts two lists: a horizontal strip of simulators backed by SimulatorAdapter, and a paged game
 * ranking backed by HotAdapter that is driven by the base list helper. loadData launches
 * HotUserRankedJob on the LeaderBoardListPresenter with the start and page it is given. Results
 * come back through the view callbacks: showItems fills the strip, showDetail turns RankList
 * rankings into OrderStatus rows for updateData, and showError only ends the loading state. Clicks
 * on both lists go through ItemClickListener, type 0 for the strip and type 1 for games. Views are
 * looked up through an id-keyed cache that is cleared when the view is destroyed.
 */
package com.sd.modules.leaderboard.hot;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.leaderboard.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sd.modules.common.adapter.CommonItemDecoration;
import com.sd.modules.common.base.fragment.BaseListFragment;

import com.dalvenix.core.ui.mvp.BasePresenter;

import app.util.AppUtils;

import leaderboard.list.LeaderBoardListPresenter;
import leaderboard.list.LeaderBoardListView;
import leaderboard.list.HotUserRankedJob;

import leaderboard.model.OrderStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.proto.GameRankInfo;
import app.proto.SimulatorInfo;
import app.proto.RankList;

public final class HotFragment extends BaseListFragment implements LeaderBoardListView {

    /**
     * Both adapters are public because ItemClickListener reads them from this fragment through its
     * owner reference.
     */
    public SimulatorAdapter simulatorAdapter;
    public HotAdapter hotAdapter;

    public HotFragment() {
        this.hotAdapter = new HotAdapter();
        this.simulatorAdapter = new SimulatorAdapter();
    }



    @Override
    public int getContentViewId() {
        return R.layout.leader_board_fragment_hot;
    }

    @Override
    public RecyclerView.ItemDecoration itemDivider() {
        return new CommonItemDecoration(0,
                AppUtils.dp2px(getActivity(), 10.0F));
    }

    @Override
    public BasePresenter createPresenter() {
        return new LeaderBoardListPresenter();
    }

    @Override
    public void loadData(int start, int page) {
        // If the presenter is null, the load silently does nothing.
        LeaderBoardListPresenter presenter = (LeaderBoardListPresenter) this.mPresenter;
        if (presenter != null) {
            presenter.launch((scope, continuation) -> new HotUserRankedJob(presenter, start, page).run(continuation));
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh restarts the game list through the helper and does not reload the
        // simulator strip.
        getListItemHelper().reload();
    }

    @Override
    public void showItems(List<SimulatorInfo> list) {
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "list");
            throw null;
        } else {
            BaseQuickAdapter baseQuickAdapter = this.simulatorAdapter;
            if (baseQuickAdapter != null) {
                baseQuickAdapter.setList(list);
            }
        }
    }

    @Override
    public void showDetail(RankList rankList) {
        // rankList must be non-null. When rankings is null, an empty list still goes to
        // updateData. Each GameRankInfo becomes one row, with its game in status and its rank in
        // code.
        ArrayList rows = new ArrayList();
        GameRankInfo[] rankings = rankList.rankings;
        if (rankings != null) {
            for (GameRankInfo gameRankInfo : rankings) {
                OrderStatus orderStatus = new OrderStatus();
                int code = gameRankInfo.value;
                orderStatus.status = gameRankInfo.game;
                orderStatus.code = gameRankInfo.rank;
                rows.add(orderStatus);
            }
        }
        updateData(rows);
    }

    @Override
    public void showError(String message) {
        // Only the loading state is ended. The message is not displayed.
        getListItemHelper().finishLoading();
    }

    @Override
    public void setView() {
        int rvHotEmulator = R.id.rvHotEmulator;
        RecyclerView simulatorList = (RecyclerView) _$_findCachedViewById(rvHotEmulator);
        Intrinsics.checkExpressionValueIsNotNull(simulatorList, "rvHotEmulator");
        // Horizontal layout, so the simulators scroll sideways as a single strip.
        simulatorList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        ((RecyclerView) _$_findCachedViewById(rvHotEmulator)).addItemDecoration(new CommonItemDecoration(AppUtils.dp2px(getContext(), 25.0F), AppUtils.dp2px(getContext(), 0.0F), AppUtils.dp2px(getContext(), 30.0F), AppUtils.dp2px(getContext(), 20.0F), AppUtils.dp2px(getContext(), 25.0F), 0));
        simulatorList.setAdapter(this.simulatorAdapter);
        SimulatorAdapter stripAdapter = this.simulatorAdapter;
        if (stripAdapter != null) {
            // Type 0 makes ItemClickListener treat the click as a simulator selection.
            stripAdapter.setOnItemClickListener(new ItemClickListener(0, this));
        }
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.rlBoard);
        Intrinsics.checkExpressionValueIsNotNull(smartRefreshLayout, "rlBoard");
        RecyclerView gameList = (RecyclerView) _$_findCachedViewById(R.id.vCommonRcy);
        Intrinsics.checkExpressionValueIsNotNull(gameList, "vCommonRcy");
        // The refresh layout, the game list and hotAdapter are handed to the base list helper,
        // which later serves reload and finishLoading.
        initListItemHelper(smartRefreshLayout, gameList, hotAdapter, 20);
        // Type 1 makes ItemClickListener treat the click as opening a game's detail page.
        hotAdapter.setOnItemClickListener(new ItemClickListener(1, this));
    }

    /**
     * Maps an Integer view id to its View. It is created lazily on first lookup.
     */
    public HashMap viewCache;

    @Override
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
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

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache keeps views from a destroyed hierarchy from being returned after the
        // view is created again.
        _$_clearFindViewByIdCache();
    }
}
