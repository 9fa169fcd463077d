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

/**
 * Leaderboard page with a horizontal strip of simulators on top and a paged list of ranked games
 * below; picking a simulator filters the list.
 */
public final class HotFragment extends BaseListFragment implements LeaderBoardListView {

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
        // Gap of 10 dp between rows of the game list.
        return new CommonItemDecoration(0,
                AppUtils.dp2px(getActivity(), 10.0F));
    }

    @Override
    public BasePresenter createPresenter() {
        return new LeaderBoardListPresenter();
    }

    @Override
    public void loadData(int start, int page) {
        LeaderBoardListPresenter mPresenter = (LeaderBoardListPresenter) this.mPresenter;
        if (mPresenter != null) {
            // The presenter keeps the simulator filter in its page field, set by the strip click
            // handler, so the load here uses that current filter.
            mPresenter.launch((scope, continuation) -> new HotUserRankedJob(mPresenter, start, page).run(continuation));
        }
    }

    @Override
    public void onRefresh() {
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
        // Each ranking entry is copied into an OrderStatus, with the game in status and the rank
        // in code, because HotAdapter reads those fields. A null rankings array yields an empty
        // list.
        ArrayList arrayList = new ArrayList();
        GameRankInfo[] gameRankInfoArr = rankList.rankings;
        if (gameRankInfoArr != null) {
            for (GameRankInfo gameRankInfo : gameRankInfoArr) {
                OrderStatus orderStatus = new OrderStatus();
                // The ranking value is read but never copied into the row.
                int code = gameRankInfo.value;
                orderStatus.status = gameRankInfo.game;
                orderStatus.code = gameRankInfo.rank;
                arrayList.add(orderStatus);
            }
        }
        updateData(arrayList);
    }

    @Override
    public void showError(String str) {
        getListItemHelper().finishLoading();
    }

    @Override
    public void setView() {
        int rvHotEmulator = R.id.rvHotEmulator;
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(rvHotEmulator);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvHotEmulator");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        ((RecyclerView) _$_findCachedViewById(rvHotEmulator)).addItemDecoration(new CommonItemDecoration(AppUtils.dp2px(getContext(), 25.0F), AppUtils.dp2px(getContext(), 0.0F), AppUtils.dp2px(getContext(), 30.0F), AppUtils.dp2px(getContext(), 20.0F), AppUtils.dp2px(getContext(), 25.0F), 0));
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(rvHotEmulator);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "rvHotEmulator");
        recyclerView2.setAdapter(this.simulatorAdapter);
        SimulatorAdapter simulatorAdapter2 = this.simulatorAdapter;
        if (simulatorAdapter2 != null) {
            // Type 0 makes ItemClickListener handle strip clicks; type 1 below handles game row
            // clicks.
            simulatorAdapter2.setOnItemClickListener(new ItemClickListener(0, this));
        }
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.rlBoard);
        Intrinsics.checkExpressionValueIsNotNull(smartRefreshLayout, "rlBoard");
        RecyclerView recyclerView3 = (RecyclerView) _$_findCachedViewById(R.id.vCommonRcy);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "vCommonRcy");
        // The game list loads 20 rows per page.
        initListItemHelper(smartRefreshLayout, recyclerView3, hotAdapter, 20);
        hotAdapter.setOnItemClickListener(new ItemClickListener(1, this));
    }

    public HashMap viewCache;

    @Override
    public View _$_findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            viewCache.put(Integer.valueOf(i), view);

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
        // Clears the cache so a recreated view is not served stale views from the old one.
        _$_clearFindViewByIdCache();
    }
}
