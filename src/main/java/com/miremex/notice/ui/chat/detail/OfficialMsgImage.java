/*
 * Serializable holder for one image URL, empty by default; ChatDetailAdapter loads it for image
 * messages.
 */
package com.miremex.notice.ui.chat.detail;

import java.io.Serializable;

public final class OfficialMsgImage implements Serializable {
    private String url = "";

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
