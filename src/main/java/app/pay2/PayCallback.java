/*
 * Receives the success flag and message, plus code, virtualNo and title, in one call.
 */
package app.pay2;

/**
 * 支付结果回调
 */
public interface PayCallback {
    void onPayResult(boolean success, String msg, int code, String virtualNo, String title);
}
