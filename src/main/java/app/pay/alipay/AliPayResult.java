/*
 * Copies three keys from the SDK's raw map. With a null map, or a key that is absent, that field
 * stays null.
 */
package app.pay.alipay;

import java.util.Map;

/**
 * 支付宝 payV2 返回的结果（resultStatus / result / memo）
 */
public class AliPayResult {
    public String resultStatus;
    public String result;
    public String memo;

    public AliPayResult(Map<String, String> rawResult) {
        // An early return leaves all three fields null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    /**
     * Pairs each resultStatus value with its message. For example, a resultStatus equal to
     * CANCEL.code is the cancelled case. Nothing in this class matches resultStatus against these
     * codes.
     */
    public enum ResultCode {
        SUCCESS("9000", "支付成功"),
        PROCESSING("8000", "正在处理中"),
        FAILED("4000", "支付失败"),
        REPEAT("5000", "重复请求"),
        CANCEL("6001", "取消支付"),
        NETWORK_ERROR("6002", "网络连接出错"),
        UNKNOWN("6004", "支付结果未知");

        public final String code;
        public final String errorMsg;

        ResultCode(String code, String errorMsg) {
            this.code = code;
            this.errorMsg = errorMsg;
        }
    }
}
