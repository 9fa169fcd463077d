/*
 * Handles clicks for both HotFragment lists, branching on clickType; owner is cast to HotFragment,
 * so it must be one. Type 0 selects a simulator: a different position updates selectedPosition,
 * redraws the strip, stores the simulator's type in presenter.page and reloads the game list. Type
 * 1 opens the game detail route through ARouter with the gameId, after a 600 ms debounce on the
 * shared ClickGuard.lastClickTime. Any other type throws a NullPointerException.
 */
package com.sd.modules.leaderboard.hot;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.common.util.ClickGuard;

import leaderboard.list.LeaderBoardListPresenter;
import leaderboard.model.OrderStatus;

import kotlin.jvm.internal.Intrinsics;

import app.proto.GameInfo2;
import app.proto.SimulatorInfo;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;

public final class ItemClickListener implements OnItemClickListener {
    /**
     * 0 means simulator strip and 1 means game list. Any other value throws on every click.
     */
    public final int clickType;
    public final Object owner;

    public ItemClickListener(int clickType, Object owner) {
        this.clickType = clickType;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        GameInfo2 game;
        int type = this.clickType;
        if (type == 0) {
            if (baseQuickAdapter == null) {
                Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
                throw null;
            } else if (view == null) {
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                throw null;
            } else {
                SimulatorAdapter simulatorAdapter = ((HotFragment) this.owner).simulatorAdapter;
                boolean selectionChanged = false;
                // Tapping the entry that is already selected changes nothing and triggers no
                // reload.
                if (simulatorAdapter.selectedPosition != position) {
                    simulatorAdapter.selectedPosition = position;
                    // A full refresh rebinds every entry, so the old entry loses its selected
                    // background and the new one gains it.
                    simulatorAdapter.notifyDataSetChanged();
                    selectionChanged = true;
                }
                if (selectionChanged) {
                    BaseQuickAdapter<?, ?> adapter = ((HotFragment) this.owner).simulatorAdapter;
                    if (adapter != null) {
                        SimulatorInfo simulatorInfo = (SimulatorInfo) adapter.getItem(position);
                        if (simulatorInfo != null) {
                            HotFragment hotFragment = (HotFragment) this.owner;
                            LeaderBoardListPresenter presenter = (LeaderBoardListPresenter) hotFragment.mPresenter;
                            if (presenter != null) {
                                // The simulator's type is written into presenter.page before the
                                // reload, so the reload sees the new value.
                                presenter.page = simulatorInfo.type;
                            }
                            hotFragment.getListItemHelper().reload();
                        }
                    }
                }
            }
        } else if (type == 1) {
            if (baseQuickAdapter == null) {
                Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
                throw null;
            } else if (view == null) {
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                throw null;
            } else {
                // ignore repeated clicks within 600 ms
                long now = System.currentTimeMillis();
                // lastClickTime is static and shared with other screens. For example, with a last
                // time of 1000 and now at 1400, the 400 ms gap is under 600 and the click is
                // ignored. The time still updates to 1400, so a steady run of fast taps stays
                // ignored.
                boolean tooFast = now - ClickGuard.lastClickTime < 600;
                ClickGuard.lastClickTime = now;
                // The item is cast to OrderStatus, and a row whose game is null does not navigate.
                if (!tooFast && (game = ((OrderStatus) ((HotFragment) this.owner).hotAdapter.getItem(position)).status) != null) {
                    Postcard request = ARouter.getInstance().build("/game/detail");
                    // greenChannel makes this navigation skip ARouter's interceptors.
                    request.greenChannel();
                    request.getExtras().putLong("gameId", game.gameId);
                    request.navigation();
                }
            }
        } else {
            // throw null raises a NullPointerException for an unknown click type.
            throw null;
        }
    }
}
