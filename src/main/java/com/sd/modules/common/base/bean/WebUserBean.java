/*
 * Mutable holder for user id, name and token with no initial values, so every field reads null
 * until set.
 */
package com.sd.modules.common.base.bean;

public final class WebUserBean {

    /**
     * Boxed Long, so an unset id is null rather than zero; unboxing it without a check throws
     * NullPointerException.
     */
    private Long userId;
    private String userName;
    private String token;

    public final String getToken() {
        return this.token;
    }

    public final Long getUserId() {
        return this.userId;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setUserId(Long userId) {
        this.userId = userId;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }
}
