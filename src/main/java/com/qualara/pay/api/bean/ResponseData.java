/*
 * Copies the code, detail and data of an ApiResponse into string fields. It counts as valid only
 * when the code text is non-empty.
 */
package com.qualara.pay.api.bean;

import android.text.TextUtils;

import com.dalvenix.core.util.DontProguardClass;

import net.jalvovia.Validatable;

import net.soltetix.ApiResponse;

@DontProguardClass
public final class ResponseData extends Validatable {
    private String code;
    private String data;
    private String detail;

    public ResponseData(ApiResponse res) {
        // The code is stored as text whatever its type in ApiResponse.
        this.code = String.valueOf(res.code);
        this.detail = res.detail;
        this.data = res.data;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getData() {
        return this.data;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setData(String data) {
        this.data = data;
    }

    public final void setDetail(String detail) {
        this.detail = detail;
    }

    public String toString() {
        return "ResponseData(code=" + this.code + ", detail=" + this.detail + ", data=" + this.data + ')';
    }

    @Override
    public boolean valid() {
        // TextUtils.isEmpty treats null and "" alike, so setCode with either value makes the
        // response invalid.
        return !TextUtils.isEmpty(this.code);
    }
}
