/*
 * List entry that wraps a FollowUser for a multi-type adapter. The no-argument constructor fixes
 * the item type at 1, and the other constructor accepts any type.
 */
package app.chat.history;

import app.proto.FollowUser;

import com.chad.library.adapter.base.entity.MultiItemEntity;

// 历史记录项
public final class HistoryItem implements MultiItemEntity {
    public FollowUser model = new FollowUser();

    // 列表项类型
    public final int itemType;

    public HistoryItem() {
        this.itemType = 1;
    }

    public HistoryItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }
}
