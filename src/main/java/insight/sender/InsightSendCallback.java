/*
 * Receives the outcome of a send: success, or an error code and message.
 */
package insight.sender;

/**
 * 发送结果回调
 */
public interface InsightSendCallback {

    void onSuccess();

    void onError(int code, String msg);
}
