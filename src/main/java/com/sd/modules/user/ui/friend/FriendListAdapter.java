/*
 * Binds each FriendInfo row of the friend list: avatar, nickname, and a status block whose text,
 * colors, dot and join button depend on onlineStatus. Statuses 80 and 100 share one branch, which
 * splits on whether the friend is in a game, while status 0 gets the offline look. The join button
 * is one LaunchButton fetched twice, given the row's game and room before its visibility is
 * decided. The public hideGameStatus flag, set by the owner, makes in-game friends render as plain
 * online.
 */
package com.sd.modules.user.ui.friend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.widget.AvatarImageView;
import com.sd.modules.common.widget.LaunchButton;
import com.sd.modules.user.R;

import org.jetbrains.annotations.NotNull;

import app.proto.FriendInfo;

/**
 * 好友列表
 */
public final class FriendListAdapter extends BaseQuickAdapter<FriendInfo, BaseViewHolder> {

    public FriendListAdapter() {
        super(R.layout.user_list_item_friend);
    }

    /**
     * When true, the in-game branch is skipped even if gameIsOnline is set, so the game name and
     * join button stay hidden and the green online look is used instead.
     */
    public boolean hideGameStatus;

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull FriendInfo item) {
        AvatarImageView ivAvatar = holder.getView(R.id.ivAvatar);
        ivAvatar.bindUser(item.userInfo);
        LaunchButton tvJoin = holder.getView(R.id.tvJoin);
        tvJoin.setGameInfo(item.gameInfo);
        tvJoin.setRoomId(item.roomeId);
        tvJoin.setEventId("v030_Mine_Friend_JoinRoom_click");
        TextView tvStatus = holder.getView(R.id.tvStatus);
        LaunchButton joinBt = holder.getView(R.id.tvJoin);
        ImageView ivStatus = holder.getView(R.id.ivStatus);
        holder.setText(R.id.tvName, item.userInfo.nickname);
        joinBt.setText("加入");
        joinBt.setArrayHide(true);
        switch (item.onlineStatus) {
            // online states
            case 80:
            case 100:
                // Both conditions must hold for the red in-game look; for example gameIsOnline
                // true with hideGameStatus true falls through to the else branch.
                if (item.gameIsOnline && !hideGameStatus) {
                    holder.setGone(R.id.tvGame, false);
                    // A missing gameInfo sets the game-name text to null instead of throwing.
                    holder.setText(R.id.tvGame, item.gameInfo != null?item.gameInfo.gameName:null);
                    tvStatus.setText(getContext().getString(R.string.user_friend_gaming));
                    tvStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_base_red));
                    tvStatus.setBackgroundResource(R.drawable.user_shape_radius_red);
                    ivStatus.setBackgroundResource(R.drawable.user_shape_friend_red_point);
                    // A roomeId of 0 or below hides the join button even while the friend is shown
                    // as in a game.
                    joinBt.setVisibility(item.roomeId > 0 ? View.VISIBLE : View.GONE);
                } else {
                    tvStatus.setText(getContext().getString(R.string.user_friend_online));
                    tvStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_57d785));
                    tvStatus.setBackgroundResource(R.drawable.user_shape_radius_green);
                    ivStatus.setBackgroundResource(R.drawable.user_shape_friend_green_point);
                    joinBt.setVisibility(View.GONE);
                    holder.setGone(R.id.tvGame, true);
                }
                break;
            // offline
            case 0:
                holder.setGone(R.id.tvGame, true);
                tvStatus.setText(getContext().getString(R.string.user_friend_offline));
                tvStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_99));
                tvStatus.setBackgroundResource(R.drawable.user_shape_radius_gray);
                ivStatus.setBackgroundResource(R.drawable.user_shape_friend_gray_point);
                joinBt.setVisibility(View.GONE);
                break;
        }
    }
}
