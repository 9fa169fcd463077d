/*
 * Holds the state of one upload keyed by bid: the Application, the local filePath, the listener
 * and the url it ends with. Subclasses do the transfer and call notifyFailure, which passes url
 * and filePath along with the error and does nothing when no listener is set.
 */
package upload.oss;

import android.app.Application;

import com.alibaba.sdk.android.oss.OSS;

import app.task.Task;
import upload.error.UploadException;
import upload.listener.UploadListener;

/**
 * One file upload for a business id: the file, its listener and, once uploaded, its url.
 */
public abstract class UploadTask extends Task {
    /** The OSS client all uploads share; the first upload makes it. */
    public static OSS ossClient;

    public final int bid;
    public Application application;
    public String filePath;
    public UploadListener listener;
    public String url;

    public UploadTask(int bid) {
        this.bid = bid;
    }

    public void notifyFailure(UploadException e) {
        if (listener != null) {
            listener.onFailure(url, filePath, e);
        }
    }
}
