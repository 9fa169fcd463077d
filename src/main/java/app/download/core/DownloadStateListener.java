package app.download.core;

/**
 * 下载状态监听器
 */
public interface DownloadStateListener {

    /**
     * 下载进度发生更新的回调
     *
     * @param progress 当前下载进度，可供在按钮等组件上实时显示
     */
    void onProgress(int progress);

    /**
     * 下载完成的回调
     *
     * @param success 第一个被通知的监听器为true，其余监听器为false
     */
    void onComplete(boolean success);

    /**
     * 下载暂停时的回调
     */
    void onPause();

    /**
     * 下载取消的回调
     */
    void onCancel();

    /**
     * 下载恢复到初始状态的回调
     */
    void onReset();
}
