/*
 * Hosts a configurable WebView page. setView reads Intent extras to pick the URL, the title bar's
 * colors and visibility, and optional right-side refresh, share or text buttons. It then wires the
 * WebView with its clients, a download listener and the HXeventClient JavaScript bridge. As the
 * WebShareView of WebSharePresenter, the activity turns requests into native dialogs (invite,
 * invite card, medal share, report) and calls page functions through HXAppWeb.callJsFunc. Back
 * presses first ask the page through getAllowBack, then go back in history or finish. Views come
 * from a per-activity id cache. onDestroy tears down the WebView, the share and login singletons,
 * the event bus registration and any download listener.
 */
package com.miremex.webpage.ui;

import app.service.ServiceLocator;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.miremex.share.dialog.SharePictureDialog;
import com.miremex.webpage.R;
import com.miremex.webpage.dialog.InviteDialog;
import com.sd.modules.common.base.BaseMvpActivity;
import com.sd.modules.common.base.bean.EventPayBean;
import com.sd.modules.common.base.bean.ShareInfoBean;
import com.sd.modules.common.base.bean.UpdateLoginStatusEvent;
import com.sd.modules.common.report.ReportDialog;
import com.sd.modules.common.widget.DisclamerDialog;
import com.sd.modules.common.widget.LollipopFixedWebView;
import com.sd.modules.common.widget.telnovio.TelnoVioDialog;
import com.sd.service.api.web.InviteCardEvent;
import com.sd.service.api.web.InviteNewEvent;

import java.util.Objects;

import app.download.core.DownloadManager2;
import app.download.core.DownloadStateListener;
import app.image.ImageLoaderApi;
import app.image.ProxyImageLoader;
import common.report.ReportClickListener;
import app.route.RouteUrls;
import app.common.util.LoginPermissionCallback;
import app.common.util.QrCodeGenerator;
import app.common.util.StatusBarUtil;
import app.storage.MmkvStore;
import app.user.UserService;
import com.torsavio.miremex.mame.dialog.event.LoginSuccessEvent;
import app.core.CoreUtils;
import app.core.CoreValue;
import app.logging.Logger;
import com.dalvenix.core.ui.mvp.BasePresenter;
import app.util.AppUtils;
import app.share.ShareLoginHolder;
import app.share.key.ShareMethod;
import app.share.model.ShareModel;
import app.webdata.InviteCardBean;
import app.webdata.InviteShareData;
import app.webdata.MedalShareData;
import app.webbridge.DisclaimerClickListener;
import app.webbridge.DismissBtnListener;
import app.webbridge.FeedbackClickListener;
import app.webbridge.NoRedirectWebViewClient;
import app.webbridge.OpenPageClickListener;
import app.webbridge.RecordListClickListener;
import app.webbridge.ReloadClickListener;
import app.webbridge.ShareClickListener;
import app.webbridge.ShareInfoCallback;
import app.webbridge.WebChromeClientImpl;
import app.webbridge.WebDownloadListener;
import app.webbridge.WebJsBridge;
import app.webbridge.WebSharePresenter;
import app.webbridge.WebShareView;
import social.login.LoginManager;
import social.login.LoginProxy;
import social.share.ShareManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.proto.CommentItem;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 通用的webview
 */
@Route(path = "/web/path")
public final class WebViewActivity extends BaseMvpActivity implements WebShareView {
    public static final int NO_VALUE = 0;

    /**
     * Pending reply for an open file chooser. onActivityResult answers it once and clears it, so
     * the next chooser request can be served.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public String webViewUrl;
    public ShareLoginHolder shareHelper;
    /**
     * Time in ms of the last back press that showed the confirm toast; shouldConsumeBack measures
     * its 2000 ms window from this value.
     */
    public long mLastBackTime=0;
    /**
     * Request code that onActivityResult matches to recognise the file chooser result.
     */
    public final int fileChooserRequestCode = 10000;
    /**
     * Key of a download tied to this page. When set, onDestroy removes its listener and its
     * entries in the download manager.
     */
    public String downloadKey;
    public DownloadStateListener downloadListener;
    public DownloadManager2 downloadManager;
    public ShareInfoBean shareInfo = new ShareInfoBean();
    /**
     * Share function name given to requestShareInfo, stored before the page is asked for share
     * info.
     */
    public String shareFunction="";
    /**
     * Whether the title bar is shown. setView sets it from the webview_title_enable extra, and
     * updateTitleBar does nothing while it is false.
     */
    public boolean titleBarEnabled = true;
    public final String helpClickEvent = "v050_Mine_WanZhuanXingShi_Help_click";

    /**
     * Takes the shared DownloadManager2 instance so that onDestroy can clean up download state.
     */
    public WebViewActivity() {
        downloadManager = DownloadManager2.getInstance();
    }

    @Override
    public int getContentViewId() {
        return R.layout.webpage_webview_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The WebView is detached from its parent layout before destroy, so the view tree no
        // longer holds it while it is torn down.
        WebView webView = (LollipopFixedWebView) _$_findCachedViewById(R.id.vWebView);
        if (webView != null) {
            ((ConstraintLayout) _$_findCachedViewById(R.id.vWebViewLayout)).removeView(webView);
            webView.destroy();

        }
        // The share singleton's implementation is released, and both it and the callback are
        // cleared on every destroy, so the singleton keeps no reference through them afterwards.
        ShareManager socialRelease = ShareManager.SingletonHolder.INSTANCE;
        if (socialRelease.shareImpl != null) {
            socialRelease.shareImpl.release();
        }
        socialRelease.shareImpl = null;
        socialRelease.shareCallback = null;
        // Login state is released only when startSocialLogin ran on this activity, since that is
        // what creates shareHelper.
        if(shareHelper!=null){
            LoginManager socialLogin = LoginManager.SingletonHolder.INSTANCE;
            Log.i("social_login", "social login release is called.");
            if (socialLogin.loginImpl != null) {
                socialLogin.loginImpl.release();
                socialLogin.loginImpl = null;
            }
            socialLogin.loginCallback = null;
        }
        // Ends the event bus registration made in setView, which stops onLogin and
        // onShowPaySuccessDialog deliveries.
        CoreUtils.unregister(this);
        String key = downloadKey;
        if(key!=null){
            this.downloadManager.removeListener(key, downloadListener);
            DownloadManager2 manager = this.downloadManager;
            // The key is dropped from both the task and active maps before notifyIfAllIdle, so the
            // idle check runs without it.
            manager.tasks.remove(key);
            manager.activeTasks.remove(key);
            manager.notifyIfAllIdle();
        }
    }

    @Override
    public boolean needSetStatusBarDark() {
        // The status bar is set dark exactly when the title bar is enabled; this defaults to true
        // when the extra is absent.
        return getIntent().getBooleanExtra("webview_title_enable", true);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any exception from the default touch handling is swallowed, and the event is reported as
        // unhandled.
        try {
            return super.onTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        ((ImageView) _$_findCachedViewById(R.id.backImgView)).setOnClickListener(v -> {
            ((LollipopFixedWebView) _$_findCachedViewById(R.id.vWebView)).post(() ->
                    ((LollipopFixedWebView) _$_findCachedViewById(R.id.vWebView))
                            .evaluateJavascript("javascript:HXAppWeb.callJsFunc('getAllowBack')", value -> {
                // The page's getAllowBack answer arrives asynchronously on the WebView's queue and
                // decides, through shouldConsumeBack, whether to go back in history or finish.
                if(shouldConsumeBack(WebViewActivity.this,value)) {
                    goBackOrFinish(WebViewActivity.this);
                }
            }));
            // The login status event is posted immediately on each tap, without waiting for the
            // page's answer.
            CoreUtils.post(new UpdateLoginStatusEvent());
        });
        ((LinearLayout) _$_findCachedViewById(R.id.vWebViewBack)).setOnClickListener(v->{
            Activity mContext = WebViewActivity.this;
            // The optional webview_package and webview_class extras name an app and an activity to
            // return to through the vWebViewBack button.
            String mPackageName = mContext.getIntent().getStringExtra("webview_package");
            String mActivityName = mContext.getIntent().getStringExtra("webview_class");

            // With no package extra the tap does nothing. Otherwise the package must appear among
            // the installed packages, or the tap is ignored.
            if(!TextUtils.isEmpty(mPackageName)){
                List<PackageInfo> mList = mContext.getPackageManager().getInstalledPackages(0);
                boolean isInstalled = false;
                for(PackageInfo p : mList){
                   if(p.packageName.equals(mPackageName)){
                      isInstalled = true;
                      break;
                   }
               }
               if(!isInstalled){
                 return;
               }
               // The launch intent is pointed at the given activity and started, and this page
               // then finishes.
               Intent mIntent = mContext.getPackageManager().getLaunchIntentForPackage(mPackageName);
               ComponentName cn = new ComponentName(mPackageName, mActivityName);
               mIntent.setComponent(cn);
               PendingIntent mPdIntent = PendingIntent.getActivity(
               mContext, 5, mContext.getIntent(), PendingIntent.FLAG_UPDATE_CURRENT
               );
               mContext.startActivity(mIntent);
               mContext.finish();
            }
        });
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void setView() {
        // Registers for the event bus; onDestroy unregisters.
        CoreUtils.register(this);

        String version = MmkvStore.INSTANCE.getStringOr("last_version_v120","");
        // When the stored version differs from the running versionName, all web storage and the
        // WebView cache are cleared, so pages start from fresh data.
        if(!TextUtils.equals(CoreValue.versionName,version)){
            WebStorage.getInstance().deleteAllData();
            ((LollipopFixedWebView) _$_findCachedViewById(R.id.vWebView)).clearCache(true);
        }

        WebView webView = (LollipopFixedWebView) _$_findCachedViewById(R.id.vWebView);
        if (webView != null) {
            WebSettings s = webView.getSettings();
            s.setDefaultTextEncodingName("UTF -8");//设置默认为utf-8
            s.setSupportZoom(true);
            s.setLoadWithOverviewMode(true);
            s.setLoadsImagesAutomatically(true);
            s.setJavaScriptCanOpenWindowsAutomatically(true);//设置自动js弹出框
            s.setAppCacheEnabled(true);//开启H5(APPCache)缓存功能
            s.setDatabaseEnabled(true);//开启数据库
            s.setDomStorageEnabled(true);//DomStorage是localStorage和sessionStorage的底层存储机制
            s.setGeolocationEnabled(true); //启用地理定位
            s.setAllowFileAccess(true);
            s.setAllowContentAccess(true);
            // Pages loaded from file URLs may not read other files or other origins, while plain
            // file and content access stay enabled.
            s.setAllowFileAccessFromFileURLs(false);
            s.setAllowUniversalAccessFromFileURLs(false);
            s.setBuiltInZoomControls(false);  //是否启用WebView内置的变焦机制的页面
            s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            s.setJavaScriptEnabled(true);
            s.setSupportMultipleWindows(false);
            s.setJavaScriptCanOpenWindowsAutomatically(true);
            s.setRenderPriority(WebSettings.RenderPriority.HIGH); //提高渲染等级
            webView.setVerticalScrollbarOverlay(true);
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            //设置webview推荐使用的窗口，使html界面自适应屏幕
            s.setUseWideViewPort(true);
            // Text zoom is fixed at 100, so the system font size does not rescale page text.
            s.setTextZoom(100);


            WebSettings set = webView.getSettings();
            // A fixed token is appended to the default user agent, so requests from this WebView
            // carry it.
            String userAgent = set.getUserAgentString();
            s.setUserAgentString(userAgent+";Huoxing");
            // Compatibility mode lets HTTPS pages load some HTTP content, and third-party cookies
            // are accepted for this WebView.
            s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView,true);

            s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The page URL comes from the webview_url extra.
        webViewUrl = getIntent().getStringExtra("webview_url");
        String mTitle = getIntent().getStringExtra("webview_title");
        WebView pageView = (LollipopFixedWebView) _$_findCachedViewById(R.id.vWebView);
        if (pageView != null) {
            pageView.setWebViewClient(new NoRedirectWebViewClient());
            pageView.setWebChromeClient(new WebChromeClientImpl(this));
            pageView.setDownloadListener(new WebDownloadListener(this));
            // WebJsBridge is exposed to page scripts under the name HXeventClient and receives
            // this activity and the WebView.
            pageView.addJavascriptInterface(new WebJsBridge(this, (LollipopFixedWebView) _$_findCachedViewById(R.id.vWebView)), "HXeventClient");
            // loadUrl runs after all clients and the bridge are attached, so the first page load
            // already has them.
            pageView.loadUrl(webViewUrl);
        }

        // The refresh and share buttons appear only when their boolean extras are true; otherwise
        // they are hidden.
        boolean rightRefreshVisible = getIntent().getBooleanExtra("webview_right_refresh",false);
        if(rightRefreshVisible){
            ImageView vWebViewImgRefresh = (ImageView) _$_findCachedViewById(R.id.vWebViewImgRefresh);
            vWebViewImgRefresh.setVisibility(View.VISIBLE);
            vWebViewImgRefresh.setImageResource(R.drawable.refresh);
            vWebViewImgRefresh.setOnClickListener(new ReloadClickListener(this));
        }else {
            ((ImageView) _$_findCachedViewById(R.id.vWebViewImgRefresh)).setVisibility(View.GONE);
        }

        boolean rightShareVisible = getIntent().getBooleanExtra("webview_right_share",false);
        if(rightShareVisible){
            ImageView vWebViewImgShare = (ImageView) _$_findCachedViewById(R.id.vWebViewImgShare);
            vWebViewImgShare.setVisibility(View.VISIBLE);
            vWebViewImgShare.setImageResource(R.drawable.share);
            vWebViewImgShare.setOnClickListener(new ShareClickListener(this));
        }else {
            ((ImageView) _$_findCachedViewById(R.id.vWebViewImgShare)).setVisibility(View.GONE);
        }

        // webview_right_txt selects the right-side text button. Null hides it, and each of the
        // three known values below sets its label and tap action. Any other value leaves the
        // button as the layout defines it.
        Serializable visibleRightTxt = getIntent().getSerializableExtra("webview_right_txt");
        TextView tvRight = (TextView) _$_findCachedViewById(R.id.tvRight);
        if(visibleRightTxt==null){
            tvRight.setVisibility(View.GONE);
        }else if(Objects.equals(visibleRightTxt,"enable")){
            tvRight.setVisibility(View.VISIBLE);
            if(webViewUrl!=null) {
                // For enable with a URL containing the star stone center path, the button reads
                // Help and opens feedback. Any other URL shows the disclaimer dialog right away
                // and routes taps to DisclaimerClickListener. A null URL leaves the button visible
                // with no label or action set.
                if (webViewUrl.contains(RouteUrls.starStoneCenter)) {
                    tvRight.setText("帮助");
                    tvRight.setTextColor(Color.parseColor("#666666"));
                    tvRight.setOnClickListener(new FeedbackClickListener(this));
                }else{
                    DismissBtnListener callBack = new DismissBtnListener();
                    DisclamerDialog disclamerDialog = new DisclamerDialog();
                    Bundle mBundle = new Bundle();
                    // The disclaimer dialog gets status 0 and isCloseEnable true as arguments, and
                    // DismissBtnListener handles its button.
                    mBundle.putInt("status",0);
                    mBundle.putBoolean("isCloseEnable", true);
                    disclamerDialog.setArguments(mBundle);
                    disclamerDialog.setMOnBtnClickListener(callBack);
                    disclamerDialog.show(getSupportFragmentManager(), DisclamerDialog.class.getSimpleName());
                    tvRight.setOnClickListener(DisclaimerClickListener.INSTANCE);
                }
            }

        }else if(Objects.equals(visibleRightTxt, "申请记录")){
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("申请记录");
            tvRight.setTextColor(getResources().getColor(R.color.color_ff6));
            tvRight.setOnClickListener(new RecordListClickListener(this));
        }else if(Objects.equals(visibleRightTxt, "我的代金券")){
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("我的代金券");
            tvRight.setTextColor(getResources().getColor(R.color.color_ff6));
            tvRight.setOnClickListener(new OpenPageClickListener(this));
        }
        // Custom title colors apply only when webview_title_color is non-empty. The background
        // extra may be empty and then falls back in applyTitleColors. In that case the back arrow
        // also switches to the white icon.
        if(titleBarEnabled){
            String textColor = getIntent().getStringExtra("webview_title_color");
            String bgColor = getIntent().getStringExtra("webview_title_bg_color");
            if(!(textColor == null || textColor.length() == 0)){
                applyTitleColors(bgColor,textColor);
                ((ImageView) _$_findCachedViewById(R.id.backImgView)).setImageResource(R.mipmap.ic_back_white);
            }
        }
        // Hiding the title bar also makes the status bar translucent. The back-to-app button shows
        // only when webview_back_enable is true.
        titleBarEnabled = getIntent().getBooleanExtra("webview_title_enable",true);
        ((ConstraintLayout) _$_findCachedViewById(R.id.clTitle)).setVisibility(titleBarEnabled?View.VISIBLE:View.GONE);
        if(!titleBarEnabled){
            StatusBarUtil.setTranslucentStatus(getWindow(), false);
        }
        ((LinearLayout) _$_findCachedViewById(R.id.vWebViewBack)).setVisibility(getIntent().getBooleanExtra("webview_back_enable", false)?View.VISIBLE:View.GONE);
    }

    @Override
    public BasePresenter createPresenter() {
        // WebSharePresenter drives this activity through the WebShareView methods below.
        return new WebSharePresenter();
    }

    /**
     * Empty or null colors fall back to #130814 for the title bar and status bar and to #ffffff
     * for the title text. If either string cannot be parsed, Color.parseColor throws and all three
     * are set to those defaults instead. For example, bgColor "#12" with textColor "#000000" ends
     * with the default background and white text.
     */
    public final void applyTitleColors(String bgColor, String textColor) {

        if (bgColor == null || bgColor.length() == 0) {
            bgColor = "#130814";
        }

        if (textColor == null || textColor.length() == 0) {
            textColor = "#ffffff";
        }

        try{
            _$_findCachedViewById(R.id.titleBar).setBackgroundColor(Color.parseColor(bgColor));
            ((TextView) _$_findCachedViewById(R.id.tvTitle)).setTextColor(Color.parseColor(textColor));
            getWindow().setStatusBarColor(Color.parseColor(bgColor));
        }catch(Exception e){
                _$_findCachedViewById(R.id.titleBar).setBackgroundColor(Color.parseColor("#130814"));
                ((TextView) _$_findCachedViewById(R.id.tvTitle)).setTextColor(Color.parseColor("#ffffff"));
                getWindow().setStatusBarColor(Color.parseColor("#130814"));
        }
    }

    /**
     * Returns whether the back action should go ahead. Only a page answer of 1 asks for
     * confirmation. The first such press, or one more than 2000 ms after the recorded time, shows
     * a toast, records the time and returns false. A press within 2000 ms returns true. For
     * example, presses at 0 ms and 1500 ms go back on the second, while a second press at 2500 ms
     * only shows the toast again. Any other answer, including null, returns true.
     */
    public static final boolean shouldConsumeBack(WebViewActivity webViewActivity, String value) {
        if(Objects.equals(value,"1")){
            if((System.currentTimeMillis()-webViewActivity.mLastBackTime)>2000){
               AppUtils.showToast("再按一次返回页面");
               webViewActivity.mLastBackTime = System.currentTimeMillis();
               return false;
            }
        }
        return true;
    }

    /**
     * Steps back in WebView history when possible; otherwise closes the activity.
     */
    public static final void goBackOrFinish(WebViewActivity webViewActivity) {
        if (((LollipopFixedWebView) webViewActivity._$_findCachedViewById(R.id.vWebView)).canGoBack()) {
            ((LollipopFixedWebView) webViewActivity._$_findCachedViewById(R.id.vWebView)).goBack();
        }else {
            webViewActivity.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a RESULT_OK with a data string, a pending callback gets a one-element Uri array; in
        // every other case it gets null, which the WebView treats as a cancel. The callback is
        // then cleared.
        if(requestCode==fileChooserRequestCode) {
            if (this.filePathCallback == null) return;
            if (data != null && resultCode == Activity.RESULT_OK) {
                Uri backUri = data.getData();
            }
            if (filePathCallback != null && requestCode == fileChooserRequestCode) {
                if (filePathCallback != null) {
                    Uri[] results = null;
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        String dataString = data.getDataString();
                        ClipData clipData = data.getClipData();

                        if (clipData != null) {
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                            }
                        }

                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                    if (this.filePathCallback != null) {
                        filePathCallback.onReceiveValue(results);
                    }
                    this.filePathCallback = null;
                }
            }
        }else{
            // Any other result still answers a pending chooser with null and clears it, so a stale
            // request cannot block later ones.
            if(this.filePathCallback!=null){
                if(filePathCallback!=null){
                    filePathCallback.onReceiveValue(null);
                }
                this.filePathCallback = null;
            }
        }


    }

    /**
     * After a login success event, the page reloads on the main thread so it loads with the new
     * login state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLogin(LoginSuccessEvent event) {
        ((LollipopFixedWebView) _$_findCachedViewById(R.id.vWebView)).reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. The actual back or finish happens later in the script
        // callback, after the page is asked through getAllowBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ((LollipopFixedWebView) _$_findCachedViewById(R.id.vWebView)).post(() ->
                    ((LollipopFixedWebView) _$_findCachedViewById(R.id.vWebView))
                            .evaluateJavascript("javascript:HXAppWeb.callJsFunc('getAllowBack')", value -> {
                if(shouldConsumeBack(WebViewActivity.this,value)) {
                    goBackOrFinish(WebViewActivity.this);
                }
            }));
            return  true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onShowPaySuccessDialog(EventPayBean event) {
        // The packet id is placed in a JavaScript object literal and passed as the second argument
        // to showPaySuccessDialog; for example, id 42 gives { packetId: 42 }.
        String param = "{ packetId: " + event.getPacketId() + " }";

        ((LollipopFixedWebView) _$_findCachedViewById(R.id.vWebView)).evaluateJavascript("javascript:HXAppWeb.callJsFunc('showPaySuccessDialog', " + param + ")",
        PaySuccessCallback.INSTANCE);
    }
      @Override
       public void reloadWebView() {
         ((LollipopFixedWebView) _$_findCachedViewById(R.id.vWebView)).reload();
      }

    @Override
    public void onPause() {
        // The WebView's pause and resume follow the activity lifecycle.
        super.onPause();
        ((LollipopFixedWebView) _$_findCachedViewById(R.id.vWebView)).onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((LollipopFixedWebView) _$_findCachedViewById(R.id.vWebView)).onResume();
    }

    @Override
    public void requestShareInfo(String shareFun) {
        // The function name is stored before the script runs, so it is already set when
        // ShareInfoCallback receives the page's answer.
        this.shareFunction = shareFun;
        ((LollipopFixedWebView) _$_findCachedViewById(R.id.vWebView)).evaluateJavascript("javascript:HXAppWeb.callJsFunc('getShareInfo')", new ShareInfoCallback<>(this));
    }

    /**
     * The method name from ShareMethod is placed between single quotes in the script, and
     * JsResultCallback discards the result.
     */
    @Override
    public void invokeJsCallback(ShareMethod shareMethod) {
        ((LollipopFixedWebView) _$_findCachedViewById(R.id.vWebView)).evaluateJavascript("javascript:HXAppWeb.callJsFunc('"+shareMethod.method+"')", JsResultCallback.INSTANCE);
    }


    /**
     * Asks the page to run doubleCardDialogFun; ShowRewardVideoCallback only logs the result.
     */
    @Override
    public void callDoubleCardDialogJs() {
        ((LollipopFixedWebView) _$_findCachedViewById(R.id.vWebView)).evaluateJavascript("javascript:HXAppWeb.callJsFunc('doubleCardDialogFun')", ShowRewardVideoCallback.INSTANCE);
    }

    @Override
    public void callPaymentDialogJs() {
        ((LollipopFixedWebView) _$_findCachedViewById(R.id.vWebView)).evaluateJavascript("javascript:HXAppWeb.callJsFunc('paymentDialogFun')", PaymentDialogCallback.INSTANCE);
    }

    /**
     * Creates shareHelper on first use and reuses it afterwards, so its loginCallback stays the
     * same across logins. The LoginProxy is stored as LoginManager's loginImpl along with that
     * callback, which is what onDestroy releases. signIn runs last, after everything is
     * registered.
     */
    @Override
    public void startSocialLogin() {
        ShareLoginHolder holder = shareHelper;
        if (holder == null) {
            holder = new ShareLoginHolder();
            shareHelper = holder;
        }
        FragmentActivity activity = self();
        LoginProxy request = new LoginProxy(6);
        request.login(activity, holder.loginCallback);
        LoginManager socialLogin = LoginManager.SingletonHolder.INSTANCE;
        socialLogin.setLoginCallback(holder.loginCallback);
        socialLogin.loginImpl = request;
        request.signIn();
    }

    @Override
    public void showInviteDialog(String qrCode) {
       // A null code fails at once with IllegalArgumentException naming qrCode; otherwise the code
       // reaches InviteDialog through its arguments.
       if(qrCode==null){
           throw  new IllegalArgumentException("qrCode");
       }
       InviteDialog dialog = new InviteDialog();
       Bundle bundle = new Bundle();
       bundle.putString("qrCode",qrCode);
       dialog.setArguments(bundle);
       dialog.show(getSupportFragmentManager(),"");

    }

    @Override
    public void showInviteNewDialog(InviteNewEvent event) {

        // The invite code, the QR code (kept in description) and the star stone count come from
        // the event. InviteNewShareCallback reads them to fill both layouts.
        InviteShareData data = new InviteShareData();
        data.inviteCode = event.getInviteCode();
        data.setDescription(event.getQrCode());
        data.starStoneNum = event.getStarStoneNums();

        int inviteLayoutId = R.layout.webpage_share_view_invite_dialog;
        int sharePicturePageId = R.layout.webpage_share_view_invite_pic;
        InviteNewShareCallback callBack = new InviteNewShareCallback();
        // Both layout ids must be non-zero before the dialog is built; a zero id throws
        // RuntimeException.
        if (inviteLayoutId == 0) {
            throw new RuntimeException("需要设置分享布局ID");
        }
        if (sharePicturePageId == 0) {
            throw new RuntimeException("需要设置图片布局ID");
        }
        // The dialog is shown non-fullscreen with a top margin, no header, no close button and no
        // animation style.
        SharePictureDialog<InviteShareData> sharePictureDialog = new SharePictureDialog<>();
        sharePictureDialog.data = data;
        sharePictureDialog.contentLayoutRes = inviteLayoutId;
        sharePictureDialog.bottomLayoutRes = sharePicturePageId;
        sharePictureDialog.shareVisible = true;
        sharePictureDialog.closeVisible = false;
        sharePictureDialog.headerVisible = false;
        sharePictureDialog.fullScreen = false;
        sharePictureDialog.showTopMargin = true;
        sharePictureDialog.animStyle = 0;
        sharePictureDialog.headerImageRes = 0;
        sharePictureDialog.shareMarginDp = 0;
        sharePictureDialog.contentCallback = callBack;

        sharePictureDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showInviteCardShare(InviteCardEvent event) {
        // The monthly count comes from getMouthInvite, and the QR link is kept in description for
        // createContentView.
        InviteCardBean card = new InviteCardBean();
        card.grandInvite = event.getGrandInvite();
        card.monthInvite = event.getMouthInvite();
        card.setDescription(event.getQrCodeLink());
        card.inviteCode = event.getInviteCode();

        int inviteLayoutId = R.layout.webpage_share_view_invite;
        int sharePicturePageId = R.layout.webpage_share_view;
        int drawableId = R.drawable.user_ic_invite;
        int style = R.style.BottomToTopWindowAnimation;
        SharePictureDialog.ContentCallback callBack = new SharePictureDialog.ContentCallback() {
            @Override
            public void onClose(SharePictureDialog dialog) {

            }

            @Override
            public void onDismissed(SharePictureDialog dialog) {

            }

            @Override
            public void onBind(SharePictureDialog dialog, View contentView,ShareModel data) {
                InviteCardBean cardData= (InviteCardBean) data;
                ImageView ivTenTimesSpeedStatus = (ImageView)contentView.findViewById(R.id.ivTenTimesSpeedStatus);
                ImageView ivTwentyTimesSpeedStatus = (ImageView)contentView.findViewById(R.id.ivTwentyTimesSpeedStatus);
                ImageView ivThirdtyTimesSpeedStatus = (ImageView)contentView.findViewById(R.id.ivThirdtyTimesSpeedStatus);
                TextView tvTotalInvite = (TextView)contentView.findViewById(R.id.tvTotalInvite);
                TextView tvMonthInvite = (TextView)contentView.findViewById(R.id.tvMonthInvite);
                // Each card icon turns on only when monthly invites exceed its threshold strictly.
                // With 10 invites all three stay off; 11 turns on the first, 21 the first two and
                // 31 all three.
                ivTenTimesSpeedStatus.setImageResource(cardData.monthInvite>10?R.drawable.user_ic_get_card:R.drawable.user_ic_not_get_card);
                ivTwentyTimesSpeedStatus.setImageResource(cardData.monthInvite>20?R.drawable.user_ic_get_card:R.drawable.user_ic_not_get_card);
                ivThirdtyTimesSpeedStatus.setImageResource(cardData.monthInvite>30?R.drawable.user_ic_get_card:R.drawable.user_ic_not_get_card);

                tvTotalInvite.setText("累计已邀请："+cardData.grandInvite+"人");
                tvMonthInvite.setText("本月已邀请："+cardData.monthInvite+'人');


            }

            @Override
            public void onBindHeader(View view, View shareTypeView, SharePictureDialog dialog, ShareModel shareModel, int position) {
                InviteCardBean cardData= (InviteCardBean) shareModel;
                SharePictureDialog.ContentCallback.super.onBindHeader(view,shareTypeView,dialog,cardData,position);
            }

            @Override
            public View createContentView(SharePictureDialog dialog, View contentView,ShareModel data) {
                InviteCardBean cardData= (InviteCardBean) data;
                ShapeableImageView ivInviteQrCode = contentView.findViewById(R.id.ivInviteQrCode);
                TextView tvShareInviteCode = contentView.findViewById(R.id.tvShareInviteCode);
                // The QR image is generated locally from the link, with the logo decoded from
                // resources. If generation returns null, the image view keeps its layout default.
                Bitmap bitmap = QrCodeGenerator.createQrCodeWithLogo(cardData.description, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                if(bitmap!=null){
                    ivInviteQrCode.setImageBitmap(bitmap);
                 }
                tvShareInviteCode.setText("我的邀请码："+cardData.inviteCode);
                return contentView;
            }

            @Override
            public boolean shouldInterceptSave() {
                return true;
            }
        };

        if (inviteLayoutId == 0) {
            throw new RuntimeException("需要设置分享布局ID");
        }
        if (sharePicturePageId == 0) {
            throw new RuntimeException("需要设置图片布局ID");
        }
        // This dialog uses the bottom-to-top animation, the invite header drawable, a 15 dp share
        // margin and no top margin.
        SharePictureDialog<InviteCardBean> sharePictureDialog = new SharePictureDialog<>();
        sharePictureDialog.data = card;
        sharePictureDialog.contentLayoutRes = inviteLayoutId;
        sharePictureDialog.bottomLayoutRes = sharePicturePageId;
        sharePictureDialog.shareVisible = true;
        sharePictureDialog.closeVisible = false;
        sharePictureDialog.headerVisible = false;
        sharePictureDialog.fullScreen = false;
        sharePictureDialog.showTopMargin = false;
        sharePictureDialog.animStyle = style;
        sharePictureDialog.headerImageRes = drawableId;
        sharePictureDialog.shareMarginDp = 15;
        sharePictureDialog.contentCallback = callBack;
        sharePictureDialog.show(getSupportFragmentManager(), "");

    }

    @Override
    public void showMedalShareDialog(MedalShareData data) {
        // Medal share uses MedalShareCallback and is the only one of the three share dialogs shown
        // fullscreen.
        int inviteLayoutId = R.layout.webpage_share_view_meal_dialog;
        int sharePicturePageId = R.layout.webpage_share_view_medal_pic;
        MedalShareCallback callBack = new MedalShareCallback();

        if (inviteLayoutId == 0) {
            throw new RuntimeException("需要设置分享布局ID");
        }
        if (sharePicturePageId == 0) {
            throw new RuntimeException("需要设置图片布局ID");
        }
        SharePictureDialog<MedalShareData> sharePictureDialog = new SharePictureDialog<>();
        sharePictureDialog.data = data;
        sharePictureDialog.contentLayoutRes = inviteLayoutId;
        sharePictureDialog.bottomLayoutRes = sharePicturePageId;
        sharePictureDialog.shareVisible = true;
        sharePictureDialog.closeVisible = false;
        sharePictureDialog.headerVisible = false;
        sharePictureDialog.fullScreen = true;
        sharePictureDialog.showTopMargin = true;
        sharePictureDialog.animStyle = 0;
        sharePictureDialog.headerImageRes = 0;
        sharePictureDialog.shareMarginDp = 0;
        sharePictureDialog.contentCallback = callBack;

        sharePictureDialog.show(getSupportFragmentManager(), "");
    }



    @Override
    public void showReportDialog(CommentItem info) {
          // A comment with null or empty content returns without showing anything.
          String mComment = info.content;
          if(mComment==null||mComment.length()==0){
              return;
          }
        UserService userService = ServiceLocator.getService(UserService.class);
        // A logged-out user gets a phone permission request, whose callback is given the
        // /user/login_prepare route, instead of the report dialog.
        if (!userService.isLogin()) {
            PermissionUtils.permission("android.permission-group.PHONE")
                    .callback(new LoginPermissionCallback("/user/login_prepare"))
                    .request();
        }else{
            // A signed-in user sees ReportDialog holding the comment, with a ReportClickListener
            // built from this activity and the comment.
            ReportClickListener mListener = new ReportClickListener(this,info,3);
            ReportDialog reportDialog = new ReportDialog();
            reportDialog.report = info;
            reportDialog.listener = mListener;
            reportDialog.show(getSupportFragmentManager(), ReportDialog.class.getSimpleName());
        }
    }

    @Override
    public void updateTitleBar(String bgColor, String textColor, String arrowImg, boolean darkFont) {
        // Page-driven title changes are ignored while the title bar is hidden.
        if(!titleBarEnabled){
            return;
        }
        Logger.debugGlobal("颜色："+"bg"+bgColor+",txt:"+textColor+",font:"+darkFont);
        applyTitleColors(bgColor,textColor);
        StatusBarUtil.setDarkStatusIcon(this, darkFont);
        ImageView backImgView = (ImageView) _$_findCachedViewById(R.id.backImgView);
        // The back arrow image is loaded only when ProxyImageLoader has a delegate; otherwise the
        // current icon stays.
        ImageLoaderApi loader = ProxyImageLoader.INSTANCE.delegate;
        if (loader != null) {
            loader.loadImage(backImgView,arrowImg);
        }
    }

    @Override
    public void showTelnoVioDialog() {
        TelnoVioDialog telnoVioDialog = new TelnoVioDialog();
        Bundle bundle = new Bundle();
        // The dialog is shown non-fullscreen through its arguments.
        bundle.putBoolean("fullScreen", false);
        telnoVioDialog.setArguments(bundle);
        telnoVioDialog.show(getSupportFragmentManager(), TelnoVioDialog.class.getSimpleName());
    }

    @Override
    public void setTitleText(String titleText,boolean isFontDark) {
         ((TextView) _$_findCachedViewById(R.id.tvTitle)).setText(titleText);
    }

    /**
     * Views keyed by id, filled lazily by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
    // Clearing the entries makes later lookups call findViewById again.
    HashMap cache = this._$_findViewCache;
    if (cache != null) {
        cache.clear();
    }
}

    @Override
    public View _$_findCachedViewById(int id) {
    // The cache is created on first lookup. A lookup that finds no view stores null; because get
    // then returns null, the next call searches again. Found views come straight from the map
    // without calling findViewById.
    if (this._$_findViewCache == null) {
        this._$_findViewCache = new HashMap();
    }
    View view = (View)this._$_findViewCache.get(id);
    if (view == null) {
        view = this.findViewById(id);
        this._$_findViewCache.put(id, view);
    }
    return view;
}
}
