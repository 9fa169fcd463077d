/*
 * Uploads data to an OSS bucket with temporary STS credentials. The constructor starts a dedicated
 * HandlerThread and sends it the config's Message. The handler creates the client and then
 * branches on message.what: 0 uploads a file path asynchronously, 1 uploads a drawable resource
 * synchronously as PNG, and 2 and 3 upload a file or log zip under timestamped keys. Results reach
 * the caller only through UploadCallback. The looper quits after the first message it handles.
 */
package app.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.logging.Logger;
import app.util.DeviceIds;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dalvenix.core.app.BaseApp;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class OssUploader {
    /**
     * Created lazily on the handler thread. uploadFile and both listener classes need it to be
     * set.
     */
    public OSS client;
    public Context context;
    public UploadCallback callback;
    /**
     * Holds the value of UploadConfig.bucket. It is passed as the bucket argument to every
     * PutObjectRequest and URL presign.
     */
    public String endpoint;
    /**
     * Key prefix, concatenated directly in front of every object name, so it must end with a
     * separator if one is wanted.
     */
    public String folder;
    public Handler handler;

    public final String generateFileName() {
        // With folder "img/", the key is img/cd_pic_ followed by 14 timestamp digits, an
        // underscore, a 36-character UUID and .jpg.
        String format = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        // Names the object from folder plus a seconds timestamp and a random suffix, so two uploads
        // in the same second get distinct keys.
        return String.format(this.folder + "cd_pic_%s_%s.jpg", format, UUID.randomUUID().toString());
    }

    /**
     * Copies config fields and starts a HandlerThread. Credentials and endpoint are read from
     * uploadConfig inside the handler rather than stored. message.obj must match message.what: a
     * String path for 0, 2 and 3, and an Integer resource id for 1.
     */
    public OssUploader(final UploadConfig uploadConfig) {
        this.context = uploadConfig.context;
        this.endpoint = uploadConfig.bucket;
        this.folder = uploadConfig.folder;
        this.callback = uploadConfig.callback;
        HandlerThread handlerThread = new HandlerThread("init thread");
        handlerThread.start();
        handlerThread.setPriority(Thread.MAX_PRIORITY);
        this.handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                Context context = OssUploader.this.context;
                String ossEndpoint = uploadConfig.endpoint;
                String accessKeyId = uploadConfig.accessKeyId;
                String accessKeySecret = uploadConfig.accessKeySecret;
                String securityToken = uploadConfig.securityToken;
                // The client is created lazily on the handler thread.
                if (OssUploader.this.client == null) {
                    // Uses temporary STS credentials, 15-second connection and socket timeouts, up
                    // to 5 concurrent requests and 2 retries on error.
                    OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
                    ClientConfiguration clientConfiguration = new ClientConfiguration();
                    clientConfiguration.setConnectionTimeout(15000);
                    clientConfiguration.setSocketTimeout(15000);
                    clientConfiguration.setMaxConcurrentRequest(5);
                    clientConfiguration.setMaxErrorRetry(2);
                    OssUploader.this.client = new OSSClient(context, ossEndpoint, credentialProvider, clientConfiguration);
                }
                int what = message.what;
                if (what != 0) {
                    if (what == 1) {
                        OssUploader uploader = OssUploader.this;
                        // Decodes the resource id in message.obj and re-encodes it as lossless PNG
                        // in memory. The key comes from generateFileName.
                        Bitmap bitmap = BitmapFactory.decodeResource(uploader.context.getResources(), ((Integer) message.obj).intValue());
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        PutObjectRequest putObjectRequest = new PutObjectRequest(uploader.endpoint, uploader.generateFileName(), byteArray);
                        try {
                            // putObject blocks this handler thread until the upload ends. On
                            // success a public URL is presigned for the key. A client error
                            // reports a fixed message, and a service error reports the server's
                            // message.
                            PutObjectResult result = uploader.client.putObject(putObjectRequest);
                            String url = uploader.client.presignPublicObjectURL(uploader.endpoint, putObjectRequest.getObjectKey());
                            uploader.callback.onSuccess(url);
                            Logger.debug("PutObject", "UploadSuccess");
                            Logger.debug("ETag", result.getETag());
                            Logger.debug("RequestId", result.getRequestId());
                        } catch (ClientException e) {
                            uploader.callback.onFailure("请检查网络是否通畅");
                            e.printStackTrace();
                        } catch (ServiceException e) {
                            String errorMessage = e.getMessage();
                            Logger.error("errorMsg", errorMessage + e.getErrorCode());
                            uploader.callback.onFailure(errorMessage);
                        }
                    } else if (what == 2) {
                        OssUploader uploader = OssUploader.this;
                        String filePath = (String) message.obj;
                        String timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
                        // The key is folder + "file_" + a 14-digit timestamp + ".sta", so two
                        // uploads in the same second share a key.
                        uploader.uploadFile(filePath, String.format(uploader.folder + "file_%s.sta", timestamp));
                    } else if (what == 3) {
                        OssUploader uploader = OssUploader.this;
                        String zipPath = (String) message.obj;
                        String deviceId = DeviceIds.resolveDeviceId(BaseApp.getContext());
                        String timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
                        // With folder "logs/", the key is logs/ + device id + "_" + 14 digits +
                        // "_logsZip.zip".
                        uploader.uploadFile(zipPath, String.format(uploader.folder + "%s_%s_logsZip.zip", deviceId, timestamp));
                    }
                } else {
                    OssUploader uploader = OssUploader.this;
                    // what 0: obj is a local file path. The listener classes report progress and
                    // results, reading client, endpoint and callback from this instance.
                    PutObjectRequest putObjectRequest = new PutObjectRequest(uploader.endpoint, uploader.generateFileName(), (String) message.obj);
                    putObjectRequest.setProgressCallback(new UploadProgressListener(uploader));
                    uploader.client.asyncPutObject(putObjectRequest, new UploadCompletionListener(uploader));
                }
                // Quitting after one message ends the thread. Asynchronous uploads started above
                // continue in the SDK.
                getLooper().quit();
            }
        };
        this.handler.sendMessage(uploadConfig.message);
    }

    /**
     * Starts an asynchronous upload of a local file under the given key, with a generic binary
     * content type and CRC64 checking. Progress, the presigned public URL or an error message go
     * to the callback. The client must already exist; the handler creates it before calling here.
     */
    public void uploadFile(String filePath, String objectKey) {
        PutObjectRequest putObjectRequest = new PutObjectRequest(this.endpoint, objectKey, filePath);
        ObjectMetadata objectMetadata = new ObjectMetadata();
        objectMetadata.setContentType("application/octet-stream");
        putObjectRequest.setMetadata(objectMetadata);
        putObjectRequest.setCRC64(OSSRequest.CRC64Config.YES);
        putObjectRequest.setProgressCallback(new OSSProgressCallback() {
            @Override
            public void onProgress(Object request, long currentSize, long totalSize) {
                Logger.debug("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                OssUploader.this.callback.onProgress(currentSize, totalSize);
            }
        });
        this.client.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                Logger.debug("PutObject", "UploadSuccess");
                Logger.debug("ETag", putObjectResult.getETag());
                Logger.debug("RequestId", putObjectResult.getRequestId());
                String url = OssUploader.this.client.presignPublicObjectURL(OssUploader.this.endpoint, putObjectRequest.getObjectKey());
                OssUploader.this.callback.onSuccess(url);
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                // A client failure sets a fixed message, and a service failure is checked second
                // and overrides it with the server's message. With neither, an empty message is
                // passed.
                String errorMsg = "";
                if (clientException != null) {
                    clientException.printStackTrace();
                    Logger.error("uploadFile errorMsg", clientException.getMessage());
                    errorMsg = "请检查网络是否通畅";
                }
                if (serviceException != null) {
                    errorMsg = serviceException.getMessage();
                    Logger.error("errorMsg", errorMsg + serviceException.getErrorCode());
                }
                OssUploader.this.callback.onFailure(errorMsg);
            }
        });
    }

    /**
     * Caller-supplied sink for results. Calls come from the handler thread for resource uploads
     * and from SDK callbacks for file uploads.
     */
    public interface UploadCallback {
        void onFailure(String message);

        void onProgress(long currentSize, long totalSize);

        void onSuccess(String url);
    }

    /**
     * Everything the constructor needs: STS credentials, endpoint, bucket, key prefix, callback,
     * context and the one Message that selects the upload.
     */
    public static class UploadConfig {
        public String accessKeyId;
        public String accessKeySecret;
        public String bucket;
        public UploadCallback callback;
        public Context context;
        public String endpoint;
        public String folder;
        /**
         * For what values other than 0 to 3, the handler only creates the client and quits.
         */
        public Message message;
        public String securityToken;
    }
}
