/*
 * Shows a ranking list in two modes chosen by a radio group: rankType 4 when rbPlay is checked,
 * with the countdown row shown, and 3 otherwise. loadData launches SpeedPassTimeRanksJob on the
 * DeleteGameOrderPresenter with the mode, page and start. showOrders feeds the returned values
 * into the list and, in mode 4, restarts a CountDownTimer from beforeEndSecs. That timer writes a
 * day, hour, minute and second text into vTimeTv and reloads 2 s after it finishes. Row clicks
 * open the game detail route, debounced through the shared ClickGuard. onDestroyView cancels the
 * timer and clears the view cache.
 */
package com.sd.modules.leaderboard.speed;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.leaderboard.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sd.modules.common.adapter.CommonItemDecoration;
import com.sd.modules.common.base.SelfBaseDialog;
import com.sd.modules.common.base.dialog.RankDescriptionDialog;
import com.sd.modules.common.base.fragment.BaseListFragment;

import app.util.AppUtils;

import app.common.util.ClickGuard;

import com.dalvenix.core.ui.mvp.BasePresenter;

import game.order.delete.DeleteGameOrderPresenter;
import game.order.delete.DeleteGameOrderView;
import game.order.delete.SpeedPassTimeRanksJob;

import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.proto.CountdownList;
import app.proto.GameValuePair;
import app.proto.GameInfo2;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;

public final class SpeedFragment extends BaseListFragment implements DeleteGameOrderView {

    public SpeedFragment() {
        speedAdapter = new SpeedAdapter();
        // The default is mode 4, so the first load and the first showOrders use the countdown
        // mode.
        rankType = 4;
    }

    public SpeedAdapter speedAdapter;
    public int rankType;
    /**
     * Only one timer is held at a time. Each showOrders in mode 4 replaces it.
     */
    public CountDownTimer countDownTimer;

    @Override
    public int getContentViewId() {
        return R.layout.leader_board_fragment_speed;
    }

    @Override
    public RecyclerView.ItemDecoration itemDivider() {
        return new CommonItemDecoration(0, AppUtils.dp2px(getActivity(), 20.0F));
    }

    @Override
    public BasePresenter createPresenter() {
        return new DeleteGameOrderPresenter();
    }

    @Override
    public void loadData(int start, int page) {
        DeleteGameOrderPresenter presenter = (DeleteGameOrderPresenter) this.mPresenter;
        if (presenter != null) {
            // rankType is copied into a local, so the lambda uses the mode as it was when the load
            // started, not a later change.
            int type = rankType;
            presenter.launch((scope, continuation) -> new SpeedPassTimeRanksJob(presenter, type, page, start).run(continuation));
        }
    }

    @Override
    public void onOrderDeleted() {
        // A deleted order triggers a full reload from the first page.
        getListItemHelper().reload();
    }

    @Override
    public void showError(String message) {
        getListItemHelper().finishLoading();
    }

    @Override
    public void showOrders(CountdownList countdownList) {
        GameValuePair[] values = countdownList.values;
        // The check throws if values is null.
        Intrinsics.checkExpressionValueIsNotNull(values, "result.values");
        updateData(values);
        // In mode 3 no timer is created and any existing one is left as it is.
        if (rankType == 4) {
            CountDownTimer oldTimer = countDownTimer;
            if (oldTimer != null) {
                // Cancelling first stops two timers from writing into the same text view.
                oldTimer.cancel();
            }
            // For example, a beforeEndSecs of 90 gives 90000 ms, ticking once each second.
            CountDownTimer timer = new CountDownTimer(countdownList.beforeEndSecs * 1000, 1000L) {
                @Override
                public void onFinish() {
                    TextView textView = (TextView) _$_findCachedViewById(R.id.vTimeTv);
                    if (textView != null) {
                        textView.setText("活动已结束");
                        // The mode is checked again here because the user may have switched to
                        // mode 3 while the timer ran, and then no reload is posted.
                        if (rankType == 4) {
                            textView.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    // Runs 2000 ms after the finish text is shown, through a
                                    // Runnable posted on the text view.
                                    getListItemHelper().reload();
                                }
                            }, 2000);
                        }
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    String text;
                    TextView textView = (TextView) SpeedFragment.this._$_findCachedViewById(R.id.vTimeTv);
                    if (textView != null) {
                        // Worked example: 90061000 ms gives 90061 s. Minutes are 1501 % 60 = 1,
                        // total hours are 25 and 25 % 24 = 1, days are 3752 / 3600 = 1, and
                        // seconds are 90061 % 60 = 1, which formats as 01, 01, 01, 01.
                        long totalSeconds = millisUntilFinished / 1000;
                        // Under 1000 ms remaining, totalSeconds is 0 and the short text without
                        // days or hours is shown.
                        if (totalSeconds <= 0) {
                            text = "00分00秒";
                        } else {
                            long secondsPerMinute = (long) 60;
                            long minutes = (totalSeconds / secondsPerMinute) % secondsPerMinute;
                            long totalHours = totalSeconds / ((long) 3600);
                            long hoursPerDay = (long) 24;
                            long hours = totalHours % hoursPerDay;
                            // Dividing by 24 and then by 3600 in integer steps gives the same
                            // result as dividing totalSeconds by 86400.
                            long days = (totalSeconds / hoursPerDay) / ((long) 3600);
                            Locale locale = Locale.CANADA;
                            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.CANADA");
                            Object[] args = {Long.valueOf(days), Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(totalSeconds % secondsPerMinute)};
                            // %02d pads each part to two digits. Days past 99 print as three
                            // digits.
                            text = String.format(locale, "%02d天%02d时%02d分%02d秒", args);
                        }
                        textView.setText(text);
                    }
                }
            };
            timer.start();
            this.countDownTimer = timer;
        }
    }

    @Override
    public void setListener() {
        ((TextView) _$_findCachedViewById(R.id.vBoardHelp)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // ignore repeated clicks within 600 ms
                long now = System.currentTimeMillis();
                // This uses the same static lastClickTime as the other click handlers, so a recent
                // click elsewhere also blocks this one.
                boolean tooFast = now - ClickGuard.lastClickTime < 600;
                ClickGuard.lastClickTime = now;
                if (!tooFast) {
                    SelfBaseDialog rankDescriptionDialog = new RankDescriptionDialog();
                    FragmentActivity activity = getActivity();
                    rankDescriptionDialog.show(activity != null ? activity.getSupportFragmentManager() : null, "");
                }
            }
        });
        speedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                GameInfo2 game;
                if (baseQuickAdapter == null) {
                    Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
                    throw null;
                } else if (view == null) {
                    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                    throw null;
                } else {
                    // ignore repeated clicks within 600 ms
                    long now = System.currentTimeMillis();
                    boolean tooFast = now - ClickGuard.lastClickTime < 600;
                    ClickGuard.lastClickTime = now;
                    if (!tooFast) {
                        // The event id reported depends on the current mode.
                        if (rankType == 4) {
                            SpeedFragment.this.reportEvent("v070_RankingList_ActivityRank_Game_click");
                        } else {
                            SpeedFragment.this.reportEvent("v070_RankingList_PermanentRank_Game_click");
                        }
                        // The item is cast to GameValuePair, and a row whose game is null does not
                        // navigate.
                        GameValuePair gameValuePair = (GameValuePair) speedAdapter.getItem(position);
                        if ((game = gameValuePair.game) != null) {
                            Postcard request = ARouter.getInstance().build("/game/detail");
                            // greenChannel makes this navigation skip ARouter's interceptors.
                            request.greenChannel();
                            request.getExtras().putLong("gameId", game.gameId);
                            request.navigation();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CountDownTimer timer = this.countDownTimer;
        // Cancelling keeps onTick and onFinish from running after the view is gone.
        if (timer != null) {
            timer.cancel();
        }
        _$_clearFindViewByIdCache();
    }

    @Override
    public void setView() {
        ((RadioGroup) _$_findCachedViewById(R.id.radioGroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton radioButton = (RadioButton) SpeedFragment.this._$_findCachedViewById(R.id.rbPlay);
                Intrinsics.checkExpressionValueIsNotNull(radioButton, "rbPlay");
                // Only rbPlay selects mode 4. Any other checked id selects mode 3 and hides the
                // countdown row.
                if (checkedId == radioButton.getId()) {
                    LinearLayout linearLayout = (LinearLayout) SpeedFragment.this._$_findCachedViewById(R.id.vLinLayout);
                    Intrinsics.checkExpressionValueIsNotNull(linearLayout, "vLinLayout");
                    linearLayout.setVisibility(View.VISIBLE);
                    rankType = 4;
                } else {
                    rankType = 3;
                    LinearLayout linearLayout = (LinearLayout) SpeedFragment.this._$_findCachedViewById(R.id.vLinLayout);
                    Intrinsics.checkExpressionValueIsNotNull(linearLayout, "vLinLayout");
                    linearLayout.setVisibility(View.GONE);
                }
                // Every mode change reloads the list from the start with the new rankType.
                getListItemHelper().reload();
            }
        });
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.rlBoard);
        Intrinsics.checkExpressionValueIsNotNull(smartRefreshLayout, "rlBoard");
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.vSpeedRcy);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "vSpeedRcy");
        initListItemHelper(smartRefreshLayout, recyclerView, speedAdapter, 20);
        // The empty layout is shown whenever the adapter has no rows.
        speedAdapter.setEmptyView(R.layout.leader_board_rank_empty_view);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager(Context context) {
        // Vertical linear layout for the ranking list.
        return new LinearLayoutManager(context);
    }

    public HashMap viewCache;

    /**
     * On a cache miss the view is found from the root and stored, including a null result. Returns
     * null while the fragment has no view, which the timer callbacks check for.
     */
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
}
