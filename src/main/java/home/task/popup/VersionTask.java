/*
 * Runs the app version check step of a dialog task chain, at most once while the "isVersionShowed"
 * flag stays true. Both branches enable ReportService2 task work. Only the first run posts a
 * LockTabEvent, preloads emoticons and asks UpdateChecker to check the version. The check's start
 * and not-installed callbacks count as success, cancel and error count as failure, and every
 * callback then calls releaseDialog.
 */
package home.task.popup;

import app.service.ServiceLocator;
import app.util.AppUtils;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.sd.service.api.home.event.LockTabEvent;

import app.common.util.EmoticonCache;
import app.common.util.PrefsHelper2;
import app.core.CoreUtils;
import app.report2.ReportService2;
import app.update.UpdateChecker;


public final class VersionTask extends DialogTask {

    public FragmentActivity activity;
    /**
     * Set to null by releaseDialog, after which executeTask no longer starts a check.
     */
    public UpdateChecker versionDialog;

    public VersionTask(DialogTask parent, @NonNull Handler handler, int taskFlag, FragmentActivity activity, long delay) {
        super(parent, handler, taskFlag, delay);

        this.activity = activity;
        this.versionDialog = new UpdateChecker();
    }

    /**
     * Cancels the checker's coroutine scope and drops the reference. A second call finds null and
     * only clears the field again.
     */
    public final void releaseDialog() {
        if (versionDialog != null) {
            kotlinx.coroutines.CoroutineScopeKt.cancel(versionDialog.scope, null);
        }
        versionDialog = null;
    }

    @Override
    public void executeTask() {
        if (PrefsHelper2.getBoolean2("isVersionShowed", false)) {
            // 开启日志任务
            ServiceLocator.getService(ReportService2.class).enableTaskWork();

            onTaskFailed();
        } else {
            // Set before the check runs, so a cancelled or failed check is not retried on later
            // runs.
            PrefsHelper2.putBoolean2("isVersionShowed", true);

            CoreUtils.post(new LockTabEvent());
            // 预加载表情
            EmoticonCache.Companion.initEmoticons();

            // 开启日志任务
            ServiceLocator.getService(ReportService2.class).enableTaskWork();

            // If releaseDialog has already run, the field is null and this branch reports neither
            // success nor failure.
            if (versionDialog != null) {
                versionDialog.checkVersion(new UpdateChecker.UpdateCallback() {
                    @Override
                    public void onStart() {
                        // The task result is reported before the checker's scope is cancelled.
                        onTaskSuccess();
                        releaseDialog();
                    }

                    @Override
                    public void onNotInstalled() {
                        onTaskSuccess();
                        releaseDialog();
                    }

                    @Override
                    public void onCancel() {
                        onTaskFailed();
                        releaseDialog();
                    }

                    @Override
                    public void onError(String msg) {
                        onTaskFailed();
                        AppUtils.showToast(msg);
                        releaseDialog();
                    }
                }, activity);
            }
        }
    }

    @Override
    public boolean failedToNextTask() {
        return true;
    }

}
