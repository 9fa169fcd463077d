/*
 * Serializable record of a verification flag, name, id number, age and play duration, plus the
 * moment the object was built. The constructor stamps initTime, so a later reading of the same
 * clock minus initTime gives the time since creation.
 */
package com.sd.modules.common.base.bean;

import android.os.SystemClock;

import java.io.Serializable;

/**
 * Description: 用户认证信息
 */
public final class UserVerifiedInfoBean implements Serializable {
    private boolean isReal = false;
    private String name = "";
    private String idNum = "";
    private int age = 0;
    private long playDuration = 0;
    private long initTime = 0;

    public UserVerifiedInfoBean(boolean isReal, String name, String idNum, int age, long playDuration) {
        this.isReal = isReal;
        this.name = name;
        this.idNum = idNum;
        this.age = age;
        this.playDuration = playDuration;
        // elapsedRealtime counts milliseconds since boot, including deep sleep. It is unaffected
        // by wall-clock changes but has no meaning across a reboot.
        this.initTime = SystemClock.elapsedRealtime();
    }

    public final int getAge() {
        return this.age;
    }

    public final String getIdNum() {
        return this.idNum;
    }

    public final long getInitTime() {
        return this.initTime;
    }

    public final String getName() {
        return this.name;
    }

    public final long getPlayDuration() {
        return this.playDuration;
    }

    public final boolean isReal() {
        return this.isReal;
    }

    public final void setAge(int age) {
        this.age = age;
    }

    public final void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    /**
     * Replaces the construction stamp; a new value must come from the same elapsedRealtime clock
     * to stay comparable with later readings.
     */
    public final void setInitTime(long initTime) {
        this.initTime = initTime;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPlayDuration(long playDuration) {
        this.playDuration = playDuration;
    }

    public final void setReal(boolean isReal) {
        this.isReal = isReal;
    }
}
