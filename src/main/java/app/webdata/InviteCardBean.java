/*
 * Mutable share-model holder; both counts start at zero and the invite code as an empty string.
 */
package app.webdata;

import app.share.model.ShareModel;

/** 邀请卡分享图的数据: 累计/本月邀请人数、邀请码，二维码链接放在 description. */
public final class InviteCardBean extends ShareModel {
    public int grandInvite;
    public int monthInvite;
    public String inviteCode = "";
}
