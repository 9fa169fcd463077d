/*
 * Runs the account ("me") tab: a pull-to-refresh RecyclerView of profile rows that a UserPresenter
 * fills through the MeView callbacks. setView wires the list, the scroll-driven title bar and
 * refresh, then shows a placeholder list; showProfile, showTips and showError later rebuild
 * itemList, hand it to the shared MeAdapter and turn pull-to-refresh on or off. setListener sends
 * row and sign-in clicks to web pages through the ARouter "/web/path" route with URL extras, to
 * native routes, or to dialogs launched as coroutines on SignInDialogHelper's scope. All view
 * lookups go through a per-fragment id-to-view cache that onDestroyView empties.
 */
package com.sd.modules.user.ui.me;

import app.service.ServiceLocator;
import app.util.AppUtils;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miremex.share.dialog.SharePictureDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.sd.modules.common.base.BaseMvpFragment;
import com.sd.modules.common.base.LoginNavigationCallbackImpl;
import com.sd.modules.user.R;
import com.sd.modules.user.dialog.WxQRCodeDialog;
import com.sd.service.api.home.event.LockTabEvent;
import com.dalvenix.core.app.BaseApp;

import app.core.CoreUtils;
import com.dalvenix.core.ui.mvp.BasePresenter;
import app.util.ConfigStore;
import app.route.RouteUrls;
import app.common.util.ClickGuard;
import app.common.util.PrefsHelper2;
import app.common.util.StatusBarUtil;
import app.common.util.TaskManager;
import app.user.me.MeView;
import app.user.me.UserPresenter;
import app.user.me.share.ShareInfo;
import app.user.me.share.ShareItem;
import app.account.identity.IAppService;
import app.account.identity.config.IdentityConfigMarker;
import app.report2.ReportService2;
import app.service.impl.app.AppBasicMgr;
import app.share.content.InviteHelper;
import app.signin.model.SignInRecord;
import app.sign.dialog.SignInDialogHelper;

import app.proto.ArticleInfo2;
import app.proto.InviteMessage2;
import app.proto.MemberInfo;
import app.proto.MineInfo;
import app.proto.RechargeRewardVip;
import app.proto.UserInfo;
import app.proto.ViewHideSettings;

import java.util.ArrayList;
import java.util.HashMap;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Fragment that implements MeView, so the presenter drives it through showProfile, showTips,
 * showError, showBalance, showEmptyView, hideProgress and refreshList.
 */
public final class MeFragment extends BaseMvpFragment implements MeView {
    /**
     * Copied into an unused local by the refresh and sign-in listeners; no code here reads it
     * otherwise.
     */
    public static final int defaultPosition = 0;
    /**
     * Id-to-view cache behind _$_findCachedViewById. It is created lazily and emptied in
     * onDestroyView, so it never holds views from an old view hierarchy.
     */
    public HashMap _$_findViewCache;
    /**
     * Running sum of vertical scroll deltas in pixels from the list's scroll listener. setupMeList
     * resets it to zero when the list is rebuilt from scratch.
     */
    public float scrollOffset = 0.0f;
    /**
     * True when the last showProfile saw mineInfo.status == 1. The sign-in bar click uses it to
     * pick the fortune dialog (true) or the sign-in dialog (false).
     */
    public boolean signedIn = false;
    /**
     * Rows shown by the adapter, each tagged with an item type. setupMeList and showProfile clear
     * and rebuild it, and onItemClick indexes it by adapter position.
     */
    public final ArrayList<ShareItem> itemList = new ArrayList<>();
    public MeAdapter adapter = new MeAdapter();
    public final InviteHelper shareHelper = new InviteHelper();
    /**
     * Copied from the hide settings in showProfile and kept as is when they are missing. When
     * true, the sign-in bar stays hidden and the profile list holds only the header and a type-12
     * row.
     */
    public boolean auditedMeEnabled;

    /**
     * Every mPresenter cast to UserPresenter in this class depends on this factory.
     */
    @Override
    public BasePresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_fragment_me_list;
    }

    /**
     * Despite its name, shows the fortune dialog. It runs the suspend routine in a coroutine on
     * SignInDialogHelper's shared scope, not on this fragment's lifecycle. Without a
     * FragmentManager (fragment not attached) nothing happens.
     */
    @Override
    public void hideProgress() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            SignInDialogHelper.Companion companion = SignInDialogHelper.companion;
            kotlinx.coroutines.BuildersKt.launch(SignInDialogHelper.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> app.sign.dialog.ShowFortuneDialogRoutineKt.showFortuneDialog(fragmentManager, cont));
        }
    }


    /**
     * Shows the invite dialog from shareHelper, only while the fragment has a host activity.
     */
    @Override
    public void onRetry() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            InviteHelper inviteHelper = this.shareHelper;
            inviteHelper.showInviteDialog(activity, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the coroutine scope owned by shareHelper so its work stops with this fragment.
        // Coroutines launched on SignInDialogHelper's scope are not cancelled here.
        kotlinx.coroutines.CoroutineScopeKt.cancel(shareHelper.scope, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy. Clearing the cache makes later
        // lookups hit the new view instead of returning stale ones.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // TRUE is passed when the fragment becomes hidden and FALSE when it is shown again.
        // onResume also passes FALSE.
        if (hidden) {
            TaskManager.instance.updateVisibility(Boolean.TRUE);
        } else {
            TaskManager.instance.updateVisibility(Boolean.FALSE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TaskManager.instance.updateVisibility(Boolean.FALSE);
    }

    @Override
    public void setListener() {
        ((ConstraintLayout) _$_findCachedViewById(R.id.clSignIn)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Ignore clicks that come within 600 ms of the previous one
                long currentTimeMillis = System.currentTimeMillis();
                // The last-click time lives in a static field of ClickGuard, not on this view, and
                // it is updated even for rejected taps. Taps at 0, 500 and 1000 ms are each 500 ms
                // apart, so only the first one passes.
                int tooFast = currentTimeMillis - ClickGuard.lastClickTime >= 600 ? 0 : 1;
                ClickGuard.lastClickTime = currentTimeMillis;
                if (tooFast == 0) {
                    MeFragment fragment = MeFragment.this;
                    // Both branches post a LockTabEvent first. A signed-in user then gets the
                    // fortune dialog through hideProgress; otherwise showEmptyView opens the
                    // sign-in dialog. Nothing happens if the presenter or its view is gone.
                    if (fragment.signedIn) {
                        BasePresenter presenter = (UserPresenter) fragment.mPresenter;
                        if (presenter != null) {
                            CoreUtils.post(new LockTabEvent());
                            MeView meView = (MeView) presenter.getView();
                            if (meView != null) {
                                meView.hideProgress();
                            }
                        }
                    } else {
                        BasePresenter presenter = (UserPresenter) fragment.mPresenter;
                        if (presenter != null) {
                            CoreUtils.post(new LockTabEvent());
                            MeView meView = (MeView) presenter.getView();
                            if (meView != null) {
                                meView.showEmptyView();
                            }
                        }
                    }
                    // Reported for every accepted tap, whichever dialog was chosen.
                    ServiceLocator.getService(ReportService2.class).reportEvent("v030_Mine_SignIn_click");
                }
            }
        });
        // One handler for all clickable children of the list rows, told apart by view id. Most ids
        // open the generic web route with a "webview_url" extra.
        this.adapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public final void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                int id = view.getId();
                String empty = "";
                if (id == R.id.tvLogin) {
                    Context context = MeFragment.this.getContext();
                    if (context != null) {
                        Postcard postcard = ARouter.getInstance().build("/web/path");
                        postcard.getExtras().putString("webview_url", RouteUrls.mine);
                        // Casts the context to FragmentActivity for the login callback. The
                        // fragment's context is its host activity.
                        postcard.navigation(context, new LoginNavigationCallbackImpl((FragmentActivity) context));
                    }
                    ServiceLocator.getService(ReportService2.class).reportEvent("v030_Mine_LoginAndRegister_click");
                } else if (id == R.id.clMember) {
                    Context context = MeFragment.this.getContext();
                    if (context != null) {
                        Postcard postcard = ARouter.getInstance().build("/web/path");
                        // Adds the current time as a "w" query value so each opening uses a
                        // distinct URL. The same is done for the star page below.
                        String vipPage = RouteUrls.vipManage + "?w=" + System.currentTimeMillis();
                        postcard.getExtras().putString("webview_url", vipPage);
                        postcard.getExtras().putString("webview_title_bg_color", "#130814");
                        postcard.getExtras().putString("webview_title_color", "#ffffff");
                        postcard.getExtras().putString("webview_title", "开通会员");
                        postcard.navigation(context, new LoginNavigationCallbackImpl((FragmentActivity) context));
                    }
                } else if (id == R.id.vHomeMeSetting) {
                    Postcard postcard = ARouter.getInstance().build("/user/setting");
                    // greenChannel makes ARouter skip its interceptors for this route, and it is
                    // started without a context or callback.
                    postcard.greenChannel();
                    postcard.navigation();
                    MeFragment.this.reportEvent("v030_Mine_Setting_click");
                } else if (id == R.id.vHomeMeHelp) {
                    Postcard postcard = ARouter.getInstance().build("/web/path");
                    postcard.getExtras().putString("webview_url", RouteUrls.helpFeedback);
                    String string = BaseApp.getContext().getString(R.string.user_me_feedback);
                    postcard.getExtras().putString("webview_title", string);
                    // Unlike the login and member branches, the context is not null-checked here
                    // and the callback is built without an activity.
                    postcard.navigation(MeFragment.this.getContext(), new LoginNavigationCallbackImpl());
                    MeFragment.this.reportEvent("v030_Mine_Help_click");
                } else if (id == R.id.vHomeMeQQGroup) {
                    Context context = MeFragment.this.getContext();
                    if (context != null) {
                        Intent intent = new Intent();
                        IAppService appService = ServiceLocator.getService(IAppService.class);
                        String qqGroupAuth = null;
                        // The config value is read only when the app service has a basic manager.
                        // Otherwise the intent gets an empty URI.
                        if (appService.getAppBasicMgr() != null) {
                            qqGroupAuth = ConfigStore.getInstance(BaseApp.getContext()).getString("qqGroupAuth", "");
                        }
                        intent.setData(Uri.parse(qqGroupAuth != null ? qqGroupAuth : empty));
                        // The intent has data but no action. If no app handles it, startActivity
                        // throws and a toast is shown instead of crashing.
                        try {
                            context.startActivity(intent);
                        } catch (Exception e) {
                            AppUtils.showToast("未安装手Q或安装的版本不支持");
                        }
                    }
                } else if (id == R.id.rlStoneIncome) {
                    Postcard postcard = ARouter.getInstance().build("/web/path");
                    String withdrawPage = RouteUrls.appWithdraw;
                    postcard.getExtras().putString("webview_url", withdrawPage);
                    postcard.getExtras().putString("webview_title", "提取收入");
                    postcard.navigation(MeFragment.this.getContext(), new LoginNavigationCallbackImpl());
                    ServiceLocator.getService(ReportService2.class).reportEvent("v1_0_Mine_Withdraw_click");
                } else if (id == R.id.rlStoneLoadNum) {
                    Postcard postcard = ARouter.getInstance().build("/web/path");
                    postcard.getExtras().putBoolean("webview_title_enable", false);
                    String loadPage = RouteUrls.starMine + "?w=" + System.currentTimeMillis();
                    postcard.getExtras().putString("webview_url", loadPage);
                    postcard.navigation(MeFragment.this.getContext(), new LoginNavigationCallbackImpl());
                    MeFragment.this.reportEvent("v1_0_Mine_StarQuarries_click");
                } else if (id == R.id.vHomeMeWeChat) {
                    if (MeFragment.this.getContext() != null) {
                        IAppService appService = ServiceLocator.getService(IAppService.class);
                        String wxQRCode = null;
                        // The QR code string comes from ConfigStore under "wxQRCode", falls back
                        // to empty, and reaches WxQRCodeDialog as its "qrCode" argument.
                        if (appService.getAppBasicMgr() != null) {
                            wxQRCode = ConfigStore.getInstance(BaseApp.getContext()).getString("wxQRCode", "");
                        }
                        String qrCode = wxQRCode == null ? "" : wxQRCode;
                        WxQRCodeDialog wxQRCodeDialog = new WxQRCodeDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("qrCode", qrCode);
                        wxQRCodeDialog.setArguments(bundle);
                        wxQRCodeDialog.show(MeFragment.this.getFragmentManager(), "");
                    }
                    MeFragment.this.reportEvent("v1_0_Mine_FollowWechat_click");
                } else if (id == R.id.rlRecharge) {
                    Postcard postcard = ARouter.getInstance().build("/web/path");
                    // The recharge page URL comes from the activity info the adapter got in the
                    // last refreshData. It is empty when none was passed, for example after
                    // setupMeList.
                    ArticleInfo2 articleInfo = MeFragment.this.adapter.activityInfo;
                    String pageUrl = null;
                    if (articleInfo != null) {
                        pageUrl = articleInfo.pageUrl;
                    }
                    String activityUrl = pageUrl != null ? pageUrl : empty;
                    postcard.getExtras().putString("webview_url", activityUrl);
                    postcard.navigation(MeFragment.this.getContext(), new LoginNavigationCallbackImpl());
                } else if (id == R.id.rlMineVouchers) {
                    Postcard postcard = ARouter.getInstance().build("/web/path");
                    postcard.getExtras().putString("webview_url", RouteUrls.mineCoupon);
                    postcard.navigation(MeFragment.this.getContext(), new LoginNavigationCallbackImpl());
                }
            }
        });
        // Whole-row clicks. Only item type 0, the header row that both list builders put first,
        // reacts; it opens the login/register page like tvLogin.
        this.adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Uses the adapter position as an index into itemList, the same list given to
                // adapter.refreshData.
                if (((ShareItem) MeFragment.this.itemList.get(position)).itemType == 0) {
                    Context context = MeFragment.this.getContext();
                    if (context != null) {
                        Postcard postcard = ARouter.getInstance().build("/web/path");
                        postcard.getExtras().putString("webview_url", RouteUrls.mine);
                        postcard.navigation(context, new LoginNavigationCallbackImpl((FragmentActivity) context));
                    }
                    MeFragment.this.reportEvent("v030_Mine_LoginAndRegister_click");
                }
            }
        });
    }

    /**
     * Puts the screen back in its default, profile-less state: scroll offset zeroed, title hidden
     * on a transparent bar, sign-in bar hidden with its default text. The list becomes an empty
     * header plus placeholder rows. setView calls it on start and showTips calls it on the
     * presenter's request.
     */
    public final void setupMeList() {
        this.scrollOffset = 0.0f;
        TextView textView = (TextView) _$_findCachedViewById(R.id.tvTitle);
        textView.setVisibility(View.GONE);
        ((ConstraintLayout) _$_findCachedViewById(R.id.clTitle)).setBackgroundColor(Color.TRANSPARENT);
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.clSignIn);
        constraintLayout.setVisibility(View.GONE);
        TextView signInText = (TextView) _$_findCachedViewById(R.id.tvSignIn);
        signInText.setText(getString(R.string.common_sign_in));
        // The list always gets a type-0 header with an empty ShareInfo and a type-12 row. The
        // type-11 row is added only when hide settings exist and audited mode is off, so with no
        // basic manager it is left out.
        this.itemList.clear();
        ArrayList<ShareItem> arrayList = this.itemList;
        ShareInfo shareInfo = new ShareInfo();
        ShareItem shareItem = new ShareItem(0);
        shareItem.shareInfo = shareInfo;
        arrayList.add(shareItem);
        this.itemList.add(new ShareItem(12));
        IAppService appService = ServiceLocator.getService(IAppService.class);
        IdentityConfigMarker appBasicMgr = appService.getAppBasicMgr();
        if (appBasicMgr != null) {
            ViewHideSettings viewHideSettings = ((AppBasicMgr) appBasicMgr).getHideInfo();
            if (viewHideSettings != null && !viewHideSettings.isEnableAuditedMe) {
                this.itemList.add(new ShareItem(11));
            }
        }
        // Null member and mine info, no stone tips and no activity info, so nothing user-specific
        // is bound and the recharge click gets an empty URL.
        this.adapter.refreshData(null, null, this.itemList, false, null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Activity activity = getActivity();
            // Called with a null window when there is no host activity.
            StatusBarUtil.setTranslucentStatus(activity != null ? activity.getWindow() : null, true);
        }
    }

    /**
     * Sets up the RecyclerView, the title fade, pull-to-refresh and the initial placeholder list.
     * The views must already exist because every lookup goes through the view cache.
     */
    @Override
    @SuppressLint({"SetTextI18n"})
    public void setView() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        recyclerView.setAdapter(this.adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).setLayoutManager(linearLayoutManager);
        ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Fades in the title bar while the list scrolls through the title's height
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                MeFragment meFragment = MeFragment.this;
                // dy is positive when scrolling down, so the sum tracks how far the list has moved
                // from the top. It is reset only by setupMeList.
                float offset = meFragment.scrollOffset + dy;
                meFragment.scrollOffset = offset;
                // At or above the top, the bar is fully transparent and the title is hidden.
                if (offset <= 0) {
                    TextView textView = (TextView) meFragment._$_findCachedViewById(R.id.tvTitle);
                    textView.setVisibility(View.GONE);
                    ((ConstraintLayout) MeFragment.this._$_findCachedViewById(R.id.clTitle)).setBackgroundColor(Color.TRANSPARENT);
                } else if (offset >= 1) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) meFragment._$_findCachedViewById(R.id.clTitle);
                    // Past the title bar's height the bar is not touched and keeps its last color.
                    if (offset <= constraintLayout.getHeight()) {
                        float totalOffset = meFragment.scrollOffset;
                        ConstraintLayout titleBar = (ConstraintLayout) meFragment._$_findCachedViewById(R.id.clTitle);
                        // Fraction of the bar's height scrolled so far, mapped to alpha. Height
                        // 200 and offset 150 give f = 0.75 and alpha 191 on a white background.
                        float f = totalOffset / titleBar.getHeight();
                        int alpha = (int) (255 * f);
                        // The title text appears once more than half the bar's height has been
                        // scrolled.
                        if (f > 0.5) {
                            TextView titleView = (TextView) MeFragment.this._$_findCachedViewById(R.id.tvTitle);
                            titleView.setVisibility(View.VISIBLE);
                        }
                        ((ConstraintLayout) MeFragment.this._$_findCachedViewById(R.id.clTitle)).setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    }
                }
            }
        });
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.refreshLayout)).setOnRefreshListener(new OnRefreshListener() {

            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                MeFragment fragment = MeFragment.this;
                int position = MeFragment.defaultPosition;
                UserPresenter presenter = (UserPresenter) fragment.mPresenter;
                if (presenter != null) {
                    // A pull reloads the profile. The result comes back through showProfile or
                    // showError, which end the refresh animation.
                    presenter.loadUserInfo();
                }
            }
        });
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.refreshLayout);
        // Refresh stays disabled until the first load succeeds or fails. showProfile and
        // showError switch it back on.
        smartRefreshLayout.setEnableRefresh(false);
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.refreshLayout)).setEnableLoadMore(false);
        // Fills the list with placeholder rows before any profile data arrives.
        setupMeList();
    }

    @Override
    public void showBalance(InviteMessage2 inviteMessage) {
        // Only stores the message on the adapter. No notify call is made here.
        this.adapter.inviteMessage = inviteMessage;
    }

    @Override
    public void showEmptyView() {
        // Shows the sign-in dialog in a coroutine on SignInDialogHelper's scope. Without a
        // FragmentManager nothing happens.
        FragmentManager fragmentManager = getFragmentManager();


        if (fragmentManager != null) {
            SignInDialogHelper.Companion companion = SignInDialogHelper.companion;
            SignInDialogHelper.Companion.SignInListener listener = new SignInDialogHelper.Companion.SignInListener() {

                // Once the sign-in dialog is shown, the profile is reloaded so the signed-in state
                // and header pick up the new record. Closing the dialog does nothing.
                @Override
                public void onShow(SharePictureDialog<SignInRecord> signInDialog) {
                    MeFragment fragment = MeFragment.this;
                    int position = MeFragment.defaultPosition;
                    UserPresenter presenter = (UserPresenter) fragment.mPresenter;
                    if (presenter != null) {
                        presenter.loadUserInfo();
                    }
                }

                @Override
                public void onClose() {
                }
            };
            kotlinx.coroutines.BuildersKt.launch(SignInDialogHelper.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> app.sign.dialog.ShowSignInDialogRoutineKt.showSignInDialog(listener, fragmentManager, cont));
        }
    }

    @Override
    public void showError(String errorMsg) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.refreshLayout);
        // Re-enables pull-to-refresh and stops any running refresh animation. The list is left as
        // it was.
        smartRefreshLayout.setEnableRefresh(true);
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.refreshLayout)).finishRefresh();
    }

    /**
     * Rebuilds the screen from a loaded profile. mineInfo must be non-null; mineInfo.info and
     * info.sex are read without further checks once info is present.
     */
    @Override
    public void showProfile(MemberInfo memberInfo, MineInfo mineInfo, boolean stoneTips, RechargeRewardVip rechargeRewardVip, ArticleInfo2 activityInfo) {
        IAppService appService = ServiceLocator.getService(IAppService.class);
        IdentityConfigMarker appBasicMgr = appService.getAppBasicMgr();
        if (appBasicMgr != null) {
            // If the basic manager or its hide settings are missing, auditedMeEnabled keeps its
            // previous value (false at first).
            ViewHideSettings viewHideSettings = ((AppBasicMgr) appBasicMgr).getHideInfo();
            if (viewHideSettings != null) {
                this.auditedMeEnabled = viewHideSettings.isEnableAuditedMe;
            }
        }
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.refreshLayout);
        smartRefreshLayout.setEnableRefresh(true);
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.refreshLayout)).finishRefresh();
        // The sign-in bar is shown whenever audited mode is off, even if info turns out to be null
        // below.
        if (!this.auditedMeEnabled) {
            ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.clSignIn);
            constraintLayout.setVisibility(View.VISIBLE);
        }
        boolean isSignedIn = true;
        // Only status 1 counts as signed in; any other value, including 0, means not signed in.
        if (mineInfo.status != 1) {
            isSignedIn = false;
        }
        this.signedIn = isSignedIn;
        UserInfo info = mineInfo.info;
        // With no user info the sign-in icon, text and list are left unchanged; only the flag and
        // sign-in bar above take effect.
        if (info != null) {
            ImageView imageView = (ImageView) _$_findCachedViewById(R.id.ivSignIn);
            imageView.setSelected(this.signedIn);
            TextView textView = (TextView) _$_findCachedViewById(R.id.tvSignIn);
            textView.setText(getString(this.signedIn ? R.string.common_sign_in_enable : R.string.common_sign_in));
            this.itemList.clear();
            ArrayList<ShareItem> arrayList = this.itemList;
            String avatar = info.avatar;
            String nickname = info.nickname;
            String idText = getString(R.string.user_format_id) + info.userId;
            // The header row's ShareInfo combines the user fields with the id text, which is the
            // formatted label string followed by the user id.
            ShareInfo shareInfo = new ShareInfo(avatar, nickname, idText, info.sex.sexTagId, info.level, info.medalIcon, mineInfo.isMedalReceive);
            ShareItem shareItem = new ShareItem(0);
            shareItem.shareInfo = shareInfo;
            arrayList.add(shareItem);
            // Audited mode gets only the header plus a type-12 row. Otherwise a type-3 row
            // carrying rechargeRewardVip as raw data is added, then types 13 and 11.
            if (this.auditedMeEnabled) {
                this.itemList.add(new ShareItem(12));
            } else {
                ArrayList<ShareItem> list = this.itemList;
                String income = String.valueOf(mineInfo.wealth);
                ShareItem rechargeItem = new ShareItem(3);
                rechargeItem.rawData = rechargeRewardVip;
                list.add(rechargeItem);
                this.itemList.add(new ShareItem(13));
                this.itemList.add(new ShareItem(11));
            }
            // The adapter gets the full profile data along with the rebuilt rows, including the
            // activity info the recharge click later reads.
            this.adapter.refreshData(memberInfo, mineInfo, this.itemList, stoneTips, activityInfo);
        }
        // This line reads mineInfo.info.nickname, so it only runs when info is non-null.
        if (info != null) {
            PrefsHelper2.putString2("nick_name", mineInfo.info.nickname);
        }
    }

    @Override
    public void refreshList() {
        MeAdapter meAdapter = this.adapter;
        // Clears the stone-tips flag and rebinds every row so the tips disappear.
        meAdapter.showStoneTips = false;
        meAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTips() {
        // Falls back to the placeholder list.
        setupMeList();
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.refreshLayout);
        // Pull-to-refresh stays off until a later showProfile or showError turns it back on.
        smartRefreshLayout.setEnableRefresh(false);
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.refreshLayout)).setEnableLoadMore(false);
    }

    /**
     * Returns a view by id from the fragment's current view, caching each lookup in
     * _$_findViewCache.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A cached null counts as a miss, so ids not found before are looked up again each time.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        // With no fragment view (before creation or after destruction) returns null and caches
        // nothing.
        View root = getView();
        if (root == null) {
            return null;
        }
        View findViewById = root.findViewById(id);
        // The result is cached even when it is null. The cache lasts until onDestroyView clears
        // it.
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }
}
