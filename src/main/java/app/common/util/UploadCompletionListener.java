/*
 * Completion callback for the file-path upload (message what 0) in OssUploader. On success it logs
 * the ETag and request id, presigns a public URL for the uploaded key and passes it to the
 * uploader's callback. On failure it passes an error message to onFailure.
 */
package app.common.util;

import app.logging.Logger;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public class UploadCompletionListener implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    public final OssUploader uploader;

    public UploadCompletionListener(OssUploader ossUploader) {
        this.uploader = ossUploader;
    }

    @Override
    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
        Logger.debug("PutObject", "UploadSuccess");
        Logger.debug("ETag", putObjectResult.getETag());
        Logger.debug("RequestId", putObjectResult.getRequestId());
        // Reads client and endpoint from the uploader at callback time; endpoint is used as the
        // bucket name.
        String presignPublicObjectURL = this.uploader.client.presignPublicObjectURL(this.uploader.endpoint, putObjectRequest.getObjectKey());
        this.uploader.callback.onSuccess(presignPublicObjectURL);
    }

    @Override
    public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
        // If both exceptions are present, the service message wins because it is checked last.
        // With neither, an empty string is reported.
        String errorMsg = "";
        if (clientException != null) {
            clientException.printStackTrace();
            Logger.error("uploadImage errorMsg", clientException.getMessage());
            errorMsg = "请检查网络是否通畅";
        }
        if (serviceException != null) {
            errorMsg = serviceException.getMessage();
            Logger.error("errorMsg", errorMsg + serviceException.getErrorCode());
        }
        this.uploader.callback.onFailure(errorMsg);
    }
}
