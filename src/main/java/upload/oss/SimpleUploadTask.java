/*
 * Runs an upload in two stages. First, run asks TokenRetriever for a token. On success, a new
 * OssUploadTask holding this task and the token is submitted to TaskExecutor; on failure, the
 * error goes to notifyFailure.
 */
package upload.oss;

import androidx.annotation.NonNull;

import app.task.TaskExecutor;
import upload.error.UploadException;
import d.j.a.b.token.TokenRetriever;
import d.j.a.b.token.UploadToken;

/**
 * 简单上传任务
 */
public class SimpleUploadTask extends UploadTask {

    private class TaskCallback implements TokenRetriever.Callback {

        @Override
        public void onSuccess(@NonNull UploadToken params) {
            // The put runs as a separate task on the executor rather than inside the token
            // callback.
            TaskExecutor.getInstance().submit(new OssUploadTask(SimpleUploadTask.this, params));
        }

        @Override
        public void onFailure(UploadException e) {
            notifyFailure(e);
        }
    }

    public SimpleUploadTask(int bid) {
        super(bid);
    }

    @Override
    public void run() {
        TokenRetriever.Holder.INSTANCE.getToken(this, new TaskCallback());
    }

    @NonNull
    @Override
    public String getTag() {
        return "SimpleUploadTask";
    }


    /**
     * 任务是否保留文件
     */
    @Override
    public boolean isKeep() {
        return true;
    }
}
