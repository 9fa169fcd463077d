/*
 * Shows a game's leaderboard inside the game detail screen: a ranked list, the current user's own
 * row, and a countdown for one board type. onCreate takes the GameDetail from the host activity,
 * and setView then picks the board type from its rank filters, wires the list and calls
 * loadLeaderBoard, which asks the presenter to fetch ranks. showGameInfo, the GameDetailView
 * callback, renders a result into the adapter and the "me" row. The rankType field is shared
 * state: setView and the radio group write it, and both the request and showGameInfo read it.
 * Views come from a per-view cache that onDestroyView clears, and the countdown timer is replaced
 * on each result and cancelled in onDestroy.
 */
package com.sd.modules.game.ui.game_detail;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sd.modules.common.base.BaseMvpFragment;
import com.sd.modules.common.base.LoginNavigationCallbackImpl;
import com.sd.modules.common.base.SelfBaseDialog;
import com.sd.modules.common.base.dialog.RankDescriptionDialog;
import com.sd.modules.game.R;

import app.util.AppUtils;
import app.ui.gamedetail.PassTimeRanksFetcher;
import app.ui.gamedetail.GameDetailBoardPresenter;
import app.ui.gamedetail.GameDetailView;
import app.ui.gamedetail.SpeedBoardCountDownTimer;
import app.ui.gamedetail.GameDetailHolder;
import app.image.ProxyImageLoader;
import app.common.util.ClickGuard;
import app.route.RouteUrls;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import app.proto.CurrentUserInfo;
import app.proto.RankValue;
import app.proto.RankFilter;
import app.proto.UserInfo;
import app.proto.UserDataResponse;
import app.proto.GameInfo2;
import app.proto.GameDetail;

public final class GameDetailSpeedBoardFragment extends BaseMvpFragment implements GameDetailView {

    /**
     * Replaced on every type-4 result and cancelled in onDestroy, so no more than one countdown
     * runs for this fragment at a time.
     */
    public CountDownTimer countDownTimer;
    public GameDetail gameDetail;
    /**
     * Board type sent with each request: 3 by default, 4 when the game offers a dateType 4 filter
     * or the rbPlay button is checked; only type 4 shows the countdown.
     */
    public int rankType = 3;
    /**
     * Maps view ids to looked-up views; created lazily by _$_findCachedViewById.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle instanceState) {
        super.onCreate(instanceState);
        // The cast requires the fragment to be hosted by GameDetailActivity; any other host
        // activity makes it throw ClassCastException.
        GameDetailActivity activity = (GameDetailActivity) getActivity();
        if (activity != null && activity.vGameDetail != null) {
            this.gameDetail = activity.vGameDetail;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (this.countDownTimer != null) {
            // Stops the timer so it no longer ticks against a destroyed fragment.
            this.countDownTimer.cancel();
        }

        this.countDownTimer = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.viewCache != null) {
            // Cached views belong to the old view hierarchy, so clearing them keeps a recreated
            // view from reusing them.
            this.viewCache.clear();
        }
    }

    public GameBoardAdapter adapter = new GameBoardAdapter();


    @Override
    public int getContentViewId() {
        return R.layout.game_fragment_leader_board;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showGameInfo(CurrentUserInfo result) {
        long remainTimeOfSeconds = result.beforeEndSecs;
        if (this.rankType == 4) {
            LinearLayout countDownLayout = (LinearLayout) this._$_findCachedViewById(R.id.vCountDownTimeLayout);
            countDownLayout.setVisibility(View.VISIBLE);
            // Cancels the previous countdown before a new one starts, so reloading the board does
            // not leave two timers running.
            if (this.countDownTimer != null) {
                this.countDownTimer.cancel();
            }

            // Duration is given in milliseconds with a one-second tick, e.g. 90 seconds left gives
            // 90000 ms.
            this.countDownTimer = (CountDownTimer) (new SpeedBoardCountDownTimer(this, remainTimeOfSeconds, remainTimeOfSeconds * (long) 1000, 1000L)).start();
        } else {
            LinearLayout countDownLayout = (LinearLayout) this._$_findCachedViewById(R.id.vCountDownTimeLayout);
            countDownLayout.setVisibility(View.GONE);
        }

        // With no entries, the list and the "me" row are both hidden and only the empty text
        // shows.
        if (result.values.length == 0) {
            TextView emptyView = (TextView) this._$_findCachedViewById(R.id.tvEmpty);
            emptyView.setVisibility(View.VISIBLE);
            ConstraintLayout layout = (ConstraintLayout) this._$_findCachedViewById(R.id.vLayout);
            layout.setVisibility(View.GONE);
            layout = (ConstraintLayout) this._$_findCachedViewById(R.id.vBoardMeLayout);
            layout.setVisibility(View.GONE);
        } else {
            TextView emptyView = (TextView) this._$_findCachedViewById(R.id.tvEmpty);
            emptyView.setVisibility(View.GONE);
            ConstraintLayout layout = (ConstraintLayout) this._$_findCachedViewById(R.id.vLayout);
            layout.setVisibility(View.VISIBLE);
            ArrayList<GameDetailHolder> listGame = new ArrayList();
            UserDataResponse[] values = result.values;

            // Flattens the result: each user in a response becomes its own row sharing that
            // response's value, so a response with two users gives two rows.
            for (UserDataResponse userDataValue : values) {
                UserInfo[] users = userDataValue.user;

                for (UserInfo user : users) {
                    GameDetailHolder holder = new GameDetailHolder();
                    holder.summary = user;
                    holder.comments = userDataValue.value;
                    listGame.add(holder);
                }
            }

            this.adapter.setList(listGame);
            ConstraintLayout meLayout = (ConstraintLayout) this._$_findCachedViewById(R.id.vBoardMeLayout);
            meLayout.setVisibility(result.currentUser == null ? View.GONE : View.VISIBLE);
            UserDataResponse currentUser = result.currentUser;
            if (currentUser != null) {
                UserInfo[] currentUsers = currentUser.user;
                if (currentUsers != null) {
                    // Only the first user of the current entry is shown; an empty array leaves the
                    // name and avatar as they were.
                    UserInfo user = currentUsers.length > 0 ? currentUsers[0] : null;
                    if (user != null) {
                        TextView nickNameView = (TextView) this._$_findCachedViewById(R.id.vBoardMyNickName);
                        nickNameView.setText(user.nickname);
                        ProxyImageLoader imageLoader = ProxyImageLoader.INSTANCE;
                        ImageView iconView = (ImageView) this._$_findCachedViewById(R.id.vBoardIcon);
                        imageLoader.loadAvatar(iconView, user.avatar);
                    }
                }

                // Rank and time start hidden and are shown again only when the current entry
                // carries a value.
                TextView rankTimeView = (TextView) this._$_findCachedViewById(R.id.vBoardMyRankTime);
                rankTimeView.setVisibility(View.GONE);
                TextView rankView = (TextView) this._$_findCachedViewById(R.id.vBoardMyRank);
                rankView.setVisibility(View.GONE);
                RankValue rankValue = currentUser.value;
                if (rankValue != null) {
                    TextView myRankTimeView = (TextView) this._$_findCachedViewById(R.id.vBoardMyRankTime);
                    myRankTimeView.setVisibility(View.VISIBLE);
                    TextView myRankView = (TextView) this._$_findCachedViewById(R.id.vBoardMyRank);
                    myRankView.setVisibility(View.VISIBLE);
                    myRankView = (TextView) this._$_findCachedViewById(R.id.vBoardMyRankTime);
                    String rankTime;
                    // Non-positive values show a fixed zero time instead of being formatted.
                    if (rankValue.value <= 0L) {
                        rankTime = "00:00.000";
                    } else {
                        // The value is in milliseconds, e.g. 83456 gives 83 s, 1 min, 23 s left
                        // over and 456 ms, formatted as "01:23:456".
                        long seconds = rankValue.value / (long) 1000;
                        long minutes = seconds / 60;
                        rankTime = String.format(Locale.CANADA, "%02d:%02d:%03d", Arrays.copyOf(new Object[]{minutes, seconds % (long) 60, rankValue.value % (long) 1000}, 3));
                    }

                    // myRankView points at vBoardMyRankTime here, so the time text goes to the
                    // time view.
                    myRankView.setText((CharSequence) rankTime);
                    // Now points at vBoardMyRank, which receives the rank number.
                    myRankTimeView = (TextView) this._$_findCachedViewById(R.id.vBoardMyRank);
                    myRankTimeView.setText((CharSequence) (rankValue.rank + "名"));
                }
            }

        }
    }

    @Override
    public BasePresenter createPresenter() {
        return (BasePresenter) (new GameDetailBoardPresenter());
    }

    public final void loadLeaderBoard() {
        long gameId;
        GameInfo2 gameInfo;
        if (this.gameDetail != null && (gameInfo = this.gameDetail.gameInfo) != null) {
            gameId = gameInfo.gameId;
        } else {
            // With no game info the request is still sent, with id 0.
            gameId = 0L;
        }

        long appId = gameId;
        GameDetailBoardPresenter presenter = (GameDetailBoardPresenter) this.mPresenter;
        if (presenter != null) {
            // Copies rankType and the id into locals so the request uses the values current at
            // this call, even if the radio group changes them before it runs.
            int rankType = this.rankType;
            presenter.launch((scope, continuation) -> new PassTimeRanksFetcher(presenter, rankType, appId, 50, 1).fetch(continuation));
        }

    }

    @Override
    public void setView() {
        // Without a game detail nothing is set up: no list adapter, no filters and no request.
        if (this.gameDetail != null) {
            GameDetail detail = this.gameDetail;
            if (detail.rankInfos != null) {
                RankFilter[] rankInfos = detail.rankInfos;
                int count = rankInfos.length;

                for (int index = 0; index < count; ++index) {
                    RankFilter rankFilter = rankInfos[index];
                    // Any filter with dateType 4 enables the type selector and help icon and
                    // switches the board to type 4 before the first load.
                    if (rankFilter.dateType == 4) {
                        RadioGroup radioGroup = (RadioGroup) this._$_findCachedViewById(R.id.radioGroup);
                        radioGroup.setVisibility(View.VISIBLE);
                        ImageView helpView = (ImageView) this._$_findCachedViewById(R.id.vBoardHelp);
                        helpView.setVisibility(View.VISIBLE);
                        this.rankType = 4;
                    }
                }
            }

            if (detail.bgColor != null && detail.bgColor.length() > 0) {
                ConstraintLayout fragmentLayout = (ConstraintLayout) this._$_findCachedViewById(R.id.vFragmentLayout);
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                int color = Color.parseColor(detail.bgColor);
                fragmentLayout.setBackgroundColor(color);
            }

            RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.vBoardRcy);
            if (recyclerView != null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(this.adapter);
            }

            // Runs after rankType is settled above, so the first request uses the chosen type.
            this.loadLeaderBoard();
        }
    }

    @Override
    public void setListener() {
        ImageView helpView = (ImageView) this._$_findCachedViewById(R.id.vBoardHelp);
        helpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SelfBaseDialog dialog = new RankDescriptionDialog();
                FragmentActivity activity = GameDetailSpeedBoardFragment.this.getActivity();
                // The dialog gets a null manager when the fragment is no longer attached to an
                // activity.
                dialog.show(activity != null ? activity.getSupportFragmentManager() : null, "");
            }
        });
        RadioGroup radioGroup = (RadioGroup) this._$_findCachedViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only rbPlay selects type 4; any other checked button falls back to 3, and each
                // change reloads the board.
                GameDetailSpeedBoardFragment.this.rankType = checkedId == ((RadioButton) GameDetailSpeedBoardFragment.this._$_findCachedViewById(R.id.rbPlay)).getId() ? 4 : 3;
                GameDetailSpeedBoardFragment.this.loadLeaderBoard();
            }
        });
        GameBoardAdapter boardAdapter = this.adapter;
        boardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View itemView, int position) {
                FragmentActivity act = GameDetailSpeedBoardFragment.this.getActivity();
                if (act != null) {
                    // ignore clicks that follow the previous one within 600 ms
                    long currentTimeMillis = System.currentTimeMillis();
                    boolean tooFast = currentTimeMillis - ClickGuard.lastClickTime < 600;
                    // The time is stored even when the click is rejected, so rapid repeated taps
                    // keep being ignored; ClickGuard.lastClickTime is static, so both click
                    // handlers here share one window.
                    ClickGuard.lastClickTime = currentTimeMillis;
                    if (!tooFast) {
                        GameDetailHolder holder = (GameDetailHolder) GameDetailSpeedBoardFragment.this.adapter.getItem(position);
                        UserInfo user = holder.summary;
                        if (user != null) {
                            long userId = user.userId;
                            Postcard postcard = ARouter.getInstance().build("/web/path");
                            // The user id is appended to the base URL to open that user's page in
                            // the web route.
                            String url = RouteUrls.mine + userId;
                            postcard.getExtras().putString("webview_url", url);
                            postcard.navigation(act, new LoginNavigationCallbackImpl(act));
                        }
                    }
                }
            }
        });
        ConstraintLayout meLayout = (ConstraintLayout) this._$_findCachedViewById(R.id.vBoardMeLayout);
        meLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentActivity act = GameDetailSpeedBoardFragment.this.getActivity();
                if (act != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    boolean tooFast = currentTimeMillis - ClickGuard.lastClickTime < 600;
                    ClickGuard.lastClickTime = currentTimeMillis;
                    if (!tooFast) {
                        Postcard postcard = ARouter.getInstance().build("/web/path");
                        // The own-profile row opens the base URL with no user id appended.
                        String url = RouteUrls.mine;
                        postcard.getExtras().putString("webview_url", url);
                        postcard.navigation(act, new LoginNavigationCallbackImpl(act));
                    }
                }
            }
        });
    }

    /**
     * Returns the view for an id, looking it up once per view hierarchy and reusing it afterwards;
     * returns null before the view exists, and callers here dereference the result directly, so
     * they must run after the view is created.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A missing id is stored as null, so later calls look it up again instead of using a
            // cached result.
            this.viewCache.put(id, view);
        }
        return view;
    }
}
