/*
 * Immutable set of four share strings (description, image URL, link, title). There are no setters,
 * so the values are fixed at construction.
 */
package com.sd.modules.common.base.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShareInfoBean {

    private final String shareDesc;
    private final String shareImgUrl;
    private final String shareLink;
    private final String shareTitle;

    public ShareInfoBean(String shareDesc, String shareImgUrl, String shareLink, String shareTitle) {
        this.shareDesc = shareDesc;
        this.shareImgUrl = shareImgUrl;
        this.shareLink = shareLink;
        this.shareTitle = shareTitle;
    }

    public final String getShareDesc() {
        return this.shareDesc;
    }

    public final String getShareImgUrl() {
        return this.shareImgUrl;
    }

    public final String getShareLink() {
        return this.shareLink;
    }

    public final String getShareTitle() {
        return this.shareTitle;
    }

    /**
     * Each mask bit nulls one argument: 1 the description, 2 the image URL, 4 the link, 8 the
     * title. For example, mask 5 nulls the description and the link and keeps the other two.
     */
    public ShareInfoBean(String shareDesc, String shareImgUrl, String shareLink, String shareTitle, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : shareDesc, (mask & 2) != 0 ? null : shareImgUrl, (mask & 4) != 0 ? null : shareLink, (mask & 8) != 0 ? null : shareTitle);
    }

    /**
     * Mask 15 sets all four bits, so every field is null.
     */
    public ShareInfoBean() {
        this(null, null, null, null, 15, null);
    }
}
