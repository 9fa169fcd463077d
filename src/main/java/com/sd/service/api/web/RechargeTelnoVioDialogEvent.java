/*
 * Serializable holder for recharge choices: a packet id, a pay type and a coupon id. These can be
 * filled in through the three-argument constructor or through the setters after the no-argument
 * one.
 */
package com.sd.service.api.web;

import java.io.Serializable;

public final class RechargeTelnoVioDialogEvent implements Serializable {
    
    /**
     * All three values stay 0 when this constructor is used.
     */
    public RechargeTelnoVioDialogEvent() {
    }
    
    /**
     * Order is packetId, payType, couponId; both ids are long, so swapping them compiles without
     * error.
     */
    public RechargeTelnoVioDialogEvent(long packetId, int payType, long couponId) {
        this.packetId = packetId;
        this.payType = payType;
        this.couponId = couponId;
    }
    
    private long packetId;
    private int payType;
    private long couponId;
    
    public final long getCouponId() {
        return couponId;
    }
    
    public final long getPacketId() {
        return packetId;
    }
    
    public final int getPayType() {
        return payType;
    }
    
    public final void setCouponId(long couponId) {
        this.couponId = couponId;
    }
    
    public final void setPacketId(long packetId) {
        this.packetId = packetId;
    }
    
    public final void setPayType(int payType) {
        this.payType = payType;
    }
}
