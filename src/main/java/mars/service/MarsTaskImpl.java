package mars.service;

import android.os.RemoteException;

import app.core.CoreUtils;
import app.logging.Logger;
import app.net.error.ResponseException;
import app.core.network.LoadRecommendTask;

import com.tencent.mars.stn.StnLogic;

import network.model.ExtendedRequest;

public class MarsTaskImpl extends MarsTaskWrapper.Stub {

    public LoadRecommendTask request;
    public byte[] responseBytes;

    /**
     * Throws ClassCastException if the raw request is not an ExtendedRequest.
     */
    public final ExtendedRequest getRequest() {
        return (ExtendedRequest) request.task.getRawRequest();
    }

    @Override
    public String getUrl2() {
        return getRequest().getUrl();
    }

    @Override
    public String getTaskName() {
        return getRequest().getTag();
    }

    /**
     * Only stores the bytes. They reach the task in onTaskEnd, and only if the task ended
     * successfully.
     */
    @Override
    public int setResponse(byte[] result) {
        responseBytes = result;
        return StnLogic.RESP_FAIL_HANDLE_NORMAL;
    }

    @Override
    public int getRetryCount() {
        return getRequest().getRetryCount();
    }

    @Override
    public int getPriority() {
        return getRequest().getPriority();
    }

    @Override
    public byte[] toBytes() {
        // An encoding failure yields a zero-length buffer, never null.
        byte[] buffer = new byte[0];
        try {
            buffer = request.task.encodeRequest();
        } catch (Exception e) {
            CoreUtils.crashIfDebug(e, "req2buf error");
        }

        return buffer;
    }

    @Override
    public boolean isRetryable() {
        return getRequest().isStreaming();
    }

    @Override
    public boolean isLongRunning() {
        return getRequest().isCanceled();
    }

    @Override
    public boolean isCancelled() {
        return getRequest().isCacheable();
    }

    @Override
    public int getCmdId() {
        return getRequest().getSequence();
    }

    @Override
    public void onTaskEnd(int errType, int errCode) throws RemoteException {
        Logger.debugFormat(this, "onTaskEnd cmdId:%d %d-%d", getCmdId(), errType, errCode);
        // Success needs both TASK_END_SUCCESS and errCode 0; anything else goes to onError.
        if (errType == StnLogic.TASK_END_SUCCESS && errCode == 0) {
            request.task.onSuccess(responseBytes);
        } else {
            ResponseException ex = null;
            // errType 4 gives the network-unavailable message and 9 the timeout message. Any other
            // type gets the generic message with both codes. The default placed between the cases
            // does not change matching.
            switch (errType) {
                case 4:
                    ex = new ResponseException(errCode, String.format("获取网络失败，请检查网络"));
                    break;
                default:
                    ex = new ResponseException(errCode, String.format("服务不可用(%d.%d)", errType, errCode));
                    break;
                case 9:
                    ex = new ResponseException(errCode, String.format("请求超时，请重试"));
                    break;
            }

            request.task.onError(ex);
        }
    }
}
