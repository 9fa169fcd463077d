/*
 * Serializable holder that pairs a message type, empty by default, with an OfficialMsgImage
 * payload; its accessors only read and write the two fields.
 */
package com.miremex.notice.ui.chat.detail;

import java.io.Serializable;

public final class OfficialMsg implements Serializable {
    private OfficialMsgImage data;
    private String msgType = "";

    public final OfficialMsgImage getData() {
        return this.data;
    }

    public final String getMsgType() {
        return this.msgType;
    }

    public final void setData(OfficialMsgImage officialMsgImage) {
        this.data = officialMsgImage;
    }

    public final void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
