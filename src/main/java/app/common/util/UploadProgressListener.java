/*
 * Forwards OSS upload progress, as bytes sent and total bytes, to the uploader's callback and logs
 * each update. The callback field is read on every update.
 */
package app.common.util;

import app.logging.Logger;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public class UploadProgressListener implements OSSProgressCallback<PutObjectRequest> {
    public final OssUploader uploader;

    public UploadProgressListener(OssUploader ossUploader) {
        this.uploader = ossUploader;
    }

    @Override
    public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
        Logger.debug("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
        this.uploader.callback.onProgress(currentSize, totalSize);
    }
}
