/*
 * Binds one seat per row: a locked seat shows the locked image, an empty seat shows the empty
 * image, and an occupied seat shows the player's avatar, with the homeowner badge visible only for
 * the room master.
 */
package com.miremex.room_hall;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miremex.R;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;
import com.sd.modules.common.widget.AvatarImageView;

import app.proto.PlayerInfo;
import app.proto.SeatMessage;

public final class RoomHallSeatsAdapter extends SimpleRecyclerAdapter {
    public RoomHallSeatsAdapter() {
        super(R.layout.room_item_hall_seats);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj, int position) {
        SeatMessage seat = (SeatMessage) obj;
        AvatarImageView avatarImageView = (AvatarImageView) baseViewHolder.getView(R.id.vGameHallIcon);
        // Each branch sets the badge state itself, because rows are recycled and would otherwise
        // keep an earlier seat's badge.
        if (seat.lock) {
            avatarImageView.setImageResource(R.drawable.game_room_seat_locked);
            baseViewHolder.setGone(R.id.vGameHallHomeowner, true);
            return;
        }
        PlayerInfo player = seat.player;
        if (player == null) {
            baseViewHolder.setGone(R.id.vGameHallHomeowner, true);
            avatarImageView.setImageResource(R.drawable.game_room_seat_empty);
            return;
        }
        avatarImageView.bindUser(player.userInfo);
        baseViewHolder.setVisible(R.id.vGameHallHomeowner, seat.player.isMaster);
    }
}
