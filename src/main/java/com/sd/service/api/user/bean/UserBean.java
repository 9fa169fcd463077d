/*
 * Mutable holder of a user's profile, account and status values that implements UserInfo. The
 * methods marked @Override serve that interface: reading id, name and icon, and setting wealth,
 * icon and name. Every other accessor stores or returns its field unchanged, without checks or
 * conversion. Only setIsOnline returns the bean, so it alone can be chained.
 */
package com.sd.service.api.user.bean;

import com.dalvenix.core.util.DontProguardClass;

import app.user.UserInfo;

import net.soltetix.ActivityInfo2;

/**
 * The DontProguardClass marker is applied to this class in the same way as on DeviceBean.
 */
@DontProguardClass
public class UserBean implements UserInfo {
    private String name;
    private String icon;
    private long id;
    private long id2;
    private long roomId;
    private boolean isPhoneRegister;
    private String city;
    private String birthday;
    private int sex;
    private String signature;
    private String constellation;
    private long mGoodAccount;
    private int mShortIdSlot;
    private String bindphone;
    private boolean hasPasswd;
    /**
     * The underscore field name differs from its accessors, which are getFriendAlias and
     * setFriendAlias.
     */
    private String friend_alias;
    private boolean isDraw;
    private long wealth;
    private int wealthLevel;
    private int charmLevel;
    /**
     * This field is public as well as exposed through getEffects and setEffects. The array is
     * shared by reference, so element changes made anywhere are seen by every holder.
     */
    public ActivityInfo2[] mEffects;
    /**
     * The creation value is kept as an int and passed through unchanged by its getter and setter.
     */
    private int createAt;
    private boolean mIsOnline;
    private boolean mHasNewGift; // 是否有新的礼物

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getIcon() {
        return this.icon;
    }

    /**
     * The wealth setter is marked as an override, but getWealth below carries no marker.
     */
    @Override
    public void setWealth(long wealth) {
        this.wealth = wealth;
    }

    @Override
    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId2() {
        return this.id2;
    }

    public void setId2(long id2) {
        this.id2 = id2;
    }

    public boolean isPhoneRegister() {
        return this.isPhoneRegister;
    }

    public void setPhoneRegister(boolean phoneRegister) {
        this.isPhoneRegister = phoneRegister;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return this.signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getConstellation() {
        return this.constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public long getGoodAccount() {
        return this.mGoodAccount;
    }

    public void setGoodAccount(long goodAccount) {
        this.mGoodAccount = goodAccount;
    }

    public int getShortIdSlot() {
        return this.mShortIdSlot;
    }

    public void setShortIdSlot(int shortIdSlot) {
        this.mShortIdSlot = shortIdSlot;
    }

    public String getBindphone() {
        return this.bindphone;
    }

    public void setBindphone(String bindphone) {
        this.bindphone = bindphone;
    }

    /**
     * Returns the stored password flag; the getter name keeps the is-plus-has form of the field.
     */
    public boolean isHasPasswd() {
        return this.hasPasswd;
    }

    public void setHasPasswd(boolean hasPasswd) {
        this.hasPasswd = hasPasswd;
    }

    public String getFriendAlias() {
        return this.friend_alias;
    }

    public void setFriendAlias(String friendAlias) {
        this.friend_alias = friendAlias;
    }

    public long getWealth() {
        return this.wealth;
    }

    public void setDraw(boolean draw) {
        this.isDraw = draw;
    }

    public boolean isDraw() {
        return this.isDraw;
    }

    public int getWealthLevel() {
        return this.wealthLevel;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public int getCharmLevel() {
        return this.charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public ActivityInfo2[] getEffects() {
        return this.mEffects;
    }

    public void setEffects(ActivityInfo2[] info) {
        this.mEffects = info;
    }

    public int getCreateAt() {
        return this.createAt;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    public boolean isOnline() {
        return this.mIsOnline;
    }

    /**
     * Returns this for chaining; for example, new UserBean().setIsOnline(true) yields the same
     * bean with the flag set.
     */
    public UserBean setIsOnline(boolean isOnline) {
        this.mIsOnline = isOnline;
        return this;
    }

    public boolean isHasNewGift() {
        return this.mHasNewGift;
    }

    public void setHasNewGift(boolean hasNewGift) {
        this.mHasNewGift = hasNewGift;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
