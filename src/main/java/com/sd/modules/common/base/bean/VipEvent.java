/*
 * Serializable event holding one vip flag; the accessor is named getVip, not isVip.
 */
package com.sd.modules.common.base.bean;

import java.io.Serializable;

public final class VipEvent implements Serializable {

    private boolean vip = false;

    public VipEvent(boolean vip) {
        this.vip = vip;
    }

    public final boolean getVip() {
        return this.vip;
    }

    public final void setVip(boolean vip) {
        this.vip = vip;
    }
}
