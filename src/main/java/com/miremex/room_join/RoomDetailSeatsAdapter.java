/*
 * Binds one SeatMessage to one seat cell of the room_fragment_home_item_seats layout. A locked
 * seat shows the locked image, a seat with no player shows the empty image, and an occupied seat
 * shows the player's avatar and nickname. In the last case the homeowner badge appears only for
 * the master player.
 */
package com.miremex.room_join;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miremex.R;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;
import com.sd.modules.common.widget.AvatarImageView;

import kotlin.jvm.internal.Intrinsics;

import app.proto.SeatMessage;
import app.proto.UserInfo;

public final class RoomDetailSeatsAdapter extends SimpleRecyclerAdapter {

    public RoomDetailSeatsAdapter() {
        super(R.layout.room_fragment_home_item_seats);
    }

    @Override /* com.sd.modules.common.adapter.SimpleRecyclerAdapter */
    public void convert(BaseViewHolder aHolder, Object aItem, int aPosition) {
        BaseViewHolder holder = aHolder;
        SeatMessage seatMessage = (SeatMessage) aItem;
        // A null holder or item ends in a NullPointerException, because the Kotlin check call
        // throws before the following throw null is reached.
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        } else if (seatMessage != null) {
            AvatarImageView avatarImageView = (AvatarImageView) holder.getView(R.id.vGameHallIcon);
            // The lock flag is tested before the player, so a locked seat shows the locked image
            // even if it has a player.
            if (seatMessage.lock) {
                avatarImageView.setImageResource(R.drawable.game_room_seat_locked);
                holder.setText(R.id.vGameHallName, "");
                holder.setGone(R.id.vGameHallHomeowner, true);
            } else if (seatMessage.player == null) {
                avatarImageView.setImageResource(R.drawable.game_room_seat_empty);
                holder.setText(R.id.vGameHallName, "");
                holder.setGone(R.id.vGameHallHomeowner, true);
            } else {
                UserInfo userInfo = seatMessage.player.userInfo;
                // With no userInfo, the avatar and name are not set here and keep whatever this
                // holder showed before, while the badge is still updated.
                if (userInfo != null) {
                    avatarImageView.bindUser(userInfo);
                    holder.setText(R.id.vGameHallName, userInfo.nickname);
                }
                holder.setGone(R.id.vGameHallHomeowner, !seatMessage.player.isMaster);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
