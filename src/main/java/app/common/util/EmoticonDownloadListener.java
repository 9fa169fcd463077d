/*
 * Counts each finished emoticon download, success or failure alike, against EmoticonCache's
 * pending total. The call that brings downloadedCount equal to pendingCount clears the
 * initializing flag and posts an EmoticonEvent.
 */
package app.common.util;

import app.core.CoreUtils;
import com.sd.modules.common.base.bean.EmoticonEvent;

public final class EmoticonDownloadListener implements FileDownloader.DownloadListener2 {
    @Override
    public void onDownloadSuccess(String path) {
        EmoticonCache.downloadedCount++;
        if (EmoticonCache.pendingCount == EmoticonCache.downloadedCount) {
            EmoticonCache.initializing = false;
            CoreUtils.post(new EmoticonEvent());
        }
    }

    @Override
    public void onDownloadFailed() {
        // Failures are counted too, so one bad file cannot leave initializing set.
        EmoticonCache.downloadedCount++;
        if (EmoticonCache.pendingCount == EmoticonCache.downloadedCount) {
            EmoticonCache.initializing = false;
            CoreUtils.post(new EmoticonEvent());
        }
    }

    @Override
    public void onDownloading(int progress, long current, long total) {
    }
}
