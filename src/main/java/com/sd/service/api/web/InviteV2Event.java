/*
 * Serializable pair of an invite code and an invite-image link. Both values are required at
 * construction and each has its own setter.
 */
package com.sd.service.api.web;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class InviteV2Event implements Serializable {
    
    /**
     * Both parameters are strings; the order is inviteCode then qrCodeLink, and a swap would not
     * be caught by the compiler.
     */
    public InviteV2Event(@NotNull String inviteCode, @NotNull String qrCodeLink) {
        this.inviteCode = "";
        this.qrCodeLink = "";
        this.inviteCode = inviteCode;
        this.qrCodeLink = qrCodeLink;
    }
    @NotNull
    private String inviteCode;
    @NotNull
    private String qrCodeLink;
    
    @NotNull
    public final String getInviteCode() {
        return inviteCode;
    }
    
    @NotNull
    public final String getQrCodeLink() {
        return qrCodeLink;
    }
    
    public final void setInviteCode(@NotNull String inviteCode) {
        this.inviteCode = inviteCode;
    }
    
    public final void setQrCodeLink(@NotNull String qrCodeLink) {
        this.qrCodeLink = qrCodeLink;
    }
}
