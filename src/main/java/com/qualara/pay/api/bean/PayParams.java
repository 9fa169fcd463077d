/*
 * Mutable pay request carrying an order id, an account id, a pay type, a gold amount, and a map of
 * extra string parameters. putParam and setParams return this, so calls can be chained.
 */
package com.qualara.pay.api.bean;

import com.dalvenix.core.util.DontProguardClass;

import java.util.HashMap;

@DontProguardClass
public final class PayParams {
    private long accountId;
    private long gold;
    private String orderId;
    private int payType;
    private HashMap<String, String> mParams = new HashMap<>();

    public PayParams(String orderId, long accountId, int payType, long gold) {
        this.orderId = orderId;
        this.accountId = accountId;
        this.payType = payType;
        this.gold = gold;
    }

    public final long getAccountId() {
        return this.accountId;
    }

    public final long getGold() {
        return this.gold;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    /**
     * Returns the live map, not a copy, so a caller's changes reach this request.
     */
    public final HashMap<String, String> getParams() {
        return this.mParams;
    }

    public final int getPayType() {
        return this.payType;
    }

    public final void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public final void setGold(long gold) {
        this.gold = gold;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * A repeated key replaces the earlier value.
     */
    public final PayParams putParam(String key, String value) {
        this.mParams.put(key, value);
        return this;
    }

    /**
     * Replaces the map reference itself, so later putParam calls write into the caller's map. A
     * null argument makes putParam and getParams work on null.
     */
    public final PayParams setParams(HashMap<String, String> params) {
        this.mParams = params;
        return this;
    }
}
