package com.sd.modules.home.ui;

import app.service.ServiceLocator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.android.material.tabs.TabLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.sd.modules.common.base.BaseMvpActivity;
import com.sd.modules.common.base.NormalDialog;
import com.sd.modules.common.base.OnBtnClickListener;
import com.sd.modules.common.base.SelfBaseDialog;
import com.sd.modules.common.base.SelfBasePresenter;
import com.sd.modules.common.base.bean.GameBean;
import com.sd.modules.common.base.bean.InstallGame;
import com.sd.modules.common.base.bean.LaunchBean;
import com.sd.modules.common.base.bean.UnInstallApkEvent;
import com.sd.modules.common.base.dialog.SingleBtnBlockDialog;
import com.sd.modules.common.widget.MarsVideoPlayer;
import com.sd.modules.common.widget.SingleTextDialog;
import com.sd.modules.home.R;
import com.sd.modules.home.ui.guide.GuideDialog;
import com.sd.service.api.bean.DeviceBean;
import com.sd.service.api.web.TabBean;
import com.dalvenix.core.app.BaseApp;
import com.tencent.mmkv.MMKV;

import app.common.util.ScheduledTask;
import app.common.util.TaskManager;
import app.common.util.StatusBarUtil;
import app.common.util.GameTimeAnimator;
import app.common.util.AppLog;
import app.common.util.VideoPlayerHolder;
import app.common.util.StatisticsManager;
import app.download.core.DownloadManager2;
import app.download.core.AppInstallManager;
import app.download.core.DownloadTask;
import app.download.core.NetworkChangeCallback;
import app.task.delay.TrafficLightLoader;
import app.home.presenter.HomePresenter;
import app.home.presenter.HomeView;
import app.home.presenter.MarqueeTask;
import app.home.presenter.LoginPromptDialogListener;
import app.home.presenter.HomePermissionCallback;
import app.home.presenter.HomeLoadCallback;
import app.home.first.recommend.event.HomeEvent;
import home.widget.BottomTabItem;
import home.widget.VideoItemListener;
import app.home.bean.TabItemInfo;
import app.account.identity.IAppService;
import app.account.identity.DeviceIdProvider;
import app.account.identity.config.IdentityConfigMarker;
import app.fragment.nav.FragmentNameProvider;
import app.report2.ReportService2;
import app.game.load.state.LoadStateB;
import app.user.UserService;
import app.account.identity.CarrierConstants;
import app.device.DeviceManager;
import app.route.RouteUrls;
import app.core.CoreUtils;
import app.logging.Logger;
import com.dalvenix.core.ui.mvp.BasePresenter;
import net.dralafen.CachePolicy;
import app.proto.AntiAddictionStatus;
import app.proto.EmptyMessage;
import app.proto.Item;
import app.proto.EmptyRequest5;
import app.proto.ViewHideSettings;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.opensource.svgaplayer.SVGAParser;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Home screen that owns the bottom tab bar and its fragments, watches package install and remove
 * broadcasts, and reacts to events posted on the app event bus.
 */
public final class HomeActivity extends BaseMvpActivity implements HomeView {

    public static final int INITIAL_TAB_INDEX = 0;
    public boolean isAppForeground = true;
    public boolean minorDialogShowing;
    public long lastBackPressTime;
    public final Handler handler = new Handler();

    /**
     * Games whose install is being watched; filled by onAddInstallGameEvent with no two entries
     * sharing a game id.
     */
    public ArrayList<InstallGame> installedGames = new ArrayList<>();

    /**
     * Parallel to tabItems: entry i is the fragment class name for tab i, and it is also used as
     * that fragment's tag.
     */
    public final ArrayList<String> fragmentNames = new ArrayList<>();
    public final ArrayList<TabItemInfo> tabItems = new ArrayList<>();
    public HashMap viewCache;

    /**
     * Registered in onCreate and unregistered in onDestroy, so broadcasts arrive only while this
     * activity exists.
     */
    public final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Objects.equals("android.intent.action.PACKAGE_ADDED", action)) {
                Uri data = intent.getData();
                // For a "package:" data URI the scheme-specific part is the package name; a
                // missing URI becomes "" so the comparisons below never see null.
                String substring = data != null ? data.getSchemeSpecificPart() : null;
                if (substring == null) {
                    substring = "";
                }
                // This app itself was installed or updated, so the "wifiDownLoad" flag is cleared
                // and no game handling follows.
                if (Objects.equals(substring, context.getPackageName())) {
                    MMKV mMKV = MMKV.defaultMMKV();
                    mMKV.remove("wifiDownLoad");
                    return;
                }
                if (Objects.equals("com.daxieda.oxygen", substring)) {
                    // Remove the downloaded package file once it has been installed
                    String downloadDir = DownloadManager2.getDownloadDir();
                    DownloadManager2 instance = DownloadManager2.getInstance();
                    String str = instance.currentKey;
                    // The file name is whatever follows the last '/' of the current download key,
                    // e.g. ".../a/b.apk" gives "b.apk".
                    String substring2 = str.substring(str.lastIndexOf("/") + 1);
                    new File(downloadDir, substring2).delete();
                }
                // Every watched game with this package name gets its install record removed, a
                // guide dialog and a LaunchBean event; the list itself is left unchanged.
                for (InstallGame installGame : HomeActivity.this.installedGames) {
                    if (Objects.equals(installGame.getPkgName(), substring)) {
                        AppInstallManager.instance.getInstallRecords().removeInstallRecord(substring);
                        /*
                         * 打开引导对话框
                         */
                        FragmentActivity activity = HomeActivity.this;
                        GuideDialog guideDialog = new GuideDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("gameIcon", installGame.getGameIcon());
                        bundle.putLong("gameId", installGame.getGameId());
                        bundle.putString("gameName", installGame.getGameName());
                        bundle.putString("gamePageName", installGame.getPkgName());
                        guideDialog.setArguments(bundle);
                        guideDialog.setMOnBtnClickListener(null);
                        guideDialog.show(activity.getSupportFragmentManager(), GuideDialog.class.getSimpleName());
                        long marketId = installGame.getGameId();
                        CoreUtils.post(new LaunchBean(marketId));
                    }
                }
            } else if (Objects.equals("android.intent.action.PACKAGE_REMOVED", action)) {
                Uri data2 = intent.getData();
                String removed = data2 != null ? data2.getSchemeSpecificPart() : null;
                // Removals are only forwarded as an event; a missing package name is sent as "".
                CoreUtils.post(new UnInstallApkEvent(removed != null ? removed : ""));
            }
        }
    };

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onMarqueeMessages(ArrayList<Item> messages) {
        Logger.debugGlobal("收到跑马灯推送");
        for (Item item : messages) {
            // Server time arrives in seconds. The start is shifted onto the elapsedRealtime clock:
            // startTime 1000 s, serverTime 990 s and uptime 5000 ms give a run time of 15000 ms,
            // 10 s after now.
            long j9 = item.serverTime * 1000L;
            long boostTime = SystemClock.elapsedRealtime();
            ScheduledTask task = new ScheduledTask<>();
            task.taskId = item.id;
            long nextRunTime = task.createTime = item.startTime * 1000L - j9 + boostTime;
            task.endTime = item.endTime * 1000L - j9 + boostTime;
            task.interval = item.interval;
            task.payload = item;
            task.nextRunTime = nextRunTime;
            task.taskName = "                                      ";
            TaskManager taskManager = TaskManager.instance;
            // readyTasks is shared with TaskManager's handler, so adding a task and checking
            // taskShowing happen under the manager's lock; message 1 is sent only when nothing is
            // on screen yet.
            synchronized (taskManager) {
                task.isKeep = false;
                taskManager.readyTasks.add(task);
                if (!taskManager.taskShowing) {
                    taskManager.handler.sendEmptyMessage(1);
                }
            }
        }
    }

    @Override
    public void showAccountCancelDialog(long time) {
        NormalDialog.Builder.Companion companion = NormalDialog.Builder.Companion;
        StringBuilder f = new StringBuilder("您的账号已提交注销申请，将\n于");
        Date date = new Date(time * 1000);
        String format = new SimpleDateFormat("yyyy年MM月dd日").format(date);
        f.append(format);
        f.append("删除");
        String sb = f.toString();
        String string = getString(R.string.user_user_tip);
        String string2 = getString(R.string.user_login_to_other_account);
        String string3 = getString(R.string.user_abandon_logout);
        companion.buildByParams(this, sb, string, string2, string3, Boolean.FALSE, new LoginPromptDialogListener(this));
    }

    @Override
    public void buildBottomTabs(final ViewHideSettings settings) {
        // May be called from a background thread; the tab bar and fragment lists are rebuilt on
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                HomeActivity homeActivity = HomeActivity.this;
                ViewHideSettings viewHideSettings = settings;
                // Both lists are cleared together and rebuilt in the same order, so an index into
                // one always matches the other.
                homeActivity.tabItems.clear();
                homeActivity.fragmentNames.clear();
                ((TabLayout) homeActivity._$_findCachedViewById(R.id.vHomeCenterBottomTab)).removeAllTabs();
                boolean z = viewHideSettings.isHideGameLobby;
                boolean z2 = viewHideSettings.isHideTapGameStart;
                boolean z3 = viewHideSettings.isHideRanking;
                // Tab order: home first, then info or battle depending on isHideGameLobby, then
                // optional start-game and ranking, and "mine" always last. Other code picks the
                // last tab with tabItems.size() - 1.
                homeActivity.tabItems.add(new TabItemInfo("首页", R.drawable.home_main_bottom_bar_hall, "hall"));
                ArrayList<String> arrayList = homeActivity.fragmentNames;
                String hallFName = ServiceLocator.get(FragmentNameProvider.class).getHallFName();
                // A missing fragment name is stored as "", which showTabFragment would then try to
                // instantiate as a class.
                arrayList.add(hallFName == null ? "" : hallFName);
                if (z) {
                    homeActivity.tabItems.add(new TabItemInfo("游戏资讯", R.drawable.home_main_bottom_bar_start, "start"));
                    ArrayList<String> arrayList2 = homeActivity.fragmentNames;
                    String inforFName = ServiceLocator.get(FragmentNameProvider.class).getInforFName();
                    arrayList2.add(inforFName == null ? "" : inforFName);
                } else {
                    homeActivity.tabItems.add(new TabItemInfo("对战", R.drawable.home_main_bottom_bar_start, "start"));
                    ArrayList<String> arrayList3 = homeActivity.fragmentNames;
                    String startOverFName = ServiceLocator.get(FragmentNameProvider.class).getStartOverFName();
                    arrayList3.add(startOverFName == null ? "" : startOverFName);
                }
                if (!z2) {
                    homeActivity.tabItems.add(new TabItemInfo("启动游戏", R.drawable.home_main_bottom_bar_start_game, "startgame"));
                    ArrayList<String> arrayList4 = homeActivity.fragmentNames;
                    String startGameFName = ServiceLocator.get(FragmentNameProvider.class).getStartGameFName();
                    arrayList4.add(startGameFName == null ? "" : startGameFName);
                }
                if (!z3) {
                    homeActivity.tabItems.add(new TabItemInfo("排行", R.drawable.home_main_bottom_bar_board, "board"));
                    ArrayList<String> arrayList5 = homeActivity.fragmentNames;
                    String leaderBoardFName = ServiceLocator.get(FragmentNameProvider.class).getLeaderBoardFName();
                    arrayList5.add(leaderBoardFName == null ? "" : leaderBoardFName);
                }
                homeActivity.tabItems.add(new TabItemInfo("我的", R.drawable.home_main_bottom_bar_me, "mine"));
                ArrayList<String> arrayList6 = homeActivity.fragmentNames;
                String meFName = ServiceLocator.get(UserService.class).getMeFName();
                arrayList6.add(meFName == null ? "" : meFName);
                int i = 0;
                for (TabItemInfo tabItemInfo : homeActivity.tabItems) {
                    TabLayout tabLayout = (TabLayout) homeActivity._$_findCachedViewById(R.id.vHomeCenterBottomTab);
                    TabLayout.Tab newTab = ((TabLayout) homeActivity._$_findCachedViewById(R.id.vHomeCenterBottomTab)).newTab();
                    String str = tabItemInfo.title;
                    if (str == null) {
                        str = "";
                    }
                    int i3 = tabItemInfo.iconRes;
                    String str2 = tabItemInfo.tag;
                    if (str2 == null) {
                        str2 = "";
                    }
                    BottomTabItem tabItem = new BottomTabItem(homeActivity);
                    boolean z4 = i == 0;
                    // Index 1 uses a different title color state list from all other tabs.
                    int i4 = i == 1 ? R.color.home_bottom_hall_color : R.color.home_bottom_first_color;
                    tabItem.title = str;
                    tabItem.index = i;
                    tabItem.titleView.setText(str);
                    tabItem.icon.setImageResource(i3);
                    tabItem.titleView.setTextColor(ContextCompat.getColorStateList(tabItem.getContext(), i4));
                    tabItem.setSelected(z4);
                    tabItem.position = i3;
                    GameTimeAnimator animator = tabItem.animator;
                    animator.fallbackResId = i3;
                    animator.load(str2, false);
                    tabLayout.addTab(newTab.setCustomView(tabItem));
                    i++;
                }
                // The first tab is shown directly, because selecting the first added tab may not
                // fire onTabSelected.
                homeActivity.showTabFragment(0);
            }
        });
    }

    @Override
    public void showAccountBannedDialog() {
        // The dialog is not cancelled by an outside touch; only its button or close button acts.
        AccountBannedClickListener accountBannedClickListener = new AccountBannedClickListener();
        SingleTextDialog singleTextDialog = new SingleTextDialog();
        singleTextDialog.listener = accountBannedClickListener;
        Bundle bundleOf = new Bundle();
        bundleOf.putString("title", "账号已被封禁");
        bundleOf.putString("content", "如有疑问可联系客服QQ:10000000");
        bundleOf.putString("btnText", "好吧");
        bundleOf.putBoolean("closeBtnEnable", true);
        bundleOf.putBoolean("cancelOutsideEnable", false);
        singleTextDialog.setArguments(bundleOf);
        singleTextDialog.show(getSupportFragmentManager(), SingleTextDialog.class.getSimpleName());
    }

    @Override
    public void flashCover() {
        int i = R.id.cover;
        View _$_findCachedViewById = _$_findCachedViewById(i);
        // The cover is made visible for one second; its click listener swallows taps meanwhile. 0
        // is View.VISIBLE and 8 is View.GONE.
        _$_findCachedViewById.setVisibility(0);
        _$_findCachedViewById(i).postDelayed(new Runnable() {
            @Override
            public final void run() {
                View _$_findCachedViewById = HomeActivity.this._$_findCachedViewById(R.id.cover);
                _$_findCachedViewById.setVisibility(8);
            }
        }, 1000);
    }

    @Override
    public BasePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void doPresenterInit() {
        HomePresenter homePresenter = (HomePresenter) this.mPresenter;
        if (homePresenter != null) {
            IAppService basicService = ServiceLocator.get(IAppService.class);
            if (basicService != null) {
                IdentityConfigMarker appBasicMgr = basicService.getAppBasicMgr();
                if (appBasicMgr != null) {
                    CarrierConstants provider = appBasicMgr.getDeviceManager();
                    if (provider != null) {
                        // Device info is filled once: phone fields are read only while the stored
                        // operator name is empty, and the phone number and subscriber ID only with
                        // READ_PHONE_STATE granted.
                        homePresenter.getActivity();
                        DeviceManager deviceManager = (DeviceManager) provider;
                        deviceManager.initDeviceId();
                        Logger.info("DeviceManager", "start initPhone . ");
                        try {
                            TelephonyManager systemService = (TelephonyManager) BaseApp.getContext()
                                    .getSystemService("phone");
                            if (systemService != null && TextUtils.isEmpty(deviceManager.deviceBean.getSimOperatorName())) {
                                deviceManager.deviceBean.setDeviceId(deviceManager.getDeviceId());
                                deviceManager.deviceBean.setSimCountryIso(systemService.getSimCountryIso());
                                deviceManager.deviceBean.setSimOperatorName(systemService.getSimOperatorName());
                                if (ContextCompat.checkSelfPermission(BaseApp.getContext(),
                                        "android.permission.READ_PHONE_STATE") == 0) {
                                    deviceManager.deviceBean.setPhoneNum(systemService.getLine1Number());
                                    deviceManager.deviceBean.setSubscriberId(systemService.getSubscriberId());
                                }
                            }
                            Logger.infoFormat("DeviceManager", " device info = %s .", deviceManager.deviceBean.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.info("DeviceManager", "initDeviceId failed lost promission");
                        }
                        CarrierConstants.Carrier telecom = CarrierConstants.Carrier.CTCC;
                        CarrierConstants.Carrier unicom = CarrierConstants.Carrier.CUCC;
                        CarrierConstants.Carrier mobile = CarrierConstants.Carrier.CMCC;
                        DeviceBean deviceBean = deviceManager.deviceBean;
                        // The carrier is first matched by operator name. The IMSI prefix is used
                        // only when the carrier is still NULL, so a name match always wins. A
                        // device matching neither keeps its previous carrier.
                        if (deviceBean != null) {
                            String subscriberId = deviceBean.getSubscriberId();
                            String simOperatorName = deviceManager.deviceBean.getSimOperatorName();
                            // Carrier from the operator name first
                            if (!TextUtils.isEmpty(simOperatorName)) {
                                if (simOperatorName.contains("CMCC") || simOperatorName.contains("中国移动")) {
                                    deviceManager.deviceState = mobile;
                                } else if (simOperatorName.contains("CUCC") || simOperatorName.contains("中国联通")) {
                                    deviceManager.deviceState = unicom;
                                } else if (simOperatorName.contains("CTCC") || simOperatorName.contains("中国电信")) {
                                    deviceManager.deviceState = telecom;
                                }
                            }
                            // Otherwise from the IMSI prefix
                            if (!TextUtils.isEmpty(subscriberId) && deviceManager.deviceState == CarrierConstants.Carrier.NULL) {
                                if (subscriberId.startsWith("46000") || subscriberId.startsWith("46002")
                                        || subscriberId.startsWith("46007") || subscriberId.startsWith("46004")) {
                                    deviceManager.deviceState = mobile;
                                } else if (subscriberId.startsWith("46001")) {
                                    deviceManager.deviceState = unicom;
                                } else if (subscriberId.startsWith("46003") || subscriberId.startsWith("46005")
                                        || subscriberId.startsWith("46011")) {
                                    deviceManager.deviceState = telecom;
                                }
                            }
                        }
                    }
                }
                basicService.getAppBasicMgr().initCommonInfo();
            }
            // Home data is requested with a network-first cache policy.
            new HomeLoadCallback(homePresenter, new EmptyMessage()).execute(CachePolicy.NetFirst);
        }
        if (((HomePresenter) this.mPresenter) != null) {
            TaskManager.instance.viewFactory = new MarqueeTask();
            TrafficLightLoader.loadTrafficLights();
        }
    }

    @Override
    public void onEmptyEvent(EmptyRequest5 empty) {
    }

    @Override
    public void requestPhonePermissions() {
        // Storage permission is requested after the phone request whether it was granted or
        // denied, so both prompts appear one after another.
        PermissionUtils permission = PermissionUtils.permission(PermissionConstants.PHONE);
        permission.callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                HomeActivity homeActivity = HomeActivity.this;
                PermissionUtils request = PermissionUtils.permission(PermissionConstants.STORAGE);
                request.callback(new HomePermissionCallback(homeActivity));
                request.request();
            }

            @Override
            public void onDenied() {
                HomeActivity homeActivity = HomeActivity.this;
                PermissionUtils request = PermissionUtils.permission(PermissionConstants.STORAGE);
                request.callback(new HomePermissionCallback(homeActivity));
                request.request();
            }
        });
        permission.request();
    }

    @Override
    public int getContentViewId() {
        return R.layout.home_layout_home;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAddInstallGameEvent(InstallGame installGame) {
        // Duplicates by game id are dropped, so one install gives one guide dialog.
        for (InstallGame game : this.installedGames) {
            if (game.getGameId() == installGame.getGameId()) {
                return;
            }
        }
        this.installedGames.add(installGame);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getData(GameBean gameBean) {
        DownloadManager2 instance = DownloadManager2.getInstance();
        String gameUrl = gameBean.getGameUrl();
        // Tasks are added by URL; the download task is marked active only if addTask stored one
        // under that key.
        DownloadManager2.getInstance().addTask(gameUrl);
        DownloadTask downloadTask = instance.tasks.get(gameUrl);
        if (downloadTask != null) {
            instance.activeTasks.put(gameUrl, downloadTask);
        }
        // The network callback is registered only once per manager; if registration throws,
        // running is reset so the next request tries again.
        if (!instance.running) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) BaseApp.getContext()
                        .getSystemService("connectivity");
                if (connectivityManager != null) {
                    connectivityManager.requestNetwork(new NetworkRequest.Builder().build(), new NetworkChangeCallback(instance));
                }
                instance.running = true;
            } catch (Exception e) {
                e.printStackTrace();
                instance.running = false;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getTab(TabBean tabBean) {
        TabLayout tabLayout = (TabLayout) _$_findCachedViewById(R.id.vHomeCenterBottomTab);
        if (tabLayout != null) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(0);
            if (tabAt != null) {
                tabAt.select();
            }
        }
        // Assumes the tab bar exists; unlike the check above, this line does not guard against a
        // null view.
        TabLayout.Tab tabAt2 = ((TabLayout) _$_findCachedViewById(R.id.vHomeCenterBottomTab)).getTabAt(this.tabItems.size() - 1);
        if (tabAt2 != null) {
            View customView = tabAt2.getCustomView();
            if (customView != null) {
                ImageView imageView = (ImageView) customView.findViewById(R.id.ivRedPoint);
                if (imageView != null) {
                    imageView.setVisibility(8);
                }
            }
        }
    }

    /**
     * Every fragment is hidden and only the one tagged with fragmentNames[index] is shown, so
     * fragments keep their state between tab switches. The state-loss commit lets this run after
     * onSaveInstanceState without throwing.
     */
    public final void showTabFragment(int index) {
        String str = this.fragmentNames.get(index);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        FragmentManager supportFragmentManager2 = getSupportFragmentManager();
        for (Fragment fragment : supportFragmentManager2.getFragments()) {
            beginTransaction.hide(fragment);
        }
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag(str);
        if (findFragmentByTag == null) {
            // Created the first time from its class name, with the class name as tag for later
            // lookup.
            Fragment fragment = Fragment.instantiate(this, str);
            beginTransaction.add(R.id.vHomeCenterContent, fragment, str);
        } else {
            beginTransaction.show(findFragmentByTag);
        }
        beginTransaction.commitNowAllowingStateLoss();
    }

    @Override
    public void setRedPointVisible(boolean show) {
        TabLayout.Tab tabAt = ((TabLayout) _$_findCachedViewById(R.id.vHomeCenterBottomTab)).getTabAt(this.tabItems.size() - 1);
        View customView = tabAt != null ? tabAt.getCustomView() : null;
        if (customView instanceof BottomTabItem) {
            BottomTabItem bottomTabItem = (BottomTabItem) customView;
            if (bottomTabItem.badgeView == null) {
                bottomTabItem.badgeView = bottomTabItem.findViewById(R.id.ivRedPoint);
            }
            // The red dot belongs to the last tab, the "mine" tab in buildBottomTabs.
            bottomTabItem.badgeView.setVisibility(show ? 0 : 8);
        }
    }

    @Override
    public void onBackPressedSupport() {
        long currentTimeMillis = System.currentTimeMillis();
        long j3 = this.lastBackPressTime;
        // lastBackPressTime holds the deadline, not the press time: a second press within 2000 ms
        // exits. Pressing at t=1000 sets 3000; a press at 2500 exits, one at 3500 shows the toast
        // again.
        if (j3 != 0 && j3 >= currentTimeMillis) {
            super.onBackPressedSupport();
            return;
        }
        SelfBasePresenter homePresenter = (HomePresenter) this.mPresenter;
        if (homePresenter != null) {
            homePresenter.toast("再次点击返回退出应用");
        }
        this.lastBackPressTime = currentTimeMillis + 2000;
    }

    @Override
    public void setDownloadAnimation(final boolean flag) {
        int i = -1;
        int i2 = 0;
        for (TabItemInfo tabItemInfo : this.tabItems) {
            // The start-game tab is found by its icon, since its position depends on which tabs
            // are hidden. If the tab is hidden, nothing happens.
            if (tabItemInfo.iconRes == R.drawable.home_main_bottom_bar_start_game) {
                i = i2;
            }
            i2++;
        }
        if (i == -1) {
            return;
        }
        TabLayout.Tab tabAt = ((TabLayout) _$_findCachedViewById(R.id.vHomeCenterBottomTab)).getTabAt(i);
        View customView = tabAt != null ? tabAt.getCustomView() : null;
        if (customView instanceof BottomTabItem) {
            BottomTabItem bottomTabItem2 = (BottomTabItem) customView;
            bottomTabItem2.hasAnimation = flag;
            ImageView imageView = bottomTabItem2.selectedIcon;
            if (imageView == null) {
                // First use: add the animation view above the tab icon and load it from assets
                bottomTabItem2.selectedIcon = new SVGAImageView(bottomTabItem2.getContext());
                // A 12 dp square placed at the top end of the icon layout with a 2 dp end margin;
                // 8388613 is Gravity.END.
                int applyDimension = (int) TypedValue.applyDimension(1, 12.0f, bottomTabItem2.getResources().getDisplayMetrics());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(applyDimension, applyDimension);
                layoutParams.topMargin = 0;
                layoutParams.rightMargin = (int) TypedValue.applyDimension(1, 2.0f, bottomTabItem2.getResources().getDisplayMetrics());
                layoutParams.gravity = 8388613;
                ((ViewGroup) bottomTabItem2.findViewById(R.id.vIconLayout)).addView(bottomTabItem2.selectedIcon, layoutParams);
                // Only the view is created here; the flag is stored in hasAnimation for the load
                // listener to use.
                new SVGAParser(bottomTabItem2.getContext()).decodeFromAssets("download_game.svga", new VideoItemListener(bottomTabItem2));
            } else {
                imageView.setVisibility(flag ? 0 : 8);
                if (flag) {
                    bottomTabItem2.selectedIcon.startAnimation();
                } else {
                    SVGAImageView sVGAImageView2 = bottomTabItem2.selectedIcon;
                    sVGAImageView2.stopAnimation(sVGAImageView2.getClearsAfterStop());
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLog.trace("OtherApp", "HomeActivity.onCreate");
        super.onCreate(savedInstanceState);
        // The receiver also listens for MEDIA_MOUNTED. The package data scheme limits it to
        // intents that carry a "package:" URI.
        IntentFilter intentFilter = new IntentFilter("android.intent.action.MEDIA_MOUNTED");
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        intentFilter.addDataScheme("package");
        registerReceiver(this.packageReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // Pending posts are dropped and the shared player reference is cleared so neither outlives
        // this activity.
        this.handler.removeCallbacksAndMessages(null);
        WeakReference<MarsVideoPlayer> weakReference = VideoPlayerHolder.instance.playerRef;
        if (weakReference != null) {
            weakReference.clear();
        }
        super.onDestroy();
        // Unregistered after super.onDestroy, matching the onCreate registration.
        unregisterReceiver(this.packageReceiver);
        CoreUtils.unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity may be reused with a new intent; an optional int extra selects that tab.
        if (intent != null && intent.hasExtra("home_tab_switch")) {
            selectTab(intent.getIntExtra("home_tab_switch", 0));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.trace("OtherApp", "HomeActivity.onResume");
        // Statistics are uploaded only when coming back after onStop found the app out of the
        // foreground, not on every resume.
        if (!this.isAppForeground) {
            if (StatisticsManager.instance == null) {
                synchronized (StatisticsManager.class) {
                    if (StatisticsManager.instance == null) {
                        StatisticsManager.instance = new StatisticsManager();
                    }
                }
            }
            StatisticsManager statisticsManager = StatisticsManager.instance;
            if (statisticsManager != null) {
                statisticsManager.uploadStatistics();
            }
            this.isAppForeground = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Context baseContext = BaseApp.getContext();
        ActivityManager activityManager = (ActivityManager) baseContext.getSystemService("activity");
        String packageName = baseContext.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        boolean z = false;
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                // 100 is IMPORTANCE_FOREGROUND. If our process is still foreground, for example
                // while another of our own activities is on top, the flag stays true.
                if (runningAppProcessInfo.processName.equals(packageName) && runningAppProcessInfo.importance == 100) {
                    z = true;
                    break;
                }
            }
        }
        if (!z) {
            this.isAppForeground = false;
        }
    }

    @Override
    public void onInitFinished() {
        TrafficLightLoader.loadTrafficLights();
    }

    @Override
    public void setListener() {
        _$_findCachedViewById(R.id.cover).setOnClickListener(CoverClickListener.instance);
        ((TabLayout) _$_findCachedViewById(R.id.vHomeCenterBottomTab)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SuppressLint({"ResourceAsColor"})
            public void onTabSelected(TabLayout.Tab tab) {
                // Shows the fragment, then starts the indicator animation only on the selected tab
                // and stops it on the one that lost selection.
                if (tab != null) {
                    HomeActivity.this.showTabFragment(tab.getPosition());
                    TabLayout tabLayout = (TabLayout) HomeActivity.this._$_findCachedViewById(R.id.vHomeCenterBottomTab);
                    int tabCount = tabLayout.getTabCount();
                    for (int i = 0; i < tabCount; i++) {
                        TabLayout.Tab tabAt = ((TabLayout) HomeActivity.this._$_findCachedViewById(R.id.vHomeCenterBottomTab)).getTabAt(i);
                        BottomTabItem bottomTabItem = (BottomTabItem) (tabAt != null ? tabAt.getCustomView() : null);
                        if (bottomTabItem != null) {
                            boolean z = i == tab.getPosition();
                            if (bottomTabItem.selected != z) {
                                bottomTabItem.selected = z;
                                if (z) {
                                    bottomTabItem.animator.show();
                                } else {
                                    bottomTabItem.animator.stopAnimation();
                                }
                            }
                        }
                    }
                    // Branches use fixed positions 0, 1 and 2. Every later position, including
                    // "mine", takes the last branch, and position 2 may be ranking when start-game
                    // is hidden.
                    int position = tab.getPosition();
                    if (position == 0) {
                        ServiceLocator.get(ReportService2.class).reportEvent("v030_NavigationBar_Home_click");
                        HomeActivity.this._$_findCachedViewById(R.id.vHomeCenterBottomBar).setBackgroundResource(R.color.transparent);
                        CoreUtils.post(new HomeEvent());
                    } else if (position == 1) {
                        ServiceLocator.get(ReportService2.class).reportEvent("v060_NavigationBar_MultiplayerRoom_click");
                        HomeActivity.this._$_findCachedViewById(R.id.vHomeCenterBottomBar).setBackgroundResource(R.color.color_ff28);
                        StatusBarUtil.setDarkStatusIcon(HomeActivity.this, false);
                        CoreUtils.post(new LoadStateB());
                    } else if (position == 2) {
                        ServiceLocator.get(ReportService2.class).reportEvent("v060_NavigationBar_StartGame_click");
                        HomeActivity.this._$_findCachedViewById(R.id.vHomeCenterBottomBar).setBackgroundResource(R.color.transparent);
                        StatusBarUtil.setDarkStatusIcon(HomeActivity.this, true);
                    } else {
                        TabLayout.Tab tabAt2 = ((TabLayout) HomeActivity.this._$_findCachedViewById(R.id.vHomeCenterBottomTab)).getTabAt(HomeActivity.this.tabItems.size() - 1);
                        if (tabAt2 != null) {
                            View customView2 = tabAt2.getCustomView();
                            if (customView2 != null) {
                                ImageView imageView = (ImageView) customView2.findViewById(R.id.ivRedPoint);
                                if (imageView != null) {
                                    imageView.setVisibility(8);
                                }
                            }
                        }
                        ServiceLocator.get(ReportService2.class).reportEvent("v030_NavigationBar_Mine_click");
                        HomeActivity.this._$_findCachedViewById(R.id.vHomeCenterBottomBar).setBackgroundResource(R.color.transparent);
                        StatusBarUtil.setDarkStatusIcon(HomeActivity.this, true);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void setView() {
        StatusBarUtil.setTranslucentStatus(getWindow(), true);
        String stringExtra = getIntent().getStringExtra("webview_title");
        String stringExtra2 = getIntent().getStringExtra("webview_url");
        // A web URL passed in the launch intent is opened in a new task on top of home.
        if (!TextUtils.isEmpty(stringExtra2)) {
            Postcard build = ARouter.getInstance().build("/web/path");
            build.getExtras().putString("webview_url", stringExtra2);
            build.getExtras().putString("webview_title", stringExtra);
            build.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            build.navigation(this, null);
        }
        // The event-bus handlers start receiving here and stop in onDestroy.
        CoreUtils.register(this);
    }

    @Override
    public void showMinorDialog(AntiAddictionStatus data) {
        // At most one minor-mode dialog at a time; the flag is cleared only when its button is
        // pressed.
        if (this.minorDialogShowing) {
            return;
        }
        this.minorDialogShowing = true;
        SingleBtnBlockDialog.Builder.Companion companion = SingleBtnBlockDialog.Builder.Companion;
        String str = data.message;
        companion.buildByParams(this, str == null ? "" : str, "前往关闭", Boolean.TRUE, new OnBtnClickListener<Object>() {
            @Override
            public void clickBtn(SelfBaseDialog selfBaseDialog, View view, Object t) {
                HomeActivity.this.minorDialogShowing = false;
                Postcard build = ARouter.getInstance().build("/web/path");
                build.getExtras().putString("webview_url", RouteUrls.teensModel);
                build.getExtras().putString("webview_title", "青少年模式");
                build.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                build.navigation(BaseApp.getContext());
                selfBaseDialog.dismiss();
            }
        });
    }

    @Override
    public void selectTab(int index) {
        TabLayout tabLayout = (TabLayout) _$_findCachedViewById(R.id.vHomeCenterBottomTab);
        if (tabLayout != null) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(index);
            if (tabAt != null) {
                tabAt.select();
            }
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // Views are looked up once per id. A null result is cached too, and get then misses again,
        // so findViewById runs again for that id.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public boolean needSetStatusBarDark() {
        return false;
    }
}
