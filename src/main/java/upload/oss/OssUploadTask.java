/*
 * Second stage of an upload: with a token already fetched, it records the object's public url on
 * the task and prepares the OSS client that UploadTask keeps in a static field. It then starts an
 * asynchronous put of the task's file under the token's bucket and object key. The result comes
 * back through OssUploadCallback, which is why the url is set before the put starts.
 */
package upload.oss;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import app.task.Task;
import d.j.a.b.token.UploadToken;

public class OssUploadTask extends Task {

    public final SimpleUploadTask task;
    public final UploadToken params;

    public OssUploadTask(SimpleUploadTask task, UploadToken params) {
        this.task = task;
        this.params = params;
    }

    @Override
    @NonNull
    public String getTag() {
        return "SimpleUploadTask.executeUploadTask";
    }

    @Override
    public void run() {
        task.url = String.format("https://%s.oss-cn-shenzhen.aliyuncs.com/", params.bucketName) + params.objectKey;

        OSS oss;
        // 共享的 OSS 客户端：首次创建，之后只更新凭证
        synchronized (task) {
            // A new credential provider is built on every run, so each upload signs with the
            // access key, secret and security token it has just received.
            OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(params.accessKeyId, params.accessKeySecret, params.securityToken);
            if (UploadTask.ossClient == null) {
                ClientConfiguration configuration = new ClientConfiguration();
                // Timeouts are in milliseconds (60 s each); at most two requests run at once, and
                // a failed request is retried up to three times.
                configuration.setConnectionTimeout(60000);
                configuration.setSocketTimeout(60000);
                configuration.setMaxConcurrentRequest(2);
                configuration.setMaxErrorRetry(3);
                // The oss.endpoint setting points the uploads at another OSS service (a run gives
                // the backend stand-in's object store, http://localhost:<port>).
                UploadTask.ossClient = new OSSClient(task.application, System.getProperty("oss.endpoint", "https://oss-cn-shenzhen.aliyuncs.com/"), provider, configuration);
            } else {
                UploadTask.ossClient.updateCredentialProvider(provider);
            }
            oss = UploadTask.ossClient;
        }

        oss.asyncPutObject(new PutObjectRequest(params.bucketName, params.objectKey, task.filePath), new OssUploadCallback(task));
    }
}
