/*
 * Adapts a queued app request to the task callbacks the network service calls over Binder. The
 * getters read fields of the ExtendedRequest inside task, and getPayload supplies the request
 * body. setPayload stores the reply bytes, and setResult finishes the request with them or with a
 * ResponseException. On success setResult hands over whatever setPayload stored last, or null if
 * it was never called.
 */
package mars.service;

import android.os.RemoteException;

import app.core.CoreUtils;
import app.logging.Logger;
import app.net.error.ResponseException;
import app.network.QueuedTask;

import com.tencent.mars.stn.StnLogic;

import network.model.ExtendedRequest;

public class MarsTaskImpl extends MarsTaskWrapper.Stub {

    public QueuedTask task;
    public byte[] responseBytes;

    public final ExtendedRequest getRequest() {
        // Casts the inner request, so task must hold an ExtendedRequest or a ClassCastException
        // follows.
        return (ExtendedRequest) task.task.getRequest();
    }

    @Override
    public String getHost() {
        return getRequest().getUrl();
    }

    @Override
    public String getPath() {
        return getRequest().getTag();
    }

    @Override
    public int setPayload(byte[] result) {
        responseBytes = result;
        // Stores the bytes for setResult and returns RESP_FAIL_HANDLE_NORMAL whatever they
        // contain.
        return StnLogic.RESP_FAIL_HANDLE_NORMAL;
    }

    @Override
    public int getRetCode() {
        return getRequest().getRetryCount();
    }

    @Override
    public int getCost() {
        return getRequest().getPriority().ordinal();
    }

    @Override
    public byte[] getPayload() {
        // Starting from an empty array means a throwing getBody yields zero bytes rather than an
        // exception.
        byte[] buffer = new byte[0];
        try {
            buffer = task.task.getBody();
        } catch (Exception e) {
            CoreUtils.crashIfDebug(e, "req2buf error");
        }

        return buffer;
    }

    @Override
    public boolean isLongLink() {
        return getRequest().isStreaming();
    }

    @Override
    public boolean isAuthed() {
        return getRequest().isCanceled();
    }

    @Override
    public boolean isNoop() {
        return getRequest().isCacheable();
    }

    @Override
    public int getCmd() {
        return getRequest().getSequence();
    }

    @Override
    public void setResult(int errType, int errCode) throws RemoteException {
        Logger.debugFormat(this, "onTaskEnd cmdId:%d %d-%d", getCmd(), errType, errCode);
        // Both must hold; e.g. TASK_END_SUCCESS with code 5 takes the error branch.
        if (errType == StnLogic.TASK_END_SUCCESS && errCode == 0) {
            task.task.onSuccess(responseBytes);
        } else {
            ResponseException ex = null;
            switch (errType) {
                // Types 4 and 9 get fixed messages; any other type shows both numbers, e.g. type 3
                // with code -1 gives (3.-1).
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

            task.task.onError(ex);
        }
    }
}
