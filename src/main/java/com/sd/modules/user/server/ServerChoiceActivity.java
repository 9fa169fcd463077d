/*
 * A debug screen that switches which server the app talks to and then restarts the app. Each
 * button handler passes a fixed run mode to applyServerChoice. If that mode is already stored, the
 * screen just closes. Otherwise it saves the mode in MarsAppConfig and starts the package's launch
 * intent. It then kills the running app processes whose names match the helper names it checks,
 * and finally kills its own process. setView shows the build version next to the current setting.
 */
package com.sd.modules.user.server;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sd.modules.common.base.BaseMvpActivity;
import com.sd.modules.common.base.MarsAppConfig;
import com.sd.modules.user.R;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;

import app.core.CoreValue;
import app.logging.Logger;
import com.dalvenix.core.ui.mvp.BasePresenter;
import app.common.util.ProcessTypeUtil;
import app.uri.setting.UriSettingPresenter;
import app.uri.setting.UriSettingView;

import java.lang.ref.WeakReference;
import java.util.List;

@Route(path = "/server/ServerChoiceActivity")
public class ServerChoiceActivity extends BaseMvpActivity implements UriSettingView {

    public TextView serverVersionText;
    public String logTag = ServerChoiceActivity.class.getName();

    @Override
    public void showUri(String choise) {
        Logger.infoFormat(logTag, "setServerChoice=%s", choise);
    }

    @NonNull
    @Override
    public BasePresenter createPresenter() {
       // applyServerChoice casts mPresenter to this type, so this method must keep returning a
       // UriSettingPresenter.
       return new UriSettingPresenter();
    }

    @Override
    public void findView() {
        serverVersionText = findViewById(R.id.server_version_text);
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_activity_choise_server;
    }

    @Override
    public void setListener() {

    }

    public final void applyServerChoice(CoreValue.RunMode mode) {
        // Choosing the mode that is already active skips the save and the restart, and only closes
        // the screen.
        if (MarsAppConfig.getUriSetting().equals(mode)) {
            Logger.infoFormat(logTag, "saveServerAndSetServer samechoice=%s", mode);
            finish();
            return;
        }

        // The new mode is saved before the restart, so the relaunched process reads it.
        MarsAppConfig.setUriSetting(mode);
        // The cast depends on createPresenter returning a UriSettingPresenter. It is used only to
        // log a readable name for the new mode.
        String str = ((UriSettingPresenter)mPresenter).uriName(mode);
        Logger.infoFormat(logTag, "setServerChoice=%s", str);

        // relaunch the app with the new server setting
        Intent intent = getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
        // CLEAR_TOP brings the launcher activity forward and drops any activities above it in the
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        ActivityManager activityManager = (ActivityManager) BaseApp.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        // Processes whose names contain "channel", "downloader" or "mame" are killed. Each other
        // listed process sets ProcessTypeUtil.processType to 2 instead.
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : procInfos) {
            if (runningAppProcessInfo.processName.contains("channel")) {
                android.os.Process.killProcess(runningAppProcessInfo.pid);
            } else if (runningAppProcessInfo.processName.contains("downloader")) {
                android.os.Process.killProcess(runningAppProcessInfo.pid);
            } else if ((runningAppProcessInfo.processName.contains("mame"))) {
                android.os.Process.killProcess(runningAppProcessInfo.pid);
            } else {
                ProcessTypeUtil.processType = 2;
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        ActivityStack activityStack = BaseApp.gStack;
        for (WeakReference<Activity> reference : activityStack.activityList) {
            if (activityStack.isValid(reference)) {
                reference.get().finish();
            }
        }
        activityStack.activityList.clear();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onWillDestroy() {
        super.onWillDestroy();

    }

    public void copyUMDeviceToken(View view) {

    }

    /**
     * alpha URI
     */
    public void openServerAlpha(View view) {
        // The alpha button maps to the Debug run mode.
        applyServerChoice(CoreValue.RunMode.Debug);

    }

    public void openServerProduct(View view) {
        applyServerChoice(CoreValue.RunMode.Product);

    }

    /**
     * test URI
     */
    public void openServerTest(View view) {
        applyServerChoice(CoreValue.RunMode.Test);
    }

    /**
     *
     * Version Text
     */
    @Override
    public void setView() {
        // For versionName 2.1 and versionCode 7 this gives "V2.1.7:" followed by the stored
        // setting.
        serverVersionText.setText(new StringBuilder("V").append(CoreValue.versionName).append(".")
                .append(CoreValue.versionCode).append(":").append(MarsAppConfig.getUriSetting()).toString());
    }


}
