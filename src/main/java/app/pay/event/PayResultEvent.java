/*
 * An immutable carrier: the final field keeps a posted event's result reference from being
 * replaced.
 */
package app.pay.event;

import app.pay.result.PayResult;

/**
 * 支付结果事件（微信回调页、支付宝任务发出，PayServiceImpl 接收）
 */
public class PayResultEvent {
    public final PayResult invokeRayRsp;

    public PayResultEvent(PayResult result) {
        this.invokeRayRsp = result;
    }
}
