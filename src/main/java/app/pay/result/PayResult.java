/*
 * An immutable outcome with a success flag, a numeric code and a message. toString prints all
 * three, and a null message appears as "null".
 */
package app.pay.result;

/**
 * 支付 SDK 返回的结果
 */
public class PayResult {
    public final boolean success;
    public final int code;
    public final String message;

    public PayResult(boolean success, int code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "PayResult{success=" + success + ", code=" + code + ", message=" + message + "}";
    }
}
