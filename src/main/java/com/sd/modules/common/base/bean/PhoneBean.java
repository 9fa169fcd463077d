/*
 * Mutable holder for the device model and device id strings. Both start empty, and only the
 * setters fill them, because the class has no constructor with arguments.
 */
package com.sd.modules.common.base.bean;

/**
 * Description: 手机设备号、型号
 */
public final class PhoneBean {
    private String phoneModel = "";//型号
    private String deviceId = "";

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getPhoneModel() {
        return this.phoneModel;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }
}
