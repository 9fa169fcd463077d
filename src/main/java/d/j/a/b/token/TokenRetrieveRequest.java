/*
 * Handles the reply to the token request that TokenRetriever.getToken starts. On success it builds
 * an UploadToken, stores it on the retriever and queues a SuccessCallbackTask. On an empty reply
 * or a network error it queues a FailureCallbackTask with code 769. Every path clears the
 * retriever's loading flag first, so a later getToken call can start a new fetch.
 */
package d.j.a.b.token;

import android.text.TextUtils;

import app.logging.Logger;
import app.net.error.ApiError;
import app.task.TaskExecutor;
import upload.error.UploadException;
import d.j.a.b.request.ProtoRequest;

import java.util.Objects;

import app.upload.StsToken;
import app.upload.UploadOption;
import app.upload.UploadRequest;

public class TokenRetrieveRequest extends ProtoRequest.StsTokenRequest {
    /**
     * The dot-led file extension, or "" when the path has none, as computed in getToken; it is
     * appended to the object key.
     */
    public final String fileSuffix;
    public final TokenRetriever tokenManager;

    public TokenRetrieveRequest(TokenRetriever tokenRetriever, UploadOption uploadOption, String fileSuffix) {
        super(uploadOption);
        this.tokenManager = tokenRetriever;
        this.fileSuffix = fileSuffix;
    }

    @Override
    public void onResponse(Object result, boolean cached) {
        UploadRequest response = (UploadRequest) result;
        String responseText = response.toString();
        // The response carries the STS credentials, so its content is not logged
        Logger.info("TokenRetriever", "onResponse");
        // Both flags are reset before any callback is queued, so a callback that asks for another
        // token triggers a real request instead of waiting on a finished one.
        this.tokenManager.loading = false;
        this.tokenManager.tokenExpiry = 0;
        if (TextUtils.isEmpty(responseText)) {
            TokenRetriever tokenRetriever = this.tokenManager;
            UploadException uploadException = new UploadException(769, "Empty response!");
            Objects.requireNonNull(tokenRetriever);
            TaskExecutor.getInstance().submit(new FailureCallbackTask(tokenRetriever, uploadException));
            return;
        }
        StsToken stsToken = response.token;
        String securityToken = stsToken.securityToken;
        String accessKeySecret = stsToken.accessKeySecret;
        String accessKeyId = stsToken.accessKeyId;
        String bucketName = stsToken.bucketName;
        // For example, filePath "img/2/" with fileName "abc" and suffix ".jpg" gives
        // "img/2/abc.jpg". No separator is added, so filePath must end with one.
        String objectKey = response.file.filePath + response.file.fileName + this.fileSuffix;
        String callbackUrl = stsToken.callbackUrl;
        String sessionKey = stsToken.sessionKey;
        // Storing the token on the retriever lets later code read the latest credentials without
        // waiting for a callback.
        this.tokenManager.token = new UploadToken(securityToken, accessKeySecret, accessKeyId, bucketName, objectKey, callbackUrl, sessionKey);
        TokenRetriever tokenRetriever = this.tokenManager;
        UploadToken uploadToken = tokenRetriever.token;
        TaskExecutor.getInstance().submit(new SuccessCallbackTask(tokenRetriever, uploadToken));
    }

    @Override
    public void onError(ApiError apiError, boolean cached) {
        Logger.errorThrowable("TokenRetriever", "onError", apiError);
        this.tokenManager.loading = false;
        this.tokenManager.tokenExpiry = 0;
        // apiError may be null, so the message falls back to a fixed text.
        String message = apiError != null ? apiError.getMessage() : "Unknown error!";
        TokenRetriever tokenRetriever = this.tokenManager;
        UploadException uploadException = new UploadException(769, message);
        Objects.requireNonNull(tokenRetriever);
        TaskExecutor.getInstance().submit(new FailureCallbackTask(tokenRetriever, uploadException));
    }
}
