/*
 * Mutable share-model holder whose two string fields start empty, not null.
 */
package app.webdata;

import app.share.model.ShareModel;

/** 邀请新人分享图的数据: 邀请码、星石数，二维码内容放在 description. */
public final class InviteShareData extends ShareModel {
    public String inviteCode = "";
    public String starStoneNum = "";
}
