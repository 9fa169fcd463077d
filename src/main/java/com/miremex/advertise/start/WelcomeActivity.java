/*
 * Splash screen: shows a cached promotional image with a countdown, or waits briefly, then opens
 * the home or permission screen. doPresenterInit either starts the presenter's common-argument
 * load when privacy is not yet accepted, or goes straight to hideAd. hideAd reads a PageInfo JSON
 * cached under the presenter's infoKey; with an image URL it copies the page fields and posts
 * skipRunnable, which records a view, loads the image and starts a SplashCountDownTimer. Without
 * one it calls enterMain after one or two seconds. enterMain writes screen metrics to the shared
 * "main" MMKV store, cancels the timer, launches the next activity by class name and finishes.
 */
package com.miremex.advertise.start;

import app.service.ServiceLocator;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.miremex.advertise.R;
import com.sd.modules.common.base.BaseMvpActivity;
import com.dalvenix.core.app.BaseApp;
import com.tencent.mmkv.MMKV;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref.IntRef;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.dalvenix.core.ui.mvp.BasePresenter;
import app.util.ConfigStore;
import app.util.JsonUtil;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import app.splash.SplashCountDownTimer;
import app.splash.SplashPresenter;
import app.splash.SplashView;
import app.splash.WelcomeLoadCommonArgs;
import app.wifi.CacheStore;
import app.image.ProxyImageLoader;
import app.common.util.PrefsHelper2;
import app.common.util.StatisticsManager;
import app.account.identity.DeviceIdProvider;
import app.user.LoginCallback;
import app.user.UserService;

import java.util.HashMap;

import me.jessyan.autosize.AutoSizeConfig;

import app.proto.PageInfo;

/**
 * 欢迎页
 */
@Route(path = "/ad/welcome")
public final class WelcomeActivity extends BaseMvpActivity implements SplashView {

    /**
     * Both names are resolved with Class.forName in enterMain; privacyAccepted picks which one.
     */
    public String homeActivityName = "com.sd.modules.home.ui.HomeActivity";
    public String permissionActivityName = "com.sd.modules.home.ui.HomePermissionActivity";
    public final String skipTextFormat = "跳过  %ss";
    /**
     * Milliseconds per countdown tick; also multiplies splashTime into the timer's total length.
     */
    public final long tickInterval = 1000;
    /**
     * Click behaviour on the image: 1 passes address and title as webview extras and leaves, 2
     * only shows a toast, anything else just records the click.
     */
    public int pageType;
    public String address = "";
    public String title = "";
    public String resourceUrl = "";
    /**
     * Stays null when no cached page exists; skipRunnable and the image click record statistics
     * only when it is set.
     */
    public Long advertisingId;
    /**
     * One Intent reused for every exit, so extras added by the image click travel with the
     * enterMain launch.
     */
    public Intent launchIntent = new Intent();
    /**
     * Read once when the activity is constructed; a change during this screen's life is not seen
     * here.
     */
    public final boolean privacyAccepted = PrefsHelper2.getBoolean2("PROLICY_READ", false);
    public CountDownTimer countDownTimer;
    /**
     * enterMain and onDestroy cancel countDownTimer only while this is true.
     */
    public boolean timerRunning;
    public HashMap _$_findViewCache;

    @Override
    public void showAd() {
        // Both SplashView callbacks lead to the same logic.
        hideAd();
    }

    @Override
    public void hideAd() {
        PageInfo firstPageInfo = null;
        SplashPresenter splashPresenter = (SplashPresenter) this.mPresenter;
        if (splashPresenter != null) {
            // With no presenter, firstPageInfo stays null and the no-image branch runs.
            firstPageInfo = JsonUtil.fromJson(PrefsHelper2.getString22(splashPresenter.infoKey, ""), PageInfo.class);
        }
        // TextUtils.isEmpty treats null and "" alike, so a page without a resource URL takes the
        // plain-delay path.
        if (!TextUtils.isEmpty(firstPageInfo != null ? firstPageInfo.resourceUrl : null)) {
            resourceUrl = String.valueOf(firstPageInfo != null ? firstPageInfo.resourceUrl : null);
            if (firstPageInfo != null) pageType = firstPageInfo.pageType;
            // String.valueOf turns a null field into the text "null", so address and title are
            // never null afterwards.
            address = String.valueOf(firstPageInfo != null ? firstPageInfo.address : null);
            title = String.valueOf(firstPageInfo != null ? firstPageInfo.title : null);
            advertisingId = firstPageInfo != null ? (Long.valueOf(firstPageInfo.advertisingId)) : null;
            // skipRunnable runs one second later and does the image loading and countdown setup.
            mHandler.postDelayed(skipRunnable, 1000);
        } else {
            long delayTime = 1000;
            // The first launch ever waits 2000 ms instead of 1000 ms; the flag is cleared at once,
            // so only that single launch is longer.
            if (mainStore().decodeBool("isFirstOpenApp", true)) {
                mainStore().encode("isFirstOpenApp", false);
                delayTime = delayTime * 2;
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Cleared before enterMain so it does not try to cancel a timer that this path
                    // never started.
                    timerRunning = false;
                    enterMain(WelcomeActivity.this);
                }
            }, delayTime);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void doPresenterInit() {
        if (!privacyAccepted) {
            SplashPresenter splashPresenter = (SplashPresenter) this.mPresenter;
            // The load runs as a coroutine in the presenter's main scope.
            BuildersKt.launch(splashPresenter.getMainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new WelcomeLoadCommonArgs(splashPresenter).loadCommonArgs(continuation));
        } else hideAd();
    }

    @Override
    public int getContentViewId() {
        return R.layout.advertise_layout_welcome;
    }

    /**
     * 获取"main"的MMKV实例，首次使用时创建
     */
    private static MMKV mainStore() {
        // Created on first use in multi-process mode and cached in CacheStore.kv, so later calls
        // return the same instance.
        MMKV mmkv = CacheStore.kv;
        if (mmkv == null) {
            // The instance is cached in CacheStore and shared with other users of "main".
            mmkv = MMKV.mmkvWithID("main", MMKV.MULTI_PROCESS_MODE);
            CacheStore.kv = mmkv;
        }
        return mmkv;
    }

    public static void enterMain(WelcomeActivity activity) {
        try {
            mainStore().encode("can_start_mame_service", true);
            // Screen width and height come from AutoSizeConfig and are stored for readers of the
            // "main" store.
            mainStore().encode("screen_width", AutoSizeConfig.getInstance().getScreenWidth());
            mainStore().encode("screen_height", AutoSizeConfig.getInstance().getScreenHeight());
            if (activity.timerRunning) activity.countDownTimer.cancel();
            // Class.forName throws a checked exception if the class is absent; the catch below
            // rethrows it unchanged.
            activity.startActivity(activity.launchIntent.setClass(activity, Class.forName(activity.privacyAccepted ? activity.homeActivityName : activity.permissionActivityName)));
            // Passing 0, 0 disables the transition animation between splash and the next screen.
            activity.overridePendingTransition(0, 0);
            activity.finish();
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only tells the compiler this path ends
            // here.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued runnables such as skipRunnable or the delayed enterMain, so nothing starts
        // a new activity after destruction.
        mHandler.removeCallbacksAndMessages(null);
        if (timerRunning) countDownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume tells the login manager to cancel.
        LoginCallback loginManager = ServiceLocator.getService(UserService.class).getLoginManager();
        if (loginManager != null) loginManager.onCancel();
        Log.d("TT", "获取包名：" + getPackageName());
    }

    @Override
    public void setListener() {
        ImageView ivAD = (ImageView) _$_findCachedViewById(R.id.ivAD);
        // The click listener reads pageType, address, title and advertisingId as set by hideAd, so
        // clicks before that use their defaults.
        if (ivAD != null) ivAD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (pageType) {
                    case 1:
                        launchIntent.putExtra("webview_url", address);
                        launchIntent.putExtra("webview_title", title);
                        enterMain(WelcomeActivity.this);
                        break;
                    case 2:
                        SplashPresenter splashPresenter = (SplashPresenter) mPresenter;
                        if (splashPresenter != null) splashPresenter.toast("跳转APP内部，暂无明确逻辑处理");
                }
                if (advertisingId != null) {
                    long adId = advertisingId;
                    // Double-checked creation of the shared StatisticsManager instance under the
                    // class lock; click events use type 4.
                    if (StatisticsManager.instance == null) {
                        synchronized (StatisticsManager.class) {
                            if (StatisticsManager.instance == null) {
                                StatisticsManager.instance = new StatisticsManager();
                            }
                        }
                    }
                    StatisticsManager statisticsManager = StatisticsManager.instance;
                    if (statisticsManager != null) {
                        statisticsManager.recordStatistic(adId, "banner_click", 4);
                    }
                }
            }

        });
        TextView vTvSkip = (TextView) _$_findCachedViewById(R.id.vTvSkip);
        // Skip leaves at once, whatever the countdown shows.
        if (vTvSkip != null) vTvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enterMain(WelcomeActivity.this);
            }
        });
    }

    @Override
    public void setView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P on, content may extend into the display cutout along the short edges.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // 设置页面全屏显示
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // Together with FLAG_FULLSCREEN this lets the splash image cover the whole screen, status
        // bar area included.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.setAttributes(lp);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) this._$_findViewCache.clear();

    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Lookups are cached by id; a missing view is stored as null, and because get then returns
        // null it is looked up again next time.
        if (this._$_findViewCache == null) this._$_findViewCache = new HashMap();
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    public final Runnable skipRunnable = new Runnable() {
        @Override
        public void run() {
            // Records one banner_uv event for the advertised page before the image loads.
            if (advertisingId != null) {
                long adId = advertisingId;
                if (StatisticsManager.instance == null) {
                    synchronized (StatisticsManager.class) {
                        if (StatisticsManager.instance == null) {
                            StatisticsManager.instance = new StatisticsManager();
                        }
                    }
                }
                StatisticsManager statisticsManager = StatisticsManager.instance;
                if (statisticsManager != null) {
                    statisticsManager.recordStatistic(adId, "banner_uv", 4);
                }
            }
            // The suffix check is case-sensitive, so ".GIF" goes through the Glide path.
            if (resourceUrl.endsWith(".gif")) {
                ProxyImageLoader imageLoader = ProxyImageLoader.INSTANCE;
                ImageView ivAD = (ImageView) _$_findCachedViewById(R.id.ivAD);
                imageLoader.loadUrl(ivAD, resourceUrl);
            } else {
                // Glide scales the image with fitCenter, caches the source data on disk, and makes
                // ivAD visible only once the drawable is ready.
                DrawableTypeRequest<String> imageRequest = RequestManagerRetriever.get().get(WelcomeActivity.this).load(resourceUrl);
                imageRequest.fitCenter();
                imageRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                imageRequest.into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation target) {
                        GlideDrawable drawable = (GlideDrawable) resource;
                        ((ImageView) _$_findCachedViewById(R.id.ivAD)).setImageDrawable(drawable);
                        ImageView ivAD = (ImageView) _$_findCachedViewById(R.id.ivAD);
                        ivAD.setVisibility(View.VISIBLE);
                    }
                });
            }

            // 按配置的开屏秒数启动倒计时
            Integer splashTime = null;
            SplashPresenter splashPresenter = (SplashPresenter) mPresenter;
            if (splashPresenter != null) {
                // Defaults to 2 seconds when DeviceIdProvider or its AppBasicMgr is absent;
                // otherwise the configured "splashTime" is used, which itself defaults to 3.
                int seconds = 2;
                DeviceIdProvider deviceIdProvider = ServiceLocator.getService(DeviceIdProvider.class);
                if (deviceIdProvider != null && deviceIdProvider.getAppBasicMgr() != null) {
                    Integer configuredTime = ConfigStore.getInstance(BaseApp.getContext()).getInt("splashTime", 3);
                    if (configuredTime != null) seconds = configuredTime;
                }
                splashTime = seconds;
            }

            // A null presenter leaves splashTime null and no countdown starts.
            if (splashTime == null) {
                return;
            }
            // For example, 3 seconds × 1000 ms gives a 3000 ms timer that ticks every 1000 ms.
            final long totalMillis = splashTime * tickInterval;
            final IntRef countdown = new IntRef();
            // start() returns the timer itself, so countDownTimer holds the running instance for
            // later cancellation.
            countDownTimer = new SplashCountDownTimer(WelcomeActivity.this, countdown, totalMillis, totalMillis, tickInterval).start();
        }
    };

    /**
     * 不经包装地重新抛出受检异常
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because generics are erased, the cast to T is not checked at runtime, so the original
        // Throwable is thrown unwrapped even when it is checked.
        throw (T) thrown;
    }

}
