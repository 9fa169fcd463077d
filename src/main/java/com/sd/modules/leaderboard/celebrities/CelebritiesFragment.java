/*
 * Shows the celebrities ranking as a paged, pull-to-refresh list, plus a pinned row for the
 * current user. BaseListFragment drives paging by calling loadData, which launches
 * LoadRankingsBlock on the presenter's main scope. Results arrive through the LeaderBoardView
 * callbacks showOrder and showError. showOrder turns each UserRank into an OrderDetail for
 * CelebritiesAdapter and, on the first page, fills or hides the own-rank row. Tapping a list row
 * or the own row opens a web page through ARouter, and both taps share one ClickGuard timestamp.
 */
package com.sd.modules.leaderboard.celebrities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.leaderboard.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sd.modules.common.base.LoginNavigationCallbackImpl;
import com.sd.modules.common.base.fragment.BaseListFragment;
import com.sd.modules.common.widget.AvatarImageView;

import app.common.util.ClickGuard;
import app.common.util.MedalViewUtils;
import app.common.util.ScoreFormatter;
import app.proto.RankingList;
import app.proto.UserInfo;
import app.proto.UserRank;
import app.route.RouteUrls;
import app.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import leaderboard.model.OrderDetail;
import leaderboard.presenter.LeaderBoardPresenter;
import leaderboard.presenter.LeaderBoardView;
import leaderboard.presenter.LoadRankingsBlock;

import java.util.ArrayList;
import java.util.HashMap;

public final class CelebritiesFragment extends BaseListFragment implements LeaderBoardView {
    /**
     * Created with the fragment rather than with its view, so the same adapter is passed to
     * initListItemHelper each time setView runs.
     */
    public CelebritiesAdapter adapter = new CelebritiesAdapter();
    /**
     * Lazily built map from view id to view, cleared from onDestroyView.
     */
    public HashMap viewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new LeaderBoardPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.leader_board_fragment_celebrities;
    }

    @Override
    public void loadData(int page, int pageSize) {
        // mPresenter comes from createPresenter. If it is null, the load request is dropped
        // without any callback.
        LeaderBoardPresenter leaderBoardPresenter = (LeaderBoardPresenter) this.mPresenter;
        if (leaderBoardPresenter != null) {
            // page and pageSize are passed on unchanged, and pageSize is the 20 given to
            // initListItemHelper in setView.
            kotlinx.coroutines.BuildersKt.launch(leaderBoardPresenter.getMainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new LoadRankingsBlock(leaderBoardPresenter, page, pageSize).run(continuation));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh is delegated to the list helper built in setView, so that helper must
        // exist before a refresh can run.
        getListItemHelper().reload();
    }

    @Override // com.sd.modules.common.base.fragment.BaseListFragment
    public void setView() {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.rlBoard);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.vCommonRcy);
        // The 20 here is the page size that later reaches loadData.
        initListItemHelper(smartRefreshLayout, recyclerView, this.adapter, 20);
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Ignore clicks that follow the previous one within 600 ms
                long now = System.currentTimeMillis();
                // ClickGuard.lastClickTime is static and shared with the own-row listener, so a
                // tap on either target counts toward the same window. The time is stored even for
                // rejected taps, so taps at 0, 500 and 1000 ms let only the first one through,
                // because each gap is 500 ms, which is under 600.
                boolean tooFast = now - ClickGuard.lastClickTime < 600;
                ClickGuard.lastClickTime = now;
                if (!tooFast) {
                    FragmentActivity activity = CelebritiesFragment.this.getActivity();
                    if (activity != null) {
                        // Rows whose OrderDetail has no user do nothing when tapped.
                        UserInfo userInfo = ((OrderDetail) CelebritiesFragment.this.adapter.getItem(position)).detail;
                        if (userInfo != null) {
                            // The user's id is appended to RouteUrls.mine to build the page URL.
                            // The activity is passed both as the navigation context and to the
                            // login callback.
                            ARouter.getInstance().build("/web/path").withString("webview_url", RouteUrls.mine + userInfo.userId).navigation(activity, new LoginNavigationCallbackImpl(activity));
                        }
                    }
                }
            }
        });
        ((ConstraintLayout) _$_findCachedViewById(R.id.vLayoutMe)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Ignore clicks that follow the previous one within 600 ms
                long now = System.currentTimeMillis();
                boolean tooFast = now - ClickGuard.lastClickTime < 600;
                ClickGuard.lastClickTime = now;
                if (!tooFast) {
                    FragmentActivity activity = CelebritiesFragment.this.getActivity();
                    if (activity != null) {
                        // The own row opens RouteUrls.mine with no user id appended.
                        ARouter.getInstance().build("/web/path").withString("webview_url", RouteUrls.mine).navigation(activity, new LoginNavigationCallbackImpl(activity));
                    }
                }
            }
        });
    }

    @Override
    public void showError(String message) {
        // On error only the loading state is ended. The rows already shown and the own-rank row
        // stay as they are.
        getListItemHelper().finishLoading();
    }

    @Override // leaderboard.presenter.LeaderBoardView
    public void showOrder(int page, RankingList rankingList) {
        // An empty result skips updateData, but a first-page result is still used below to fill or
        // hide the own-rank row.
        if (!(rankingList.rankings.length == 0)) {
            ArrayList details = new ArrayList();
            for (UserRank userRank : rankingList.rankings) {
                OrderDetail orderDetail = new OrderDetail();
                // This mapping is what CelebritiesAdapter reads: gameId holds the rank, orderId
                // the ranking value and detail the user.
                orderDetail.gameId = Integer.valueOf(userRank.rank);
                orderDetail.orderId = Integer.valueOf(userRank.value);
                orderDetail.detail = userRank.user;
                details.add(orderDetail);
            }
            updateData(details);
        }
        // Only the first page (page <= 1) touches the own-rank row, so loading later pages never
        // changes it.
        if (page <= 1) {
            UserRank ownRank = rankingList.current;
            if (ownRank != null) {
                ConstraintLayout meLayout = (ConstraintLayout) _$_findCachedViewById(R.id.vLayoutMe);
                meLayout.setVisibility(View.VISIBLE);
                TextView timeView = (TextView) _$_findCachedViewById(R.id.tvTime);
                // Uses the same duration format as the list rows, so the user's own value lines up
                // with theirs.
                timeView.setText(ScoreFormatter.formatDuration(ownRank.value));
                UserInfo userInfo = ownRank.user;
                if (userInfo != null) {
                    AvatarImageView avatarImageView = (AvatarImageView) _$_findCachedViewById(R.id.ivAvatar);
                    avatarImageView.bindUser(userInfo);
                    TextView nameView = (TextView) _$_findCachedViewById(R.id.tvName);
                    nameView.setText(userInfo.nickname);
                    ImageView medalView = (ImageView) _$_findCachedViewById(R.id.ivMedal);
                    MedalViewUtils.showMedal(medalView, userInfo.medalIcon);
                }
                // Ranks above 3 show as text: rank 7, for example, shows "7" and hides the badge.
                // Any rank of 3 or below takes the badge branch.
                if (ownRank.rank > 3) {
                    TextView rankText = (TextView) _$_findCachedViewById(R.id.tvRank);
                    rankText.setVisibility(View.VISIBLE);
                    ImageView rankImage = (ImageView) _$_findCachedViewById(R.id.ivRank);
                    rankImage.setVisibility(View.GONE);
                    rankText.setText(String.valueOf(ownRank.rank));
                    return;
                }
                ImageView rankImage = (ImageView) _$_findCachedViewById(R.id.ivRank);
                rankImage.setVisibility(View.VISIBLE);
                TextView rankText = (TextView) _$_findCachedViewById(R.id.tvRank);
                rankText.setVisibility(View.GONE);
                // Rank 1 picks the first-place badge, 2 the second and 3 the third. Any other
                // value reaching here sets resource 0.
                rankImage.setImageResource(ownRank.rank != 1 ? ownRank.rank != 2 ? ownRank.rank != 3 ? 0 : com.sd.modules.common.R.drawable.home_ic_board_third : com.sd.modules.common.R.drawable.home_ic_board_second : com.sd.modules.common.R.drawable.home_ic_board_first);
                return;
            }
            // A first-page result with no current-user entry hides the own-rank row.
            ConstraintLayout meLayout = (ConstraintLayout) _$_findCachedViewById(R.id.vLayoutMe);
            meLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View root = getView();
        if (root == null) {
            return null;
        }
        View found = root.findViewById(id);
        this.viewCache.put(Integer.valueOf(id), found);
        return found;
    }
}
