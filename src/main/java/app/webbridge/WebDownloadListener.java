/*
 * Handles downloads started from the WebView, such as an app package link. If a file for the same
 * URL is already in the download directory, it is installed at once. Otherwise a
 * WebDownloadCallback is registered, and the download manager queues and starts the URL; that
 * callback installs the file when it completes.
 */
package app.webbridge;

import app.util.AppUtils;
import android.webkit.DownloadListener;

import com.miremex.webpage.ui.WebViewActivity;

import app.download.core.AppInstallManager;
import app.download.core.DownloadManager2;

import java.io.File;

public final class WebDownloadListener implements DownloadListener {
    public final WebViewActivity activity;

    public WebDownloadListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final void onDownloadStart(String downUrl,String userAgent,String contentDisposition,String mimetype,long contentLength) {
        if (downUrl != null) {
            this.activity.downloadKey = downUrl;
            // The key is the text after the last "/", e.g. ".../files/app.apk" gives "app.apk";
            // with no slash, lastIndexOf returns -1, so the whole URL is used.
            String key = downUrl.substring(downUrl.lastIndexOf("/") + 1);
            String toKey = AppUtils.toKey(key);
            File file = new File(DownloadManager2.getDownloadDir());
            File[] listFiles = file.listFiles();
            // listFiles returns null when the directory is missing or cannot be read, which skips
            // the search and falls through to a fresh download.
            if (!(listFiles == null)) {
                for (File names : file.listFiles()) {
                    if (toKey.equals(AppUtils.toKey(names.getName()))) {
                        AppInstallManager instance = AppInstallManager.getInstance();
                        File cacheFile = DownloadManager2.getCacheFile(downUrl);
                        instance.installFromFile(cacheFile, this.activity);
                        return;
                    }
                }
            }
            WebViewActivity webViewActivity = this.activity;
            WebDownloadCallback downloadCallback = new WebDownloadCallback(webViewActivity);
            // The callback is registered before the task is added and started, so completion
            // cannot be missed; it is also kept on the activity.
            webViewActivity.downloadListener = downloadCallback;
            webViewActivity.downloadManager.addListener(downUrl, downloadCallback);
            this.activity.downloadManager.addTask(downUrl);
            this.activity.downloadManager.startTasks(downUrl);
            AppUtils.showToast("已开始下载");
        }
    }
}
