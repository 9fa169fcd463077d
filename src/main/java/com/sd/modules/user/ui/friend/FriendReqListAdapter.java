/*
 * Binds pending friend requests, one UserInfo per row, showing avatar and nickname; a null
 * nickname is shown as an empty string.
 */
package com.sd.modules.user.ui.friend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.widget.AvatarImageView;
import com.sd.modules.user.R;

import org.jetbrains.annotations.NotNull;

import app.proto.UserInfo;

/**
 * 好友请求列表
 */
public final class FriendReqListAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public FriendReqListAdapter() {
        super(R.layout.user_list_item_friend_req_list_item);
        // Registering tvAgree and tvIgnore routes their taps to the adapter's child-click
        // listener, where the owner can tell the two actions apart by view id.
        addChildClickViewIds(R.id.tvAgree);
        addChildClickViewIds(R.id.tvIgnore);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull UserInfo info) {
        AvatarImageView ivAvatar = holder.getView(R.id.ivAvatar);
        ivAvatar.bindUser(info);
        holder.setText(R.id.tvName, info.nickname == null ? "" : info.nickname);
    }
}
