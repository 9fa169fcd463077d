/*
 * Serializable holder for three strings tied to inviting a new user: an invite code, a QR code and
 * a star-stone amount. All three are required by the constructor and each has a getter and a
 * setter.
 */
package com.sd.service.api.web;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class InviteNewEvent implements Serializable {
    
    /**
     * All three parameters are strings, so passing them in the wrong order still compiles; the
     * order is inviteCode, qrCode, starStoneNums.
     */
    public InviteNewEvent(@NotNull String inviteCode, @NotNull String qrCode, @NotNull String starStoneNums) {
        // These empty defaults are replaced straight away by the constructor arguments below.
        this.inviteCode = "";
        this.qrCode = "";
        this.starStoneNums = "";
        this.inviteCode = inviteCode;
        this.qrCode = qrCode;
        this.starStoneNums = starStoneNums;
    }
    
    @NotNull
    private String inviteCode;
    @NotNull
    private String qrCode;
    /**
     * Held as text rather than a number, so any code doing arithmetic on it must parse it and
     * handle non-numeric content.
     */
    @NotNull
    private String starStoneNums;
    
    @NotNull
    public final String getInviteCode() {
        return inviteCode;
    }
    
    @NotNull
    public final String getQrCode() {
        return qrCode;
    }
    
    @NotNull
    public final String getStarStoneNums() {
        return starStoneNums;
    }
    
    public final void setInviteCode(@NotNull String inviteCode) {
        this.inviteCode = inviteCode;
    }
    
    public final void setQrCode(@NotNull String qrCode) {
        this.qrCode = qrCode;
    }
    
    public final void setStarStoneNums(@NotNull String starStoneNums) {
        this.starStoneNums = starStoneNums;
    }
}
