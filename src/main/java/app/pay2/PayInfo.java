/*
 * Mutable parameters for launchPay. The string fields default to empty, so the ones a payType
 * leaves unused are empty rather than null unless set.
 */
package app.pay2;

/**
 * 合作方应用直接拉起支付的参数（微信签名字段或支付宝订单串）
 */
public class PayInfo {
    public int payType;
    public String token = "";
    public String outTradeNo = "";
    public String partnerId = "";
    public String prepayId = "";
    public String nonceStr = "";
    public String paySign = "";
    public String zfbPrepayInfo = "";
    public long timestamp;
    public PayCallback callback;
}
