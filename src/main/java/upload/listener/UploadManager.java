/*
 * Entry point for uploads. It checks that an application is available and that the file exists,
 * throwing an UploadException with code 1 or 513 right away. It then wraps the request in a
 * SimpleUploadTask and hands it to TaskExecutor, so any later error reaches the caller only
 * through the listener.
 */
package upload.listener;

import android.app.Application;

import com.dalvenix.core.app.BaseApp;

import app.task.TaskExecutor;
import upload.config.UploadConfig;
import upload.debug.UploadDebug;
import upload.error.UploadException;
import upload.oss.SimpleUploadTask;
import upload.oss.UploadTask;

import java.io.File;

public class UploadManager {

    public Application application;

    public UploadConfig config = new UploadConfig();

    private UploadManager() {
        Application app = BaseApp.getApplication();
        if (null == application) {
            application = app;
            // 读取调试标记，触发 UploadDebug 的初始化
            int debugFlag = UploadDebug.flag;
        }
    }

    /**
     * 上传文件
     * @param bid 业务ID
     * @param path 文件绝对路径
     * @param listener 当前上传的回调
     * @throws UploadException
     */
    public void upload(int bid, String path, UploadListener listener) throws UploadException {
        if (null == application) {// application 为空检测
            throw new UploadException(1);
        }
        // 构造任务，第一步前置检测，然后执行任务
        UploadTask task = new SimpleUploadTask(bid);
        task.application = application;
        task.filePath = path;
        task.listener = listener;
        // 检测文件是否存在
        File file = new File(task.filePath);
        if (!file.exists()) {
            throw new UploadException(513);
        }
        file.length();
        // Submission returns immediately; the token fetch and the upload run later on the
        // executor.
        TaskExecutor.getInstance().submit(task);
    }

    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first accessed, which runs the private constructor and
         * captures BaseApp's application.
         */
        public static UploadManager INSTANCE = new UploadManager();
    }
}
