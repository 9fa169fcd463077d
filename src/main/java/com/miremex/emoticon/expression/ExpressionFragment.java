/*
 * Shows an emoticon picker: a horizontal strip of emoticon groups above a four-column grid of the
 * selected group's icons, with a lock panel or a membership panel over the grid. Arguments set by
 * newInstance supply two background colours and a source tag; onAttach reads them before setView
 * parses the colours. setView wires both lists and asks the presenter for the user's assets (only
 * when logged in) and for the emoticon list. showFeed stores wealth from an AssetInfo, and
 * showStatus fills the lists from an InfoListResponse. ExpressionItemClickListener reads and
 * writes this fragment's public fields to handle taps, and the fragment registers through
 * CoreUtils from onCreate to onDestroy around its @Subscribe handlers.
 */
package com.miremex.emoticon.expression;

import app.service.ServiceLocator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import app.util.AppUtils;
import com.miremex.emoticon.R;
import app.placeholder.Placeholder;
import app.emoticon.ExpressionEmoticonMsg;
import app.emoticon.ExpressionFetchSelfAssets;
import app.emoticon.ExpressionPresenter;
import app.emoticon.ExpressionView;
import com.sd.modules.common.adapter.CommonItemDecoration;
import com.sd.modules.common.base.BaseMvpFragment;
import com.sd.modules.common.base.LoginNavigationCallbackImpl;
import com.sd.modules.common.base.bean.LockResultBean;
import com.sd.modules.common.base.dialog.UnLockDialog;
import app.route.RouteUrls;
import app.common.util.ClickGuard;
import app.common.util.EmoticonCache;
import app.storage.MmkvStore;
import app.user.UserService;
import app.core.CoreUtils;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.proto.AssetInfo;
import app.proto.EmoticonInfo;
import app.proto.EmptyNotice2;
import app.proto.InfoListResponse;
import app.proto.MessageData;
import app.proto.SquareInfo;

public final class ExpressionFragment extends BaseMvpFragment implements ExpressionView {
    public HashMap _$_findViewCache;
    public ExpressionIconAdapter iconAdapter = new ExpressionIconAdapter();
    public ExpressionContentAdapter contentAdapter = new ExpressionContentAdapter();
    /**
     * Empty until onAttach reads the arguments; setView passes this and tabColor to
     * Color.parseColor, so callers must supply colour strings it accepts, such as "#130814".
     */
    public String expressionColor = "";
    public String tabColor = "";
    /**
     * Set when a tap starts a send; a tap during cooldown shows the toast only while this is true
     * and then clears it, so several taps in one cooldown give one toast.
     */
    public boolean sending;
    /**
     * Built lazily by the click listener and reused; it is started again on every accepted send.
     */
    public CountDownTimer cooldownTimer;
    /**
     * This class only reads this flag; while it is true, the click listener rejects icon taps.
     */
    public boolean cooling;
    /**
     * Id of the selected group, set by showStatus and by group taps, and passed to the unlock
     * dialog.
     */
    public long selectedEmoticonId;
    /**
     * Price of the group last shown by showUnlockInfo.
     */
    public long unlockPrice;
    /**
     * Stays 0 until showFeed runs, which happens only after a logged-in asset fetch.
     */
    public long userWealth;
    /**
     * Reused for every square send; each icon tap replaces its comMsg.
     */
    public SquareInfo sendMessage = new SquareInfo();
    /**
     * With no send listener, 3 sends the message to the square, 2 sends a complaints message, and
     * any other value sends nothing.
     */
    public int sendType = 3;
    public String source;
    /**
     * When set, icon taps hand the ids to this listener instead of sending through the presenter;
     * onDestroy clears it.
     */
    public ExpressionSendListener sendListener;

    /**
     * The argument keys must match the ones onAttach reads back.
     */
    public static ExpressionFragment newInstance(String expressionColor, String tabColor, String from) {
        ExpressionFragment fragment = new ExpressionFragment();

        Bundle args = new Bundle();
        args.putString("game_expression_color", expressionColor);
        args.putString("game_tab_color", tabColor);
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.expression_fragment;
    }

    @Override
    public void setListener() {
        // Kind 0 handles group taps in the strip and kind 1 handles icon taps in the grid.
        iconAdapter.setOnItemClickListener(new ExpressionItemClickListener(0, this));

        contentAdapter.setOnItemClickListener(new ExpressionItemClickListener(1, this));

        ((TextView) _$_findCachedViewById(R.id.vCommonOpenTv)).setOnClickListener(v -> {
            // ClickGuard's time is shared: taps at 1,000 ms and then 1,400 ms differ by less than
            // 600 ms, so the second tap is dropped but its time is still stored, and steady fast
            // tapping keeps being dropped.
            long currentTimeMillis = System.currentTimeMillis();
            boolean tooFast = currentTimeMillis - ClickGuard.lastClickTime < 600;
            ClickGuard.lastClickTime = currentTimeMillis;
            if (tooFast) {
                return;
            }
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Postcard postcard = ARouter.getInstance().build("/web/path");
                // The current-time query parameter makes each opened URL different from the last
                // one.
                String uri = RouteUrls.vipManage + "?w=" + System.currentTimeMillis();

                postcard.getExtras().putString("webview_url", uri);

                postcard.getExtras().putString("webview_title_bg_color", "#130814");

                postcard.getExtras().putString("webview_title_color", "#ffffff");

                postcard.getExtras().putString("webview_title", "开通会员");

                postcard.navigation(activity, new LoginNavigationCallbackImpl(activity));
            }

//            开通会员埋点
            String reportName = null;
            // Only the three known sources are reported; a null or other source skips reporting,
            // and reporting runs even when there is no activity.
            if (source != null) {
                switch (source) {
                    case "room_square":
                        reportName = "v070_MultiplayerRoom_MarsSquare_OpenMembership_click";
                        break;
                    case "mame_square":
                        reportName = "v070_MameSimulator_MarsSquare_OpenMembership_click";
                        break;
                    case "chat":
                        reportName = "v070_PrivateChat_OpenMembership_click";
                        break;
                }
            }
            if (reportName != null) {
                reportEvent(reportName);
            }
        });

        ((TextView) _$_findCachedViewById(R.id.vCommonUnClockTv)).setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                    // Passes whatever showFeed and showUnlockInfo last stored, so wealth is 0 if
                    // assets have not arrived.
                    UnLockDialog.Builder.Companion.buildByParams(activity, userWealth, unlockPrice, selectedEmoticonId, 2);
            }
        });

    }

    @Override
    public void setView() {
        RecyclerView iconRecyclerView = (RecyclerView) _$_findCachedViewById(R.id.vCommonIconType);
        if (iconRecyclerView != null) {
            iconRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            // 10 dp gap between group icons in the strip.
            iconRecyclerView.addItemDecoration(new CommonItemDecoration(AppUtils.dp2px(getContext(), 10.0f), 0));
            iconRecyclerView.setAdapter(iconAdapter);
        }

        RecyclerView contentRecyclerView = (RecyclerView) _$_findCachedViewById(R.id.vCommonIconContent);
        if (contentRecyclerView != null) {
            // Four columns with a 16 dp gap both ways.
            contentRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            contentRecyclerView.addItemDecoration(new CommonItemDecoration(
                    AppUtils.dp2px(getContext(), 16.0f),
                    AppUtils.dp2px(getContext(), 16.0f)
            ));
            contentRecyclerView.setAdapter(contentAdapter);
        }

        ((FrameLayout) _$_findCachedViewById(R.id.vFragment)).setBackgroundColor(Color.parseColor(expressionColor));
        ((RecyclerView) _$_findCachedViewById(R.id.vCommonIconType)).setBackgroundColor(Color.parseColor(tabColor));

        // The asset fetch needs a login; the emoticon list request below runs either way.
        if (ServiceLocator.getService(UserService.class)
                .isLogin()) {
            ExpressionPresenter selfAssets = (ExpressionPresenter) mPresenter;
            if (selfAssets != null) {
                // Each launch builds a new request object bound to the presenter and runs it
                // inside the presenter's coroutine scope.
                selfAssets.launch((scope, continuation) -> new ExpressionFetchSelfAssets(selfAssets).fetchSelfAssets(continuation));
            }
        }

        ExpressionPresenter emoticonMsg = (ExpressionPresenter) mPresenter;
        if (emoticonMsg != null) {
            emoticonMsg.launch((scope, continuation) -> new ExpressionEmoticonMsg(emoticonMsg, 0L).getEmoticonMsg(continuation));
        }

    }

    @Override
    public BasePresenter createPresenter() {
        return new ExpressionPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        String queryBackgroundColor;
        // Missing arguments leave both colours empty and source null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            queryBackgroundColor = arguments.getString("game_expression_color");
            this.expressionColor = queryBackgroundColor == null ? "" : queryBackgroundColor;

            queryBackgroundColor = arguments.getString("game_tab_color");
            this.tabColor = queryBackgroundColor == null ? "" : queryBackgroundColor;

            queryBackgroundColor = arguments.getString("from");
            // May be null; the switch in setListener checks for that.
            this.source = queryBackgroundColor;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy, so the @Subscribe handlers can only
        // receive events between the two.
        CoreUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoreUtils.unregister(this);
        // Dropping the listener stops taps from calling out to the host after this fragment is
        // destroyed.
        this.sendListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache holds views of the destroyed layout; clearing it makes later lookups search
        // the new one.
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getSendType(Placeholder event) {
        throw null;
    }

    @Override
    public void showFeed(AssetInfo info) {
        userWealth = info.wealth;
    }

    @Override
    public void showStatus(InfoListResponse response) {
        // Replaces the group list and selects row 0 before any group is shown.
        EmoticonInfo[] data = response.infos;
        iconAdapter.setList(kotlin.collections.ArraysKt.toList(data));
        iconAdapter.selectedPosition = 0;
        iconAdapter.notifyDataSetChanged();

        int i = 0;
        for (int count = data.length; i < count; ++i) {
            EmoticonInfo info = data[i];
            EmoticonCache.Companion companion = EmoticonCache.Companion;
            // A group with no stored version reads as 0, so for example emoVersion 4 against a
            // stored 3, or against nothing stored, starts a download.
            long version = MmkvStore.INSTANCE.getLong("Emoticon_" + info.emoticonId, 0L);
            if (info.emoVersion > version) {
                companion.downloadEmoticon(info);
            }
        }

        // An empty list leaves the grid and selectedEmoticonId as they were.
        EmoticonInfo first = kotlin.collections.ArraysKt.getOrNull(data, 0);
        if (first != null) {
            showUnlockInfo(first);
            selectedEmoticonId = first.emoticonId;
        }
    }

    /**
     * Hides both panels, then fills the grid with the group's icons and shows at most one panel:
     * type 1 with status 1 shows the lock panel, type 2 with status 1 shows the membership panel,
     * and any other pair shows neither. A price of 30 gives text starting "x30" followed by the
     * fixed unlock label.
     */
    public final void showUnlockInfo(EmoticonInfo info) {
        ((ConstraintLayout) _$_findCachedViewById(R.id.vLayoutLock)).setVisibility(View.GONE);
        ((ConstraintLayout) _$_findCachedViewById(R.id.vLayoutOpen)).setVisibility(View.GONE);
        contentAdapter.setList(kotlin.collections.ArraysKt.toList(info.icons));
        unlockPrice = info.price;

        ((TextView) _$_findCachedViewById(R.id.vCommonIconUnlock)).setText("x" + unlockPrice + "解锁");

        switch (info.type) {
            case 1:
                if (info.status == 1) {
                    ((ConstraintLayout) _$_findCachedViewById(R.id.vLayoutLock)).setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (info.status == 1) {
                    ((ConstraintLayout) _$_findCachedViewById(R.id.vLayoutOpen)).setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    @Override
    public void showTopic(EmptyNotice2 notice) {
    }

    @Override
    public void sendSquareMessage(MessageData data) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getLockResult(LockResultBean event) {
        View lockLayout = _$_findCachedViewById(R.id.vLayoutLock);
        if (lockLayout != null) {
            lockLayout.setVisibility(View.GONE);
        }
        if (ServiceLocator.getService(UserService.class)
                .isLogin()) {
            ExpressionPresenter selfAssets = (ExpressionPresenter) mPresenter;
            if (selfAssets != null) {
                selfAssets.launch((scope, continuation) -> new ExpressionFetchSelfAssets(selfAssets).fetchSelfAssets(continuation));
            }
            ExpressionIconAdapter adapter = iconAdapter;
            ((EmoticonInfo) adapter.getItem(adapter.selectedPosition)).status = 2;
            // Redraws only the selected row; the grid panels change only when showUnlockInfo runs
            // again.
            adapter.notifyItemChanged(adapter.selectedPosition);
        }
    }

    /**
     * Returns null without caching when the fragment has no view yet or any more; a cached null is
     * looked up again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    /**
     * Receives the selected group's id and the tapped icon's item id.
     */
    public interface ExpressionSendListener {
        void onExpressionSend(long emoticonId, long emoticonItemId);
    }
}
