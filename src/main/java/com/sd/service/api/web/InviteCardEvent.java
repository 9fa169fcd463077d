/*
 * Serializable holder for invite-card data: two invite counts, an invite code and a link to the
 * invite image. The counts default to 0 and have getters only. The strings default to empty rather
 * than null and have both getters and setters.
 */
package com.sd.service.api.web;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class InviteCardEvent implements Serializable {
    
    /**
     * Total invite count per the getter's doc; stays 0 unless assigned elsewhere.
     */
    private int grandInvite;
    /**
     * Empty default keeps getInviteCode non-null even before setInviteCode runs.
     */
    @NotNull
    private String inviteCode = "";
    /**
     * Invite count for the current month per the getter's doc; defaults to 0.
     */
    private int mouthInvite;
    @NotNull
    private String qrCodeLink = "";
    
    /**
     * 返回邀请人数
     *
     * @return grandInvite
     */
    public final int getGrandInvite() {
        return grandInvite;
    }
    
    /**
     * 返回邀请码
     *
     * @return InviteCode
     */
    @NotNull
    public final String getInviteCode() {
        return inviteCode;
    }
    
    /**
     * 返回当月邀请人数
     *
     * @return MouthInvite
     */
    public final int getMouthInvite() {
        return mouthInvite;
    }
    
    /**
     * 返回邀请图片链接
     *
     * @return QrCodeLink
     */
    @NotNull
    public final String getQrCodeLink() {
        return qrCodeLink;
    }
    
    /**
     * 设置邀请码
     *
     * @param inviteCode
     */
    public final void setInviteCode(@NotNull String inviteCode) {
        this.inviteCode = inviteCode;
    }
    
    /**
     * 设置邀请图片链接
     *
     * @param qrCodeLink
     */
    public final void setQrCodeLink(@NotNull String qrCodeLink) {
        this.qrCodeLink = qrCodeLink;
    }
}
