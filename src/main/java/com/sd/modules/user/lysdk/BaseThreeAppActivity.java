/*
 * Base for activities that another app launches to run a login or pay step and then answer back.
 * onCreate copies the caller's action, package and orientation from intent extras and adds the
 * activity to OtherAppHelper's time set, which onDestroy leaves. Every finishWith method builds a
 * Bundle tagged with an __action__ value and hands it to sendResult. sendResult starts the result
 * activity inside the caller's package, may empty the shared session record, and finishes.
 * onItemClick turns a pending login or pay record into a timeout result.
 */
package com.sd.modules.user.lysdk;

import app.service.ServiceLocator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.sd.modules.common.base.BaseMvpActivity;
import com.sd.modules.common.base.SelfBasePresenter;

import app.setting.OtherAppHelper;
import app.setting.SettingItem;
import app.setting.SettingItemListener;
import app.storage.MmkvStore;
import app.user.UserService;
import app.user.session.UserSession;
import app.request.DeviceIdUtil;
import app.logging.Logger;


public abstract class BaseThreeAppActivity<UIInterface, Presenter extends SelfBasePresenter<UIInterface>> extends BaseMvpActivity<UIInterface, Presenter> implements SettingItemListener {
    /**
     * Taken from the __orientation__ extra and 0 when it is absent; only the value 1 makes
     * setIsHorizontal return false.
     */
    public int orientation;
    public String action = "";
    public String callPackageName = "";

    @Override
    public void onCreate(Bundle bundle) {
        // The extras are copied before super.onCreate, so any base setup that reads
        // screenOrientation sees the caller's value. Missing string extras become empty strings,
        // never null.
        Intent intent = getIntent();
        if (intent != null) {
            String actionExtra = intent.getStringExtra("__action__");
            this.action = actionExtra == null ? "" : actionExtra;
            String callerExtra = intent.getStringExtra("__callPackageName__");
            this.callPackageName = callerExtra != null ? callerExtra : "";
            this.orientation = intent.getIntExtra("__orientation__", 0);
        }
        overridePendingTransition(0, 0);
        super.onCreate(bundle);
        OtherAppHelper.INSTANCE.getTimeSet().add(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OtherAppHelper.INSTANCE.getTimeSet().remove(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            // immersive sticky full screen: status and navigation bars hidden
            decorView.setSystemUiVisibility(5894);
        }
    }

    /**
     * The receiving activity gets code and msg plus every key of bundle. A launch failure, such as
     * an empty callPackageName, is caught and printed, and the activity still finishes. With
     * clearRecord false, the shared session record keeps its content, url and name.
     */
    public final void sendResult(int code, String msg, Bundle bundle, boolean clearRecord) {
        try {
            Logger.warnGlobal("doResult: code=" + code + ",msg=" + msg);
            startActivity(new Intent().setClassName(this.callPackageName, "com.zhengqi.marscombin.sdk.ui.CallResultActivity").putExtra("code", code).putExtra("msg", msg).putExtras(bundle));
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (clearRecord) {
            // clear the pending action record
            SettingItem sessionInfo = OtherAppHelper.INSTANCE.getSessionInfo();
            sessionInfo.content = "";
            sessionInfo.url = "";
            sessionInfo.name = "";
        }
        finish();
        overridePendingTransition(0, 0);
    }

    /** Calls {@link #finishWithPay} clearing the pending action record. */
    public final void finishWithPay(int code, String msg) {
        finishWithPay(code, msg, true);
    }

    /**
     * A missing user session or null token sends an empty __token__ rather than leaving the key
     * out. The device id and the UniqueId value from MmkvStore travel with it.
     */
    public final void finishWithLogin(int code, String msg, boolean clearRecord) {
        Bundle bundle = new Bundle();
        bundle.putString("__action__", "__login__");
        bundle.putString("__deviceid__", DeviceIdUtil.getDeviceId2());
        bundle.putBoolean("__support_hx_launch_pay_v2__", true);
        bundle.putString("__unique-id__", MmkvStore.INSTANCE.getString("UniqueId"));
        UserService service = ServiceLocator.getService(UserService.class);
        UserSession userSession = service.getUserSession();
        String token = userSession != null ? userSession.getToken() : null;
        bundle.putString("__token__", token == null ? "" : token);
        sendResult(code, msg, bundle, clearRecord);
    }

    public final void finishWithPay(int code, String msg, boolean clearRecord) {
        Bundle bundle = new Bundle();
        bundle.putString("__action__", "__pay__");
        sendResult(code, msg, bundle, clearRecord);
    }

    public final void finishWithSubmit(int code, String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("__action__", "__submit__");
        sendResult(code, msg, bundle, false);
    }

    /**
     * A null token leaves __token__ out of the bundle entirely. Neither this method nor
     * finishWithSubmit clears the session record.
     */
    public final void finishWithTokenRefresh(int code, String msg, String token) {
        Bundle bundle = new Bundle();
        bundle.putString("__action__", "__refactor_token__");
        if (token != null) {
            bundle.putString("__token__", token);
        }
        sendResult(code, msg, bundle, false);
    }

    @Override
    public int screenOrientation() {
        return this.orientation;
    }

    /**
     * Orientation 0, the default when no extra was given, returns true, and so does 2; only 1
     * returns false.
     */
    @Override
    public boolean setIsHorizontal() {
        return screenOrientation() != 1;
    }

    /**
     * Only content is read. The hash comparison narrows the choice and equals confirms it, so a
     * colliding string sends nothing. A match sends code -10 with clearRecord false, which leaves
     * the record's fields untouched. Null or other content does nothing.
     */
    @Override
    public void onItemClick(SettingItem actionRecord) {
        String content = actionRecord.content;
        if (content != null) {
            int hashCode = content.hashCode();
            if (hashCode != -1503879895) {
                if (hashCode == 1239716520 && content.equals("__pay__")) {
                    finishWithPay(-10, "支付超时,请重新发起支付", false);
                }
            } else if (content.equals("__login__")) {
                finishWithLogin(-10, "登录超时,请重新登录", false);
            }
        }
    }
}
