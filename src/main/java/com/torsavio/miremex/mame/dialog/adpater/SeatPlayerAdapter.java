/*
 * Shows seat avatars for a room, each seat locked, empty or taken. setList decides once per list
 * whether names are hidden, and convert applies that flag to taken seats. Taken seats show the FPS
 * view and bind the user to the avatar. They show the owner background only for the master player.
 */
package com.torsavio.miremex.mame.dialog.adpater;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsavio.miremex.mame.R;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;
import com.sd.modules.common.widget.AvatarImageView;

import java.util.Collection;

import app.proto.SeatMessage;
import app.proto.UserInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SeatPlayerAdapter extends SimpleRecyclerAdapter<SeatMessage> {
    /**
     * True when the last list passed to setList had more than two seats.
     */
    private boolean isHideName;

    public SeatPlayerAdapter() {
        super(R.layout.interactive_page_not_play_item);
        addChildClickViewIds(R.id.vImgHomeOwner);
    }

    // names are hidden when there are more than two seats
    @Override
    public void setList(@Nullable Collection list) {
        // Example: three seats hide names, two show them, and a null list counts as zero. The flag
        // is computed before super.setList so it is ready when the rows are bound.
        this.isHideName = (list != null ? list.size() : 0) > 2;
        super.setList(list);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull SeatMessage item, int position) {
        AvatarImageView avatarImageView = holder.<AvatarImageView>getView(R.id.vImgHomeOwner);
        // Cleared first so that a recycled view never keeps an owner background on a locked or
        // empty seat.
        holder.setVisible(R.id.vImgHomeOwnerBg, false);

        if (item.lock) {
            holder.setGone(R.id.vImgName, true);
            holder.setGone(R.id.vImgHomeNetFps, true);
            avatarImageView.setImageResource(R.drawable.game_room_seat_locked);
            return;
        }

        UserInfo userInfo;

        if (item.player == null) {
            holder.setGone(R.id.vImgName, true);
            holder.setGone(R.id.vImgHomeNetFps, true);
            avatarImageView.setImageResource(R.drawable.game_room_seat_empty);
            return;
        }

        holder.setGone(R.id.vImgName, isHideName);
        holder.setGone(R.id.vImgHomeNetFps, false);
        userInfo = item.player.userInfo;
        // Without userInfo, the avatar and name are left as they were.
        if (userInfo != null) {
            avatarImageView.bindUser(userInfo);
            holder.setText(R.id.vImgName, userInfo.nickname);
        }
        holder.setVisible(R.id.vImgHomeOwnerBg, item.player.isMaster);
    }
}
