/*
 * Binds friend-search results: each UserOnlineInfo row gets its icon, nickname, an ID line made of
 * a localized prefix plus userId, and a colored status dot picked from onlineStatus.
 */
package com.sd.modules.user.ui.friend;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.widget.AvatarImageView;
import com.sd.modules.user.R;

import org.jetbrains.annotations.NotNull;

import app.proto.UserOnlineInfo;

/**
 * 搜索好友结果列表
 */
public final class FriendSearchAdapter extends BaseQuickAdapter<UserOnlineInfo, BaseViewHolder> {

    public FriendSearchAdapter() {
        super(R.layout.user_list_item_friend_search);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull UserOnlineInfo info) {
        AvatarImageView ivAvatar = holder.getView(R.id.ivAvatar);
        // Unlike the friend list, which binds a whole UserInfo, the avatar here is drawn from the
        // icon field alone.
        ivAvatar.showAvatar(false, false, info.icon);
        // The prefix string is joined directly to the number, so userId 1234 shows as the prefix
        // immediately followed by 1234.
        holder.setText(R.id.tvName, info.nickname).setText(R.id.tvID, getContext().getString(R.string.user_format_id) + info.userId);
        ImageView ivStatus = holder.getView(R.id.ivStatus);
        switch (info.onlineStatus) {
            // offline
            case 0:
                ivStatus.setBackgroundResource(R.drawable.user_shape_friend_gray_point);
                break;
            // in game
            case 80:
                ivStatus.setBackgroundResource(R.drawable.user_shape_friend_red_point);
                break;
            // online
            case 100:
                ivStatus.setBackgroundResource(R.drawable.user_shape_friend_green_point);
                break;
        }
    }
}
