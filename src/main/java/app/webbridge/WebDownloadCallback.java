/*
 * Download listener registered by WebDownloadListener for a web download. When the download
 * completes, it installs the cached file for the URL stored in the activity's downloadKey. The
 * other state callbacks do nothing.
 */
package app.webbridge;

import android.annotation.SuppressLint;

import com.miremex.webpage.ui.WebViewActivity;

import app.download.core.AppInstallManager;
import app.download.core.DownloadManager2;
import app.download.core.DownloadStateListener;

import java.io.File;
import java.util.Objects;

public final class WebDownloadCallback implements DownloadStateListener {
    public final WebViewActivity activity;

    public WebDownloadCallback(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public void onComplete(boolean flag) {
        // downloadKey holds the URL most recently passed to onDownloadStart, so the installed file
        // is the one for that URL; the flag argument is not checked. When no key is set, nothing
        // happens.
        String downloadKey = this.activity.downloadKey;
        if (downloadKey != null) {
            AppInstallManager instance = AppInstallManager.getInstance();
            File cacheFile = DownloadManager2.getCacheFile(downloadKey);
            instance.installFromFile(cacheFile, this.activity);
            Objects.requireNonNull(this.activity);
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onProgress(int progress) {
    }
}
