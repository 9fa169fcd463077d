package home.task.popup;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dalvenix.core.app.BaseApp;

import advertise.popup.AdRequests;
import advertise.popup.HomeAdDownloadCoroutine;

import app.common.util.PrefsHelper2;
import app.task.Task;

import base.util.ServiceLocator;

import org.jetbrains.annotations.NotNull;

import router.core.Router;
import router.request.RouteRequest;

/**
 * Popup task that shows a home ad at most once, tracked by the "isAdShowed" flag.
 */
public final class AdTask extends Task {

    public FragmentActivity activity;

    /**
     * The parent argument is ignored: this task is never attached to a parent and runs with zero
     * delay.
     */
    public AdTask(Task parent, @NonNull Handler handler, int taskFlag, FragmentActivity activity) {
        // 不挂接父任务，也不延时
        super(null, handler, taskFlag, 0L);
        this.activity = activity;
    }

    @Override
    public void executeTask() {
        // Once the flag is set the ad is skipped by failing, which still lets the chain move on.
        if (PrefsHelper2.getBoolean("isAdShowed", false)) {
            onTaskFailed();
        } else {
            // The flag is written before the request, so a cancelled or failed load still counts
            // as shown.
            PrefsHelper2.putBoolean2("isAdShowed", true);
            AdRequests.ResourceCallback callBack = new AdRequests.ResourceCallback() {
                @Override
                public void onSuccess(@NotNull String url, @NotNull String title) {
                    // An empty url cannot open a page, and the task then reports neither success
                    // nor failure.
                    if (url.length() == 0) {
                        ServiceLocator.showToast("无效H5地址");
                    } else {
                        RouteRequest build = Router.getInstance().build("/web/path");
                        build.bundle.putString("webview_url", url);
                        build.bundle.putString("webview_title", title);
                        build.newTask =true;
                        build.navigate(BaseApp.getContext());
                        onTaskSuccess();
                    }
                }

                @Override
                public void onProgress(long gameId) {
                    RouteRequest build = Router.getInstance().build("/game/detail");
                    build.newTask = true;
                    build.bundle.putLong("gameId", gameId);
                    build.navigate();
                    onTaskSuccess();
                }

                @Override
                public void onCancel() {
                    onTaskFailed();
                }

                @Override
                public void onError(@NotNull String msg) {
                    onTaskFailed();
                }
            };
            FragmentActivity activity = this.activity;
            // 作用域失效时重新创建
            if (!ServiceLocator.isActive(AdRequests.scope)) {
                ServiceLocator.cancel(AdRequests.scope, null, 1);
                AdRequests.scope = ServiceLocator.newScope();
            }
            ServiceLocator.launch(AdRequests.scope, null, null, new HomeAdDownloadCoroutine(callBack, activity, null), 3, null);
        }
    }

    @Override
    public boolean failedToNextTask() {
        return true;
    }

}
