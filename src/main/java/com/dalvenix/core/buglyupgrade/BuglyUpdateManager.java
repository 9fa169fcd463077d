/*
 * Configures Bugly's Beta module for hot-fix patches and app upgrades by assigning its static
 * settings, and exposes thin wrappers for upgrade checks. init turns on hotfix, automatic patch
 * download and automatic patch merging, and suppresses the restart prompt. It also installs a
 * patch listener that logs each stage and, only in debug or test builds, shows a toast naming the
 * callback. init only assigns fields and starts nothing itself; the wrappers pass straight through
 * to Beta.
 */
package com.dalvenix.core.buglyupgrade;

import com.dalvenix.core.util.DontProguardClass;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;

import app.core.CoreValue;
import app.logging.Logger;
import app.toast2.ToastUtils;

@DontProguardClass
public class BuglyUpdateManager {
    private static final String TAG = "BuglyUpdateManager";

    public static void checkUpgrade() {
        Beta.checkUpgrade();
    }

    /**
     * Both flags are forwarded unchanged to Beta.
     */
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        Beta.checkUpgrade(isManual, isSilence);
    }

    public static UpgradeInfo getUpgradeInfo() {
        return Beta.getUpgradeInfo();
    }

    public static void init() {
        Beta.enableHotfix = true;
        /** 设置自动下载补丁 */
        Beta.canAutoDownloadPatch = true;
        /** 设置自动合成补丁 */
        Beta.canAutoPatch = true;
        // No prompt asking the user to restart is shown after a patch has been merged.
        Beta.canNotifyUserRestart = false;
        /** 补丁回调接口 */
        Beta.betaPatchListener = new BetaPatchListener() {

            // The patch arrives at the given path; only the event is logged, not the path.
            @Override
            public void onPatchReceived(String path) {
                Logger.info(TAG, "onPatchReceived");
                if (CoreValue.isDebugOrTest()) {
                    ToastUtils.showToast("onPatchReceived");
                }
            }

            @Override
            public void onDownloadReceived(long savedLength, long totalLength) {
                if (CoreValue.isDebugOrTest()) {
                    ToastUtils.showToast("onDownloadReceived");
                }
            }

            @Override
            public void onDownloadSuccess(String msg) {
                Logger.infoFormat(TAG, "补丁下载成功:%s", msg);
                if (CoreValue.isDebugOrTest()) {
                    ToastUtils.showToast("onDownloadSuccess");
                }
            }

            @Override
            public void onDownloadFailure(String msg) {
                Logger.infoFormat(TAG, "补丁下载失败:%s", msg);
                if (CoreValue.isDebugOrTest()) {
                    ToastUtils.showToast("onDownloadFailure");
                }
            }

            @Override
            public void onApplySuccess(String msg) {
                Logger.infoFormat(TAG, "补丁应用成功:%s", msg);
                if (CoreValue.isDebugOrTest()) {
                    ToastUtils.showToast("onApplySuccess");
                }
            }

            @Override
            public void onApplyFailure(String msg) {
                Logger.infoFormat(TAG, "补丁应用失败:%s", msg);
                if (CoreValue.isDebugOrTest()) {
                    ToastUtils.showToast("onApplyFailure");
                }
            }

            @Override
            public void onPatchRollback() {
                Logger.info(TAG, "补丁回滚");
                if (CoreValue.isDebugOrTest()) {
                    ToastUtils.showToast("onPatchRollback");
                }
            }
        };

        // Automatic download is not limited to Wi-Fi here.
        Beta.autoDownloadOnWifi  = false;

        // Notifications stay on, and SDK start is delayed by 2 * 1000 = 2000 milliseconds.
        Beta.enableNotification = true;
        /** 延迟2秒初始化SDK */
        Beta.initDelay = 2 * 1000;
    }
}
