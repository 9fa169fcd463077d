/*
 * Settings screen that shows or hides rows by login state and by server-provided hide flags, and
 * routes taps on each row to other activities, web pages or dialogs. The presenter pushes state
 * back through the SettingsView callbacks, which fill the real-name label, the upload-game gate
 * and the push settings object passed on to the push screens. The overlay switch is kept in step
 * with both the OS overlay permission and a stored preference across taps, the settings result and
 * onResume. setView registers the activity for events, and onDestroy unregisters it; the event
 * handlers refresh login-dependent rows, replace push settings or reload settings.
 */
package com.sd.modules.user.ui.setting;

import app.service.ServiceLocator;
import app.util.AppUtils;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sd.modules.common.base.BaseMvpActivity;
import com.sd.modules.common.base.bean.UpdateLoginStatusEvent;
import com.sd.modules.common.base.bean.UpdateSettingEvent;
import com.sd.modules.common.base.dialog.RealNameDialog;
import com.sd.modules.common.widget.SingleTextDialog;
import com.sd.modules.user.R;
import com.sd.modules.user.ui.aboutmars.AboutMarsActivity;
import com.sd.modules.user.ui.accountmanagement.AccountManagementActivity;
import com.sd.modules.user.ui.blacklist.BlackListActivity;
import com.sd.modules.user.ui.contentpush.ContentPushActivity;
import com.sd.modules.user.ui.messagepush.MessagePushActivity;
import com.sd.modules.user.ui.auth.AuthActivity;
import com.sd.modules.user.widget.CleanCacheDialog;

import app.core.CoreUtils;
import com.dalvenix.core.ui.mvp.BasePresenter;
import app.route.RouteUrls;
import app.common.util.CacheUtil;
import app.common.util.ClickGuard;
import app.common.util.PrefsHelper2;
import app.net.request.NetResult;
import app.user.room.callback.CallbackHolder;
import com.sd.modules.user.ui.messagepush.entity.PushSettingInfo;
import app.user.setting.CacheClearClickListener;
import app.user.setting.SettingPresenter;
import app.user.setting.SettingsView;
import app.account.identity.IAppService;
import app.account.identity.config.IdentityConfigMarker;
import app.report2.ReportService2;
import app.user.LoginCallback;
import app.user.UserService;
import app.service.impl.app.AppBasicMgr;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import app.proto.RealNameInfo2;
import app.proto.ViewHideSettings;

import org.greenrobot.eventbus.Subscribe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;

/**
 * <per>
 * 设置Activity
 * </per>
 */
@Route(path = "/user/setting")
public final class SettingActivity extends BaseMvpActivity implements SettingsView {

    /**
     * Set only by showPlans; the real-name row opens the auth dialog while this is false and
     * AuthActivity once it is true.
     */
    public boolean isRealName;
    /**
     * Filled in setView from the hide info and reused by updateLoginStatus, so the upload-game row
     * stays hidden after a later login when the flag is set.
     */
    public boolean hideGameUpload;
    /**
     * Appended to the privacy-policy and user-agreement URLs as the text "true" or "false" by
     * string concatenation.
     */
    public boolean showAuditProtocol;
    /**
     * Set by setDarkMode as the negation of its argument; when true, the upload-game row opens the
     * certification web page instead of the hint dialog.
     */
    public boolean lowLevelUser;
    /**
     * Lazily created map from view id to the found View, used by _$_findCachedViewById and emptied
     * by _$_clearFindViewByIdCache.
     */
    public HashMap viewCache;

    /**
     * Starts as an empty PushSettingInfo and is filled by applyPrivacySettings and setPushOptions
     * or replaced by updatePush; both push screens receive this object as the "user_push_data"
     * extra.
     */
    public PushSettingInfo pushSettings = new PushSettingInfo();

    /**
     * Preference key under which the overlay switch's on or off choice is stored and read back in
     * onResume.
     */
    public final String permissionStatusKey = "PERMISSION_STATUS";

    @Override
    public int getContentViewId() {
        return R.layout.user_activity_me_setting;
    }

    @Override
    public void findView() {

    }

    @Override
    public void setView() {    // 在登录和不登录状态下，进入设置界面的可见状态不一样
        // Rows that need an account (account, pushes, upload, logout, clean, cache) are shown only
        // when logged in; the child-policy and disclaimer rows depend only on the hide flags.
        boolean login = ServiceLocator.get(UserService.class).isLogin();
        IdentityConfigMarker basicMgr = ServiceLocator.get(IAppService.class).getAppBasicMgr();
        // Both default to false, so without app config or hide info the disclaimer and
        // child-policy rows stay visible.
        boolean isHideDisclaimer = false;    // 是否隐藏免责声明
        boolean isHideChildrenPrivacyPolicy = false;    // 是否隐藏儿童政策
        ViewHideSettings hideInfo;
        // The cast assumes the registered IdentityConfigMarker is an AppBasicMgr; any other type throws
        // ClassCastException here.
        if (basicMgr != null && (hideInfo = ((AppBasicMgr) basicMgr).getHideInfo()) != null) {
            hideGameUpload = hideInfo.isHideGameUpload;
            showAuditProtocol = hideInfo.isShowAuditProtocol;
            isHideChildrenPrivacyPolicy = hideInfo.isHideChildrenPrivacyPolicy;
            isHideDisclaimer = hideInfo.isHideDisclaimer;
        }
        _$_findCachedViewById(R.id.vHomeMeAccount).setVisibility(login ? View.VISIBLE : View.GONE);
        _$_findCachedViewById(R.id.vHomeMeMessagePush).setVisibility(login ? View.VISIBLE : View.GONE);
        _$_findCachedViewById(R.id.vHomeMeContentPush).setVisibility(login ? View.VISIBLE : View.GONE);
        // Shown only when logged in and uploads are not hidden; for example login true with
        // isHideGameUpload true gives GONE.
        _$_findCachedViewById(R.id.vHomeMeUploadGame).setVisibility((!hideGameUpload && login) ? View.VISIBLE : View.GONE);
        _$_findCachedViewById(R.id.vHomeMeLogoutBtn).setVisibility(login ? View.VISIBLE : View.GONE);
        _$_findCachedViewById(R.id.vHomeMeClean).setVisibility(login ? View.VISIBLE : View.GONE);
        _$_findCachedViewById(R.id.vHomeMeCache).setVisibility(login ? View.VISIBLE : View.GONE);
        _$_findCachedViewById(R.id.vHomeMeChildPolicy).setVisibility(isHideChildrenPrivacyPolicy ? View.GONE : View.VISIBLE);
        _$_findCachedViewById(R.id.vHomeMeDisclaimer).setVisibility(isHideDisclaimer ? View.GONE: View.VISIBLE);
        // The blacklist row is always hidden here, so its branch in onClick is reachable only if
        // something else makes it visible.
        _$_findCachedViewById(R.id.vHomeBlackList).setVisibility(View.GONE);

        ((TextView) _$_findCachedViewById(R.id.vHomeMeCache)).setText(CacheUtil.getInstance(this).getCacheSize());
        // 设置按钮监听事件
        _$_findCachedViewById(R.id.vHomeMeSwitchBtn).setOnClickListener(new View.OnClickListener() {
            // Runs after the Switch has toggled, so isChecked reports the new state the user asked
            // for.
            @Override
            public void onClick(View view) {
                // Turning on with permission already granted stores true; without permission on
                // API 23 or later the overlay settings page is opened and the outcome is handled
                // in onActivityResult under request code 10001.
                if (((Switch) _$_findCachedViewById(R.id.vHomeMeSwitchBtn)).isChecked()) {
                    // Below API 23 hasOverlayPermission is false and the inner check also fails,
                    // so nothing is launched or stored and the switch stays checked until onResume
                    // next unchecks it.
                    if (hasOverlayPermission()) {
                        ((Switch) _$_findCachedViewById(R.id.vHomeMeSwitchBtn)).setChecked(true);
                        PrefsHelper2.putBoolean2(permissionStatusKey, true);
                    }  else {
                        // 申请浮窗权限
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(SettingActivity.this)) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 10001);
                        }
                    }
                } else {
                    ((Switch) _$_findCachedViewById(R.id.vHomeMeSwitchBtn)).setChecked(false);
                    // Turning off only stores false; the OS overlay permission itself is left as
                    // it is.
                    PrefsHelper2.putBoolean2(permissionStatusKey, false);
                }
            }
        });

        // Subscribes this activity to events for the @Subscribe handlers below; onDestroy unregisters
        // it.
        CoreUtils.register(this);
        // The auth row follows login state alone, after the event registration above.
        if (login) {
            _$_findCachedViewById(R.id.vHomeAuthCl).setVisibility(View.VISIBLE);
        } else {
            _$_findCachedViewById(R.id.vHomeAuthCl).setVisibility(View.GONE);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) { // 监听添加浮窗
        // The result code is not used; the permission is checked again directly, since the
        // settings page is left by going back, not by returning a result.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001 ) {
            // The switch and the stored flag follow the actual permission, so leaving the settings
            // page without granting unchecks the switch and stores false.
            if (hasOverlayPermission()) {
                ((Switch) _$_findCachedViewById(R.id.vHomeMeSwitchBtn)).setChecked(true);
                PrefsHelper2.putBoolean2(permissionStatusKey, true);
            } else {
                ((Switch) _$_findCachedViewById(R.id.vHomeMeSwitchBtn)).setChecked(false);
                PrefsHelper2.putBoolean2(permissionStatusKey, false);
            }
        }
    }

    /**
     * 判断浮窗权限是否已开启
     * @return 是否已开启
     */
    public final boolean hasOverlayPermission() {
        // Overlay permission is treated as missing below API 23, where Settings.canDrawOverlays is
        // not available.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(SettingActivity.this);
    }
    
    @Override
    public void setAutoPlay(boolean enable) {
    }
    
    @Override
    public void setDarkMode(boolean enable) {
        // Inverted mapping: enable true makes lowLevelUser false, which sends upload-game taps to
        // the hint dialog.
        lowLevelUser = !enable;
    }
    
    @Override
    public void setNotifyEnabled(boolean enable) {
        // Only the disabled case acts, calling clearYangTime on the user service; enabling changes
        // nothing here.
        if (!enable) {
            ServiceLocator.get(UserService.class).clearYangTime();
        }
    }
    
    @Override
    public void applyPrivacySettings(boolean recommend, boolean personalized, boolean location, boolean sdkShare, boolean advert, boolean contacts, boolean album, boolean phone) {
        // Each flag is copied positionally into a push field, for example the first argument into
        // replyMe and the last into stoneBeSteal.
        pushSettings.replyMe = recommend;
        pushSettings.praiseMe = personalized;
        pushSettings.attentionMe = location;
        pushSettings.sendMessageMe = sdkShare;
        pushSettings.officialMessage = advert;
        pushSettings.systemMessage = contacts;
        pushSettings.stoneFull = album;
        pushSettings.stoneBeSteal = phone;
    }
    
    @Override
    public void setPushOptions(boolean sound, boolean push, boolean unread) {
        // Fills the remaining three fields of the same pushSettings object that
        // applyPrivacySettings writes.
        pushSettings.topRecommend = sound;
        pushSettings.individuationRecommend = push;
        pushSettings.floatBall = unread;
    }
    
    @Override
    public void showPlans(NetResult<RealNameInfo2> userRealNameInfo) {
        // When the result has a body but the body is null, the method returns early, leaving
        // isRealName and the label unchanged.
        if (userRealNameInfo.hasBody()) {
            RealNameInfo2 realNameData = userRealNameInfo.body;
            if (realNameData == null) return;
            isRealName = realNameData.isReal;
            // Shows the verified or unverified text in the real-name value label, matching the
            // isRealName flag just stored.
            if (isRealName) {
                ((TextView) _$_findCachedViewById(R.id.vHomeMeRealNameValue)).setText(getString(R.string.user_yes_auth));
            } else {
                ((TextView) _$_findCachedViewById(R.id.vHomeMeRealNameValue)).setText(getString(R.string.user_no_auth));
            }
        } else {
            // On failure a toast shows the exception message, or an empty string when there is no
            // exception or message.
            Exception exception = userRealNameInfo.error;
            String msg = exception == null ? null : exception.getMessage();
            AppUtils.showToast(msg == null ? "" : msg);
        }
    }

    /**
     * Dispatches a tap by comparing the view with each cached row view in turn; only the first
     * matching branch runs, and a view that matches none is ignored.
     */
    public final void onClick(View v) {
        if (v.equals(_$_findCachedViewById(R.id.vHomeMeAboutMars))) {
            Intent intent = new Intent(SettingActivity.this, AboutMarsActivity.class);
            startActivity(intent);
            ServiceLocator.get(ReportService2.class).reportEvent("v010_setting_page_about_mars_click");
        } else if (v.equals(_$_findCachedViewById(R.id.vHomeMeMessagePush))) {
            // Sends the current pushSettings, so changes made through updatePush or the presenter
            // callbacks before the tap are what the screen receives.
            startActivity(new Intent(this, MessagePushActivity.class)
                    .putExtra("user_push_data", pushSettings));
            ServiceLocator.get(ReportService2.class).reportEvent("v010_setting_page_message_push_click");
        } else if (v.equals(_$_findCachedViewById(R.id.vHomeMeClean))) {
            FragmentActivity activity = self();
            String format = getString(R.string.user_format_total_cache);
            String cacheSize = CacheUtil.getInstance(this).getCacheSize();
            // The total-cache format string gets the current size, read again at tap time rather
            // than from the label set in setView.
            String content = String.format(format, cacheSize);
            CacheClearClickListener listener = new CacheClearClickListener(this);
            // A formatted text of length zero throws NullPointerException before the dialog is
            // built.
            if (content.length() == 0) {
                throw new NullPointerException("title and rightBtnText must set value");
            }
            // The confirm action is the CacheClearClickListener created above; the dialog is
            // tagged with its class's simple name.
            CleanCacheDialog dialog = new CleanCacheDialog();
            dialog.setContent(content);
            dialog.setMOnBtnClickListener(listener);
            dialog.show(activity.getSupportFragmentManager(), CleanCacheDialog.class.getSimpleName());
            ServiceLocator.get(ReportService2.class).reportEvent("v010_setting_page_cleancache_click");
        } else if (v.equals(_$_findCachedViewById(R.id.vHomeMeAccount))) {
            startActivity(new Intent(SettingActivity.this, AccountManagementActivity.class));
        } else if (v.equals(_$_findCachedViewById(R.id.vHomeMeTeenModel))) {
            Postcard request = ARouter.getInstance().build("/web/path");
            request.getExtras().putString("webview_url", RouteUrls.teensModel);
            request.getExtras().putString("webview_title", getString(R.string.user_teen_model));
            // greenChannel makes ARouter skip its interceptors for this navigation; the same
            // pattern is used by each web-page branch below.
            request.greenChannel();
            request.navigation();
        } else if (v.equals(_$_findCachedViewById(R.id.vHomeMeRealName))) {
            // Until showPlans has reported a verified user this opens the real-name dialog, whose
            // button handler only dismisses it.
            if (!isRealName) {
                RealNameDialog.Builder.Companion.buildByParams(this,
                        new DismissListener());
            } else {
                startActivity(new Intent(SettingActivity.this, AuthActivity.class).putExtra("USER_AUTH_STATUS", true));
            }
        } else if (v.equals(_$_findCachedViewById(R.id.vHomeMePrivacyPolicy))) {
            // For example, showAuditProtocol false yields RouteUrls.privacyPolicy followed by
            // "false".
            String url = RouteUrls.privacyPolicy + showAuditProtocol;
            Postcard request = ARouter.getInstance().build("/web/path");
            request.getExtras().putString("webview_url", url);
            request.getExtras().putString("webview_title", getString(R.string.user_me_setting_policy));
            request.greenChannel();
            request.navigation();
            ServiceLocator.get(ReportService2.class).reportEvent("v030_setting_page_privacy_policy_click");
        } else if (v.equals(_$_findCachedViewById(R.id.vHomeMeCommunityNorms))) {
            Postcard request = ARouter.getInstance().build("/web/path");
            request.getExtras().putString("webview_url", RouteUrls.communityNorms);
            request.getExtras().putString("webview_title", getString(R.string.user_me_setting_community));
            request.greenChannel();
            request.navigation();
            ServiceLocator.get(ReportService2.class).reportEvent("v010_setting_page_community_norms_click");
        } else if (v.equals(_$_findCachedViewById(R.id.vHomeMeDisclaimer))) {
            String url = RouteUrls.disclaimer;
            Postcard request = ARouter.getInstance().build("/web/path");
            request.getExtras().putString("webview_url", url);
            request.getExtras().putString("webview_title", getString(R.string.user_me_setting_disclaimer));
            request.greenChannel();
            request.navigation();
        } else if (v.equals(_$_findCachedViewById(R.id.vHomeMeChildPolicy))) {
            Postcard request = ARouter.getInstance().build("/web/path");
            request.getExtras().putString("webview_url", RouteUrls.privacyPolicyChildren);
            request.getExtras().putString("webview_title", getString(R.string.user_child_policy));
            request.greenChannel();
            request.navigation();
        } else if (v.equals(_$_findCachedViewById(R.id.vHomeMeAgreement))) {
            String url = RouteUrls.userAgreement + showAuditProtocol;
            Postcard request = ARouter.getInstance().build("/web/path");
            request.getExtras().putString("webview_url", url);
            request.getExtras().putString("webview_title", getString(R.string.user_me_setting_user_protocol));
            request.greenChannel();
            request.navigation();
            ServiceLocator.get(ReportService2.class).reportEvent("v030_setting_page_user_agreement_click");
        } else if (v.equals(_$_findCachedViewById(R.id.vHomeMeLogoutBtn))) {
            // 600 毫秒内的重复点击不处理
            long currentTimeMillis = System.currentTimeMillis();
            // ClickGuard.lastClickTime is a shared static and is updated even on ignored taps, so
            // with the previous tap 700 ms earlier a tap at 0 ms runs, while taps at 500 and 1000
            // ms are both ignored because each is under 600 ms after the one before it.
            boolean fastClick = currentTimeMillis - ClickGuard.lastClickTime < 600;
            ClickGuard.lastClickTime = currentTimeMillis;
            if (!fastClick) {
                // The login callback is optional; when present its onLoginStart runs before this
                // screen finishes.
                LoginCallback loginManager = ServiceLocator.get(UserService.class).getLoginManager();
                if (loginManager != null) {
                    loginManager.onLoginStart();
                }
                this.finish();
            }
        } else if (v.equals(_$_findCachedViewById(R.id.vHomeBlackList))) {
            startActivity(new Intent(this, BlackListActivity.class));
        } else if (v.equals(_$_findCachedViewById(R.id.vHomeMeUploadGame))) {
            // lowLevelUser true opens the certification web page with an extra "webview_right_txt"
            // of "enable"; otherwise a closable single-button hint dialog is shown with no
            // listener.
            if (lowLevelUser) {
                String url = RouteUrls.uploadCertification;
                Postcard request = ARouter.getInstance().build("/web/path");
                request.getExtras().putString("webview_url", url);
                request.getExtras().putString("webview_title", getString(R.string.user_me_setting_upload_game));
                request.getExtras().putString("webview_right_txt", "enable");
                request.greenChannel();
                request.navigation();
            } else {
                String uploadHint = getString(R.string.user_setting_low_level);
                String uploadContent = getString(R.string.user_upload_hint);
                String okText = getString(R.string.common_ok);
                SingleTextDialog dialog = new SingleTextDialog();
                dialog.listener = null;
                Bundle bundle = new Bundle();
                bundle.putString("title", uploadHint);
                bundle.putString("content", uploadContent);
                bundle.putString("btnText", okText);
                bundle.putBoolean("closeBtnEnable", true);
                bundle.putBoolean("cancelOutsideEnable", true);
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), SingleTextDialog.class.getSimpleName());
            }
            // The upload-game event is reported on both paths, web page or hint dialog.
            ServiceLocator.get(ReportService2.class).reportEvent("v010_setting_page_upload_game_click");
        } else if (v.equals(_$_findCachedViewById(R.id.vHomeMeContentPush))) {
            startActivity(new Intent(this, ContentPushActivity.class)
                    .putExtra("user_push_data", pushSettings));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setView so events stop reaching a destroyed activity.
        CoreUtils.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored choice is shown only while the OS permission is granted; for example a
        // granted permission with the stored flag false leaves the switch off.
        if (hasOverlayPermission()) {
            boolean permissionStatus = PrefsHelper2.getBoolean2(permissionStatusKey, false);
            ((Switch) _$_findCachedViewById(R.id.vHomeMeSwitchBtn)).setChecked(permissionStatus);
        } else {
            ((Switch) _$_findCachedViewById(R.id.vHomeMeSwitchBtn)).setChecked(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateLoginStatus(UpdateLoginStatusEvent event) {
        // Refreshes only the message push, content push, upload and logout rows; the account,
        // clean, cache and auth rows keep the visibility setView gave them.
        boolean login = ServiceLocator.get(UserService.class).isLogin();
        _$_findCachedViewById(R.id.vHomeMeMessagePush).setVisibility(login ? View.VISIBLE : View.GONE);
        _$_findCachedViewById(R.id.vHomeMeContentPush).setVisibility(login ? View.VISIBLE : View.GONE);
        _$_findCachedViewById(R.id.vHomeMeUploadGame).setVisibility((!hideGameUpload && login) ? View.VISIBLE : View.GONE);
        _$_findCachedViewById(R.id.vHomeMeLogoutBtn).setVisibility(login ? View.VISIBLE : View.GONE);
    }

    // 设置推送项
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updatePush(CallbackHolder event) {
        // Replaces the whole object, so values set earlier by applyPrivacySettings or
        // setPushOptions are dropped in favor of the event's.
        pushSettings = event.callback;
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateSetting(UpdateSettingEvent event) {
        // Guarded because mPresenter may be null; loadSettings is on SettingPresenter, hence the
        // cast.
        if (mPresenter != null) {
            ((SettingPresenter) mPresenter).loadSettings();
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Only empties the map; the map itself is kept and refilled by later lookups.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The map is created on first use, so lookups work before and after
        // _$_clearFindViewByIdCache.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // The int id is boxed to an Integer key; a null from findViewById is stored but reads back
        // as null, so that id is looked up again on every call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
