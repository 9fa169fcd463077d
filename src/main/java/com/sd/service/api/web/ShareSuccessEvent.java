/*
 * Carries one string naming how content was shared; it is not Serializable.
 */
package com.sd.service.api.web;

import org.jetbrains.annotations.NotNull;

public final class ShareSuccessEvent {
    
    /**
     * The string is stored exactly as passed.
     */
    public ShareSuccessEvent(@NotNull String method) {
        this.method = method;
    }
    
    @NotNull
    private String method;
    
    @NotNull
    public final String getMethod() {
        return method;
    }
    
    public final void setMethod(@NotNull String method) {
        this.method = method;
    }
}
