/*
 * List entry whose item type, fixed at construction, is reported to BaseQuickAdapter's multi-type
 * support; shareInfo starts as a placeholder with role -1.
 */
package app.user.me.share;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.proto.RechargeRewardVip;

public final class ShareItem implements MultiItemEntity {
  @Override
  public int getItemType() {
    return this.itemType;
  }

  public ShareItem(int type) {
    this.itemType = type;
    this.shareInfo = new ShareInfo("", "", "",
        -1, 0, "", false);
  }

  public final int itemType;
  public ShareInfo shareInfo;
  public RechargeRewardVip rawData;
}
