/*
 * A section entry for a multi-type adapter. getItemType returns the type fixed at construction,
 * which the adapter uses to choose the section's layout. items stays a mutable list the caller
 * fills.
 */
package app.game.order;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

import app.proto.GameRoomInfo;

/** One section of FollowGameOrderAdapter: 0 followed lists, 1 lists of interest. */
public final class DetailItem implements MultiItemEntity {
    public final int itemType;
    public ArrayList<GameRoomInfo> items = new ArrayList<>();

    public DetailItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
