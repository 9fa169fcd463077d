/*
 * Mutable share-model holder; all four string fields start as empty strings, not null.
 */
package app.webdata;

import app.share.model.ShareModel;

/** 勋章分享图的数据，二维码内容放在 description. */
public final class MedalShareData extends ShareModel {
    public String medalName = "";
    public String medalIconUrl = "";
    public String missionName = "";
    public String backgroundUrl = "";
}
