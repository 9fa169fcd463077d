/*
 * Serializable holder for a single packet id; the field starts at zero, but the only constructor
 * always sets it.
 */
package com.sd.modules.common.base.bean;

import java.io.Serializable;

/**
 * Description: 红包
 */
public final class EventPayBean implements Serializable {

    //红包id
    private long packetId = 0;

    public EventPayBean(long packetId) {
        this.packetId = packetId;
    }

    public final long getPacketId() {
        return packetId;
    }

    public final void setPacketId(long packetId) {
        this.packetId = packetId;
    }
}
