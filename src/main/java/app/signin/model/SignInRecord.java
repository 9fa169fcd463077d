/*
 * ShareModel subclass holding the sign-in data that SignInDialogHelper and SignInPictureCallback
 * bind; its constructor also runs the ShareModel session lookup.
 */
package app.signin.model;

import app.share.model.ShareModel;

/**
 * 签到分享数据 model.
 */
public final class SignInRecord extends ShareModel {
    public long signDay;
    public long continueDays;
    public long bonus;
    public long totalStones;
    public long rewardStones;
    /**
     * onBind swaps entries 3 and 5, so this needs at least six days there.
     */
    public java.util.ArrayList<SignInDay> days;
    public java.lang.String dateText;
    public java.lang.String iconUrl;
    public java.util.ArrayList<java.lang.String> shouldList;
    public java.util.ArrayList<java.lang.String> dontList;
    public java.lang.String backgroundUrl;

    /**
     * Lists and strings start empty rather than null; numeric fields start at 0.
     */
    public SignInRecord() {
        days = new java.util.ArrayList();
        dateText = "";
        iconUrl = "";
        shouldList = new java.util.ArrayList();
        dontList = new java.util.ArrayList();
        backgroundUrl = "";
    }
}
