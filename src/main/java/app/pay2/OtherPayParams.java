/*
 * A mutable set of order fields the caller fills before otherAppPrePay. The strings default to
 * empty rather than null, and callback receives the result.
 */
package app.pay2;

/**
 * 合作方应用下单参数
 */
public class OtherPayParams {
    public long amount;
    public Object roleId;
    public int payType;
    public long timestamp;
    public String title = "";
    public String outTradeNo = "";
    public String productCode = "";
    public String callbackAddr = "";
    public String extend = "";
    public String paySign = "";
    public long couponId;
    public int couponStatus;
    public String token = "";
    public Object payData;
    public PayCallback callback;
}
