/*
 * A result listener for the package-info post that only logs the outcome; it neither retries nor
 * changes any state.
 */
package app.tracking;

import app.logging.Logger;

import app.report.ResultListener;

/** 发送包信息数据反馈 */
public final class SendResultCallback implements ResultListener{
    /** 反馈成功 */
    @Override
    public void onSuccess(int i, Object obj) {
        Logger.debug("TrackingIO", "==============SEND SUCCESS ========== setAppList");
    }
    /** 反馈失败 */
    @Override
    public void onFailure(Throwable error, String errorCode) {
        // Only errorCode is logged; the Throwable is ignored.
        Logger.error("TrackingIO", "==============SEND pkgInfo FAILED ========== ," + errorCode);
    }

}
