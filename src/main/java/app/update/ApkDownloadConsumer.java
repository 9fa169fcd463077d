/*
 * Handles the result of a storage permission request for an app update. When permission is
 * granted, it tells the callback the update has started and enqueues the APK URL with the system
 * DownloadManager. The file is saved to a public folder under a name built from the update's
 * version, with a system notification and the APK MIME type. When permission is refused, it shows
 * a single-button dialog whose listener either opens app settings or cancels.
 */
package app.update;

import app.util.AppUtils;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import com.sd.modules.common.widget.SingleTextDialog;

import app.common.util.FileDownloader;
import app.logging.Logger;
import app.proto.AppUpdateInfo;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Objects;

public final class ApkDownloadConsumer<T> implements Consumer<Boolean> {
    public final Context context;
    public final UpdateChecker.UpdateCallback callback;
    public final UpdateChecker task;
    public final String url;
    public final AppUpdateInfo version;

    @Override
    public void accept(Boolean isGranted) {
        if (isGranted.booleanValue()) {
            this.callback.onStart();
            UpdateChecker task = this.task;
            AppUpdateInfo updateInfo = this.version;
            Context context = this.context;
            String url = this.url;
            // Throws a NullPointerException right away when no UpdateChecker was given.
            Objects.requireNonNull(task);
            FileDownloader downloader = FileDownloader.getInstance();
            String versionName = updateInfo.version;
            Objects.requireNonNull(downloader);
            // The update's version string fills the %s slot, so each version gets its own file
            // name.
            String apkName = String.format("示例应用v-%s.apk", versionName);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setAllowedNetworkTypes(2);
            request.setDestinationInExternalPublicDir("DemoStore", apkName);
            // This path points at the same file as the destination set above, because a public
            // directory is resolved against the external storage root; any leftover file there is
            // deleted before the new download is enqueued.
            File file = new File(Environment.getExternalStorageDirectory(), "DemoStore/" + apkName);
            if (file.exists()) {
                file.delete();
            }
            request.setNotificationVisibility(1);
            request.setTitle("示例应用");
            request.setDescription("下载完成后请点击打开");
            request.setVisibleInDownloadsUi(true);
            request.setMimeType("application/vnd.android.package-archive");
            Logger.debugGlobal("DownloadUtil 返回下载id为 === "
                    + ((DownloadManager) context.getApplicationContext().getSystemService("download")).enqueue(request));
            AppUtils.showToast("已开始下载,可在顶部通知栏查看下载进度");
            return;
        }
        UpdateChecker task = this.task;
        // On this path the context must be a FragmentActivity, because the dialog is shown through
        // its support fragment manager.
        FragmentActivity activity = (FragmentActivity) this.context;
        UpdateChecker.UpdateCallback callback = this.callback;
        Objects.requireNonNull(task);
        // The dialog's button and close actions are routed to PermissionDialogListener, which
        // opens settings or calls onCancel on the update callback.
        PermissionDialogListener listener = new PermissionDialogListener(activity, callback);
        SingleTextDialog dialog = new SingleTextDialog();
        dialog.listener = listener;
        Bundle bundle = new Bundle();
        bundle.putString("title", "需要读取存储权限\n才能进行版本更新哦!");
        bundle.putString("content", "");
        bundle.putString("btnText", "允许");
        bundle.putBoolean("closeBtnEnable", true);
        bundle.putBoolean("cancelOutsideEnable", false);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), SingleTextDialog.class.getSimpleName());
    }

    public ApkDownloadConsumer(UpdateChecker updateChecker, AppUpdateInfo updateInfo, UpdateChecker.UpdateCallback updateCallback, Context context, String url) {
        this.task = updateChecker;
        this.version = updateInfo;
        this.callback = updateCallback;
        this.context = context;
        this.url = url;
    }
}
