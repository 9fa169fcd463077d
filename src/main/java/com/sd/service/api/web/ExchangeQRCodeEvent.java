/*
 * Serializable holder for one scanned QR-code value. The value is given at construction and can be
 * replaced through the setter.
 */
package com.sd.service.api.web;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class ExchangeQRCodeEvent implements Serializable {
    
    public ExchangeQRCodeEvent(@NotNull String qrCode) {
        // Starts as an empty string and is replaced by the argument on the next line.
        this.qrCode = "";
        this.qrCode = qrCode;
    }
    
    @NotNull
    private String qrCode;
    
    /**
     * 获取二维码中的值
     *
     * @return String
     */
    @NotNull
    public final String getQrCode() {
        return qrCode;
    }
    
    /**
     * 设置扫码兑换的值
     *
     * @param qrCode
     */
    public final void setQrCode(@NotNull String qrCode) {
        this.qrCode = qrCode;
    }
}
