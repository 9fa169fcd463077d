/*
 * Holds five device and SIM text values as plain properties, each with a getter and setter that
 * store and return it unchanged. toString prints all five.
 */
package com.sd.service.api.bean;

import com.dalvenix.core.util.DontProguardClass;

/**
 * The class carries the DontProguardClass marker from the core utility package.
 */
@DontProguardClass
public class DeviceBean {

    private String deviceId;

    /**
     * Subscriber, operator, country and phone fields use an m prefix, while deviceId does not; the
     * accessors drop the prefix in their names.
     */
    private String mSubscriberId;

    private String mSimOperatorName; // 运营商名字 例 中国移动

    private String mSimCountryIso; // 国家标识

    private String mPhoneNum; //电话号

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSubscriberId() {
        return mSubscriberId;
    }

    public void setSubscriberId(String subscriberId) {
        this.mSubscriberId = subscriberId;
    }

    public String getSimOperatorName() {
        return mSimOperatorName;
    }

    public void setSimOperatorName(String simOperatorName) {
        this.mSimOperatorName = simOperatorName;
    }

    public String getSimCountryIso() {
        return mSimCountryIso;
    }

    public void setSimCountryIso(String simCountryIso) {
        this.mSimCountryIso = simCountryIso;
    }

    public String getPhoneNum() {
        return mPhoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.mPhoneNum = phoneNum;
    }

    /**
     * Prints every field in quotes, writing null fields as the text null. Some labels drop the m
     * prefix. Example: DeviceBean{deviceId='a', SubscriberId='null', mSimOperatorName='x',
     * SimCountryIso='cn', phoneNum='1'}.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DeviceBean{");
        sb.append("deviceId='")
                .append(deviceId)
                .append('\'');
        sb.append(", SubscriberId='")
                .append(mSubscriberId)
                .append('\'');
        sb.append(", mSimOperatorName='")
                .append(mSimOperatorName)
                .append('\'');
        sb.append(", SimCountryIso='")
                .append(mSimCountryIso)
                .append('\'');
        sb.append(", phoneNum='")
                .append(mPhoneNum)
                .append('\'');
        sb.append('}');

        return sb.toString();
    }
}
