/*
 * launchPay takes a filled PayInfo, otherAppPrePay a filled OtherPayParams, and prePay takes ids
 * directly. All three start from the FragmentActivity passed in.
 */
package app.pay2;

import androidx.fragment.app.FragmentActivity;

/**
 * 支付服务（实现：com.miremex.pay.PayServiceImpl）
 */
public interface PayService {
    boolean isPaying();

    void launchPay(FragmentActivity act, PayInfo toPay);

    void otherAppPrePay(FragmentActivity act, OtherPayParams params);

    void prePay(FragmentActivity act, long packetId, int rechargeType, int payChannel, long productId);

    void release();
}
