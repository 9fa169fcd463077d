/*
 * Generic response wrapper with an int code, a message and a typed payload; code starts at zero
 * while msg and data start null.
 */
package com.sd.modules.common.base.bean;

/**
 * Description: WebView返回数据
 */
public final class WebViewBean<T> {
    private int code = 0;
    private String msg;
    /**
     * T is erased at runtime, so nothing in this class checks the payload's actual type.
     */
    private T data;

    public final int getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }
}
