/*
 * Mutable holder for version, channel and client strings, all empty until set. There is no
 * constructor with arguments, so callers fill it through setters.
 */
package com.sd.modules.common.base.bean;

/**
 * Description: 版本号、渠道号
 */
public final class VersionBean {
    private String version = "";
    private String channel = "";//渠道号
    private String client = "";

    public final String getChannel() {
        return this.channel;
    }

    public final String getClient() {
        return this.client;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setChannel(String channel) {
        this.channel = channel;
    }

    public final void setClient(String client) {
        this.client = client;
    }

    /**
     * No check is made, so null or any format is stored as given.
     */
    public final void setVersion(String version) {
        this.version = version;
    }
}
