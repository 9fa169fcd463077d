/*
 * Runs the home ad popup step of a dialog task chain, at most once while the "isAdShowed" flag
 * read through PrefsHelper2 stays true. When the flag is unset, executeTask sets it and launches a
 * coroutine on the shared AdRequests.scope that loads the ad through HomeAdDownloadCoroutine. The
 * coroutine reports back through a ResourceCallback, which either opens a web page or a game
 * detail screen via ARouter and marks the task succeeded, or marks it failed. A dead scope is
 * replaced before each launch, so a cancelled scope does not block later ads.
 */
package home.task.popup;

import app.util.AppUtils;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dalvenix.core.app.BaseApp;

import advertise.popup.AdRequests;
import advertise.popup.HomeAdDownloadCoroutine;

import app.common.util.PrefsHelper2;


import org.jetbrains.annotations.NotNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;
import android.content.Intent;

public final class AdTask extends DialogTask {

    public FragmentActivity activity;

    public AdTask(DialogTask parent, @NonNull Handler handler, int taskFlag, FragmentActivity activity) {
        // 不挂接父任务，也不延时
        super(null, handler, taskFlag, 0L);
        this.activity = activity;
    }

    @Override
    public void executeTask() {
        // The flag is written before the request starts, so a cancelled or failed load still
        // counts as shown and later runs fail straight away.
        if (PrefsHelper2.getBoolean2("isAdShowed", false)) {
            onTaskFailed();
        } else {
            PrefsHelper2.putBoolean2("isAdShowed", true);
            AdRequests.ResourceCallback callBack = new AdRequests.ResourceCallback() {
                @Override
                public void onSuccess(@NotNull String url, @NotNull String title) {
                    // On an empty url only a toast is shown, and this branch reports neither
                    // success nor failure for the task.
                    if (url.length() == 0) {
                        AppUtils.showToast("无效H5地址");
                    } else {
                        Postcard build = ARouter.getInstance().build("/web/path");
                        build.getExtras().putString("webview_url", url);
                        build.getExtras().putString("webview_title", title);
                        // The application context from BaseApp.getContext() is not an activity,
                        // and Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from such
                        // a context.
                        build.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        build.navigation(BaseApp.getContext());
                        onTaskSuccess();
                    }
                }

                @Override
                public void onProgress(long gameId) {
                    // onProgress carries a game id rather than progress, and opens the game detail
                    // screen for that id.
                    Postcard build = ARouter.getInstance().build("/game/detail");
                    build.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    build.getExtras().putLong("gameId", gameId);
                    build.navigation();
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
            // The activity is copied into a local variable, so the running coroutine keeps the
            // activity seen at launch even if the public field is reassigned later.
            FragmentActivity activity = this.activity;
            // 作用域失效时重新创建
            if (!kotlinx.coroutines.CoroutineScopeKt.isActive(AdRequests.scope)) {
                // The old scope is cancelled before it is replaced by MainScope(), a new scope on
                // the main dispatcher.
                kotlinx.coroutines.CoroutineScopeKt.cancel(AdRequests.scope, null);
                AdRequests.scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
            }
            kotlinx.coroutines.BuildersKt.launch(AdRequests.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new HomeAdDownloadCoroutine(callBack, activity).invoke(continuation));
        }
    }

    @Override
    public boolean failedToNextTask() {
        return true;
    }

}
