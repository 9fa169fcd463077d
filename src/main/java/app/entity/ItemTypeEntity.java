/*
 * List item for a multi-type adapter, pairing an item type with a fresh, empty ChatMessage3 that
 * callers fill in afterwards.
 */
package app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.proto.ChatMessage3;

public final class ItemTypeEntity implements MultiItemEntity {

    public ChatMessage3 entity;

    public final int itemType;

    public ItemTypeEntity() {
        this.itemType = 0;
        this.entity = new ChatMessage3();
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public ItemTypeEntity(int itemType, int i1) {
        // When bit 0 of i1 is set the passed itemType is ignored and 0 is used, e.g. (5, 1) gives
        // type 0 while (5, 2) keeps type 5.
        if((i1 & 1) != 0) {
            itemType = 0;
        }

        this.itemType = itemType;
        this.entity = new ChatMessage3();
    }

    public ItemTypeEntity(int itemType) {
        this.itemType = itemType;
        this.entity = new ChatMessage3();
    }
}
