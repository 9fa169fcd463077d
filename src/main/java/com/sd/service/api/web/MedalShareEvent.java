/*
 * Holds the five strings needed to share a medal: a background image, a name, a description, an
 * icon and a QR code. All five are given at construction, and each has a getter and a setter.
 * Unlike most event types in this package it does not implement Serializable.
 */
package com.sd.service.api.web;

import org.jetbrains.annotations.NotNull;

public final class MedalShareEvent {
    
    /**
     * Order is background image, name, description, icon, QR code. All five are strings, so a
     * swapped pair compiles without any warning and shows up only in the shared output.
     */
    public MedalShareEvent(@NotNull String shareBgImage,
            @NotNull String medalName,
            @NotNull String medalDesc,
            @NotNull String medalIcon,
            @NotNull String qrcode) {
        // Each field is first set to an empty string and then replaced by its argument in the
        // block below.
        this.shareBgImage = "";
        this.medalName = "";
        this.medalDesc = "";
        this.medalIcon = "";
        this.qrcode = "";
        this.shareBgImage = shareBgImage;
        this.medalName = medalName;
        this.medalDesc = medalDesc;
        this.medalIcon = medalIcon;
        this.qrcode = qrcode;
    }
    
    
    @NotNull
    private String shareBgImage;
    @NotNull
    private String medalName;
    @NotNull
    private String medalDesc;
    @NotNull
    private String medalIcon;
    /**
     * QR-code value shown with the medal; it is stored exactly as passed, with no checks.
     */
    @NotNull
    private String qrcode;
    
    @NotNull
    public final String getMedalDesc() {
        return medalDesc;
    }
    
    @NotNull
    public final String getMedalIcon() {
        return medalIcon;
    }
    
    @NotNull
    public final String getMedalName() {
        return medalName;
    }
    
    @NotNull
    public final String getQrcode() {
        return qrcode;
    }
    
    @NotNull
    public final String getShareBgImage() {
        return shareBgImage;
    }
    
    public final void setMedalDesc(@NotNull String medalDesc) {
        this.medalDesc = medalDesc;
    }
    
    public final void setMedalIcon(@NotNull String medalIcon) {
        this.medalIcon = medalIcon;
    }
    
    public final void setMedalName(@NotNull String medalName) {
        this.medalName = medalName;
    }
    
    public final void setQrcode(@NotNull String qrcode) {
        this.qrcode = qrcode;
    }
    
    public final void setShareBgImage(@NotNull String shareBgImage) {
        this.shareBgImage = shareBgImage;
    }
    
}
