/*
 * Home screen that hosts a bottom TabLayout whose tabs swap fragments in one content container.
 * The presenter drives it through the HomeView callbacks: buildBottomTabs rebuilds the parallel
 * tabItems and fragmentNames lists and the tabs, showTabFragment shows fragments by class-name
 * tag, and the tab listener from setListener reports clicks, recolours the bar and posts events.
 * InstallGame events fill installedGames, and the package receiver, registered in onCreate and
 * unregistered in onDestroy, matches new installs against that list to open a guide dialog. The
 * activity also handles back-twice-to-exit, foreground tracking for statistics upload, and the
 * banned, cancellation and minor-mode dialogs.
 */
package com.sd.modules.home.ui;

import app.service.ServiceLocator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
 * Implements HomeView, so the HomePresenter made in createPresenter calls the UI methods below.
 */
public final class HomeActivity extends BaseMvpActivity implements HomeView {

    public static final int INITIAL_TAB_INDEX = 0;
    /**
     * Starts true. onStop clears it when the app's process is no longer foreground. onResume uses
     * it to upload statistics once after returning from the background.
     */
    public boolean isAppForeground = true;
    /**
     * Blocks a second minor-mode dialog. Only that dialog's button click resets it.
     */
    public boolean minorDialogShowing;
    /**
     * Holds a deadline, not the press time: the first back press stores now + 2000 ms, and 0 means
     * no press is pending.
     */
    public long lastBackPressTime;
    /**
     * All pending callbacks and messages on it are removed in onDestroy.
     */
    public final Handler handler = new Handler();

    /**
     * Games announced through InstallGame events, kept unique by game id. The package receiver
     * looks up newly installed package names here.
     */
    public ArrayList<InstallGame> installedGames = new ArrayList<>();

    /**
     * Kept index-aligned with tabItems: entry i is the fragment class name for tab i and also its
     * tag in the fragment manager.
     */
    public final ArrayList<String> fragmentNames = new ArrayList<>();
    public final ArrayList<TabItemInfo> tabItems = new ArrayList<>();
    /**
     * Memo of view id to View for _$_findCachedViewById, created on first lookup.
     */
    public HashMap viewCache;

    /**
     * Receives package add and remove broadcasts. It runs on the main thread, as does the
     * InstallGame subscriber, so both touch installedGames from the same thread.
     */
    public final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Objects.equals("android.intent.action.PACKAGE_ADDED", action)) {
                Uri data = intent.getData();
                // For data such as package:com.example.game the scheme-specific part is
                // com.example.game. Missing data becomes an empty name, which matches no game.
                String packageName = data != null ? data.getSchemeSpecificPart() : null;
                if (packageName == null) {
                    packageName = "";
                }
                // An install of this app's own package only removes the wifiDownLoad key from MMKV
                // and returns before any game matching.
                if (Objects.equals(packageName, context.getPackageName())) {
                    MMKV.defaultMMKV().remove("wifiDownLoad");
                    return;
                }
                // An install of this one specific package also deletes the file of the download
                // manager's current key from the download directory.
                if (Objects.equals("com.daxieda.oxygen", packageName)) {
                    // Remove the downloaded package file once it has been installed
                    String downloadDir = DownloadManager2.getDownloadDir();
                    String currentKey = DownloadManager2.getInstance().currentKey;
                    // Takes the text after the last slash, so a key a/b/c.apk gives c.apk. A key
                    // without a slash gives lastIndexOf -1 and the whole key.
                    String fileName = currentKey.substring(currentKey.lastIndexOf("/") + 1);
                    new File(downloadDir, fileName).delete();
                }
                // The loop does not stop at the first match. Every entry with this package name
                // drops its install record, opens its own guide dialog and posts a LaunchBean. The
                // entry itself stays in installedGames.
                for (InstallGame installGame : HomeActivity.this.installedGames) {
                    if (Objects.equals(installGame.getPkgName(), packageName)) {
                        AppInstallManager.instance.getInstallRecords().removeInstallRecord(packageName);
                        /*
                         * 打开引导对话框
                         */
                        FragmentActivity activity = HomeActivity.this;
                        GuideDialog guideDialog = new GuideDialog();
                        // The guide dialog receives the game's icon, id, name and package name as
                        // arguments.
                        Bundle bundle = new Bundle();
                        bundle.putString("gameIcon", installGame.getGameIcon());
                        bundle.putLong("gameId", installGame.getGameId());
                        bundle.putString("gameName", installGame.getGameName());
                        bundle.putString("gamePageName", installGame.getPkgName());
                        guideDialog.setArguments(bundle);
                        guideDialog.setMOnBtnClickListener(null);
                        guideDialog.show(activity.getSupportFragmentManager(), GuideDialog.class.getSimpleName());
                        // Announces the installed game's id through the same CoreUtils.post
                        // channel the activity uses for its other events.
                        CoreUtils.post(new LaunchBean(installGame.getGameId()));
                    }
                }
            } else if (Objects.equals("android.intent.action.PACKAGE_REMOVED", action)) {
                // A removal posts UnInstallApkEvent with the package name, or an empty string when
                // the intent has no data.
                Uri data = intent.getData();
                String removed = data != null ? data.getSchemeSpecificPart() : null;
                CoreUtils.post(new UnInstallApkEvent(removed != null ? removed : ""));
            }
        }
    };

    /**
     * After clearing, the next lookups go back to findViewById and refill the memo.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Queues each pushed marquee item as a ScheduledTask on the shared TaskManager.
     */
    @Override
    public void onMarqueeMessages(ArrayList<Item> messages) {
        Logger.debugGlobal("收到跑马灯推送");
        for (Item item : messages) {
            // Item times are in seconds. They are moved onto the elapsedRealtime clock by
            // subtracting the server time and adding the current boot-relative time. Example:
            // serverTime 1000, startTime 1010, elapsedRealtime 50,000 ms gives createTime
            // 1,010,000 - 1,000,000 + 50,000 = 60,000, ten seconds from now.
            long serverTimeMs = item.serverTime * 1000L;
            long boostTime = SystemClock.elapsedRealtime();
            ScheduledTask task = new ScheduledTask<>();
            task.taskId = item.id;
            long nextRunTime = task.createTime = item.startTime * 1000L - serverTimeMs + boostTime;
            task.endTime = item.endTime * 1000L - serverTimeMs + boostTime;
            task.interval = item.interval;
            task.payload = item;
            task.nextRunTime = nextRunTime;
            task.taskName = "                                      ";
            TaskManager taskManager = TaskManager.instance;
            // The task is added under the TaskManager's lock. Message 1 goes to its handler only
            // when no task is currently showing, so an idle manager is woken and a busy one picks
            // the task up from readyTasks itself.
            synchronized (taskManager) {
                task.isKeep = false;
                taskManager.readyTasks.add(task);
                if (!taskManager.taskShowing) {
                    taskManager.handler.sendEmptyMessage(1);
                }
            }
        }
    }

    /**
     * Shows the pending-cancellation dialog. time is in seconds, multiplied by 1000 for Date and
     * formatted as year, month and day in the device's default time zone. The buttons offer
     * logging into another account or abandoning the cancellation, and LoginPromptDialogListener
     * handles the clicks.
     */
    @Override
    public void showAccountCancelDialog(long time) {
        NormalDialog.Builder.Companion companion = NormalDialog.Builder.Companion;
        StringBuilder messageBuilder = new StringBuilder("您的账号已提交注销申请，将\n于");
        Date date = new Date(time * 1000);
        messageBuilder.append(new SimpleDateFormat("yyyy年MM月dd日").format(date));
        messageBuilder.append("删除");
        String message = messageBuilder.toString();
        String tip = getString(R.string.user_user_tip);
        String leftText = getString(R.string.user_login_to_other_account);
        String rightText = getString(R.string.user_abandon_logout);
        companion.buildByParams(this, message, tip, leftText, rightText, Boolean.FALSE, new LoginPromptDialogListener(this));
    }

    /**
     * Rebuilds the bottom tabs from the settings on the UI thread, because it touches views.
     */
    @Override
    public void buildBottomTabs(final ViewHideSettings settings) {
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                HomeActivity homeActivity = HomeActivity.this;
                // Both lists and the TabLayout are cleared first, so calling this again rebuilds
                // the tabs instead of appending to them.
                homeActivity.tabItems.clear();
                homeActivity.fragmentNames.clear();
                ((TabLayout) homeActivity._$_findCachedViewById(R.id.vHomeCenterBottomTab)).removeAllTabs();
                // Tab order: hall first, then index 1 as either the info tab or the battle tab,
                // then start game and ranking when not hidden, and mine last. That gives 3 to 5
                // tabs. Callers that address the mine tab as tabItems.size() - 1 rely on it
                // staying last.
                boolean hideGameLobby = settings.isHideGameLobby;
                boolean hideTapGameStart = settings.isHideTapGameStart;
                boolean hideRanking = settings.isHideRanking;
                homeActivity.tabItems.add(new TabItemInfo("首页", R.drawable.home_main_bottom_bar_hall, "hall"));
                String hallFName = ServiceLocator.get(FragmentNameProvider.class).getHallFName();
                // A missing fragment name is stored as an empty string, so fragmentNames stays
                // aligned with tabItems.
                homeActivity.fragmentNames.add(hallFName == null ? "" : hallFName);
                // Both choices for index 1 share the start icon and the start tag and differ only
                // in title and fragment.
                if (hideGameLobby) {
                    homeActivity.tabItems.add(new TabItemInfo("游戏资讯", R.drawable.home_main_bottom_bar_start, "start"));
                    String inforFName = ServiceLocator.get(FragmentNameProvider.class).getInforFName();
                    homeActivity.fragmentNames.add(inforFName == null ? "" : inforFName);
                } else {
                    homeActivity.tabItems.add(new TabItemInfo("对战", R.drawable.home_main_bottom_bar_start, "start"));
                    String startOverFName = ServiceLocator.get(FragmentNameProvider.class).getStartOverFName();
                    homeActivity.fragmentNames.add(startOverFName == null ? "" : startOverFName);
                }
                if (!hideTapGameStart) {
                    homeActivity.tabItems.add(new TabItemInfo("启动游戏", R.drawable.home_main_bottom_bar_start_game, "startgame"));
                    String startGameFName = ServiceLocator.get(FragmentNameProvider.class).getStartGameFName();
                    homeActivity.fragmentNames.add(startGameFName == null ? "" : startGameFName);
                }
                if (!hideRanking) {
                    homeActivity.tabItems.add(new TabItemInfo("排行", R.drawable.home_main_bottom_bar_board, "board"));
                    String leaderBoardFName = ServiceLocator.get(FragmentNameProvider.class).getLeaderBoardFName();
                    homeActivity.fragmentNames.add(leaderBoardFName == null ? "" : leaderBoardFName);
                }
                homeActivity.tabItems.add(new TabItemInfo("我的", R.drawable.home_main_bottom_bar_me, "mine"));
                String meFName = ServiceLocator.get(UserService.class).getMeFName();
                homeActivity.fragmentNames.add(meFName == null ? "" : meFName);
                int i = 0;
                for (TabItemInfo tabItemInfo : homeActivity.tabItems) {
                    TabLayout tabLayout = (TabLayout) homeActivity._$_findCachedViewById(R.id.vHomeCenterBottomTab);
                    TabLayout.Tab newTab = ((TabLayout) homeActivity._$_findCachedViewById(R.id.vHomeCenterBottomTab)).newTab();
                    String title = tabItemInfo.title;
                    if (title == null) {
                        title = "";
                    }
                    int iconRes = tabItemInfo.iconRes;
                    String tag = tabItemInfo.tag;
                    if (tag == null) {
                        tag = "";
                    }
                    BottomTabItem tabItem = new BottomTabItem(homeActivity);
                    // Only the first tab starts selected. Only index 1 gets the hall colour list,
                    // and every other tab uses the first colour list.
                    boolean selected = i == 0;
                    int colorRes = i == 1 ? R.color.home_bottom_hall_color : R.color.home_bottom_first_color;
                    tabItem.title = title;
                    tabItem.index = i;
                    tabItem.titleView.setText(title);
                    tabItem.icon.setImageResource(iconRes);
                    tabItem.titleView.setTextColor(ContextCompat.getColorStateList(tabItem.getContext(), colorRes));
                    tabItem.setSelected(selected);
                    tabItem.position = iconRes;
                    GameTimeAnimator animator = tabItem.animator;
                    // The tab animator gets the static icon as its fallback resource and is loaded
                    // by the tab's tag.
                    animator.fallbackResId = iconRes;
                    animator.load(tag, false);
                    tabLayout.addTab(newTab.setCustomView(tabItem));
                    i++;
                }
                // Shows the first tab's fragment straight away, matching the tab marked selected
                // above.
                homeActivity.showTabFragment(0);
            }
        });
    }

    /**
     * Uses AccountBannedClickListener, so its confirm button starts login. The dialog has a close
     * button and does not cancel on outside taps.
     */
    @Override
    public void showAccountBannedDialog() {
        AccountBannedClickListener accountBannedClickListener = new AccountBannedClickListener();
        SingleTextDialog singleTextDialog = new SingleTextDialog();
        singleTextDialog.listener = accountBannedClickListener;
        Bundle args = new Bundle();
        args.putString("title", "账号已被封禁");
        args.putString("content", "如有疑问可联系客服QQ:10000000");
        args.putString("btnText", "好吧");
        args.putBoolean("closeBtnEnable", true);
        args.putBoolean("cancelOutsideEnable", false);
        singleTextDialog.setArguments(args);
        singleTextDialog.show(getSupportFragmentManager(), SingleTextDialog.class.getSimpleName());
    }

    @Override
    public void flashCover() {
        int coverId = R.id.cover;
        View cover = _$_findCachedViewById(coverId);
        // The cover is made visible for one second; its click listener swallows taps meanwhile.
        cover.setVisibility(View.VISIBLE);
        // Each call posts its own hide, so with repeated calls the cover is hidden one second
        // after the earliest of them.
        _$_findCachedViewById(coverId).postDelayed(new Runnable() {
            @Override
            public final void run() {
                View cover = HomeActivity.this._$_findCachedViewById(R.id.cover);
                cover.setVisibility(View.GONE);
            }
        }, 1000);
    }

    @Override
    public BasePresenter createPresenter() {
        // doPresenterInit and the other methods cast mPresenter back to HomePresenter.
        return new HomePresenter();
    }

    /**
     * Fills device and carrier info, initialises common info, then loads the home data with a
     * network-first policy. Only when a presenter exists does it also install the marquee view
     * factory and load traffic lights.
     */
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
                        homePresenter.getActivity();
                        // Assumes the basic manager's device manager is a DeviceManager. Any other
                        // implementation would fail this cast.
                        DeviceManager deviceManager = (DeviceManager) provider;
                        deviceManager.initDeviceId();
                        Logger.info("DeviceManager", "start initPhone . ");
                        try {
                            TelephonyManager telephonyManager = (TelephonyManager) BaseApp.getContext()
                                    .getSystemService("phone");
                            // The phone fields are read only while no operator name is stored, so
                            // later calls keep the existing values once a name is present.
                            if (telephonyManager != null && TextUtils.isEmpty(deviceManager.deviceBean.getSimOperatorName())) {
                                deviceManager.deviceBean.setDeviceId(deviceManager.getDeviceId());
                                deviceManager.deviceBean.setSimCountryIso(telephonyManager.getSimCountryIso());
                                deviceManager.deviceBean.setSimOperatorName(telephonyManager.getSimOperatorName());
                                // The phone number and subscriber id are read only when
                                // READ_PHONE_STATE is granted. Without it they keep their previous
                                // values, which can leave carrier detection to the operator name
                                // alone.
                                if (ContextCompat.checkSelfPermission(BaseApp.getContext(),
                                        "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                                    deviceManager.deviceBean.setPhoneNum(telephonyManager.getLine1Number());
                                    deviceManager.deviceBean.setSubscriberId(telephonyManager.getSubscriberId());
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
                // Runs whenever the basic service exists, even when the device manager was
                // missing.
                basicService.getAppBasicMgr().initCommonInfo();
            }
            // Requests the home data with CachePolicy.NetFirst using an empty request message.
            new HomeLoadCallback(homePresenter, new EmptyMessage()).execute(CachePolicy.NetFirst);
        }
        if (((HomePresenter) this.mPresenter) != null) {
            // Sets the factory the TaskManager is given for its tasks. Traffic lights are loaded
            // here and again in onInitFinished.
            TaskManager.instance.viewFactory = new MarqueeTask();
            TrafficLightLoader.loadTrafficLights();
        }
    }

    @Override
    public void onEmptyEvent(EmptyRequest5 empty) {
    }

    /**
     * Asks for phone permission first. Whether it is granted or denied, storage permission is
     * requested next, and HomePermissionCallback handles that result.
     */
    @Override
    public void requestPhonePermissions() {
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

    /**
     * Called on the main thread by the event bus. An event whose game id is already listed is
     * dropped, so each id appears at most once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAddInstallGameEvent(InstallGame installGame) {
        for (InstallGame game : this.installedGames) {
            if (game.getGameId() == installGame.getGameId()) {
                return;
            }
        }
        this.installedGames.add(installGame);
    }

    /**
     * Registers a game download and, on the first call only, starts watching the network for the
     * download manager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getData(GameBean gameBean) {
        DownloadManager2 instance = DownloadManager2.getInstance();
        String gameUrl = gameBean.getGameUrl();
        DownloadManager2.getInstance().addTask(gameUrl);
        // The task created by addTask is looked up by URL and also recorded as active.
        DownloadTask downloadTask = instance.tasks.get(gameUrl);
        if (downloadTask != null) {
            instance.activeTasks.put(gameUrl, downloadTask);
        }
        // The running flag makes later events skip the network registration. If requestNetwork
        // throws, the flag is set back to false so the next event tries again.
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

    /**
     * Jumps to the first tab, which fires the tab listener, and hides the red point on the last
     * tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getTab(TabBean tabBean) {
        TabLayout tabLayout = (TabLayout) _$_findCachedViewById(R.id.vHomeCenterBottomTab);
        if (tabLayout != null) {
            TabLayout.Tab firstTab = tabLayout.getTabAt(0);
            if (firstTab != null) {
                firstTab.select();
            }
        }
        TabLayout.Tab lastTab = ((TabLayout) _$_findCachedViewById(R.id.vHomeCenterBottomTab)).getTabAt(this.tabItems.size() - 1);
        if (lastTab != null) {
            View customView = lastTab.getCustomView();
            if (customView != null) {
                ImageView imageView = (ImageView) customView.findViewById(R.id.ivRedPoint);
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Hides every fragment in the manager, then shows the one tagged with the class name for this
     * index, creating and adding it on first use. index must be below fragmentNames.size().
     */
    public final void showTabFragment(int index) {
        String fragmentName = this.fragmentNames.get(index);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            transaction.hide(fragment);
        }
        Fragment existing = getSupportFragmentManager().findFragmentByTag(fragmentName);
        if (existing == null) {
            Fragment fragment = Fragment.instantiate(this, fragmentName);
            transaction.add(R.id.vHomeCenterContent, fragment, fragmentName);
        } else {
            transaction.show(existing);
        }
        // Commits synchronously, so the fragment is in place when this returns, and does not throw
        // if state has already been saved.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * The badge is on the last tab, the mine tab. Its view is looked up once and cached on the tab
     * item.
     */
    @Override
    public void setRedPointVisible(boolean show) {
        TabLayout.Tab tabAt = ((TabLayout) _$_findCachedViewById(R.id.vHomeCenterBottomTab)).getTabAt(this.tabItems.size() - 1);
        View customView = tabAt != null ? tabAt.getCustomView() : null;
        if (customView instanceof BottomTabItem) {
            BottomTabItem bottomTabItem = (BottomTabItem) customView;
            if (bottomTabItem.badgeView == null) {
                bottomTabItem.badgeView = bottomTabItem.findViewById(R.id.ivRedPoint);
            }
            bottomTabItem.badgeView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Double-press exit. The first press shows a toast and sets a deadline 2000 ms ahead, and a
     * second press before that deadline exits. Example: a press at 10,000 sets the deadline to
     * 12,000. A press at 11,500 exits, while a press at 12,500 shows the toast again and moves the
     * deadline to 14,500.
     */
    @Override
    public void onBackPressedSupport() {
        long currentTimeMillis = System.currentTimeMillis();
        long deadline = this.lastBackPressTime;
        if (deadline != 0 && deadline >= currentTimeMillis) {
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
        // Finds the start-game tab by its icon. If the tab was hidden in buildBottomTabs, tabIndex
        // stays -1 and nothing happens.
        int tabIndex = -1;
        int index = 0;
        for (TabItemInfo tabItemInfo : this.tabItems) {
            if (tabItemInfo.iconRes == R.drawable.home_main_bottom_bar_start_game) {
                tabIndex = index;
            }
            index++;
        }
        if (tabIndex == -1) {
            return;
        }
        TabLayout.Tab tabAt = ((TabLayout) _$_findCachedViewById(R.id.vHomeCenterBottomTab)).getTabAt(tabIndex);
        View customView = tabAt != null ? tabAt.getCustomView() : null;
        if (customView instanceof BottomTabItem) {
            BottomTabItem bottomTabItem = (BottomTabItem) customView;
            // The flag is stored even on the first call, whose branch below does not itself set
            // visibility or start playback.
            bottomTabItem.hasAnimation = flag;
            ImageView imageView = bottomTabItem.selectedIcon;
            if (imageView == null) {
                // First use: add the animation view above the tab icon and load it from assets
                bottomTabItem.selectedIcon = new SVGAImageView(bottomTabItem.getContext());
                // A 12 dp square placed at the top end of the icon layout with a 2 dp end margin.
                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, bottomTabItem.getResources().getDisplayMetrics());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
                layoutParams.topMargin = 0;
                layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, bottomTabItem.getResources().getDisplayMetrics());
                layoutParams.gravity = Gravity.END;
                ((ViewGroup) bottomTabItem.findViewById(R.id.vIconLayout)).addView(bottomTabItem.selectedIcon, layoutParams);
                // Decodes the asset in the background, and VideoItemListener receives the result
                // for this tab item.
                new SVGAParser(bottomTabItem.getContext()).decodeFromAssets("download_game.svga", new VideoItemListener(bottomTabItem));
            } else {
                // Later calls only toggle visibility and start or stop the existing animation.
                imageView.setVisibility(flag ? View.VISIBLE : View.GONE);
                if (flag) {
                    bottomTabItem.selectedIcon.startAnimation();
                } else {
                    SVGAImageView icon = bottomTabItem.selectedIcon;
                    // Stops with the view's own clear-after-stop setting.
                    icon.stopAnimation(icon.getClearsAfterStop());
                }
            }
        }
    }

    /**
     * Registers packageReceiver after super.onCreate for the three actions. The package data
     * scheme limits matches to intents whose data uses that scheme. onDestroy unregisters it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLog.trace("OtherApp", "HomeActivity.onCreate");
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter("android.intent.action.MEDIA_MOUNTED");
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        intentFilter.addDataScheme("package");
        registerReceiver(this.packageReceiver, intentFilter);
    }

    /**
     * Drops pending handler work, clears the shared video player reference, then unregisters the
     * receiver and the CoreUtils registration made in setView.
     */
    @Override
    public void onDestroy() {
        this.handler.removeCallbacksAndMessages(null);
        WeakReference<MarsVideoPlayer> weakReference = VideoPlayerHolder.instance.playerRef;
        if (weakReference != null) {
            weakReference.clear();
        }
        super.onDestroy();
        unregisterReceiver(this.packageReceiver);
        CoreUtils.unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A home_tab_switch extra selects that tab, 0 when the value is absent. An out-of-range
        // index is ignored by selectTab.
        if (intent != null && intent.hasExtra("home_tab_switch")) {
            selectTab(intent.getIntExtra("home_tab_switch", 0));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.trace("OtherApp", "HomeActivity.onResume");
        // Statistics are uploaded only when coming back after onStop found the app in the
        // background. The first resume after launch skips the upload because the flag starts true.
        if (!this.isAppForeground) {
            if (StatisticsManager.instance == null) {
                // Double-checked creation of the shared StatisticsManager, so concurrent callers
                // build at most one instance.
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
        // A null process list leaves foreground false, so the app counts as backgrounded.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        boolean foreground = false;
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                // If our process is still foreground, for example
                // while another of our own activities is on top, the flag stays true.
                if (runningAppProcessInfo.processName.equals(packageName) && runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    foreground = true;
                    break;
                }
            }
        }
        if (!foreground) {
            this.isAppForeground = false;
        }
    }

    @Override
    public void onInitFinished() {
        TrafficLightLoader.loadTrafficLights();
    }

    @Override
    public void setListener() {
        // The cover gets a listener that consumes its clicks. The tab listener below drives
        // fragment switching for every tab selection.
        _$_findCachedViewById(R.id.cover).setOnClickListener(CoverClickListener.instance);
        ((TabLayout) _$_findCachedViewById(R.id.vHomeCenterBottomTab)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SuppressLint({"ResourceAsColor"})
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    // Shows the fragment for the selected position before updating the tab views.
                    HomeActivity.this.showTabFragment(tab.getPosition());
                    TabLayout tabLayout = (TabLayout) HomeActivity.this._$_findCachedViewById(R.id.vHomeCenterBottomTab);
                    int tabCount = tabLayout.getTabCount();
                    for (int i = 0; i < tabCount; i++) {
                        TabLayout.Tab tabAt = ((TabLayout) HomeActivity.this._$_findCachedViewById(R.id.vHomeCenterBottomTab)).getTabAt(i);
                        BottomTabItem bottomTabItem = (BottomTabItem) (tabAt != null ? tabAt.getCustomView() : null);
                        if (bottomTabItem != null) {
                            boolean isCurrent = i == tab.getPosition();
                            // Only tabs whose selected state changes are touched: the new tab's
                            // animator plays and the old tab's animator stops.
                            if (bottomTabItem.selected != isCurrent) {
                                bottomTabItem.selected = isCurrent;
                                if (isCurrent) {
                                    bottomTabItem.animator.show();
                                } else {
                                    bottomTabItem.animator.stopAnimation();
                                }
                            }
                        }
                    }
                    int position = tab.getPosition();
                    // The behaviour is keyed by position. Index 0 reports a home click, makes the
                    // bar transparent and posts HomeEvent without changing the status bar icons.
                    // Index 1 colours the bar, switches to light status icons and posts
                    // LoadStateB. Index 2 uses a transparent bar with dark icons. Any higher index
                    // is handled as the mine tab.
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
                        // Selecting that tab hides the red point on the last tab, the same badge
                        // that setRedPointVisible controls.
                        TabLayout.Tab lastTab = ((TabLayout) HomeActivity.this._$_findCachedViewById(R.id.vHomeCenterBottomTab)).getTabAt(HomeActivity.this.tabItems.size() - 1);
                        if (lastTab != null) {
                            View customView = lastTab.getCustomView();
                            if (customView != null) {
                                ImageView imageView = (ImageView) customView.findViewById(R.id.ivRedPoint);
                                if (imageView != null) {
                                    imageView.setVisibility(View.GONE);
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
        // A webview_url extra in the launching intent opens the web route right away, passing the
        // optional title, in a new task.
        StatusBarUtil.setTranslucentStatus(getWindow(), true);
        String title = getIntent().getStringExtra("webview_title");
        String url = getIntent().getStringExtra("webview_url");
        if (!TextUtils.isEmpty(url)) {
            Postcard postcard = ARouter.getInstance().build("/web/path");
            postcard.getExtras().putString("webview_url", url);
            postcard.getExtras().putString("webview_title", title);
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            postcard.navigation(this, null);
        }
        // Registers this activity's event subscribers. The matching unregister is in onDestroy.
        CoreUtils.register(this);
    }

    @Override
    public void showMinorDialog(AntiAddictionStatus data) {
        // Shows at most one minor-mode dialog at a time.
        if (this.minorDialogShowing) {
            return;
        }
        this.minorDialogShowing = true;
        SingleBtnBlockDialog.Builder.Companion companion = SingleBtnBlockDialog.Builder.Companion;
        String message = data.message;
        // The button clears the guard, opens the teen-mode web page through the router and
        // dismisses the dialog. Other ways of closing leave minorDialogShowing set.
        companion.buildByParams(this, message == null ? "" : message, "前往关闭", Boolean.TRUE, new OnBtnClickListener<Object>() {
            @Override
            public void clickBtn(SelfBaseDialog selfBaseDialog, View view, Object t) {
                HomeActivity.this.minorDialogShowing = false;
                Postcard postcard = ARouter.getInstance().build("/web/path");
                postcard.getExtras().putString("webview_url", RouteUrls.teensModel);
                postcard.getExtras().putString("webview_title", "青少年模式");
                postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                postcard.navigation(BaseApp.getContext());
                selfBaseDialog.dismiss();
            }
        });
    }

    @Override
    public void selectTab(int index) {
        // Missing views and out-of-range indexes are ignored. Selecting the tab that is already
        // selected goes to onTabReselected, which does nothing here.
        TabLayout tabLayout = (TabLayout) _$_findCachedViewById(R.id.vHomeCenterBottomTab);
        if (tabLayout != null) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(index);
            if (tabAt != null) {
                tabAt.select();
            }
        }
    }

    /**
     * Memoises findViewById by id. A null result is stored but reads back as null, so a missing
     * view is looked up again on the next call.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public boolean needSetStatusBarDark() {
        // Returns false to the base activity's status-bar setup. The tab listener sets the icon
        // colour per tab instead.
        return false;
    }
}
