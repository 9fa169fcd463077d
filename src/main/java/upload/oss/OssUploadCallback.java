/*
 * Turns the OSS SDK's put-object outcome into calls on the task. A failure becomes an
 * UploadException passed to notifyFailure, and success goes straight to the task's listener with
 * the url that the upload task stored.
 */
package upload.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import upload.error.UploadException;

/**
 * 上传回调
 */
public class OssUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    public final SimpleUploadTask task;

    public OssUploadCallback(SimpleUploadTask simpleUploadTask) {
        this.task = simpleUploadTask;
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        String err = "clientException:" + clientException + " serviceException:" + serviceException;
        // A client-side error takes precedence when both are present and always maps to code 1025.
        // A service error uses its HTTP status as the code, so 403 becomes UploadException(403).
        // If both are null, nothing is reported.
        if (clientException != null) {
            this.task.notifyFailure(new UploadException(1025, err));
        } else if (serviceException != null) {
            int code = serviceException.getStatusCode();
            this.task.notifyFailure(new UploadException(code, err));
        }
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        if (this.task.listener != null) {
            this.task.listener.onSuccess(this.task.url, this.task.filePath);
        }
    }

}
